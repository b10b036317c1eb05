/*
 * Clears the stored save path by replacing it with Uri.EMPTY, then reports whether the replacement
 * succeeded.
 */
package app.settings.flow

import android.net.Uri
import com.none.tom.exiferaser.settings.business.SettingsViewModel
import app.exif.jobs.IdleAltSettingsJob
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SettingsViewModel.ResetAltUriSetting(operation: SimpleSyntax<SettingsState, SettingsSideEffect>) {
    val uri = settings.getSavePathUri()
    // The current URI is read first because replaceSavePath takes it alongside the empty
    // replacement.
    val result = settings.replaceSavePath(Uri.EMPTY, uri)
    // State moves to IdleAltSettingsJob only on success; on failure it is kept, but ResetAltResult
    // is still posted with have = false.
    if (result) {
        operation.reduce(IdleAltSettingsJob)
    }
    operation.postSideEffect(ResetAltResult(have = result))
}
