/*
 * Stores enabled under the autoDelete key in one DataStore transaction.
 */
package app.media

import androidx.datastore.preferences.core.edit

/** Writes the auto-delete setting (delete the originals). */
class AutoDeleteWorker(
    private val helper: AppSettings,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        helper.dataStore.edit { it[helper.autoDelete] = enabled }
    }
}
