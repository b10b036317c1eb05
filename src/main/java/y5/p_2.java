/*
 * A Continuation that pairs a delegate h with a replacement context i: getContext reports i
 * instead of the delegate's context, and resumeWith forwards each result to h unchanged.
 * getCallerFrame returns the delegate when it is a CoroutineStackFrame and null otherwise, so a
 * stack walk moves from this wrapper straight to the delegate's frame.
 */
package y5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class p_2 implements Continuation, CoroutineStackFrame {
    public final Continuation h;
    public final CoroutineContext i;

    public p_2(Continuation continuation, CoroutineContext context) {
        this.h = continuation;
        this.i = context;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation continuation = this.h;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    /**
     * Adds no frame of its own to a stack trace.
     */
    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.i;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.h.resumeWith(obj);
    }
}
