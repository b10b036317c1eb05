package app.cachestore;

import c5.d_2;
import d5.a_2;
import e5.f_2;
import e5.i_2;
import l5.p_2;
import o6.l_2;

import app.media2.RequestState;
import app.media2.UriRequest;
import app.media2.UriRequestAdapter;
import app.media2.UriRequestList;
import app.media2.UriRequestListAdapter;

import u5.x_2;

/**
 * Decodes $entry by its type URL into a UriRequest or a UriRequestList and copies both results
 * into the state.
 */
public final class EntryRequestMapper extends i_2 implements p_2 {
    public Object L$0;
    public final l4.d_2 $entry;

    public EntryRequestMapper(l4.d_2 entry, d_2 completion) {
        super(2, completion);
        this.$entry = entry;
    }

    @Override
    public final d_2 b(Object obj, d_2 completion) {
        EntryRequestMapper entryRequestMapper = new EntryRequestMapper(this.$entry, completion);
        entryRequestMapper.L$0 = obj;
        return entryRequestMapper;
    }

    @Override
    public final Object j(Object obj, Object continuation) {
        return ((EntryRequestMapper) b((RequestState) obj, (d_2) continuation)).o(z4.i_2.a);
    }

    @Override
    public final Object o(Object obj) {
        Object decodedRequest;
        Object decodedList;
        a_2 suspendedMarker = a_2.COROUTINE_SUSPENDED;
        x_2.Z1(obj);
        RequestState state = (RequestState) this.L$0;
        l4.d_2 entry = this.$entry;
        UriRequest uriRequest = null;
        String typeUrl = entry.k;
        UriRequestAdapter requestAdapter = UriRequest.ADAPTER;
        // When the type URL does not match this adapter, uriRequest stays null.
        if (f_2.i(typeUrl, requestAdapter.b)) {
            String entryTypeUrl = entry.k;
            l_2 bytes = entry.l;
            if (f_2.i(entryTypeUrl, requestAdapter.b)) {
                f_2.z("bytes", bytes);
                // The bytes go into a fresh buffer so the adapter reads from its own source.
                o6.i_2 buffer = new o6.i_2();
                buffer.O(bytes);
                decodedRequest = requestAdapter.a(new l4.l_2(buffer));
            } else {
                decodedRequest = null;
            }
            uriRequest = (UriRequest) decodedRequest;
        }
        l4.d_2 listEntry = this.$entry;
        UriRequestListAdapter listAdapter = UriRequestList.ADAPTER;
        String listTypeUrl = listEntry.k;
        l_2 listBytes = listEntry.l;
        UriRequestList requestList = null;
        // When the type URL does not match the list adapter, requestList stays null.
        if (f_2.i(listTypeUrl, listAdapter.b)) {
            if (f_2.i(listTypeUrl, listAdapter.b)) {
                f_2.z("bytes", listBytes);
                o6.i_2 listBuffer = new o6.i_2();
                listBuffer.O(listBytes);
                decodedList = listAdapter.a(new l4.l_2(listBuffer));
            } else {
                decodedList = null;
            }
            requestList = (UriRequestList) decodedList;
        }
        // Both decoded values are passed, and a type URL matching neither adapter passes null
        // twice.
        return RequestState.copy(state, uriRequest, requestList);
    }
}
