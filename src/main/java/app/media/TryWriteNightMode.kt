/*
 * Wraps writeNightMode, which returns true once its DataStore edit returns, so true here means the
 * edit completed.
 */
package app.media

internal suspend fun tryWriteNightMode(repository: AppSettings, flags: Int): Boolean {
    return kotlinx.coroutines.coroutineScope {
        // Any failure, or a null result, yields false instead of throwing.
        suspendRunCatching(coroutineContext) { writeNightMode(repository, flags) }.recoverCatching {
            p2.f_2.a()
            false
        }.getOrNull() ?: false
    }
}
