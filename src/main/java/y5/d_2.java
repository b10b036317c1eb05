/*
 * A suspend block, run in a coroutine scope, that emits into collector everything flow.f returns
 * for that scope. create binds a scope to a fresh copy, and invoke starts that copy. invokeSuspend
 * runs once for the start and once more for each resumption.
 */
package y5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Block of a channel flow's collect: in scope, emits to collector all that the flow's producer sends.
 */
public final class d_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FlowCollector collector;
    public final f_2 flow;
    public Object scope;
    public int label;

    public d_2(Continuation completion, FlowCollector collector, f_2 flow) {
        super(2, completion);
        this.collector = collector;
        this.flow = flow;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        d_2 copy = new d_2(completion, collector, flow);
        copy.scope = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each run gets a new copy, so label and scope always start fresh.
        return ((d_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Runs the one call below once; a resumption only rethrows its failure.
        u5.x_2.Z1(result);
        // label counts entries. The first entry calls emitAll and returns the suspended marker if
        // emitAll suspends. A resumption finds label already 1, skips the call and completes with
        // Unit.
        if (label++ == 0 && FlowKt.emitAll(collector, flow.f((CoroutineScope) scope), this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        return Unit.INSTANCE;
    }
}
