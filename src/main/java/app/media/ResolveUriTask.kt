package app.media

import android.net.Uri
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ResolveUriTask(
    private val helper: AppSettings
) {
    /**
     * Any exception is logged and yields Uri.EMPTY, the same value as "no usable URI".
     * A cancellation is passed on.
     */
    suspend operator fun invoke(scope: CoroutineScope): Uri {
        return runCatching {
            withContext(scope.coroutineContext) {
                ResolveUriAction(helper).invoke()
            }
        }.onFailure { err ->
            if (err is CancellationException) throw err
            l("resolveJob error: $err")
        }.getOrDefault(Uri.EMPTY)
    }
}
