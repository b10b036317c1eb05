/*
 * Because createFromParcel always returns one object, every unparcelled value is the same
 * instance; newArray returns a typed array of the requested size, filled with nulls.
 */
package app.media2;

import android.os.Parcel;
import android.os.Parcelable;

import e5.f_2;

/**
 * UnspecifiedValue's Parcelable.Creator: it reads and drops the placeholder int and returns the
 * shared INSTANCE.
 */
public final class UnspecifiedValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        f_2.z("parcel", parcel);
        parcel.readInt();
        return UnspecifiedValue.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new UnspecifiedValue[i];
    }
}
