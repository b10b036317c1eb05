package app.media;

import android.net.Uri;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UriResolveContinuation extends ContinuationImpl {
    public AppSettings repository;
    public Uri uri;
    public Uri fallbackUri;
    public Object result;
    public int state;
    public final AppSettings owner;

    public UriResolveContinuation(AppSettings owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark a resume, keeping the low bits, and re-enters
        // replaceSavePath with null URIs.
        state |= Integer.MIN_VALUE;
        return owner.replaceSavePath(null, null, this);
    }
}
