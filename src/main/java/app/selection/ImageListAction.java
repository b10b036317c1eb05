/*
 * Carries a list of image Uris through a Parcel. The count goes first so that ActionParcelCreator
 * case 20 knows how many elements to read back. Each Uri then follows with its class name.
 * Equality, hash and text depend on the list alone.
 */
package app.selection;

import android.os.Parcel;
import android.os.Parcelable;

import app.exif.jobs.ActionParcelCreator;
import e5.f_2;

import java.util.Iterator;
import java.util.List;

/**
 * Action carrying a list of Uris, written as a count and then each element with writeParcelable.
 */
public final class ImageListAction implements Parcelable {
    public static final Parcelable.Creator<ImageListAction> CREATOR = new ActionParcelCreator(20);
    /**
     * This is a raw List, stored as passed and not copied, so later changes by the caller show up
     * in this action and in its hash.
     */
    public final List uris;

    public ImageListAction(List uris) {
        f_2.z("uris", uris);
        this.uris = uris;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ImageListAction) {
                ImageListAction imageListAction = (ImageListAction) obj;
                if (f_2.i(this.uris, imageListAction.uris)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.uris.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImageListAction(uris=");
        sb.append(this.uris);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        f_2.z("out", parcel);
        List list = this.uris;
        parcel.writeInt(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Each element is cast to Parcelable. An element that is not Parcelable throws
            // ClassCastException partway through, after the count has already been written.
            parcel.writeParcelable((Parcelable) it.next(), i);
        }
    }
}
