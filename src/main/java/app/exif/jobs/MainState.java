/*
 * Immutable main-screen state made of image sources plus legacy-selection and loading flags,
 * parcelled through ActionParcelCreator tag 10. The list is written element by element with
 * writeSerializable, so every element must be Serializable. copy$default builds a changed copy,
 * guided by a bit mask.
 */
package app.exif.jobs;

import android.os.Parcel;
import android.os.Parcelable;

import e5.f_2;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class MainState implements Parcelable {
    public static final Parcelable.Creator<MainState> CREATOR = new ActionParcelCreator(10);
    public final List imageSources;
    public final boolean legacyImageSelection;
    public final boolean loading;

    public MainState(List list, boolean z, boolean z2) {
        f_2.z("imageSources", list);
        this.imageSources = list;
        this.legacyImageSelection = z;
        this.loading = z2;
    }

    /**
     * Bit 1 keeps the old list instead of the argument, bit 2 keeps the old legacy flag, and bit 4
     * keeps the old loading value instead of z. Mask 0 with z true gives the new list,
     * legacyImageSelection false and loading true.
     */
    public static MainState copy$default(MainState mainState, List list, boolean z, int i) {
        if ((i & 1) != 0) {
            list = mainState.imageSources;
        }
        // No argument feeds this flag, so a clear bit 2 forces it to false.
        boolean z1 = (i & 2) != 0 ? mainState.legacyImageSelection : false;
        boolean z2 = (i & 4) != 0 ? mainState.loading : z;
        mainState.getClass();
        f_2.z("imageSources", list);
        return new MainState(list, z1, z2);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MainState) {
                MainState mainState = (MainState) obj;
                return f_2.i(this.imageSources, mainState.imageSources) && this.legacyImageSelection == mainState.legacyImageSelection && this.loading == mainState.loading;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With list hash h, legacy true and loading false, this is (1 + 31h) * 31 + 0 = 31 + 961h,
        // wrapping silently on int overflow.
        return (this.loading ? 1 : 0) + (((this.legacyImageSelection ? 1 : 0) + (this.imageSources.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MainState(imageSources=");
        sb.append(this.imageSources);
        sb.append(", legacyImageSelection=");
        sb.append(this.legacyImageSelection);
        sb.append(", loading=");
        sb.append(this.loading);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        f_2.z("out", parcel);
        List list = this.imageSources;
        parcel.writeInt(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // A non-Serializable element throws ClassCastException here, partway through writing.
            parcel.writeSerializable((Serializable) it.next());
        }
        parcel.writeInt(this.legacyImageSelection ? 1 : 0);
        parcel.writeInt(this.loading ? 1 : 0);
    }
}
