/*
 * Serializes one of two wire message types for a DataStore, picked by the constructor used. The
 * first and third constructors set kind 0 for EntryPositions, and the other two set kind 1 for
 * RequestState. writeTo, getDefaultValue and readFrom each switch on kind to pick the matching
 * cast and adapter. The default value is stored once and returned as is.
 */
package app.cachestore;

import java.io.FileInputStream;

import okio.BufferedSource;
import okio.Okio;

import app.media2.EntryPositions;
import app.media2.EntryPositionsAdapter;
import app.media2.RequestState;
import app.media2.RequestStateAdapter;

import e5.f_2;
import com.squareup.wire.Message;
import androidx.datastore.core.Serializer;
import java.io.OutputStream;

public final class ProtoSerializer implements Serializer {
    // 0 for EntryPositions, 1 for RequestState
    public int kind;
    public final Message defaultValue;

    public ProtoSerializer() {
        // The default EntryPositions has every position argument null.
        this(new EntryPositions(null, null, null, null, 31));
    }

    /**
     * Builds the RequestState serializer (kind 1) with a new RequestState as its default.
     */
    public ProtoSerializer(int variant) {
        this(new RequestState());
    }

    public ProtoSerializer(EntryPositions entryPositions) {
        this.kind = 0;
        f_2.z("defaultValue", entryPositions);
        this.defaultValue = entryPositions;
    }

    public ProtoSerializer(RequestState requestState) {
        this.kind = 1;
        f_2.z("defaultValue", requestState);
        this.defaultValue = requestState;
    }

    @Override
    public final Object writeTo(Object obj, OutputStream output, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Any kind other than 0 takes the RequestState branch, where obj is cast to RequestState
        // before encoding.
        switch (this.kind) {
            case 0: {
                Message message = (EntryPositions) obj;
                // Encoding goes through the message's own adapter into output.
                ProtoStores.encode(message, output);
                return unit;
            }
            default: {
                Message message = (RequestState) obj;
                ProtoStores.encode(message, output);
                return unit;
            }
        }
    }

    @Override
    public final Object getDefaultValue() {
        switch (this.kind) {
            case 0:
                return (EntryPositions) this.defaultValue;
            default:
                return (RequestState) this.defaultValue;
        }
    }

    @Override
    public final Object readFrom(java.io.InputStream fileInputStream, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0: {
                EntryPositionsAdapter adapter = EntryPositions.ADAPTER;
                adapter.getClass();
                // The input stream is wrapped in a buffered okio source and passed with the
                // matching adapter to ProtoStores.decode, whose result is returned directly.
                BufferedSource source = Okio.buffer(Okio.source(fileInputStream));
                return ProtoStores.decode(adapter, source);
            }
            default: {
                RequestStateAdapter adapter = RequestState.ADAPTER;
                adapter.getClass();
                BufferedSource source = Okio.buffer(Okio.source(fileInputStream));
                return ProtoStores.decode(adapter, source);
            }
        }
    }

}
