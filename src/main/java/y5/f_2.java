/*
 * Base for flows that carry a coroutine context (h), a buffer capacity (i) and an overflow policy
 * (j). Subclasses supply d to fill a ProducerScope and e to build a copy with new settings. a
 * merges requested settings into the current ones and returns this when nothing changes, otherwise
 * it calls e. f starts a producer over a Channel built from those settings, and toString lists
 * only the settings that differ from their defaults.
 */
package y5;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;

public abstract class f_2 implements j_2 {
    public final CoroutineContext h;
    public final int i;
    public final BufferOverflow j;

    public f_2(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        this.h = context;
        this.i = capacity;
        this.j = onBufferOverflow;
    }

    @Override
    public final Flow a(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        CoroutineContext ownContext = this.h;
        // In CoroutineContext.plus, the right-hand elements win, so an element of this flow's own
        // context overrides one with the same key in the requested context.
        CoroutineContext newContext = context.plus(ownContext);
        BufferOverflow suspend = BufferOverflow.SUSPEND;
        BufferOverflow ownOverflow = this.j;
        int ownCapacity = this.i;
        // -3 and -2 are special capacities; otherwise both capacities add up, capped on overflow
        if (onBufferOverflow == suspend) {
            if (ownCapacity != -3) {
                if (capacity != -3) {
                    if (ownCapacity != -2) {
                        if (capacity != -2) {
                            // Example with SUSPEND requested: own capacity 4 and requested 8 give
                            // 12; if the sum wraps negative, as with MAX_VALUE plus 1, the
                            // capacity is capped at Integer.MAX_VALUE.
                            capacity += ownCapacity;
                            if (capacity < 0) {
                                capacity = Integer.MAX_VALUE;
                            }
                        } else {
                            capacity = ownCapacity;
                        }
                    }
                } else {
                    capacity = ownCapacity;
                }
            }
            // When SUSPEND is requested, the flow keeps its own overflow policy; any other
            // requested policy replaces it, and the requested capacity then passes through
            // unchanged.
            onBufferOverflow = ownOverflow;
        }
        if (e5.f_2.i(newContext, ownContext) && capacity == ownCapacity && onBufferOverflow == ownOverflow) {
            // Returning this avoids building an identical flow when the merged context, capacity
            // and policy all pass the checks against the current ones.
            return this;
        }
        return e(newContext, capacity, onBufferOverflow);
    }

    /**
     * Returns null here, so toString adds no leading entry unless a subclass overrides this.
     */
    public String c() {
        return null;
    }

    public abstract Object d(ProducerScope scope, Continuation continuation);

    public abstract f_2 e(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);

    public ReceiveChannel f(CoroutineScope scope) {
        int capacity = this.i;
        // A capacity of -3 reaches the channel as -2, while every other value passes through
        // unchanged.
        int channelCapacity = capacity == -3 ? -2 : capacity;
        e_2 producerBlock = new e_2(this, null);
        Channel channel = ChannelKt.Channel(channelCapacity, this.j, null);
        CoroutineContext producerContext = e5.f_2.E0(scope, this.h);
        w5.o_2 producer = new w5.o_2(producerContext, channel);
        // The producer coroutine is started with CoroutineStart.ATOMIC and is itself returned as
        // the ReceiveChannel.
        producer.e0(CoroutineStart.ATOMIC, producer, producerBlock);
        return producer;
    }

    @Override
    public String toString() {
        // Example: with an empty context, capacity -3, SUSPEND and no extra entry, the result is
        // "h_2[]"; with capacity 16 it is "h_2[capacity=16]".
        ArrayList arrayList = new ArrayList(4);
        String additionalProps = c();
        if (additionalProps != null) {
            arrayList.add(additionalProps);
        }
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        CoroutineContext context = this.h;
        if (context != emptyContext) {
            arrayList.add("context=" + context);
        }
        int capacity = this.i;
        if (capacity != -3) {
            arrayList.add("capacity=" + capacity);
        }
        BufferOverflow suspend = BufferOverflow.SUSPEND;
        BufferOverflow onBufferOverflow = this.j;
        if (onBufferOverflow != suspend) {
            arrayList.add("onBufferOverflow=" + onBufferOverflow);
        }
        return getClass().getSimpleName() + '[' + String.join(", ", arrayList) + ']';
    }
}
