package app.media

import android.net.Uri
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext

/**
 * Any failure is reported and becomes Uri.EMPTY, the same value returned for an unset path.
 */
internal suspend fun uriFlowReader(appSettings: AppSettings): Uri {
    return runCatching {
        withContext(currentCoroutineContext()) {
            documentUriResolver(appSettings)
        }
    }.getOrElse {
        p2.f_2.a()
        Uri.EMPTY
    }
}
