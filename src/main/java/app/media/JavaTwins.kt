/*
 * Casts plain objects into the edit blocks and loaders that this package's Kotlin code calls, and
 * adds typed wrappers for two edit blocks and two folder-name loaders. The casts are unchecked, so
 * an object of the wrong shape is not caught at the cast.
 */
package app.media

import android.net.Uri
import androidx.datastore.preferences.core.MutablePreferences

/*
 * The Java twins of this package's lambdas (the edit blocks and loaders), in the forms the Kotlin
 * files call them: an edit block as the suspend lambda DataStore's edit takes, a loader run at once.
 */

@Suppress("UNCHECKED_CAST")
internal fun editBlock(block: Any) = block as suspend (MutablePreferences) -> Unit

/**
 * Runs the block at once in the current coroutine and returns its result as T.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> runTwin(block: Any): T = (block as suspend () -> T)()

internal fun UriStringCallbackInvoker(uri: Uri, repository: AppSettings) =
    editBlock(UriStringCallbackInvoker(uri, repository, null))

internal fun UriTitleCallbackInvoker(uri: Uri, repository: AppSettings) =
    editBlock(UriTitleCallbackInvoker(uri, repository, null))

/** The save folder's name, or "" (FileNameLoader). */
internal suspend fun FileNameLoader(uri: Uri?, repository: AppSettings): String =
    runTwin(FileNameLoader(uri, repository, null))

/** The open folder's name, or "" (DisplayNameLoader). */
internal suspend fun loadDisplayName(uri: Uri?, repository: AppSettings): String =
    runTwin(DisplayNameLoader(uri, repository, null))
