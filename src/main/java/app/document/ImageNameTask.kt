/*
 * Fetches the OpenableColumns.DISPLAY_NAME value of uri with the task's Android context and
 * returns it as is.
 */
package app.document

import android.net.Uri
import android.provider.OpenableColumns
import kotlinx.coroutines.CoroutineScope

/** The display name the provider gives uri, or null when it has none. */
class ImageNameTask(
    private val uri: Uri,
    private val context: TaskContext
) {
    operator fun invoke(scope: CoroutineScope): String? =
        e5.f_2.M0(context.context, uri, OpenableColumns.DISPLAY_NAME)
}
