package app.media

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * A failure inside FileNameLoader is reported and turned into "", so "" means no name.
 * A cancellation is passed on.
 */
internal suspend fun defaultPathUriLoader(appSettings: AppSettings): String {
    val savePathUri = appSettings.savePathFlow.first()
    return runCatching {
        withContext(currentCoroutineContext()) {
            FileNameLoader(savePathUri, appSettings)
        }
    }.getOrElse {
        if (it is CancellationException) throw it
        p2.f_2.a()
        ""
    }
}
