/*
 * Stores enabled under the legacyImageSelection key in one DataStore edit.
 */
package app.media

import androidx.datastore.preferences.core.edit

/** Writes the legacy image selection setting. */
class LegacyImageSelectionWorker(
    private val helper: AppSettings,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        helper.dataStore.edit { it[helper.legacyImageSelection] = enabled }
    }
}
