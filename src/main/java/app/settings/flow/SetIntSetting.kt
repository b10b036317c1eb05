/*
 * Stores a night mode and mirrors it in the state on success. Unlike the boolean setters,
 * tryWriteNightMode is called without switching to settings.dispatcher, so it runs on whatever
 * context the intent is using.
 */
package app.settings.flow

import app.media.tryWriteNightMode
import com.none.tom.exiferaser.settings.business.SettingsViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/** Writes the night mode (tryWriteNightMode); only true reduces, both are posted. */
suspend fun SettingsViewModel.SetIntSetting(mode: Int, operation: SimpleSyntax<SettingsState, SettingsSideEffect>) {
    val result = tryWriteNightMode(settings, mode)
    if (result) {
        operation.reduce { state.copy(nightMode = mode) }
    }
    operation.postSideEffect(SetIntResult(success = result))
}
