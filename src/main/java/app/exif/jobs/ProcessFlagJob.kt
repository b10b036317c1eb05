/*
 * Loads a flag from the document repository between FlagLoadingStarted and FlagLoadingFinished
 * reductions, then dispatches FlagLoaded carrying the result.
 */
package app.exif.jobs

import app.exif.jobs.Action
import com.none.tom.exiferaser.main.business.MainViewModel
import kotlinx.coroutines.withContext

class ProcessFlagJob(
    private val viewModel: MainViewModel
) {

    suspend operator fun invoke(
        store: Store
    ) {
        store.reduce(Action.FlagLoadingStarted)

        val flag = with(viewModel.documentRepository) {
            // Runs loadFlag on the repository's own dispatcher instead of the caller's context.
            withContext(this.dispatcher) { loadFlag() }
        }

        store.reduce(Action.FlagLoadingFinished)
        store.dispatch(FlagLoaded(flag))
    }
}
