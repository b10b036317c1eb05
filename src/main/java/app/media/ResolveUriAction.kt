/*
 * Reads the first persisted tree URI from settings and returns it only if its document tree exists
 * and takeUriGrant succeeds; every other path returns Uri.EMPTY.
 */
package app.media

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.flow.first

class ResolveUriAction(
    private val helper: AppSettings
) {
    suspend operator fun invoke(): Uri {
        val persistedUri = helper.savePathFlow.first()

        if (persistedUri == null || persistedUri == Uri.EMPTY) return Uri.EMPTY

        val resolver = helper.context.contentResolver
        val document = DocumentFile.fromTreeUri(helper.context, persistedUri)
        
        // A null document and a missing tree both fail this test.
        if (document?.exists() != true) {
            val isValid = helper.holdsUriGrant(resolver, persistedUri)
            return Uri.EMPTY
        }
        
        val isCheckResult = helper.takeUriGrant(resolver, persistedUri)
        return if (!isCheckResult) Uri.EMPTY else persistedUri
    }
}
