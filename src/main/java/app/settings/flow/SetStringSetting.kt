package app.settings.flow

import app.media.DeleteByPathTask
import com.none.tom.exiferaser.settings.business.SettingsViewModel
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/** Writes the display name suffix (DeleteByPathTask); only true reduces, both are posted. */
suspend fun SettingsViewModel.SetStringSetting(suffix: String, operation: SimpleSyntax<SettingsState, SettingsSideEffect>) {
    val result = withContext(settings.dispatcher) {
        DeleteByPathTask(this@SetStringSetting.settings, suffix)(this)
    }
    if (result) {
        operation.reduce { state.copy(defaultDisplayNameSuffix = suffix) }
    }
    operation.postSideEffect(SetStringResult(success = result))
}
