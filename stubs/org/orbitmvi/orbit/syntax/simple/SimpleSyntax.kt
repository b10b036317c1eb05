/*
 * Stand-in for orbit's older syntax.simple package, which orbit-core 11 (the one served) no longer
 * has: SimpleSyntax, reduce and postSideEffect hand on to orbit 11's Syntax, whose reducers run on
 * IntentContext.
 */
package org.orbitmvi.orbit.syntax.simple

import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax

typealias SimpleSyntax<S, SE> = Syntax<S, SE>

/** Syntax.reduce: sets the state that reducer makes from the current one. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
suspend fun <S : Any, SE : Any> SimpleSyntax<S, SE>.reduce(reducer: IntentContext<S>.() -> S) = reduce(reducer)

/** Syntax.postSideEffect: hands sideEffect to the container's side-effect flow. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
suspend fun <S : Any, SE : Any> SimpleSyntax<S, SE>.postSideEffect(sideEffect: SE) = postSideEffect(sideEffect)
