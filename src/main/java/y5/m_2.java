/*
 * A single shared function object that calls emit on its first argument with the second, returning
 * emit's result unchanged, including the suspended marker.
 */
package y5;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The reference FlowCollector::emit as a function of the collector, the value and the continuation.
 */
public final class m_2 implements Function3 {
    public static final m_2 p = new m_2();

    @Override
    public final Object invoke(Object collector, Object value, Object continuation) {
        return ((FlowCollector) collector).emit(value, (Continuation) continuation);
    }
}
