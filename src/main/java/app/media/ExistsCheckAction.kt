/*
 * Tells whether the app still holds a persisted grant on one exact uri.
 */
package app.media

import android.content.ContentResolver
import android.net.Uri

class ExistsCheckAction(
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val read: Boolean,
    private val write: Boolean
) {
    /** Whether one of the app's persisted grants is on uri, with read and write access as asked. */
    operator fun invoke(): Boolean = resolver.persistedUriPermissions.any {
        // A flag left false drops its check: read true with write false accepts either a read-only
        // or a read-write grant.
        it.uri == uri && (!read || it.isReadPermission) && (!write || it.isWritePermission)
    }
}
