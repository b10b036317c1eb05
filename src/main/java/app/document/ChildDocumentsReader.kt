/*
 * Walks a child-documents cursor from its current row to the end. It keeps the tree-based document
 * Uri of every row whose MIME type starts with image/ and returns those Uri strings in a
 * SerializableValue.
 */
package app.document

import android.database.Cursor
import android.net.Uri
import android.provider.DocumentsContract
import app.model.SerializableValue
import kotlinx.coroutines.CoroutineScope

/** Reads the child-documents cursor from its current row on: the document Uris of the images in the tree. */
class ChildDocumentsReader(
    private val cursor: Cursor,
    private val treeUri: Uri,
    private val context: TaskContext
) {
    operator fun invoke(scope: CoroutineScope): SerializableValue {
        val id = cursor.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DOCUMENT_ID)
        val mimeType = cursor.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_MIME_TYPE)
        val uris = ArrayList<String>()
        // do-while reads the current row before moving, so the caller must already have the cursor
        // on a row. Rows that are folders are skipped, so subfolders are not searched.
        do {
            // A null MIME type compares as not true, so that row is skipped.
            if (cursor.getString(mimeType)?.startsWith("image/") == true) {
                uris.add(DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(id)).toString())
            }
        } while (cursor.moveToNext())
        return SerializableValue(uris)
    }
}
