package app.media

import kotlin.coroutines.CoroutineContext

/** Runs block, catching its failure into the result unless context was cancelled (e5.f_2.p1). */
internal suspend fun <T> suspendRunCatching(context: CoroutineContext, block: suspend () -> T): Result<T> =
    e5.f_2.p1(context, block)
