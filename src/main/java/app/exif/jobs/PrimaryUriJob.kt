/*
 * Reads the stored open-path URI between PrimaryLoadingStarted and PrimaryLoadingFinished
 * reductions, then dispatches PickImage with it, even when it is null.
 */
package app.exif.jobs

import android.net.Uri
import app.exif.jobs.Action
import com.none.tom.exiferaser.main.business.MainViewModel

class PrimaryUriJob(
    private val force: Boolean,
    private val viewModel: MainViewModel
) {

    suspend operator fun invoke(
        store: Store
    ) {
        val state = store.state<MainState>()

        // Nothing is reduced or dispatched when force is true or state.loading is already set.
        if (force || state.loading) return

        store.reduce(Action.PrimaryLoadingStarted)

        val uri: Uri? = viewModel.settings.getOpenPathUri()

        store.reduce(Action.PrimaryLoadingFinished)
        store.dispatch(PickImage(uri))
    }
}
