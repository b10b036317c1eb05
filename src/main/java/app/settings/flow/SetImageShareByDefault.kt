/*
 * ImageShareByDefaultTask does the write, and on success kind 3 copies flag into
 * imageShareByDefault. Unlike the other setters, this one posts FailureResult with the result
 * inverted: a failed write posts error = true and a successful one posts error = false.
 */
package app.settings.flow

import app.media.ImageShareByDefaultTask
import com.none.tom.exiferaser.settings.business.SettingsViewModel
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Runs on settings.dispatcher. State is reduced only when the call returns true, and the side
 * effect is posted either way.
 */
suspend fun SettingsViewModel.SetImageShareByDefault(flag: Boolean, operation: SimpleSyntax<SettingsState, SettingsSideEffect>) {
    val result = withContext(settings.dispatcher) {
        ImageShareByDefaultTask(this@SetImageShareByDefault.settings, flag)(this)
    }
    if (result) {
        operation.reduce(BooleanSettingFunction(3, flag))
    }
    operation.postSideEffect(FailureResult(error = !result))
}
