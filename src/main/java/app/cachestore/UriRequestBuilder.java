package app.cachestore;

import android.net.Uri;

import c5.d_2;
import d5.a_2;
import e5.i_2;
import l5.p_2;

import app.media2.RequestState;
import app.media2.UriRequest;

import u5.x_2;

/**
 * Turns the incoming RequestState into a copy built from the captured uri and flag, without
 * suspending.
 */
public final class UriRequestBuilder extends i_2 implements p_2 {
    public final Uri $uri;
    public final boolean $memoryCacheEnabled;
    public Object L$0;

    public UriRequestBuilder(Uri uri, boolean memoryCacheEnabled, d_2 completion) {
        super(2, completion);
        this.$uri = uri;
        this.$memoryCacheEnabled = memoryCacheEnabled;
    }

    @Override
    public final d_2 b(Object obj, d_2 completion) {
        UriRequestBuilder uriRequestBuilder = new UriRequestBuilder(this.$uri, this.$memoryCacheEnabled, completion);
        uriRequestBuilder.L$0 = obj;
        return uriRequestBuilder;
    }

    @Override
    public final Object j(Object obj, Object continuation) {
        return ((UriRequestBuilder) b((RequestState) obj, (d_2) continuation)).o(z4.i_2.a);
    }

    @Override
    public final Object o(Object obj) {
        a_2 suspendedMarker = a_2.COROUTINE_SUSPENDED;
        x_2.Z1(obj);
        // A null $uri becomes the string "null" through String.valueOf, and null is passed for the
        // list argument.
        return RequestState.copy((RequestState) this.L$0, new UriRequest(String.valueOf(this.$uri), this.$memoryCacheEnabled, 4), null);
    }
}
