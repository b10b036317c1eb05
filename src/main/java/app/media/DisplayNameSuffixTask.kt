/*
 * Top of the suffix write chain: it runs DisplayNameSuffixAction in the caller's context and hands
 * back the action's true unchanged when the write completes.
 */
package app.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class DisplayNameSuffixTask(
    private val helper: AppSettings,
    private val suffix: String
) {
    /**
     * Any exception is logged and reported as false, so true means the delete finished.
     */
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        return runCatching {
            withContext(scope.coroutineContext) {
                DisplayNameSuffixAction(helper, suffix).invoke()
            }
        }.onFailure { err ->
            l("vm: delete failed -> $err")
        }.getOrDefault(false)
    }
}
