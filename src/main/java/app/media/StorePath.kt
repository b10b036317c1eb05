package app.media

import android.net.Uri

/** Stores source as the default open folder; false when the store fails (tryWriteOpenPath). */
internal suspend fun storeOpenPath(source: Uri, settings: AppSettings): Boolean =
    tryWriteOpenPath(settings, source)

/** Stores source as the default save folder; false when the store fails (tryWriteSavePath). */
internal suspend fun storeSavePath(source: Uri, settings: AppSettings): Boolean =
    tryWriteSavePath(settings, source)
