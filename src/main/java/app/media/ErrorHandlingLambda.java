/*
 * Provides a three-argument suspend block taking a FlowCollector, a Throwable and a Continuation,
 * tagged with a variant. invoke casts its arguments and passes them to handleError, which ignores
 * the collector and the throwable, runs a fresh instance of the matching variant at once and
 * returns Unit. The body in invokeSuspend makes the same call for every variant and never returns
 * COROUTINE_SUSPENDED, so handleError finishes without suspending.
 */
package app.media;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class ErrorHandlingLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Chooses the branch in invoke and handleError; handleError maps any value outside 0 to 8 to
     * 9, so variant 12 or -1 yields a new instance with variant 9.
     */
    public final int variant;

    public ErrorHandlingLambda(int variant, Continuation completion) {
        super(3, completion);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument must be a Continuation, and each branch casts the first two to
        // FlowCollector and Throwable, so other types throw ClassCastException.
        Continuation continuation = (Continuation) obj3;
        switch (variant) {
            case 0:
                return handleError((FlowCollector) obj, (Throwable) obj2, continuation);
            case 1:
                return handleError((FlowCollector) obj, (Throwable) obj2, continuation);
            case 2:
                return handleError((FlowCollector) obj, (Throwable) obj2, continuation);
            case 3:
                return handleError((FlowCollector) obj, (Throwable) obj2, continuation);
            case 4:
                return handleError((FlowCollector) obj, (Throwable) obj2, continuation);
            case 5:
                return handleError((FlowCollector) obj, (Throwable) obj2, continuation);
            case 6:
                return handleError((FlowCollector) obj, (Throwable) obj2, continuation);
            case 7:
                return handleError((FlowCollector) obj, (Throwable) obj2, continuation);
            case 8:
                return handleError((FlowCollector) obj, (Throwable) obj2, continuation);
            default:
                return handleError((FlowCollector) obj, (Throwable) obj2, continuation);
        }
    }

    /**
     * The new instance gets continuation as its completion; its invokeSuspend result is dropped,
     * which loses nothing because that body returns only Unit.
     */
    public final Object handleError(FlowCollector flowCollector, Throwable th, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                new ErrorHandlingLambda(0, continuation).invokeSuspend(unit);
                return unit;
            case 1:
                new ErrorHandlingLambda(1, continuation).invokeSuspend(unit);
                return unit;
            case 2:
                new ErrorHandlingLambda(2, continuation).invokeSuspend(unit);
                return unit;
            case 3:
                new ErrorHandlingLambda(3, continuation).invokeSuspend(unit);
                return unit;
            case 4:
                new ErrorHandlingLambda(4, continuation).invokeSuspend(unit);
                return unit;
            case 5:
                new ErrorHandlingLambda(5, continuation).invokeSuspend(unit);
                return unit;
            case 6:
                new ErrorHandlingLambda(6, continuation).invokeSuspend(unit);
                return unit;
            case 7:
                new ErrorHandlingLambda(7, continuation).invokeSuspend(unit);
                return unit;
            case 8:
                new ErrorHandlingLambda(8, continuation).invokeSuspend(unit);
                return unit;
            default:
                new ErrorHandlingLambda(9, continuation).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        u5.x_2.Z1(result);
        // Every variant ends with the same call and returns Unit.
        if (variant != 0) {
            p2.f_2.a();
            return Unit.INSTANCE;
        }
        p2.f_2.a();
        return Unit.INSTANCE;
    }
}
