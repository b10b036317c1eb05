/*
 * Reads the stored open-path URI between TertiaryLoadingStarted and TertiaryLoadingFinished
 * reductions, then dispatches PickFolder with it.
 */
package app.exif.jobs

import android.net.Uri
import app.exif.jobs.Action
import com.none.tom.exiferaser.main.business.MainViewModel

class TertiaryUriJob(
    private val force: Boolean,
    private val viewModel: MainViewModel
) {

    suspend operator fun invoke(
        store: Store
    ) {
        val state = store.state<MainState>()

        // Skips everything, the loading reductions included, when force is true or state already
        // marks a load in progress.
        if (force || state.loading) return

        store.reduce(Action.TertiaryLoadingStarted)

        val uri: Uri? = viewModel.settings.getOpenPathUri()

        store.reduce(Action.TertiaryLoadingFinished)
        // The uri, possibly null, goes to PickFolder.
        store.dispatch(PickFolder(uri))
    }
}
