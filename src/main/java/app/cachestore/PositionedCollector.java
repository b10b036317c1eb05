/*
 * Wraps a downstream FlowCollector so that each value arrives there as IndexedValue(index, value),
 * tagged with this collector's fixed index. emit runs as a suspend state machine in a
 * WriteContinuation frame: label 0 sends the wrapped value, and label 1 resumes after the
 * downstream suspended.
 */
package app.cachestore;

import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Hands each value on downstream with this collector's index attached, as an IndexedValue; a
 * suspended emit resumes through WriteContinuation.
 */
public final class PositionedCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final int index;

    public PositionedCollector(FlowCollector downstream, int index) {
        this.downstream = downstream;
        this.index = index;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        WriteContinuation frame;
        // A WriteContinuation whose label has its sign bit set is this call being resumed. The bit
        // is cleared and the frame is reused, while any other continuation gets a new frame that
        // wraps it.
        if (continuation instanceof WriteContinuation && (((WriteContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (WriteContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new WriteContinuation(this, continuation);
        }
        switch (frame.label) {
            case 0:
                u5.x_2.Z1(frame.result);
                // label moves to 1 before the call, so a resume after suspension lands in case 1
                // and finishes with Unit instead of sending the value again.
                frame.label = 1;
                if (downstream.emit(new IndexedValue(index, value), frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                u5.x_2.Z1(frame.result);
                break;
            default:
                // Any other label is a state that emit never sets.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
