/*
 * Action carrying a save-path Uri, parcelled under tag 1 as one writeParcelable entry. Case 1
 * reads it back with readParcelable and this class's loader. Equality and hashing depend only on
 * savePath.
 */
package app.exif.jobs;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import e5.f_2;

public final class NavigateToSelection extends Action {
    public static final Parcelable.Creator<NavigateToSelection> CREATOR = new ActionParcelCreator(1);
    public final Uri savePath;

    public NavigateToSelection(Uri uri) {
        super();
        f_2.z("savePath", uri);
        this.savePath = uri;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NavigateToSelection) {
                NavigateToSelection navigateToSelection = (NavigateToSelection) obj;
                if (f_2.i(this.savePath, navigateToSelection.savePath)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the Uri's own hash, taken from the one field that equals compares.
        return this.savePath.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NavigateToSelection(savePath=");
        sb.append(this.savePath);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        f_2.z("out", parcel);
        // The flags argument is passed through to the Uri's write, and the class name that
        // writeParcelable records is what readParcelable needs to rebuild the Uri.
        parcel.writeParcelable(this.savePath, i);
    }
}
