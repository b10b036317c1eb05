/*
 * Carries one image's Uri as a parcelable action, rebuilt through creator code 13. Equal Uris give
 * equal actions with equal hashes, so two actions built from the same Uri are interchangeable in
 * sets and maps.
 */
package app.editor;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.exif.jobs.ActionParcelCreator;
import e5.f_2;

/**
 * Action carrying one image's Uri. Equality and hash depend only on that Uri.
 */
public final class ImageUriAction implements Parcelable {
    public static final Parcelable.Creator<ImageUriAction> CREATOR = new ActionParcelCreator(13);
    public final Uri imageUri;

    public ImageUriAction(Uri imageUri) {
        f_2.z("imageUri", imageUri);
        this.imageUri = imageUri;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ImageUriAction) {
                ImageUriAction imageUriAction = (ImageUriAction) obj;
                if (f_2.i(this.imageUri, imageUriAction.imageUri)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.imageUri.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImageUriAction(imageUri=");
        sb.append(this.imageUri);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        f_2.z("out", parcel);
        // writeParcelable records the Uri's class before its contents and passes the flags on, so
        // the reader has to use the matching readParcelable.
        parcel.writeParcelable(this.imageUri, i);
    }
}
