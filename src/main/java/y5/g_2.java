/*
 * A suspend block that collects flow.k into the collector it is given. create binds the collector
 * to a copy, and invoke starts that copy, so the instance built directly only serves as a
 * template.
 */
package y5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Block that collects the operator's upstream flow into collector.
 */
public final class g_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final h_2 flow;
    public Object collector;
    public int label;

    public g_2(h_2 flow, Continuation completion) {
        super(2, completion);
        this.flow = flow;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        g_2 copy = new g_2(flow, completion);
        copy.collector = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((g_2) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Runs the one call below once; a resumption only rethrows its failure.
        u5.x_2.Z1(result);
        // Only the first entry calls collect. When collect suspends, the marker goes to the
        // caller; on resumption the label is already 1, so collection is not started twice.
        if (label++ == 0 && flow.k.collect((FlowCollector) collector, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        return Unit.INSTANCE;
    }
}
