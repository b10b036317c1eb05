/*
 * Top of the auto-delete write chain, which runs Task, then AutoDeleteAction, then
 * AutoDeleteWorker. This layer turns the outcome into a Boolean for callers, the action switches
 * dispatcher, and the worker edits the store.
 */
package app.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class AutoDeleteTask(
    private val helper: AppSettings,
    private val enabled: Boolean
) {
    /**
     * Runs in the caller scope's context. Any exception is logged and reported as false.
     */
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        return runCatching {
            withContext(scope.coroutineContext) {
                AutoDeleteAction(helper, enabled).invoke()
            }
        }.onFailure { err ->
            l("vm: remove intermediate touch failed -> $err")
        }.getOrDefault(false)
    }
}
