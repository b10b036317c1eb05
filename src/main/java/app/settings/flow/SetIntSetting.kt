package app.settings.flow

import app.media.clearPreviewsCoroutine
import com.none.tom.exiferaser.settings.business.SettingsViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/** Writes the night mode (clearPreviewsCoroutine); only true reduces, both are posted. */
suspend fun SettingsViewModel.SetIntSetting(mode: Int, operation: SimpleSyntax<SettingsState, SettingsSideEffect>) {
    val result = clearPreviewsCoroutine(settings, mode)
    if (result) {
        operation.reduce { state.copy(nightMode = mode) }
    }
    operation.postSideEffect(SetIntResult(success = result))
}
