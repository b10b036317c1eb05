package app.media

import android.net.Uri

/** Stores source as the default open folder; false when the store fails (removeUriCoroutine). */
internal suspend fun storeOpenPath(source: Uri, settings: AppSettings): Boolean =
    removeUriCoroutine(settings, source)

/** Stores source as the default save folder; false when the store fails (removeAllCoroutine). */
internal suspend fun storeSavePath(source: Uri, settings: AppSettings): Boolean =
    removeAllCoroutine(settings, source)
