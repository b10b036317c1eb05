/*
 * Abstract base for parcelable actions that declares no CREATOR, describeContents or
 * writeToParcel, so each concrete subclass must supply all three itself; it also holds the shared
 * loading-reducer constants below.
 */
package app.exif.jobs;

import android.os.Parcelable;

public abstract class Action implements Parcelable {
    // The loading markers the main screen's jobs reduce: Started sets MainState's loading flag, Finished clears it.
    public static final LoadingReducer PrimaryLoadingStarted = new LoadingReducer(true);
    /**
     * Each Started/Finished pair differs only in the boolean passed in: the four Started constants
     * are built identically with true, and the four Finished ones with false.
     */
    public static final LoadingReducer PrimaryLoadingFinished = new LoadingReducer(false);
    public static final LoadingReducer SecondaryLoadingStarted = new LoadingReducer(true);
    public static final LoadingReducer SecondaryLoadingFinished = new LoadingReducer(false);
    public static final LoadingReducer TertiaryLoadingStarted = new LoadingReducer(true);
    public static final LoadingReducer TertiaryLoadingFinished = new LoadingReducer(false);
    public static final LoadingReducer FlagLoadingStarted = new LoadingReducer(true);
    public static final LoadingReducer FlagLoadingFinished = new LoadingReducer(false);
}
