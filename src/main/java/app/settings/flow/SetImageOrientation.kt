/*
 * ImageOrientationTask receives the withContext block's scope on settings.dispatcher. On success,
 * kind 5 copies flag into imageOrientation. VerifyResult carries the same boolean, so a false
 * there means the state kept its old value.
 */
package app.settings.flow

import app.media.ImageOrientationTask
import com.none.tom.exiferaser.settings.business.SettingsViewModel
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Uses settings.dispatcher for the call. Only a true result reduces state, and the outcome is
 * always posted afterwards.
 */
suspend fun SettingsViewModel.SetImageOrientation(flag: Boolean, operation: SimpleSyntax<SettingsState, SettingsSideEffect>) {
    val result = withContext(settings.dispatcher) {
        ImageOrientationTask(this@SetImageOrientation.settings, flag)(this)
    }
    if (result) {
        operation.reduce(BooleanSettingFunction(5, flag))
    }
    operation.postSideEffect(VerifyResult(flag = result))
}
