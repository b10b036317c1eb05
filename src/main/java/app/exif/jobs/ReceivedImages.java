/*
 * Action carrying a list of received image uris, parcelled under tag 7 in the same
 * count-then-elements layout as PasteImages. It is kept as a separate type, so equals never
 * matches a PasteImages holding the same list.
 */
package app.exif.jobs;

import android.os.Parcel;
import android.os.Parcelable;

import e5.f_2;

import java.util.Iterator;
import java.util.List;

public final class ReceivedImages extends Action {
    public static final Parcelable.Creator<ReceivedImages> CREATOR = new ActionParcelCreator(7);
    public final List uris;

    public ReceivedImages(List list) {
        super();
        f_2.z("uris", list);
        this.uris = list;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ReceivedImages) {
                ReceivedImages receivedImages = (ReceivedImages) obj;
                if (f_2.i(this.uris, receivedImages.uris)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the list's own hash, the only state this action has.
        return this.uris.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReceivedImages(uris=");
        sb.append(this.uris);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        f_2.z("out", parcel);
        List list = this.uris;
        // The count lets case 7 size its list and stop after that many reads; an empty list writes
        // just 0.
        parcel.writeInt(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Each element is cast to Parcelable, so a non-Parcelable entry throws
            // ClassCastException midway through writing.
            parcel.writeParcelable((Parcelable) it.next(), i);
        }
    }
}
