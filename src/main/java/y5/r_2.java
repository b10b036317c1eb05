/*
 * A FlowCollector that emits each value through x_2.g2, using the context h, the value i derived
 * from that context, and a q_2 around the downstream collector. i is computed once in the
 * constructor through w2.b_2.n, not on every emit. h_2 creates this wrapper for collectors that
 * are not o_2.
 */
package y5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import u5.x_2;

public final class r_2 implements FlowCollector {
    public final CoroutineContext h;
    public final Object i;
    public final q_2 j;

    public r_2(FlowCollector downstream, CoroutineContext context) {
        this.h = context;
        this.i = w2.b_2.n(context);
        this.j = new q_2(downstream, null);
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object result = x_2.g2(this.h, value, this.i, this.j, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
