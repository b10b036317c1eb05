/*
 * Reducers that only switch MainState's loading flag on or off; the object turns it on.
 */
package app.exif.jobs

import org.orbitmvi.orbit.syntax.IntentContext

/** Sets MainState's loading flag and keeps its sources and legacy flag (copy mask 3); Action's loading markers are these. */
open class LoadingReducer(private val loading: Boolean) : (IntentContext<MainState>) -> MainState {
    override fun invoke(context: IntentContext<MainState>): MainState = MainState.`copy$default`(context.state, null, loading, 3)
}

/** Marks the image sources as loading; ImageSourcesReducer ends it with the sources read. */
object PagesLoadingReducer : LoadingReducer(true)
