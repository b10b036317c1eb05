/*
 * Turns one captured AnyMessage into request fields of a RequestState by decoding its bytes with
 * either the UriRequest or the UriRequestList adapter, chosen by checking the entry's type URL
 * against each adapter's type URL. create and invoke follow the usual suspend-function pattern:
 * create builds a copy that shares the captured entry and stores the incoming RequestState in L$0,
 * and invoke runs invokeSuspend once. The decoded values are handed to RequestState.copy together
 * with that state.
 */
package app.cachestore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import e5.f_2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import okio.ByteString;

import app.media2.RequestState;
import app.media2.UriRequest;
import app.media2.UriRequestAdapter;
import app.media2.UriRequestList;
import app.media2.UriRequestListAdapter;

import u5.x_2;

public final class EntryRequestMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final com.squareup.wire.AnyMessage $entry;

    public EntryRequestMapper(com.squareup.wire.AnyMessage entry, Continuation completion) {
        super(2, completion);
        this.$entry = entry;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        EntryRequestMapper entryRequestMapper = new EntryRequestMapper(this.$entry, completion);
        entryRequestMapper.L$0 = obj;
        return entryRequestMapper;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((EntryRequestMapper) create((RequestState) obj, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object decodedRequest;
        Object decodedList;
        CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        x_2.Z1(obj);
        RequestState state = (RequestState) this.L$0;
        com.squareup.wire.AnyMessage entry = this.$entry;
        // uriRequest and requestList stay null unless the type URL passes the check for their
        // adapter, so copy receives null for whichever type the entry is not.
        UriRequest uriRequest = null;
        String typeUrl = entry.getTypeUrl();
        UriRequestAdapter requestAdapter = UriRequest.ADAPTER;
        if (f_2.i(typeUrl, requestAdapter.getTypeUrl())) {
            String entryTypeUrl = entry.getTypeUrl();
            ByteString bytes = entry.getValue();
            if (f_2.i(entryTypeUrl, requestAdapter.getTypeUrl())) {
                f_2.z("bytes", bytes);
                // The entry's bytes are written into a fresh okio Buffer and read through a wire
                // ProtoReader; any exception thrown by decode propagates out of invokeSuspend.
                okio.Buffer buffer = new okio.Buffer();
                buffer.write(bytes);
                decodedRequest = requestAdapter.decode(new com.squareup.wire.ProtoReader(buffer));
            } else {
                decodedRequest = null;
            }
            uriRequest = (UriRequest) decodedRequest;
        }
        // The list check reads the same captured entry again and runs on every call, after the
        // single-request check.
        com.squareup.wire.AnyMessage listEntry = this.$entry;
        UriRequestListAdapter listAdapter = UriRequestList.ADAPTER;
        String listTypeUrl = listEntry.getTypeUrl();
        ByteString listBytes = listEntry.getValue();
        UriRequestList requestList = null;
        if (f_2.i(listTypeUrl, listAdapter.getTypeUrl())) {
            if (f_2.i(listTypeUrl, listAdapter.getTypeUrl())) {
                f_2.z("bytes", listBytes);
                okio.Buffer listBuffer = new okio.Buffer();
                listBuffer.write(listBytes);
                decodedList = listAdapter.decode(new com.squareup.wire.ProtoReader(listBuffer));
            } else {
                decodedList = null;
            }
            requestList = (UriRequestList) decodedList;
        }
        return RequestState.copy(state, uriRequest, requestList);
    }
}
