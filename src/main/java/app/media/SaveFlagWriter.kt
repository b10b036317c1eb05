/*
 * Stores the given flag by editing the preferences through SaveFlagEditor, then returns true.
 */
package app.media

import androidx.datastore.preferences.core.edit

internal suspend fun saveFlagWriter(appSettings: AppSettings, flag: Boolean): Boolean {
    appSettings.dataStore.edit { preferences ->
        SaveFlagEditor(preferences, appSettings, flag)
    }
    // Reached only after edit completes; a failing edit throws instead of returning false.
    return true
}
