/*
 * Clears the stored open path by replacing it with Uri.EMPTY, then reports the outcome through
 * FlagOffAction.
 */
package app.settings.flow

import android.net.Uri
import com.none.tom.exiferaser.settings.business.SettingsViewModel
import app.exif.jobs.IdleSettingsJob
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SettingsViewModel.ResetUriSetting(operation: SimpleSyntax<SettingsState, SettingsSideEffect>) {
    val uri = settings.getOpenPathUri()
    // The current URI is read first because replaceOpenPath takes it alongside the empty
    // replacement.
    val result = settings.replaceOpenPath(Uri.EMPTY, uri)
    // State becomes IdleSettingsJob only when the replacement succeeds; the side effect is posted
    // either way.
    if (result) {
        operation.reduce(IdleSettingsJob)
    }
    operation.postSideEffect(FlagOffAction(flag = result))
}
