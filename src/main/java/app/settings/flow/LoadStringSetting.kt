/*
 * Reads the current default display-name suffix once and posts it as a LoadStringResult side
 * effect.
 */
package app.settings.flow

import com.none.tom.exiferaser.settings.business.SettingsViewModel
import kotlinx.coroutines.flow.first
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

suspend fun SettingsViewModel.LoadStringSetting(operation: SimpleSyntax<SettingsState, SettingsSideEffect>) {
    // A null suffix is sent as an empty string, so the posted result never holds null.
    val result = settings.defaultDisplayNameSuffixFlow.first() ?: ""
    operation.postSideEffect(LoadStringResult(result))
}
