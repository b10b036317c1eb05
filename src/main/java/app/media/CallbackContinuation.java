/*
 * Carries a suspended CollectorWrapper.emit call: on resume it keeps the delivered value in
 * result, sets the sign bit of state while keeping its low bits, then re-enters emit with null.
 */
package app.media;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallbackContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final CollectorWrapper owner;

    public CallbackContinuation(CollectorWrapper emitted, Continuation completion) {
        super(completion);
        this.owner = emitted;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        state |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
