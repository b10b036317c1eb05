/*
 * Follows DataStore's migration contract: shouldMigrate decides, migrate turns the current
 * preferences into the merged result, and cleanUp runs after that result is written. shouldMigrate
 * and migrate read the old values through one lazily built snapshot.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Moves the app's old shared preferences into the settings DataStore once, under the same key
 * names, then deletes the old file.
 */
class PreferenceMigration(
    private val context: Context,
    private val name: String = context.packageName + "_preferences"
) : DataMigration<Preferences> {

    /**
     * Built on first use, so the old file is opened only when DataStore asks.
     */
    private val snapshot by lazy {
        PreferenceSnapshot(context.getSharedPreferences(name, Context.MODE_PRIVATE), null)
    }

    override suspend fun shouldMigrate(currentData: Preferences): Boolean = snapshot.prefs.all.isNotEmpty()

    override suspend fun migrate(currentData: Preferences): Preferences {
        // Starts from the current data, so keys only DataStore holds survive, while an old value
        // under the same name overwrites.
        val migrated = currentData.toMutablePreferences()
        for ((key, value) in snapshot.prefs.all) {
            // A null key set takes every key.
            if (snapshot.keys != null && !snapshot.keys.contains(key)) continue
            // Values of other types, such as Long, Float or string sets, match no branch and are
            // not carried over.
            when (value) {
                is Boolean -> migrated[booleanPreferencesKey(key)] = value
                is Int -> migrated[intPreferencesKey(key)] = value
                is String -> migrated[stringPreferencesKey(key)] = value
            }
        }
        return migrated.toPreferences()
    }

    override suspend fun cleanUp() {
        PreferenceUtilsKt.deletePreferences(context, name)
    }
}
