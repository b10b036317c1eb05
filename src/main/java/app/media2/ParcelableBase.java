/*
 * Abstract base that adds nothing to Parcelable; subclasses supply all parceling.
 */
package app.media2;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
}
