/*
 * Builds a new EntryPositions from a captured list of wire AnyMessage entries, recording each
 * entry's index in the list under one of four position slots chosen by its type URL. It runs as a
 * two-argument suspend function. invoke casts the first argument to EntryPositions and calls
 * create, which makes a fresh instance that shares the captured list and holds that argument in
 * L$0. invokeSuspend then runs the body once, with no suspension point, and the result keeps the
 * unknown fields of the EntryPositions it was given.
 */
package app.cachestore;

import java.util.List;

import app.media2.EntryPositions;
import app.media2.EntryPositionsAdapter;
import app.media2.FallbackPosition;
import app.media2.PrimaryPosition;
import app.media2.SecondaryPosition;
import app.media2.TertiaryPosition;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import e5.f_2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import okio.ByteString;

import u5.x_2;

public final class EntryGroupingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final List<com.squareup.wire.AnyMessage> $entries;

    public EntryGroupingLambda(List<com.squareup.wire.AnyMessage> list, Continuation completion) {
        super(2, completion);
        this.$entries = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        EntryGroupingLambda entryGroupingLambda = new EntryGroupingLambda(this.$entries, completion);
        entryGroupingLambda.L$0 = obj;
        return entryGroupingLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((EntryGroupingLambda) create((EntryPositions) obj, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        x_2.Z1(obj);
        EntryPositions current = (EntryPositions) this.L$0;
        // A slot with no matching entry stays null in the result, so an empty list yields four
        // null positions.
        PrimaryPosition primaryPosition = null;
        SecondaryPosition secondaryPosition = null;
        TertiaryPosition tertiaryPosition = null;
        FallbackPosition fallbackPosition = null;
        // index is the entry's position in list order starting at 0; the negative check catches
        // int wraparound past Integer.MAX_VALUE entries and throws through throwIndexOverflow.
        int index = 0;
        for (com.squareup.wire.AnyMessage item : this.$entries) {
            int nextIndex = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            com.squareup.wire.AnyMessage entry = item;
            String typeUrl = entry.getTypeUrl();
            // Remember the position of each entry kind, matched by its type URL
            if (f_2.i(typeUrl, PrimaryPosition.ADAPTER.getTypeUrl())) {
                // A later entry of the same kind replaces an earlier one: for entry kinds
                // [primary, other, primary] the result has primary 2, fallback 1, and null
                // secondary and tertiary.
                primaryPosition = new PrimaryPosition(index);
            } else if (f_2.i(typeUrl, SecondaryPosition.ADAPTER.getTypeUrl())) {
                secondaryPosition = new SecondaryPosition(index);
            } else if (f_2.i(typeUrl, TertiaryPosition.ADAPTER.getTypeUrl())) {
                tertiaryPosition = new TertiaryPosition(index);
            } else {
                fallbackPosition = new FallbackPosition(index);
            }
            index = nextIndex;
        }
        EntryPositionsAdapter adapter = EntryPositions.ADAPTER;
        // Unknown fields come from the incoming EntryPositions, so the rebuilt message carries
        // them over unchanged.
        ByteString unknownFields = current.unknownFields();
        f_2.z("unknownFields", unknownFields);
        return new EntryPositions(primaryPosition, secondaryPosition, tertiaryPosition, fallbackPosition, unknownFields);
    }
}
