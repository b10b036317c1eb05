package app.media

import kotlinx.coroutines.withContext

class DeleteByPathAction(
    private val helper: AppSettings,
    private val path: String
) {

    /**
     * Always returns true; a worker failure surfaces only as a thrown exception.
     */
    suspend operator fun invoke(): Boolean {
        withContext(helper.dispatcher) {
            DeleteByPathWorker(helper, path).invoke()
        }
        return true
    }
}
