/*
 * Ties a launched producer job to a channel. Starting through e0 records the job, the job's
 * completion closes the channel with the same cause, and cancel stops both. Coroutine operations
 * other than cancel go straight to the channel by delegation.
 */
package w5

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * The producer coroutine that y5.f_2 starts: kotlinx keeps its own one internal, so this hands on to
 * launch and the given channel. It is that channel's receiving end and the block's ProducerScope;
 * the channel closes when the block ends, and cancelling the receiving end cancels the block.
 */
class o_2<E>(private val context: CoroutineContext, override val channel: Channel<E>) : ProducerScope<E>, Channel<E> by channel {
    @Volatile
    private var job: Job? = null

    override val coroutineContext: CoroutineContext
        get() = job?.let { context + it } ?: context

    /** Runs block on receiver in the context, started as start says. */
    fun <R> e0(start: CoroutineStart, receiver: R, block: suspend R.() -> Unit) {
        job = CoroutineScope(context).launch(start = start) { receiver.block() }
            .also { it.invokeOnCompletion { cause -> channel.close(cause) } }
    }

    override fun cancel(cause: CancellationException?) {
        // The job is cancelled before the channel; when no job has been started, only the channel
        // is cancelled.
        job?.cancel(cause)
        channel.cancel(cause)
    }
}
