/*
 * Reads the current save folder first and hands both the old and the new folder to
 * replaceSavePath. On true, defaultPathSave becomes uri. SetAltResult carries the outcome either
 * way and is posted after any reduce.
 */
package app.settings.flow

import android.net.Uri
import com.none.tom.exiferaser.settings.business.SettingsViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/** Like SetUriSetting, for the default save folder (read and write grant). */
suspend fun SettingsViewModel.SetAltUriSetting(uri: Uri, operation: SimpleSyntax<SettingsState, SettingsSideEffect>) {
    val result = settings.replaceSavePath(uri, settings.getSavePathUri())
    if (result) {
        operation.reduce { state.copy(defaultPathSave = uri) }
    }
    operation.postSideEffect(SetAltResult(have = result))
}
