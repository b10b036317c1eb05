/*
 * Stores suffix as given, empty string included, which matches the reader's "" default.
 */
package app.media

import androidx.datastore.preferences.core.edit

/** Writes the display name suffix setting. */
class DisplayNameSuffixWorker(
    private val helper: AppSettings,
    private val suffix: String
) {
    suspend operator fun invoke() {
        helper.dataStore.edit { it[helper.defaultDisplayNameSuffix] = suffix }
    }
}
