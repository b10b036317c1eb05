/*
 * Marks the point where the chosen images are ready to save, as an ImageSummaryOwner step with no
 * fields. Because nothing distinguishes instances, every ReadyAction equals every other. The
 * parcel still carries one int so the reader has a value to consume.
 */
package app.document;

import android.os.Parcel;
import android.os.Parcelable;

import app.exif.jobs.ActionParcelCreator;
import e5.f_2;

/**
 * Stateless step: the chosen images are ready to be saved. All instances are equal with one
 * constant hash, and unparcelling returns the shared INSTANCE.
 */
public final class ReadyAction extends ImageSummaryOwner {
    public static final ReadyAction INSTANCE = new ReadyAction();
    public static final Parcelable.Creator<ReadyAction> CREATOR = new ActionParcelCreator(22);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadyAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed for every instance, as equals requires when all instances are equal.
        return 1233446297;
    }

    @Override
    public final String toString() {
        return "ReadyAction";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        f_2.z("out", parcel);
        // Placeholder int, read and dropped by ActionParcelCreator case 22.
        parcel.writeInt(1);
    }
}
