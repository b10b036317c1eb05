package app.cachestore;

import java.util.List;

import app.media2.EntryPositions;
import app.media2.EntryPositionsAdapter;
import app.media2.FallbackPosition;
import app.media2.PrimaryPosition;
import app.media2.SecondaryPosition;
import app.media2.TertiaryPosition;

import c5.d_2;
import d5.a_2;
import e5.f_2;
import e5.i_2;
import l5.p_2;
import o6.l_2;

import u5.x_2;

/**
 * Records, for each entry kind, the index of its last entry in $entries and keeps the unknown
 * fields of the current EntryPositions.
 */
public final class EntryGroupingLambda extends i_2 implements p_2 {
    public Object L$0;
    public final List<l4.d_2> $entries;

    public EntryGroupingLambda(List<l4.d_2> list, d_2 completion) {
        super(2, completion);
        this.$entries = list;
    }

    @Override
    public final d_2 b(Object obj, d_2 completion) {
        EntryGroupingLambda entryGroupingLambda = new EntryGroupingLambda(this.$entries, completion);
        entryGroupingLambda.L$0 = obj;
        return entryGroupingLambda;
    }

    @Override
    public final Object j(Object obj, Object continuation) {
        return ((EntryGroupingLambda) b((EntryPositions) obj, (d_2) continuation)).o(z4.i_2.a);
    }

    @Override
    public final Object o(Object obj) {
        a_2 suspendedMarker = a_2.COROUTINE_SUSPENDED;
        x_2.Z1(obj);
        EntryPositions current = (EntryPositions) this.L$0;
        PrimaryPosition primaryPosition = null;
        SecondaryPosition secondaryPosition = null;
        TertiaryPosition tertiaryPosition = null;
        FallbackPosition fallbackPosition = null;
        int index = 0;
        for (l4.d_2 item : this.$entries) {
            int nextIndex = index + 1;
            // A negative index means the counter passed Integer.MAX_VALUE, and that path never
            // returns normally.
            if (index < 0) {
                x_2.Y1();
                throw null;
            }
            l4.d_2 entry = item;
            String typeUrl = entry.k;
            // Remember the position of each entry kind, matched by its type URL
            if (f_2.i(typeUrl, PrimaryPosition.ADAPTER.b)) {
                // A later entry of the same kind overwrites an earlier one, so the last index
                // wins.
                primaryPosition = new PrimaryPosition(index);
            } else if (f_2.i(typeUrl, SecondaryPosition.ADAPTER.b)) {
                secondaryPosition = new SecondaryPosition(index);
            } else if (f_2.i(typeUrl, TertiaryPosition.ADAPTER.b)) {
                tertiaryPosition = new TertiaryPosition(index);
            } else {
                // Every unmatched type URL lands here, so the fallback holds the last unmatched
                // index.
                fallbackPosition = new FallbackPosition(index);
            }
            index = nextIndex;
        }
        EntryPositionsAdapter adapter = EntryPositions.ADAPTER;
        l_2 unknownFields = current.a();
        f_2.z("unknownFields", unknownFields);
        // Kinds with no entry stay null, and an empty $entries gives all four null.
        return new EntryPositions(primaryPosition, secondaryPosition, tertiaryPosition, fallbackPosition, unknownFields);
    }
}
