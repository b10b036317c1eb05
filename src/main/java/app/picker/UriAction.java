/*
 * A Parcelable value carrying one picked Uri; the shared ActionParcelCreator, given its own
 * number, rebuilds it from the parcel, and toString prints the Uri inside the class name.
 */
package app.picker;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.exif.jobs.ActionParcelCreator;
import e5.f_2;

/**
 * Action carrying a picked Uri. Equality and hash depend only on that Uri.
 */
public final class UriAction implements Parcelable {
    public static final Parcelable.Creator<UriAction> CREATOR = new ActionParcelCreator(15);
    public final Uri uri;

    public UriAction(Uri uri) {
        f_2.z("uri", uri);
        this.uri = uri;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UriAction) {
                UriAction uriAction = (UriAction) obj;
                if (f_2.i(this.uri, uriAction.uri)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uri's own hash, consistent with equality on the Uri alone.
        return this.uri.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UriAction(uri=");
        sb.append(this.uri);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        f_2.z("out", parcel);
        // writeParcelable stores the Uri's class name before its data and passes the write flags
        // on, so the reading side must use the matching readParcelable.
        parcel.writeParcelable(this.uri, i);
    }
}
