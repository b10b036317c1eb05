package app.media

import android.net.Uri
import kotlinx.coroutines.coroutineScope

internal suspend fun removeAllCoroutine(repository: AppSettings, uri: Uri): Boolean {
    return coroutineScope {
        suspendRunCatching(coroutineContext) { deleteUriCoroutine2(repository, uri) }.recoverCatching {
            p2.f_2.a()
            // Unlike removeUriCoroutine, this check passes checkEmptyDirectory = true; its result is ignored
            // and false returned.
            if (uri.isContentUri()) {
                repository.holdsUriGrant(repository.context.contentResolver, uri, checkEmptyDirectory = true)
            }
            false
        }.getOrNull() ?: false
    }
}
