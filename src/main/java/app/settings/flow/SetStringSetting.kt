/*
 * DisplayNameSuffixTask runs on settings.dispatcher with the withContext scope. On true,
 * defaultDisplayNameSuffix becomes suffix exactly as given, an empty string included.
 * SetStringResult is posted either way.
 */
package app.settings.flow

import app.media.DisplayNameSuffixTask
import com.none.tom.exiferaser.settings.business.SettingsViewModel
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/** Writes the display name suffix (DisplayNameSuffixTask); only true reduces, both are posted. */
suspend fun SettingsViewModel.SetStringSetting(suffix: String, operation: SimpleSyntax<SettingsState, SettingsSideEffect>) {
    val result = withContext(settings.dispatcher) {
        DisplayNameSuffixTask(this@SetStringSetting.settings, suffix)(this)
    }
    if (result) {
        operation.reduce { state.copy(defaultDisplayNameSuffix = suffix) }
    }
    operation.postSideEffect(SetStringResult(success = result))
}
