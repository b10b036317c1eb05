/*
 * A suspend block over a producer scope that passes the scope to flow.d so that call can fill it.
 * create binds the scope to a new copy, invoke runs that copy from the start, and invokeSuspend
 * makes the single call.
 */
package y5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * Block of a channel flow's producer: the flow sends its values into scope.
 */
public final class e_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final f_2 flow;
    public Object scope;
    public int label;

    public e_2(f_2 flow, Continuation completion) {
        super(2, completion);
        this.flow = flow;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        e_2 copy = new e_2(flow, completion);
        copy.scope = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy per invoke means a label left by an earlier run never carries over.
        return ((e_2) create((ProducerScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Runs the one call below once; a resumption only rethrows its failure.
        u5.x_2.Z1(result);
        // label++ is 0 only on first entry. A resumption sees 1, skips the call and ends with
        // Unit.
        if (label++ == 0 && flow.d((ProducerScope) scope, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        return Unit.INSTANCE;
    }
}
