/*
 * Kind 7 of BooleanSettingFunction is the legacyImageSelection field. It is set to flag only after
 * LegacyImageSelectionTask, running with the withContext scope on settings.dispatcher, returns
 * true. ScanResult carries that same boolean and is posted after the reduce.
 */
package app.settings.flow

import app.media.LegacyImageSelectionTask
import com.none.tom.exiferaser.settings.business.SettingsViewModel
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Writes the legacy-image-selection setting (LegacyImageSelectionTask) on settings.dispatcher. Only true reduces the
 * state, and the result is posted either way.
 */
suspend fun SettingsViewModel.SetLegacyImageSelection(flag: Boolean, operation: SimpleSyntax<SettingsState, SettingsSideEffect>) {
    val result = withContext(settings.dispatcher) {
        LegacyImageSelectionTask(this@SetLegacyImageSelection.settings, flag)(this)
    }
    if (result) {
        operation.reduce(BooleanSettingFunction(7, flag))
    }
    operation.postSideEffect(ScanResult(flag = result))
}
