/*
 * Asks the content resolver of TaskContext's app context for one uri's type, on the calling
 * thread.
 */
package app.document

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/** The provider's MIME type for uri, or null when it names none. */
class MimeTypeTask(
    private val uri: Uri,
    private val context: TaskContext
) {
    operator fun invoke(scope: CoroutineScope): String? = context.context.contentResolver.getType(uri)
}
