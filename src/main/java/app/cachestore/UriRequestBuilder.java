/*
 * Sets a single UriRequest on a RequestState, built from the captured Uri's string form and the
 * memory-cache flag, and passes null for the list argument of RequestState.copy. As with the other
 * mappers, create stores the incoming state in L$0 of a fresh instance, and invoke runs the body
 * once.
 */
package app.cachestore;

import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.media2.RequestState;
import app.media2.UriRequest;

import u5.x_2;

public final class UriRequestBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Uri $uri;
    public final boolean $memoryCacheEnabled;
    public Object L$0;

    public UriRequestBuilder(Uri uri, boolean memoryCacheEnabled, Continuation completion) {
        super(2, completion);
        this.$uri = uri;
        this.$memoryCacheEnabled = memoryCacheEnabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        UriRequestBuilder uriRequestBuilder = new UriRequestBuilder(this.$uri, this.$memoryCacheEnabled, completion);
        uriRequestBuilder.L$0 = obj;
        return uriRequestBuilder;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UriRequestBuilder) create((RequestState) obj, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        x_2.Z1(obj);
        // String.valueOf turns a null $uri into the text "null" rather than throwing.
        return RequestState.copy((RequestState) this.L$0, new UriRequest(String.valueOf(this.$uri), this.$memoryCacheEnabled, 4), null);
    }
}
