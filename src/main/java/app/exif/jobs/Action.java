package app.exif.jobs;

import android.os.Parcelable;

/**
 * Base type for the parcelable actions here. Each subclass pairs with its own ActionParcelCreator
 * code.
 */
public abstract class Action implements Parcelable {
}
