/*
 * Chooses the navigation for save-path selection. Force sends Uri.EMPTY. An enabled skip setting
 * with a non-empty stored save URI sends that URI. Every other case dispatches
 * NavigateToSelectionSavePath.
 */
package app.exif.jobs

import android.net.Uri
import app.exif.util.isNotNullOrEmpty
import com.none.tom.exiferaser.main.business.MainViewModel
import kotlinx.coroutines.flow.first

class ValidateUriJob(
    private val force: Boolean,
    private val viewModel: MainViewModel
) {

    suspend operator fun invoke(
        store: Store
    ) {
        if (force) {
            store.dispatch(NavigateToSelection(Uri.EMPTY))
            return
        }

        // A null setting counts as off. An empty stored URI also falls through.
        if (viewModel.settings.savePathSelectionSkipFlow.first() == true) {
            val uri = viewModel.settings.getSavePathUri()
            if (uri.isNotNullOrEmpty()) {
                store.dispatch(NavigateToSelection(uri))
                return
            }
        }

        store.dispatch(NavigateToSelectionSavePath.INSTANCE)
    }
}
