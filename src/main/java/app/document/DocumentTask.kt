/*
 * Creates the empty document that receives a clean copy, at the top of the picked tree. The
 * extension is added to the name only when the name lacks it.
 */
package app.document

import android.net.Uri
import android.provider.DocumentsContract
import kotlinx.coroutines.CoroutineScope

/**
 * Creates the document for the clean copy of uri in the picked tree, named displayName with the
 * extension of its MIME type, which a provider that adds none itself needs. Null when the provider
 * creates nothing.
 */
class DocumentTask(
    private val uri: Uri,
    private val treeUri: Uri,
    private val context: TaskContext,
    private val displayName: String,
    private val mimeType: String,
    private val extension: String
) {
    operator fun invoke(scope: CoroutineScope): Uri? {
        // The tree's own root document is the parent, so every copy lands directly in the picked
        // folder.
        val parent = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri))
        // The check ignores case; with .jpg, photo.JPG stays as it is and photo becomes photo.jpg.
        val name = if (displayName.endsWith(extension, ignoreCase = true)) displayName else displayName + extension
        return DocumentsContract.createDocument(context.context.contentResolver, parent, mimeType, name)
    }
}
