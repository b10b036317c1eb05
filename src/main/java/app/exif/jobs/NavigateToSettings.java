/*
 * Field-less singleton action under tag 3. Its one placeholder int is discarded by the creator,
 * which returns INSTANCE.
 */
package app.exif.jobs;

import android.os.Parcel;
import android.os.Parcelable;

import e5.f_2;

public final class NavigateToSettings extends Action {
    public static final NavigateToSettings INSTANCE = new NavigateToSettings();
    public static final Parcelable.Creator<NavigateToSettings> CREATOR = new ActionParcelCreator(3);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToSettings)) {
            return false;
        }
        // All instances compare equal, so the fixed hashCode is consistent with equals.
        return true;
    }

    @Override
    public final int hashCode() {
        return 13629110;
    }

    @Override
    public final String toString() {
        return "NavigateToSettings";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        f_2.z("out", parcel);
        // Case 3 reads and ignores this int; removing it would leave that read consuming whatever
        // follows.
        parcel.writeInt(1);
    }
}
