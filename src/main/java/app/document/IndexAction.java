/*
 * Holds the position of the image being saved as an ImageSummaryOwner step, parcelled as one int
 * and rebuilt through creator code 23. IndexAction(2) equals any other IndexAction(2), including
 * one read back from a parcel.
 */
package app.document;

import android.os.Parcel;
import android.os.Parcelable;

import app.exif.jobs.ActionParcelCreator;
import e5.f_2;

/**
 * Step carrying the index of the image being saved. Equality and hash depend only on that index.
 */
public final class IndexAction extends ImageSummaryOwner {
    public static final Parcelable.Creator<IndexAction> CREATOR = new ActionParcelCreator(23);
    public final int index;

    public IndexAction(int index) {
        super();
        this.index = index;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof IndexAction) {
                IndexAction indexAction = (IndexAction) obj;
                if (this.index == indexAction.index) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The index itself is the hash, so IndexAction(3) hashes to 3, which agrees with equals
        // comparing only the index.
        return this.index;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("IndexAction(index=");
        sb.append(this.index);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        f_2.z("out", parcel);
        parcel.writeInt(this.index);
    }
}
