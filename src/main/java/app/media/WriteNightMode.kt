/*
 * Builds the edit with editBlock from IndexedCallbackInvoker and returns true once DataStore's
 * edit call has returned.
 */
package app.media

import androidx.datastore.preferences.core.edit

/** Saves the night mode (IndexedCallbackInvoker); a failing edit throws. */
internal suspend fun writeNightMode(repository: AppSettings, flags: Int): Boolean {
    repository.dataStore.edit(editBlock(IndexedCallbackInvoker(repository, flags, null)))
    return true
}
