package app.util

import android.content.ContentResolver
import android.net.Uri

/** Whether uri is a documents provider's URI: content://authority/document/… or /tree/…. */
fun isDocumentUri(uri: Uri): Boolean = uri.scheme == ContentResolver.SCHEME_CONTENT &&
    uri.pathSegments.firstOrNull().let { it == "document" || it == "tree" }
