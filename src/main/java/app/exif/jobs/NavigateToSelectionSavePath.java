/*
 * Field-less singleton action under tag 2. It writes one placeholder int, and the creator discards
 * it and returns INSTANCE.
 */
package app.exif.jobs;

import android.os.Parcel;
import android.os.Parcelable;

import e5.f_2;

public final class NavigateToSelectionSavePath extends Action {
    public static final NavigateToSelectionSavePath INSTANCE = new NavigateToSelectionSavePath();
    public static final Parcelable.Creator<NavigateToSelectionSavePath> CREATOR = new ActionParcelCreator(2);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToSelectionSavePath)) {
            return false;
        }
        // Any NavigateToSelectionSavePath equals any other, matching the single fixed hashCode.
        return true;
    }

    @Override
    public final int hashCode() {
        return -644671557;
    }

    @Override
    public final String toString() {
        return "NavigateToSelectionSavePath";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        f_2.z("out", parcel);
        // The value 1 is not inspected on reading; only its presence keeps the parcel layout in
        // step.
        parcel.writeInt(1);
    }
}
