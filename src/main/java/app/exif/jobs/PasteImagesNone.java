/*
 * Field-less singleton action under tag 5. It writes one placeholder int, and the creator discards
 * it and returns INSTANCE.
 */
package app.exif.jobs;

import android.os.Parcel;
import android.os.Parcelable;

import e5.f_2;

public final class PasteImagesNone extends Action {
    public static final PasteImagesNone INSTANCE = new PasteImagesNone();
    public static final Parcelable.Creator<PasteImagesNone> CREATOR = new ActionParcelCreator(5);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasteImagesNone)) {
            return false;
        }
        // Any PasteImagesNone equals any other, matching the fixed hashCode.
        return true;
    }

    @Override
    public final int hashCode() {
        return 278050684;
    }

    @Override
    public final String toString() {
        return "PasteImagesNone";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        f_2.z("out", parcel);
        // Case 5 reads and ignores this int; it must stay so the reader's single readInt has
        // something to consume.
        parcel.writeInt(1);
    }
}
