/*
 * A FlowCollector that forwards each emitted value to a SendChannel. It returns
 * COROUTINE_SUSPENDED when send suspends and Unit otherwise. h_2 uses it to feed its producer
 * channel, and when it is already the collector, h_2 does not wrap it again.
 */
package y5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

public final class o_2 implements FlowCollector {
    public final SendChannel h;

    public o_2(SendChannel channel) {
        this.h = channel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object result = this.h.send(value, continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result == suspended ? result : Unit.INSTANCE;
    }
}
