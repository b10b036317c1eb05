package y5;

import u5.t_2;
import u5.x_2;

public final class h_2 extends f_2 {
    public final x5.c_2 k;

    public h_2(x5.c_2 flow, c5.h_2 context, int capacity, w5.a_2 onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        this.k = flow;
    }

    /**
     * Bits of defaultsMask pick defaults: 2 the empty context, 4 capacity -3, 8 SUSPEND. Mask 6
     * keeps only the given policy.
     */
    public h_2(x5.c_2 flow, t_2 dispatcher, int capacity, w5.a_2 onBufferOverflow, int defaultsMask) {
        this(flow, (defaultsMask & 2) != 0 ? c5.i_2.h : dispatcher, (defaultsMask & 4) != 0 ? -3 : capacity, (defaultsMask & 8) != 0 ? w5.a_2.SUSPEND : onBufferOverflow);
    }

    @Override
    public final Object b(x5.d_2 collector, c5.d_2 continuation) {
        Object unit = z4.i_2.a;
        d5.a_2 suspended = d5.a_2.COROUTINE_SUSPENDED;
        Object result;
        // Only capacity -3 can skip the channel; any other capacity takes the path at the end.
        if (this.i == -3) {
            c5.h_2 collectContext = continuation.h();
            Boolean initial = Boolean.FALSE;
            q0.t_2 operation = q0.t_2.n;
            c5.h_2 ownContext = this.h;
            c5.h_2 newContext;
            if (!(Boolean) ownContext.C(initial, operation)) {
                newContext = collectContext.q(ownContext);
            } else {
                newContext = e5.f_2.c0(collectContext, ownContext, false);
            }
            // Same context: collect the upstream flow directly
            if (e5.f_2.i(newContext, collectContext)) {
                result = this.k.b(collector, continuation);
                return result == suspended ? result : unit;
            }
            // Same dispatcher: collect in the new context without dispatching
            j3.e_2 key = j3.e_2.k;
            if (e5.f_2.i(newContext.H(key), collectContext.H(key))) {
                c5.h_2 emitContext = continuation.h();
                // An o_2 is used as is, and any other collector is wrapped to emit in the
                // collector's context.
                x5.d_2 target = !(collector instanceof o_2) ? new r_2(collector, emitContext) : collector;
                g_2 block = new g_2(this, null);
                result = x_2.g2(newContext, target, w2.b_2.n(newContext), block, continuation);
                return result == suspended ? result : unit;
            }
        }
        // A different dispatcher or a capacity other than -3 collects through d_2 with this flow.
        result = e5.f_2.K(new d_2(null, collector, this), continuation);
        return result == suspended ? result : unit;
    }

    @Override
    public final Object d(w5.p_2 scope, c5.d_2 continuation) {
        // Every upstream value is pushed into the scope through an o_2.
        o_2 sender = new o_2(scope);
        Object result = this.k.b(sender, continuation);
        return result == d5.a_2.COROUTINE_SUSPENDED ? result : z4.i_2.a;
    }

    @Override
    public final f_2 e(c5.h_2 context, int capacity, w5.a_2 onBufferOverflow) {
        // Copies keep the same upstream k, and only context and buffering change.
        return new h_2(this.k, context, capacity, onBufferOverflow);
    }

    public final String g() {
        // Renders the upstream, an arrow, then the settings from the base toString.
        return this.k + " -> " + super.toString();
    }

    @Override
    public final String toString() {
        return g();
    }
}
