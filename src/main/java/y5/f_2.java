package y5;

import java.util.ArrayList;

import u5.w_2;
import u5.x_2;

/**
 * Base for flows that carry a context h, a buffer capacity i and an overflow policy j.
 */
public abstract class f_2 implements j_2 {
    public final c5.h_2 h;
    public final int i;
    public final w5.a_2 j;

    public f_2(c5.h_2 context, int capacity, w5.a_2 onBufferOverflow) {
        this.h = context;
        this.i = capacity;
        this.j = onBufferOverflow;
    }

    @Override
    public final x5.c_2 a(c5.h_2 context, int capacity, w5.a_2 onBufferOverflow) {
        c5.h_2 ownContext = this.h;
        c5.h_2 newContext = context.q(ownContext);
        w5.a_2 suspend = w5.a_2.SUSPEND;
        w5.a_2 ownOverflow = this.j;
        int ownCapacity = this.i;
        // -3 and -2 are special capacities; otherwise both capacities add up, capped on overflow
        if (onBufferOverflow == suspend) {
            if (ownCapacity != -3) {
                if (capacity != -3) {
                    if (ownCapacity != -2) {
                        if (capacity != -2) {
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
            onBufferOverflow = ownOverflow;
        }
        // With context, capacity and policy all unchanged, this is returned instead of a new
        // instance.
        if (e5.f_2.i(newContext, ownContext) && capacity == ownCapacity && onBufferOverflow == ownOverflow) {
            return this;
        }
        return e(newContext, capacity, onBufferOverflow);
    }

    /**
     * Extra text for toString; null adds nothing.
     */
    public String c() {
        return null;
    }

    public abstract Object d(w5.p_2 scope, c5.d_2 continuation);

    public abstract f_2 e(c5.h_2 context, int capacity, w5.a_2 onBufferOverflow);

    public w5.q_2 f(w_2 scope) {
        int capacity = this.i;
        // -3 is never passed to the channel; it is mapped to -2 first.
        int channelCapacity = capacity == -3 ? -2 : capacity;
        e_2 producerBlock = new e_2(this, null);
        w5.c_2 channel = x_2.c(channelCapacity, this.j, 4);
        c5.h_2 producerContext = e5.f_2.E0(scope, this.h);
        w5.o_2 producer = new w5.o_2(producerContext, channel);
        producer.e0(3, producer, producerBlock);
        return producer;
    }

    @Override
    public String toString() {
        ArrayList arrayList = new ArrayList(4);
        String additionalProps = c();
        if (additionalProps != null) {
            arrayList.add(additionalProps);
        }
        c5.i_2 emptyContext = c5.i_2.h;
        c5.h_2 context = this.h;
        if (context != emptyContext) {
            arrayList.add("context=" + context);
        }
        int capacity = this.i;
        // Defaults are left out. For example, an empty context, capacity 16 and SUSPEND print as
        // Name[capacity=16].
        if (capacity != -3) {
            arrayList.add("capacity=" + capacity);
        }
        w5.a_2 suspend = w5.a_2.SUSPEND;
        w5.a_2 onBufferOverflow = this.j;
        if (onBufferOverflow != suspend) {
            arrayList.add("onBufferOverflow=" + onBufferOverflow);
        }
        return getClass().getSimpleName() + '[' + a5.k_2.O2(arrayList, ", ", null, null, null, 62) + ']';
    }
}
