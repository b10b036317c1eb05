/*
 * Test helpers that serve the shared-storage directory through the external-storage documents
 * provider and turn folder names into tree Uris.
 */
package app

import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import com.android.externalstorage.ExternalStorageProvider
import java.io.File
import org.robolectric.Robolectric

/** Serves Robolectric's shared storage through the documents-provider stand-in; a test calls it before it picks folders. */
fun registerDocumentsProvider() {
    Robolectric.setupContentProvider(ExternalStorageProvider::class.java, ExternalStorageProvider.AUTHORITY)
}

/** A folder in the shared storage, made if missing, as the tree Uri a folder picker gives. */
fun documentFolder(name: String): Uri {
    // mkdirs leaves an existing folder as it is, so calling again with the same name gives the
    // same Uri.
    File(Environment.getExternalStorageDirectory(), name).mkdirs()
    return DocumentsContract.buildTreeDocumentUri(ExternalStorageProvider.AUTHORITY, name)
}
