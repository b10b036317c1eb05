/*
 * Reads the stored open-path URI between SecondaryLoadingStarted and SecondaryLoadingFinished
 * reductions, then dispatches PickImages with it.
 */
package app.exif.jobs

import android.net.Uri
import app.exif.jobs.Action
import com.none.tom.exiferaser.main.business.MainViewModel

class SecondaryUriJob(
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

        store.reduce(Action.SecondaryLoadingStarted)

        val uri: Uri? = viewModel.settings.getOpenPathUri()

        store.reduce(Action.SecondaryLoadingFinished)
        // The uri, possibly null, goes to PickImages.
        store.dispatch(PickImages(uri))
    }
}
