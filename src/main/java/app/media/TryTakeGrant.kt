/*
 * Turns two Booleans into an access mask and takes the persistable grant through
 * takeGrantWithFlags, reporting the outcome as a Boolean.
 */
package app.media

import android.content.ContentResolver
import android.net.Uri
import kotlinx.coroutines.coroutineScope

internal suspend fun tryTakeGrant(
    resolver: ContentResolver,
    uri: Uri,
    read: Boolean,
    write: Boolean
): Boolean {
    // Bit 0x1 is read, 0x2 write; both true gives 3.
    var flags = 0
    if (read) {
        flags = flags or 0x1
    }
    if (write) {
        flags = flags or 0x2
    }

    // coroutineScope supplies the coroutineContext that suspendRunCatching is handed for its
    // cancellation check.
    return coroutineScope {
    // Any failure maps to false; success returns the block's result.
    suspendRunCatching(coroutineContext) { takeGrantWithFlags(resolver, uri, flags) }.fold(
        onSuccess = { it },
        onFailure = {
            p2.f_2.a()
            false
        }
    )
}
}
