/*
 * A Flow that can return a flow with a given context, capacity and overflow policy applied through
 * a.
 */
package y5;

public interface j_2 extends kotlinx.coroutines.flow.Flow {
    kotlinx.coroutines.flow.Flow a(kotlin.coroutines.CoroutineContext context, int capacity, kotlinx.coroutines.channels.BufferOverflow onBufferOverflow);
}
