/*
 * Stores enabled under the imageShareByDefault key in one edit.
 */
package app.media

import androidx.datastore.preferences.core.edit

/** Writes the share-by-default setting. */
class ImageShareByDefaultWorker(
    private val helper: AppSettings,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        helper.dataStore.edit { it[helper.imageShareByDefault] = enabled }
    }
}
