package y5

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow.SUSPEND
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ChannelFlowTest {
    private val upstream = flow { for (i in 1..5) emit(i to Thread.currentThread()) }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Flow<T>.via(context: CoroutineContext, capacity: Int) = h_2(this, context, capacity, SUSPEND) as Flow<T>

    @Test
    fun runsOnAnotherDispatcherOrThroughABufferWithTheSameValues() = runBlocking {
        val here = Thread.currentThread()
        val moved = upstream.via(Dispatchers.Default, -3).toList()
        assertEquals((1..5).toList(), moved.map { it.first })
        assertTrue(moved.none { it.second == here })
        assertEquals((1..5).toList(), upstream.via(EmptyCoroutineContext, 2).toList().map { it.first })
        // A collector that stops early cancels the producer of an endless flow.
        assertEquals(listOf(0, 1, 2), generateSequence(0) { it + 1 }.asFlow().via(EmptyCoroutineContext, 2).take(3).toList())
    }

    @Test
    fun sameDispatcherRunsUpstreamInItsContextAndEmitsInTheCollectors() = runBlocking(CoroutineName("down")) {
        val names = mutableListOf<String?>()
        flow { emit(currentCoroutineContext()[CoroutineName]?.name) }.via(CoroutineName("up"), -3)
            .collect { names += it; names += currentCoroutineContext()[CoroutineName]?.name }
        assertEquals(listOf("up", "down"), names)
    }

    @Test
    fun upstreamFailureReachesTheCollector() = runBlocking {
        val failure = runCatching { flow<Int> { error("upstream") }.via(Dispatchers.Default, 4).collect {} }.exceptionOrNull()
        assertEquals("upstream", failure?.message)
    }

    @Test
    fun fusingAddsCapacitiesAndKeepsAnUnchangedFlow() {
        val flow = h_2(upstream, EmptyCoroutineContext, 2, SUSPEND)
        assertSame(flow, flow.a(EmptyCoroutineContext, -3, SUSPEND))
        assertTrue(flow.a(EmptyCoroutineContext, 3, SUSPEND).toString().endsWith(" -> h_2[capacity=5]"))
    }
}
