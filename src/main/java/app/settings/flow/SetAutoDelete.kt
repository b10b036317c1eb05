/*
 * AutoDeleteTask runs inside withContext on settings.dispatcher and receives that block's scope.
 * On success, BooleanSettingFunction kind 4 copies flag into autoDelete. SetFlagResult carries the
 * task's boolean and is posted after any reduce.
 */
package app.settings.flow

import app.media.AutoDeleteTask
import com.none.tom.exiferaser.settings.business.SettingsViewModel
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * The call runs on settings.dispatcher. A true result updates state, and both true and false are
 * posted as a side effect.
 */
suspend fun SettingsViewModel.SetAutoDelete(flag: Boolean, operation: SimpleSyntax<SettingsState, SettingsSideEffect>) {
    val result = withContext(settings.dispatcher) {
        AutoDeleteTask(this@SetAutoDelete.settings, flag)(this)
    }
    if (result) {
        operation.reduce(BooleanSettingFunction(4, flag))
    }
    operation.postSideEffect(SetFlagResult(flag = result))
}
