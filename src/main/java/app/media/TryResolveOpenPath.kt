/*
 * Calls resolveOpenPath inside runCatching, in the current coroutine context, so every outcome
 * reaches the caller as a Uri.
 */
package app.media

import android.net.Uri
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext

/**
 * Any failure is reported and becomes Uri.EMPTY, the same value returned for an unset path.
 * A cancellation is passed on.
 */
internal suspend fun tryResolveOpenPath(appSettings: AppSettings): Uri {
    return runCatching {
        withContext(currentCoroutineContext()) {
            resolveOpenPath(appSettings)
        }
    }.getOrElse {
        // runCatching also catches this coroutine's own cancellation; rethrowing it stops a
        // cancelled caller from resuming with Uri.EMPTY.
        if (it is CancellationException) throw it
        p2.f_2.a()
        Uri.EMPTY
    }
}
