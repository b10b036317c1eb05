/*
 * Logs settings failures as warnings under the AppSettings tag.
 */
package app.media

import android.util.Log

/** Logs a settings task's failure message. */
internal fun l(message: String) {
    Log.w("AppSettings", message)
}
