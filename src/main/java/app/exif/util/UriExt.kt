package app.exif.util

import android.net.Uri

/** Whether the uri is set: neither null nor Uri.EMPTY. */
fun Uri?.isNotNullOrEmpty(): Boolean = e5.f_2.x0(this)
