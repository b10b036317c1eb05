/*
 * Hands UriStringCallbackInvoker to DataStore's edit as the transform directly, without the
 * editBlock step the night-mode write uses.
 */
package app.media

import android.net.Uri
import androidx.datastore.preferences.core.edit

internal suspend fun writeOpenPath(repository: AppSettings, uri: Uri): Boolean {
    // Returns true only after the edit call returns; a failing edit throws instead.
    repository.dataStore.edit(UriStringCallbackInvoker(uri, repository))
    return true
}
