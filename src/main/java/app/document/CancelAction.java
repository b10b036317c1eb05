/*
 * A stateless Parcelable step that marks a cancelled run, with INSTANCE as its shared value.
 * Equality is by type alone and the hash is a fixed constant, so any two instances compare equal
 * and hash alike.
 */
package app.document;

import android.os.Parcel;
import android.os.Parcelable;

import app.exif.jobs.ActionParcelCreator;
import e5.f_2;

/**
 * Stateless step: the run was cancelled. All instances are equal with one constant hash, and
 * unparcelling returns the shared INSTANCE.
 */
public final class CancelAction extends ImageSummaryOwner {
    public static final CancelAction INSTANCE = new CancelAction();
    /**
     * ActionParcelCreator(24) selects the case that rebuilds this type.
     */
    public static final Parcelable.Creator<CancelAction> CREATOR = new ActionParcelCreator(24);

    @Override
    public final int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CancelAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2109188464;
    }

    @Override
    public final String toString() {
        return "CancelAction";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        f_2.z("out", parcel);
        // Placeholder int, read and dropped by ActionParcelCreator case 24.
        parcel.writeInt(1);
    }
}
