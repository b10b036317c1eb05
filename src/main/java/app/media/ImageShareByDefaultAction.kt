/*
 * Middle step of the share-by-default write, which runs ImageShareByDefaultWorker on helper's
 * dispatcher.
 */
package app.media

import kotlinx.coroutines.withContext

class ImageShareByDefaultAction(
    private val helper: AppSettings,
    private val enabled: Boolean
) {

    /**
     * Always returns true; a worker failure surfaces only as a thrown exception.
     */
    suspend operator fun invoke(): Boolean {
        withContext(helper.dispatcher) {
            ImageShareByDefaultWorker(helper, enabled).invoke()
        }
        return true
    }
}
