/*
 * Runs ExistsCheckAction in the caller's coroutine context, and turns any exception it throws into
 * a logged false result.
 */
package app.media

import android.content.ContentResolver
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ExistsCheckTask(private val resolver: ContentResolver, private val uri: Uri, private val enabled: Boolean, private val notify: Boolean) {

    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        return runCatching {
            withContext(scope.coroutineContext) {
                ExistsCheckAction(resolver, uri, enabled, notify).invoke()
            }
        }.onFailure { err ->
            l("vm: getting failed -> $err")
        }.getOrDefault(false)
    }
}
