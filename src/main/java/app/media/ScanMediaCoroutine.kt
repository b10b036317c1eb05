package app.media

import android.content.ContentResolver
import android.net.Uri
import kotlinx.coroutines.coroutineScope

internal suspend fun scanMediaCoroutine(
    resolver: ContentResolver,
    uri: Uri,
    idlePlayback: Boolean,
    imageLoadingEnabled: Boolean
): Boolean {
    // Bit 0x1 is idlePlayback, 0x2 imageLoadingEnabled; both true gives 3.
    var flags = 0
    if (idlePlayback) {
        flags = flags or 0x1
    }
    if (imageLoadingEnabled) {
        flags = flags or 0x2
    }

    return coroutineScope {
    // Any failure maps to false; success returns the block's result.
    suspendRunCatching(coroutineContext) { scanMediaBlock(resolver, uri, flags) }.fold(
        onSuccess = { it },
        onFailure = {
            p2.f_2.a()
            false
        }
    )
}
}
