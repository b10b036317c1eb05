/*
 * Parcelable marker value with one shared INSTANCE that prints as "Unspecified". Any two
 * UnspecifiedValue objects are equal and share one constant hash, so equality never depends on
 * identity.
 */
package app.media2;

import android.os.Parcel;
import android.os.Parcelable;

import e5.f_2;

public final class UnspecifiedValue extends ParcelableBase {
  public static final UnspecifiedValue INSTANCE = new UnspecifiedValue();
  public static final Parcelable.Creator<UnspecifiedValue> CREATOR = new UnspecifiedValueCreator();

  @Override
  public final String toString() {
    return "Unspecified";
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof UnspecifiedValue)) {
      return false;
    } else {
      UnspecifiedValue value = (UnspecifiedValue) other;

      return true;
    }
  }

  @Override
  public final int hashCode() {
    return -1849631165;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    f_2.z("out", out);
    // Writes only the single int 1, because the object carries no other state.
    out.writeInt(1);
  }
}
