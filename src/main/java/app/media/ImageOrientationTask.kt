/*
 * Top of the orientation write chain: it runs ImageOrientationAction in the caller's context and
 * turns the outcome into a plain Boolean for callers.
 */
package app.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ImageOrientationTask(
    private val helper: AppSettings,
    private val enabled: Boolean
) {
    /**
     * Any exception is logged and reported as false, so true means the worker finished.
     */
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        return runCatching {
            withContext(scope.coroutineContext) {
                ImageOrientationAction(helper, enabled).invoke()
            }
        }.onFailure { err ->
            l("vm: worker failed -> $err")
        }.getOrDefault(false)
    }
}
