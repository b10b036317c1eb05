/*
 * Swaps two entries of the caller's list in place, then reduces the reordered list through
 * ImageSummariesReducer with 0.
 */
package app.exif.jobs

import java.util.Collections

class SwapItemsJob(
    private val items: MutableList<ImageSource>,
    private val fromIndex: Int,
    private val toIndex: Int,
) {

    suspend operator fun invoke(
        store: Store
    ) {
        Collections.swap(items, fromIndex, toIndex)
        store.reduce(ImageSummariesReducer(0, items))
    }
}
