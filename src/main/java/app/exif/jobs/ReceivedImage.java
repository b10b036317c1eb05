/*
 * Action carrying one image Uri, parcelled under tag 6 as a single writeParcelable entry. Case 6
 * rebuilds it using this class's loader. Equality and hashing use only that Uri.
 */
package app.exif.jobs;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import e5.f_2;

public final class ReceivedImage extends Action {
    public static final Parcelable.Creator<ReceivedImage> CREATOR = new ActionParcelCreator(6);
    public final Uri uri;

    public ReceivedImage(Uri uri) {
        super();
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
            if (obj instanceof ReceivedImage) {
                ReceivedImage receivedImage = (ReceivedImage) obj;
                if (f_2.i(this.uri, receivedImage.uri)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the Uri's own hash, the one field equals compares.
        return this.uri.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReceivedImage(uri=");
        sb.append(this.uri);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        f_2.z("out", parcel);
        // writeParcelable records the Uri's class name before its contents, which is what the
        // readParcelable call in case 6 expects.
        parcel.writeParcelable(this.uri, i);
    }
}
