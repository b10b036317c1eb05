package app.cachestore;

import java.io.FileInputStream;

import o6.c0_2;

import app.media2.EntryPositions;
import app.media2.EntryPositionsAdapter;
import app.media2.RequestState;
import app.media2.RequestStateAdapter;

import e5.f_2;
import l4.b_2;
import q0.l_2;
import q0.r_2;

/**
 * One class serves two message types, and kind picks EntryPositions or RequestState in every
 * method.
 */
public final class ProtoSerializer implements l_2 {
    // 0 for EntryPositions, 1 for RequestState
    public int kind;
    public final b_2 defaultValue;

    public ProtoSerializer() {
        // The default is an EntryPositions with all four positions null.
        this(new EntryPositions(null, null, null, null, 31));
    }

    /**
     * variant is ignored: any int selects the RequestState form with a new RequestState default.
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
    public final z4.i_2 c(Object obj, r_2 output) {
        z4.i_2 unit = z4.i_2.a;
        switch (this.kind) {
            case 0: {
                l4.g_2 message = (EntryPositions) obj;
                // Encoding goes through the message's own adapter h into output.
                message.h.e(output, message);
                return unit;
            }
            // kind is a public mutable field, and any value other than 0 takes the RequestState
            // branch.
            default: {
                l4.g_2 message = (RequestState) obj;
                message.h.e(output, message);
                return unit;
            }
        }
    }

    @Override
    public final Object e() {
        switch (this.kind) {
            case 0:
                return (EntryPositions) this.defaultValue;
            default:
                return (RequestState) this.defaultValue;
        }
    }

    @Override
    public final Object g(FileInputStream fileInputStream) {
        switch (this.kind) {
            case 0: {
                EntryPositionsAdapter adapter = EntryPositions.ADAPTER;
                // getClass() only forces a null check on the adapter before reading.
                adapter.getClass();
                c0_2 source = w1.m_2.e(w1.m_2.l0(fileInputStream));
                return adapter.a(new l4.l_2(source));
            }
            default: {
                RequestStateAdapter adapter = RequestState.ADAPTER;
                adapter.getClass();
                c0_2 source = w1.m_2.e(w1.m_2.l0(fileInputStream));
                return adapter.a(new l4.l_2(source));
            }
        }
    }
}
