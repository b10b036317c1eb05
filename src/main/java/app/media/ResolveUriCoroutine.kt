/*
 * Returns the display name of the current open path, or an empty string if lookup fails.
 */
package app.media

import kotlinx.coroutines.flow.first

internal suspend fun resolveUriCoroutine(repository: AppSettings): String {
    // Suspends until the flow's first value arrives.
    val uri = repository.openPathFlow.first()

    return kotlinx.coroutines.coroutineScope {
    suspendRunCatching(coroutineContext) { loadDisplayName(uri, repository) }.recoverCatching {
        p2.f_2.a()
        ""
    }.getOrNull() ?: ""
}
}
