/*
 * Grant helpers for a picked folder, each taking the access it wants as two Booleans: holdsGrant
 * checks, takeGrant takes and releaseGrant gives back. takeGrant goes through tryTakeGrant, which
 * builds the mask and calls takeGrantWithFlags, so a take that throws reaches the caller as false.
 * releaseGrant builds its own mask from Intent's grant flags and runs the release under
 * suspendRunCatching, so a failed release is reported rather than thrown.
 */
package app.media

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.currentCoroutineContext

/*
 * A picked folder's persisted grant. In each call checkPathUri stands for read access and
 * checkEmptyDirectory for write access (the flag bits tryTakeGrant builds); the save folder
 * asks for both.
 */

/** Whether uri still holds a persisted grant with the asked access (ExistsCheckAction). */
internal fun holdsGrant(
    resolver: ContentResolver, uri: Uri, checkPathUri: Boolean, checkEmptyDirectory: Boolean
): Boolean = ExistsCheckAction(resolver, uri, checkPathUri, checkEmptyDirectory).invoke()

/** Takes the persistable grant on uri; false when none was offered (tryTakeGrant). */
internal suspend fun takeGrant(
    resolver: ContentResolver, uri: Uri, checkPathUri: Boolean, checkEmptyDirectory: Boolean
): Boolean = tryTakeGrant(resolver, uri, checkPathUri, checkEmptyDirectory)

/** Releases the persisted grant on uri; a grant that is already gone is only reported. */
internal suspend fun releaseGrant(
    resolver: ContentResolver, uri: Uri, checkPathUri: Boolean, checkEmptyDirectory: Boolean
) {
    // The mask sits in a Ref.IntRef because UriPermissionReleaser takes that holder, the same form
    // takeGrantWithFlags builds for TakePermissionTask.
    val flags = Ref.IntRef()
    if (checkPathUri) flags.element = flags.element or Intent.FLAG_GRANT_READ_URI_PERMISSION
    if (checkEmptyDirectory) flags.element = flags.element or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
    // The release's own result is discarded; only a failure has an effect, through onFailure.
    suspendRunCatching(currentCoroutineContext()) {
        runTwin<Unit>(UriPermissionReleaser(resolver, uri, flags, null))
    }.onFailure { p2.f_2.a() }
}

/** Takes the persistable grant with the given flags (TakePermissionTask); throws when none was offered. */
internal suspend fun takeGrantWithFlags(resolver: ContentResolver, uri: Uri, flags: Int): Boolean =
    runTwin(TakePermissionTask(resolver, uri, Ref.IntRef().apply { element = flags }, null))

/** Whether this is a content: URI. */
fun Uri.isContentUri() = scheme == ContentResolver.SCHEME_CONTENT
