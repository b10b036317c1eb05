package app.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class DeleteByPathTask(
    private val helper: AppSettings,
    private val path: String
) {
    /**
     * Any exception is logged and reported as false, so true means the delete finished.
     */
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        return runCatching {
            withContext(scope.coroutineContext) {
                DeleteByPathAction(helper, path).invoke()
            }
        }.onFailure { err ->
            l("vm: delete failed -> $err")
        }.getOrDefault(false)
    }
}
