/*
 * Wraps one SerializableValue so it can be sent as a parcelable action. Equality, hash and text
 * all come from error alone, so two actions holding equal errors are interchangeable.
 */
package app.selection;

import android.os.Parcel;
import android.os.Parcelable;

import app.exif.jobs.ActionParcelCreator;
import app.model.SerializableValue;
import e5.f_2;

/**
 * Action carrying a SerializableValue, written with writeSerializable and read back by
 * ActionParcelCreator case 18 with readSerializable.
 */
public final class ErrorAction implements Parcelable {
    public static final Parcelable.Creator<ErrorAction> CREATOR = new ActionParcelCreator(18);
    /**
     * Kept as given. Everything it holds must itself be serializable, because writeToParcel writes
     * it with Java serialization and any part that is not serializable makes that write throw.
     */
    public final SerializableValue error;

    public ErrorAction(SerializableValue error) {
        f_2.z("error", error);
        this.error = error;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ErrorAction) {
                ErrorAction errorAction = (ErrorAction) obj;
                if (f_2.i(this.error, errorAction.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Delegates to error so that the hash follows the same single field that equals looks at.
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ErrorAction(error=");
        sb.append(this.error);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        f_2.z("out", parcel);
        parcel.writeSerializable(this.error);
    }
}
