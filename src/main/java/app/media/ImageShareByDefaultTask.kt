/*
 * Top of the share-by-default write chain: it runs ImageShareByDefaultAction in the caller's
 * context and gives callers a Boolean instead of an exception.
 */
package app.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ImageShareByDefaultTask(
    private val helper: AppSettings,
    private val enabled: Boolean
) {
    /**
     * Any exception is logged and reported as false, so true means the action finished.
     */
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        return runCatching {
            withContext(scope.coroutineContext) {
                ImageShareByDefaultAction(helper, enabled).invoke()
            }
        }.onFailure { err ->
            l("vm: clear cache touch failed -> $err")
        }.getOrDefault(false)
    }
}
