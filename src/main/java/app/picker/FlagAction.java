/*
 * A Parcelable value carrying one Boolean: writeToParcel stores it as an int, and the shared
 * ActionParcelCreator reads it back; equality, hash and toString follow the flag alone.
 */
package app.picker;

import android.os.Parcel;
import android.os.Parcelable;

import app.exif.jobs.ActionParcelCreator;
import e5.f_2;

/**
 * Action carrying one flag, written as an int 1 or 0.
 */
public final class FlagAction implements Parcelable {
    /**
     * UriAction and UriAction2 pass different numbers to the same creator class.
     */
    public static final Parcelable.Creator<FlagAction> CREATOR = new ActionParcelCreator(17);
    public final boolean flag;

    public FlagAction(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final int describeContents() {
        // Nothing written holds a file descriptor, so the content flags are 0.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FlagAction) {
                FlagAction flagAction = (FlagAction) obj;
                if (this.flag == flagAction.flag) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash matches the parcel encoding: true gives 1, false gives 0, so equal flags hash
        // alike.
        return this.flag ? 1 : 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FlagAction(flag=");
        sb.append(this.flag);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        f_2.z("out", parcel);
        parcel.writeInt(this.flag ? 1 : 0);
    }
}
