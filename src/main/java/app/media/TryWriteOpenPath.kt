/*
 * Wraps writeOpenPath so the caller gets true once the DataStore edit completes and false for any
 * failure.
 */
package app.media

import android.net.Uri
import kotlinx.coroutines.coroutineScope

internal suspend fun tryWriteOpenPath(repository: AppSettings, uri: Uri): Boolean {
    return coroutineScope {
        // recoverCatching also catches a throw from its own block; getOrNull then gives null,
        // which the elvis turns into false.
        suspendRunCatching(coroutineContext) { writeOpenPath(repository, uri) }.recoverCatching {
            p2.f_2.a()
            // Content URIs only get a resolver check; its result is ignored and false returned.
            if (uri.isContentUri()) {
                repository.holdsUriGrant(repository.context.contentResolver, uri)
            }
            false
        }.getOrNull() ?: false
    }
}
