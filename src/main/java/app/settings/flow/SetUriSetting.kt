/*
 * The current open folder is read before replaceOpenPath, so that both the old and the new folder
 * reach it. On true, defaultPathOpen becomes uri. The outcome goes out as FlagOnAction, a
 * parcelable effect, rather than as one of the plain result classes.
 */
package app.settings.flow

import android.net.Uri
import com.none.tom.exiferaser.settings.business.SettingsViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Makes uri the default open folder in place of the current one (its grant taken, the old one's
 * released). Only true sets it in the state; the result is posted either way.
 */
suspend fun SettingsViewModel.SetUriSetting(uri: Uri, operation: SimpleSyntax<SettingsState, SettingsSideEffect>) {
    val result = settings.replaceOpenPath(uri, settings.getOpenPathUri())
    if (result) {
        operation.reduce { state.copy(defaultPathOpen = uri) }
    }
    operation.postSideEffect(FlagOnAction(flag = result))
}
