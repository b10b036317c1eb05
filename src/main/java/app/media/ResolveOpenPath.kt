/*
 * Returns the stored open folder only while it can still be used: openPathFlow's first value must
 * be set, the folder must exist as a document tree, and the app must still hold a grant on it.
 */
package app.media

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.flow.first

internal suspend fun resolveOpenPath(appSettings: AppSettings): Uri {
    val savePathUri = appSettings.openPathFlow.first()
    // Reads the open path key. No stored path and Uri.EMPTY both come back as Uri.EMPTY.
    if (savePathUri == null || savePathUri == Uri.EMPTY) {
        return Uri.EMPTY
    }
    val resolver = appSettings.context.contentResolver
    // When this check fails, releaseUriGrant still runs, but the path is dropped.
    if (DocumentFile.fromTreeUri(appSettings.context, savePathUri)?.exists() != true) {
        appSettings.releaseUriGrant(resolver, savePathUri)
        return Uri.EMPTY
    }
    // A folder that exists but has lost its grant is dropped without a release call.
    return if (!appSettings.holdsUriGrant(resolver, savePathUri))
        Uri.EMPTY
    else savePathUri
}
