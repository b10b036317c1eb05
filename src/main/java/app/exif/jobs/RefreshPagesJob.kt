/*
 * Marks pages as loading, then reads the auto-delete setting, the stored entry positions and the
 * legacy selection flag, and reduces the entries and the flag into image sources.
 * ImageSourcesLoaded is dispatched only for a non-empty list, and AutoDeleteLoaded only when
 * auto-delete is non-null.
 */
package app.exif.jobs

import app.media2.EntryPositions
import com.none.tom.exiferaser.main.business.MainViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class RefreshPagesJob(
    private val viewModel: MainViewModel
) {

    suspend operator fun invoke(
        store: Store
    ) {
        store.reduce(PagesLoadingReducer)

        val autoDelete = viewModel.settings.autoDeleteFlow.first()
        val serializer = viewModel.serializerPair
        // A failing read emits null, so an error and a null value both end up as an empty list.
        val items = (serializer.serializer.data as Flow<EntryPositions?>)
            .catch { emit(null) }
            .map { it?.toList() }
            .flowOn(serializer.config)
            .first() ?: mutableListOf()
        // A null setting counts as false.
        val legacySelect = viewModel.settings.legacyImageSelectionFlow.first() == true

        store.reduce(
            ImageSourcesReducer(
                items,
                legacySelect
            )
        )

        if (items.isNotEmpty()) {
            store.dispatch(ImageSourcesLoaded)
        }

        autoDelete ?: return
        store.dispatch(AutoDeleteLoaded(autoDelete))
    }
}
