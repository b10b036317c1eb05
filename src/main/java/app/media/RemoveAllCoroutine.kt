package app.media

import android.net.Uri
import kotlinx.coroutines.coroutineScope

internal suspend fun tryWriteSavePath(repository: AppSettings, uri: Uri): Boolean {
    return coroutineScope {
        suspendRunCatching(coroutineContext) { writeSavePath(repository, uri) }.recoverCatching {
            p2.f_2.a()
            // Unlike tryWriteOpenPath, this check passes checkEmptyDirectory = true; its result is ignored
            // and false returned.
            if (uri.isContentUri()) {
                repository.holdsUriGrant(repository.context.contentResolver, uri, checkEmptyDirectory = true)
            }
            false
        }.getOrNull() ?: false
    }
}
