package androidx.activity.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.media2.UnspecifiedValue;
import e5.f_2;

/**
 * The project's own merged Parcelable.Creator. Code 20, the only one the code names, makes
 * UnspecifiedValue: it reads and drops the placeholder int and returns the shared INSTANCE.
 */
public final class a_2 implements Parcelable.Creator {
    public final int type;

    public a_2(int i) {
        this.type = i;
    }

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
