package app.media

import androidx.datastore.preferences.core.edit

/** Writes the display name suffix setting. */
class DeleteByPathWorker(
    private val helper: AppSettings,
    private val path: String
) {
    suspend operator fun invoke() {
        helper.dataStore.edit { it[helper.defaultDisplayNameSuffix] = path }
    }
}
