/*
 * Top of a three-step chain: this layer runs RandomizeAction in the given scope's context, the
 * action switches to the settings dispatcher, and RandomizeWorker edits the DataStore.
 */
package app.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class RandomizeTask(
    private val helper: AppSettings,
    private val enabled: Boolean
) {
    /**
     * Any exception is logged and reported as false, so true means the copy finished.
     */
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        return runCatching {
            withContext(scope.coroutineContext) {
                RandomizeAction(helper, enabled).invoke()
            }
        }.onFailure { err ->
            l("copy: worker failed -> $err")
        }.getOrDefault(false)
    }
}
