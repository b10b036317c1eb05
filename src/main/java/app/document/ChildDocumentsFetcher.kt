/*
 * Runs a ChildDocumentsQuery for the stored tree URI under the caller's coroutine context and
 * turns any failure into a null result.
 */
package app.document

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import app.model.SerializableValue

class ChildDocumentsFetcher(
    private val treeUri: Uri,
    private val context: TaskContext
) {

    /**
     * The query's invoke goes in as a function reference. After the onFailure block runs,
     * getOrNull returns the value on success and null on any failure.
     */
    suspend operator fun invoke(scope: CoroutineScope): SerializableValue? =
        e5.f_2.p1(
            scope.coroutineContext,
            ChildDocumentsQuery(this.treeUri, this.context)::invoke
        ).onFailure {
            p2.f_2.a()
        }.getOrNull()

}
