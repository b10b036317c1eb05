/*
 * Action carrying a list of image uris, parcelled under tag 4 as a count followed by each element
 * written via writeParcelable. Equality and hashing use the list alone.
 */
package app.exif.jobs;

import android.os.Parcel;
import android.os.Parcelable;

import e5.f_2;

import java.util.Iterator;
import java.util.List;

public final class PasteImages extends Action {
    public static final Parcelable.Creator<PasteImages> CREATOR = new ActionParcelCreator(4);
    public final List uris;

    public PasteImages(List list) {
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
            if (obj instanceof PasteImages) {
                PasteImages pasteImages = (PasteImages) obj;
                if (f_2.i(this.uris, pasteImages.uris)) {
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
        StringBuilder sb = new StringBuilder("PasteImages(uris=");
        sb.append(this.uris);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        f_2.z("out", parcel);
        List list = this.uris;
        // The count comes first so case 4 can size its list and know when to stop; an empty list
        // writes just 0.
        parcel.writeInt(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Each element is cast to Parcelable, so a non-Parcelable entry throws
            // ClassCastException midway through writing.
            parcel.writeParcelable((Parcelable) it.next(), i);
        }
    }
}
