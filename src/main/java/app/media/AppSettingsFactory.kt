/*
 * Builds the AppSettings instance over a preferences DataStore bound to the application context.
 */
package app.media

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.prefs.PreferenceMigration
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * The app's settings store: a preferences DataStore in the app's files folder
 * (datastore/settings.preferences_pb) that PreferenceMigration fills once from the old shared
 * preferences, read and written on dispatcher. DataStore allows one store per file, so the app
 * makes one.
 */
fun createAppSettings(context: Context, dispatcher: CoroutineDispatcher): AppSettings {
    // Using the application context keeps the store from holding an activity.
    val app = context.applicationContext
    // The scope has a SupervisorJob, so one failing child does not cancel the scope and stop later
    // reads and writes.
    val dataStore = PreferenceDataStoreFactory.create(
        migrations = listOf(PreferenceMigration(app)),
        scope = CoroutineScope(dispatcher + SupervisorJob())
    ) { File(app.filesDir, "datastore/settings.preferences_pb") }
    return AppSettings(app, dataStore, dispatcher)
}
