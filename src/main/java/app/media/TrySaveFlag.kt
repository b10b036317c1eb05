/*
 * Runs saveFlagWriter inside runCatching in the current coroutine context and passes its Boolean
 * result on when it completes.
 */
package app.media

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext

/**
 * Any failure in saveFlagWriter is reported and becomes false, so false means the write failed.
 */
internal suspend fun trySaveFlag(appSettings: AppSettings, flag: Boolean): Boolean {
    return runCatching {
        withContext(currentCoroutineContext()) {
            saveFlagWriter(appSettings, flag)
        }
    }.getOrElse {
        p2.f_2.a()
        false
    }
}
