/*
 * Resumes a suspended AppSettings.getOpenPathUri call: it records the value it receives, flags
 * state as resumed by setting its sign bit and calls getOpenPathUri again with itself.
 */
package app.media;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final AppSettings repository;

    public ProcessContinuation(AppSettings repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        state |= Integer.MIN_VALUE;
        return repository.getOpenPathUri(this);
    }
}
