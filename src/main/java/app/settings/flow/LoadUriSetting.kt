/*
 * Reads the stored open-path URI and posts it as a LoadUriResult side effect, leaving state
 * untouched.
 */
package app.settings.flow

import com.none.tom.exiferaser.settings.business.SettingsViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

suspend fun SettingsViewModel.LoadUriSetting(operation: SimpleSyntax<SettingsState, SettingsSideEffect>) {
    val result = settings.getOpenPathUri()
    operation.postSideEffect(LoadUriResult(result))
}
