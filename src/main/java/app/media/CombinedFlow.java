/*
 * Builds a Flow that, on each collect, either passes upstream values through a CollectorWrapper
 * tied to an AppSettings object or drops consecutive equivalent values. The mode fixed at
 * construction picks the path: 0 through 9 wrap the downstream collector together with argument
 * and the mode, and any other mode treats argument as the equivalence test for
 * FlowKt.distinctUntilChanged. Nothing runs until collect is called, and each call builds its own
 * wrapper around a fresh upstream collection.
 */
package app.media;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class CombinedFlow implements Flow {
    /**
     * Selects the branch in collect; for 0 to 9 the same number is also handed to
     * CollectorWrapper, which decides what it means there.
     */
    public final int mode;
    public final Flow upstream;
    /**
     * Its type must match mode: an AppSettings for modes 0 to 9 and a Function2 for any other
     * mode, or the cast in collect throws ClassCastException.
     */
    public final Object argument;

    public CombinedFlow(Flow upstream, Object argument, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.argument = argument;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Unit is returned when the upstream collection finishes without suspending;
        // COROUTINE_SUSPENDED is handed back unchanged so the caller suspends and is resumed later
        // through continuation.
        Object result = Unit.INSTANCE;
        int mode = this.mode;
        Flow upstream = this.upstream;
        Object argument = this.argument;
        switch (mode) {
            case 0:
                // For example, mode 3 collects upstream with new CollectorWrapper(collector,
                // settings, 3); the cases 0 to 9 differ only in the number passed.
                Object collect = upstream.collect(new CollectorWrapper(collector, (AppSettings) argument, 0), continuation);
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return result;
            case 1:
                Object collect2 = upstream.collect(new CollectorWrapper(collector, (AppSettings) argument, 1), continuation);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return result;
            case 2:
                Object collect3 = upstream.collect(new CollectorWrapper(collector, (AppSettings) argument, 2), continuation);
                if (collect3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect3;
                }
                return result;
            case 3:
                Object collect4 = upstream.collect(new CollectorWrapper(collector, (AppSettings) argument, 3), continuation);
                if (collect4 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect4;
                }
                return result;
            case 4:
                Object collect5 = upstream.collect(new CollectorWrapper(collector, (AppSettings) argument, 4), continuation);
                if (collect5 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect5;
                }
                return result;
            case 5:
                Object collect6 = upstream.collect(new CollectorWrapper(collector, (AppSettings) argument, 5), continuation);
                if (collect6 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect6;
                }
                return result;
            case 6:
                Object collect7 = upstream.collect(new CollectorWrapper(collector, (AppSettings) argument, 6), continuation);
                if (collect7 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect7;
                }
                return result;
            case 7:
                Object collect8 = upstream.collect(new CollectorWrapper(collector, (AppSettings) argument, 7), continuation);
                if (collect8 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect8;
                }
                return result;
            case 8:
                Object collect9 = upstream.collect(new CollectorWrapper(collector, (AppSettings) argument, 8), continuation);
                if (collect9 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect9;
                }
                return result;
            case 9:
                Object collect10 = upstream.collect(new CollectorWrapper(collector, (AppSettings) argument, 9), continuation);
                if (collect10 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect10;
                }
                return result;
            default:
                ObjectRef objectRef = new ObjectRef();
                // The Function2 decides whether two successive values count as equal; with plain
                // equality an upstream of 1, 1, 2, 1 reaches the collector as 1, 2, 1.
                Object collect11 = FlowKt.distinctUntilChanged(upstream, (Function2) argument).collect(collector, continuation);
                if (collect11 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect11;
                }
                return result;
        }
    }
}
