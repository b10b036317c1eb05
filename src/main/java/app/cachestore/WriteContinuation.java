package app.cachestore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PositionedCollector this$0;

    /**
     * Each resume stores the result and sets the sign bit of label, then re-enters emit with this
     * object.
     */
    public WriteContinuation(PositionedCollector owner, Continuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
