/*
 * Reads the stored save-path URI and reports it to observers as a side effect.
 */
package app.settings.flow

import com.none.tom.exiferaser.settings.business.SettingsViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

suspend fun SettingsViewModel.LoadAltUriSetting(operation: SimpleSyntax<SettingsState, SettingsSideEffect>) {
    val result = settings.getSavePathUri()
    // State is left unchanged here; only the side effect is posted.
    operation.postSideEffect(LoadAltUriResult(result))
}
