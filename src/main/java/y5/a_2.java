/*
 * A CancellationException with a fixed message that records the FlowCollector passed to it;
 * fillInStackTrace leaves an empty stack trace and returns the exception itself.
 */
package y5;

import java.util.concurrent.CancellationException;

public final class a_2 extends CancellationException {
    public final transient kotlinx.coroutines.flow.FlowCollector h;

    public a_2(kotlinx.coroutines.flow.FlowCollector owner) {
        super("Flow was aborted, no more elements needed");
        this.h = owner;
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
