package app.media

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * A failure inside FileNameLoader is reported and turned into "", so "" means no name.
 */
internal suspend fun defaultPathUriLoader(appSettings: AppSettings): String {
    val savePathUri = appSettings.savePathFlow.first()
    return runCatching {
        withContext(currentCoroutineContext()) {
            FileNameLoader(savePathUri, appSettings)
        }
    }.getOrElse {
        p2.f_2.a()
        ""
    }
}
