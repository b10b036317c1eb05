/*
 * Stores the default save folder: DataStore's edit applies UriTitleCallbackInvoker as its
 * transform, and true follows once it returns.
 */
package app.media

import android.net.Uri
import androidx.datastore.preferences.core.edit

internal suspend fun writeSavePath(repository: AppSettings, uri: Uri): Boolean {
    // Same as writeOpenPath but edits through UriTitleCallbackInvoker; edit failures
    // propagate.
    repository.dataStore.edit(UriTitleCallbackInvoker(uri, repository))
    return true
}
