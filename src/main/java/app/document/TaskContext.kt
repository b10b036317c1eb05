package app.document

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

/** What the document tasks run with: the app's context for its content resolver, and the dispatcher for their I/O. */
class TaskContext(
    val context: Context,
    val dispatcher: CoroutineDispatcher
)
