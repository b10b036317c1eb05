/*
 * Field-less singleton action parcelled under tag 0. It writes a placeholder int that the creator
 * discards before returning INSTANCE, so unparcelling yields that shared object rather than a new
 * one.
 */
package app.exif.jobs;

import android.os.Parcel;
import android.os.Parcelable;

import e5.f_2;

public final class NavigateToHelp extends Action {
    public static final NavigateToHelp INSTANCE = new NavigateToHelp();
    public static final Parcelable.Creator<NavigateToHelp> CREATOR = new ActionParcelCreator(0);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToHelp)) {
            return false;
        }
        // Every NavigateToHelp equals every other, which is why hashCode can return one fixed
        // value.
        return true;
    }

    @Override
    public final int hashCode() {
        return 512772948;
    }

    @Override
    public final String toString() {
        return "NavigateToHelp";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        f_2.z("out", parcel);
        parcel.writeInt(1);
    }
}
