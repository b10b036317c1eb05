/*
 * Wraps one orbit intent's Syntax so jobs can read MainState, replace it through a reducer, and
 * post Action side effects.
 */
package app.exif.jobs

import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax

/**
 * What the main screen's jobs run on: one intent of MainViewModel's orbit container, whose state is
 * MainState and whose side effects are Actions.
 */
class Store(private val syntax: Syntax<MainState, Action>) {
    /**
     * The cast is unchecked. The caller picks T, so a wrong type fails only where the value is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> state(): T = syntax.state as T

    /** Replaces the state with what reducer (a function of orbit's IntentContext) makes of it. */
    @Suppress("UNCHECKED_CAST")
    suspend fun reduce(reducer: Function1<*, *>) = syntax.reduce { (reducer as (IntentContext<MainState>) -> Any?)(this) as MainState }

    /** Posts action as a side effect to the main screen. */
    suspend fun dispatch(action: Action) = syntax.postSideEffect(action)
}
