package app.settings.flow

import app.media.RemoveFileTask
import com.none.tom.exiferaser.settings.business.SettingsViewModel
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * The call runs on settings.dispatcher. A true result updates state, and both true and false are
 * posted as a side effect.
 */
suspend fun SettingsViewModel.SetFlagAndSync(flag: Boolean, operation: SimpleSyntax<SettingsState, SettingsSideEffect>) {
    val result = withContext(settings.dispatcher) {
        RemoveFileTask(this@SetFlagAndSync.settings, flag)(this)
    }
    if (result) {
        operation.reduce(BooleanSettingFunction(4, flag))
    }
    operation.postSideEffect(SetFlagResult(flag = result))
}
