/*
 * Middle step of the suffix write, which runs DisplayNameSuffixWorker on helper's dispatcher.
 */
package app.media

import kotlinx.coroutines.withContext

class DisplayNameSuffixAction(
    private val helper: AppSettings,
    private val suffix: String
) {

    /**
     * Always returns true; a worker failure surfaces only as a thrown exception.
     */
    suspend operator fun invoke(): Boolean {
        withContext(helper.dispatcher) {
            DisplayNameSuffixWorker(helper, suffix).invoke()
        }
        return true
    }
}
