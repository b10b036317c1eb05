/*
 * Replaces the request list of a RequestState with one built from a captured list of Uri values.
 * The URIs for which f_2.w0 returns true are kept in their original order, and each becomes a
 * UriRequest built from its string form with false and 6. The new UriRequestList and a null single
 * request go to RequestState.copy. create shares the captured list with a fresh instance that
 * holds the incoming state in L$0, and invoke runs the body once.
 */
package app.cachestore;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.media2.RequestState;
import app.media2.UriRequest;
import app.media2.UriRequestAdapter;
import app.media2.UriRequestList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import e5.f_2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import u5.x_2;

public final class UriListRequestMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final List<Uri> $uris;

    public UriListRequestMapper(List<Uri> list, Continuation completion) {
        super(2, completion);
        this.$uris = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        UriListRequestMapper uriListRequestMapper = new UriListRequestMapper(this.$uris, completion);
        uriListRequestMapper.L$0 = obj;
        return uriListRequestMapper;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UriListRequestMapper) create((RequestState) obj, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        x_2.Z1(obj);
        RequestState state = (RequestState) this.L$0;
        // An empty input, or one where every URI is filtered out, still yields a UriRequestList,
        // which holds no requests.
        ArrayList arrayList = new ArrayList();
        for (Uri uri : this.$uris) {
            if (f_2.w0(uri)) {
                arrayList.add(uri);
            }
        }
        // Because arrayList is a collection, collectionSizeOrDefault sizes requests to its exact
        // size; the 10 applies only to non-collection inputs.
        ArrayList requests = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            UriRequestAdapter adapter = UriRequest.ADAPTER;
            String uriString = ((Uri) it.next()).toString();
            f_2.y("toString(...)", uriString);
            requests.add(new UriRequest(uriString, false, 6));
        }
        return RequestState.copy(state, null, new UriRequestList(requests));
    }
}
