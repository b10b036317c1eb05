package app.media

import android.net.Uri
import androidx.datastore.preferences.core.edit

internal suspend fun deleteUriCoroutine2(repository: AppSettings, uri: Uri): Boolean {
    // Same as deleteUriCoroutine but edits through UriTitleCallbackInvoker; edit failures
    // propagate.
    repository.dataStore.edit(UriTitleCallbackInvoker(uri, repository))
    return true
}
