/*
 * Top of the legacy selection write chain: it runs LegacyImageSelectionAction in the caller's
 * context and reports the outcome to callers as a Boolean.
 */
package app.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class LegacyImageSelectionTask(
    private val helper: AppSettings,
    private val enabled: Boolean
) {
    /**
     * Any exception is logged and reported as false, so true means the scan finished.
     */
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        return runCatching {
            withContext(scope.coroutineContext) {
                LegacyImageSelectionAction(helper, enabled).invoke()
            }
        }.onFailure { err ->
            l("scan: worker failed -> $err")
        }.getOrDefault(false)
    }
}
