package app.media;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewActionContinuation extends ContinuationImpl {
    public NightModeNames nightModes;
    public Object result;
    public int state;
    public final AppSettings owner;

    public ViewActionContinuation(AppSettings owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark a resume while keeping the low bits, then re-enters
        // getNightModeName.
        state |= Integer.MIN_VALUE;
        return owner.getNightModeName(this);
    }
}
