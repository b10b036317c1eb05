/*
 * A suspend block that sends its one argument to a fixed downstream collector. create binds the
 * value to a copy, invoke runs that copy, and invokeSuspend calls emit once.
 */
package y5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Block that emits value to downstream.
 */
public final class q_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FlowCollector downstream;
    public Object value;
    public int label;

    public q_2(FlowCollector downstream, Continuation completion) {
        super(2, completion);
        this.downstream = downstream;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        q_2 copy = new q_2(downstream, completion);
        copy.value = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The value is passed on without a cast, so any object can be emitted.
        return ((q_2) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Runs the one call below once; a resumption only rethrows its failure.
        u5.x_2.Z1(result);
        // A suspended emit returns the marker. On resumption the label is already 1, so the value
        // is not emitted again.
        if (label++ == 0 && downstream.emit(value, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        return Unit.INSTANCE;
    }
}
