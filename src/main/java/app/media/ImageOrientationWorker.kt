/*
 * Hands ImageOrientationCallbackInvoker to DataStore's edit as a suspend edit block through
 * editBlock.
 */
package app.media

import androidx.datastore.preferences.core.edit

/** Writes the image orientation setting (ImageOrientationCallbackInvoker). */
class ImageOrientationWorker(
    private val helper: AppSettings,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        helper.dataStore.edit(editBlock(ImageOrientationCallbackInvoker(helper, enabled, null)))
    }
}
