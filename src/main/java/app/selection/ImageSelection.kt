/*
 * Turns a list of chosen media sources into a cold Flow of progress states. save reads the
 * relevant settings once and emits a starting state. It then runs one ImageCopyTask per source,
 * reads back the fresh Ref holders handed to that task into an ImageSummary, and emits a new state
 * with updated counts. Each collect of the flow starts the whole run again.
 */
package app.selection

import android.net.Uri
import app.document.ImageCopyTask
import app.document.ImageSummary
import app.document.ImageSummaryAction
import app.document.ReadyAction
import app.document.TaskContext
import app.media.AppSettings
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import media.MediaSource

/**
 * The selection step run once a save folder is chosen: each chosen image goes through
 * ImageCopyTask into that folder with the values the settings store holds, and its result is
 * gathered as an ImageSummary into the selection state, emitted after every image.
 */
class ImageSelection(
    private val settings: AppSettings,
    private val context: TaskContext
) {
    fun save(treeUri: Uri, sources: List<MediaSource>): Flow<ImageSelectionState> = flow {
        // Each setting is read once with first(), so a change made while the run is going does not
        // reach the images still to come.
        val uniqueNames = settings.randomizeFileNamesFlow.first()
        val suffix = settings.defaultDisplayNameSuffixFlow.first()
        val deleteOriginal = settings.autoDeleteFlow.first()
        val keepStream = settings.imageOrientationFlow.first()
        val uris = sources.map { Uri.parse(it.uri) }
        // finished starts out true only for an empty list. In that case the loop never runs and
        // this is the only state emitted.
        var state = ImageSelectionState(ReadyAction.INSTANCE, emptyList<ImageSummary>(), uris, 0, 0, 0, sources.size, sources.isEmpty())
        emit(state)
        for (source in sources) {
            // hasMetadata, copied, hasExif, hasIptc, hasIcc, hasXmp, hasJfif
            val flags = List(7) { Ref.BooleanRef() }
            val texts = List(3) { Ref.ObjectRef<String>() }
            val resultUri = Ref.ObjectRef<Uri>()
            val documentUri = Ref.ObjectRef<Uri>()
            ImageCopyTask(
                treeUri, source, context, suffix, flags[0], flags[1], flags[2], flags[3], flags[4], flags[5], flags[6],
                resultUri, texts[0], texts[1], texts[2], documentUri, uniqueNames, deleteOriginal, keepStream
            )()
            val (hasMetadata, copied) = flags[0].element to flags[1].element
            // The text holders go to ImageSummary in reverse order, texts[2] first. A holder the
            // task left unset becomes an empty string.
            val summary = ImageSummary(
                texts[2].element ?: "", texts[1].element ?: "", texts[0].element ?: "", resultUri.element,
                copied, hasMetadata, flags[2].element, flags[3].element, flags[4].element, flags[5].element, flags[6].element, documentUri.element
            )
            val processed = state.imagesProcessed + 1
            // With three sources the emitted states carry processed 0, 1, 2 and 3, and finished
            // turns true only on the third. Modified and saved grow only for images whose
            // hasMetadata or copied flag came back true.
            state = ImageSelectionState(
                ImageSummaryAction(summary), state.imageSummaries + summary, uris, processed,
                state.imagesModified + if (hasMetadata) 1 else 0, state.imagesSaved + if (copied) 1 else 0,
                sources.size, processed == sources.size
            )
            emit(state)
        }
    }
}
