/*
 * RandomizeTask runs in withContext on settings.dispatcher with that block's scope. A true result
 * copies flag into randomizeFileNames through kind 6. CopyResult reports the same boolean, so a
 * failed write leaves the state unchanged but is still announced.
 */
package app.settings.flow

import app.media.RandomizeTask
import com.none.tom.exiferaser.settings.business.SettingsViewModel
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Writes the randomize-file-names setting (RandomizeTask) on settings.dispatcher. Only true reduces the
 * state, and the result is posted either way.
 */
suspend fun SettingsViewModel.SetRandomizeFileNames(flag: Boolean, operation: SimpleSyntax<SettingsState, SettingsSideEffect>) {
    val result = withContext(settings.dispatcher) {
        RandomizeTask(this@SetRandomizeFileNames.settings, flag)(this)
    }
    if (result) {
        operation.reduce(BooleanSettingFunction(6, flag))
    }
    operation.postSideEffect(CopyResult(flag = result))
}
