package app.media

import androidx.datastore.preferences.core.MutablePreferences

/** Writes the save-path-selection-skip setting (SavePathSelectionSkipCallbackInvoker). */
internal suspend fun SaveFlagEditor(preferences: MutablePreferences, settings: AppSettings, flag: Boolean) =
    editBlock(SavePathSelectionSkipCallbackInvoker(settings, flag, null))(preferences)
