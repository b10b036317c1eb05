/*
 * A stateless selection action that crosses a Parcel as one int: writeToParcel puts it there and
 * ActionParcelCreator case 19 hands back INSTANCE, so every instance stands for the same action,
 * the shared one or a newly built one.
 */
package app.selection;

import android.os.Parcel;
import android.os.Parcelable;

import app.exif.jobs.ActionParcelCreator;
import e5.f_2;

/**
 * Stateless action. All instances are equal with one constant hash, and unparcelling returns the
 * shared INSTANCE.
 */
public final class ClearAction implements Parcelable {
    public static final ClearAction INSTANCE = new ClearAction();
    public static final Parcelable.Creator<ClearAction> CREATOR = new ActionParcelCreator(19);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClearAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The value is constant because there is no state, so every ClearAction hashes alike, in
        // line with equals accepting any ClearAction.
        return -448587069;
    }

    @Override
    public final String toString() {
        return "ClearAction";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        f_2.z("out", parcel);
        // Placeholder int, read and dropped by ActionParcelCreator case 19.
        parcel.writeInt(1);
    }
}
