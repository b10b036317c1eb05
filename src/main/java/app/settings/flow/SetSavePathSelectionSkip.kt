/*
 * Writes the flag with trySaveFlag, which takes no scope, unlike the task-based setters. On
 * success, kind 2 copies flag into savePathSelectionSkip, and SuccessResult carries the raw result
 * to the screen.
 */
package app.settings.flow

import app.media.trySaveFlag
import com.none.tom.exiferaser.settings.business.SettingsViewModel
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Runs the call on settings.dispatcher. State changes only when it returns true, and a false
 * result is still posted.
 */
suspend fun SettingsViewModel.SetSavePathSelectionSkip(flag: Boolean, operation: SimpleSyntax<SettingsState, SettingsSideEffect>) {
    val result = withContext(settings.dispatcher) {
        trySaveFlag(this@SetSavePathSelectionSkip.settings, flag)
    }
    if (result) {
        operation.reduce(BooleanSettingFunction(2, flag))
    }
    operation.postSideEffect(SuccessResult(success = result))
}
