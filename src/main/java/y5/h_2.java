/*
 * Wraps an upstream flow k with the context, capacity and overflow settings inherited from f_2.
 * When capacity is -3, collect tries two shortcuts: if the merged context equals the collector's,
 * it collects k directly. If only the dispatcher key matches, it runs through x_2.g2 in the merged
 * context. Every other case goes through e5.f_2.K with a d_2. d feeds every upstream value into a
 * producer's channel through o_2, and e rebuilds the flow with new settings around the same
 * upstream.
 */
package y5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import u5.x_2;

public final class h_2 extends f_2 {
    public final Flow k;

    public h_2(Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        this.k = flow;
    }

    public h_2(Flow flow, CoroutineDispatcher dispatcher, int capacity, BufferOverflow onBufferOverflow, int defaultsMask) {
        // Each set bit in defaultsMask replaces an argument: bit 2 gives an empty context, bit 4
        // capacity -3, and bit 8 SUSPEND, so a mask of 14 ignores all three passed values.
        this(flow, (defaultsMask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : dispatcher, (defaultsMask & 4) != 0 ? -3 : capacity, (defaultsMask & 8) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object result;
        // Only a capacity of -3 reaches the shortcuts below; any other capacity goes straight to
        // the final path.
        if (this.i == -3) {
            CoroutineContext collectContext = continuation.getContext();
            Boolean initial = Boolean.FALSE;
            q0.t_2 operation = q0.t_2.n;
            CoroutineContext ownContext = this.h;
            CoroutineContext newContext;
            if (!(Boolean) ownContext.fold(initial, operation)) {
                newContext = collectContext.plus(ownContext);
            } else {
                newContext = e5.f_2.c0(collectContext, ownContext, false);
            }
            // Same context: collect the upstream flow directly
            if (e5.f_2.i(newContext, collectContext)) {
                result = this.k.collect(collector, continuation);
                return result == suspended ? result : unit;
            }
            // Same dispatcher: collect in the new context without dispatching
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
            if (e5.f_2.i(newContext.get(key), collectContext.get(key))) {
                CoroutineContext emitContext = continuation.getContext();
                // A collector that is already an o_2 is used as is; any other is wrapped in r_2
                // with the collector's own context.
                FlowCollector target = !(collector instanceof o_2) ? new r_2(collector, emitContext) : collector;
                g_2 block = new g_2(this, null);
                result = x_2.g2(newContext, target, w2.b_2.n(newContext), block, continuation);
                return result == suspended ? result : unit;
            }
        }
        // Reached when capacity is not -3 or neither shortcut applies; a d_2 built from the
        // collector and this flow is passed to e5.f_2.K.
        result = e5.f_2.K(new d_2(null, collector, this), continuation);
        return result == suspended ? result : unit;
    }

    @Override
    public final Object d(ProducerScope scope, Continuation continuation) {
        o_2 sender = new o_2(scope);
        // The o_2 sends every upstream value into the scope's channel, suspending whenever send
        // suspends.
        Object result = this.k.collect(sender, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final f_2 e(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return new h_2(this.k, context, capacity, onBufferOverflow);
    }

    public final String g() {
        // Produces text such as "upstream -> h_2[capacity=8]", combining the upstream's string
        // with the settings from f_2.toString.
        return this.k + " -> " + super.toString();
    }

    @Override
    public final String toString() {
        return g();
    }
}
