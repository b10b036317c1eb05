/*
 * Lists the direct children of a tree URI's root document. The cursor, already on its first row,
 * goes to ChildDocumentsReader on the task dispatcher.
 */
package app.document

import android.database.Cursor
import android.net.Uri
import android.provider.DocumentsContract
import kotlinx.coroutines.withContext
import app.model.SerializableValue

class ChildDocumentsQuery(
    private val treeUri: Uri,
    private val context: TaskContext
) {

    /**
     * The child URI is built from the tree's own document ID, so only the tree root's immediate
     * children are queried.
     */
    suspend operator fun invoke(): SerializableValue = e5.f_2.N0(
        context.context.contentResolver,
        context.dispatcher,
        DocumentsContract.buildChildDocumentsUriUsingTree(
            /* treeUri = */ this.treeUri,
            /* documentId = */ DocumentsContract.getTreeDocumentId(this.treeUri)
        )
    ).use { cursor: Cursor ->
        if (!cursor.moveToFirst()) {
            // An empty listing is an error here, not an empty value. Through ChildDocumentsFetcher
            // it ends up as null.
            throw IllegalStateException("Empty cursor")
        }
        // use closes the cursor once this block returns, so the reader must finish with it inside
        // withContext.
        withContext(context.dispatcher) {
            ChildDocumentsReader(cursor, treeUri, this@ChildDocumentsQuery.context)(this)
        }
    }

}
