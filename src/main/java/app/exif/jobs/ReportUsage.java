/*
 * Action carrying a shortcutAction string, parcelled under tag 9 as that single string. Its layout
 * matches Handle's, so only the creator tag decides which of the two is rebuilt.
 */
package app.exif.jobs;

import android.os.Parcel;
import android.os.Parcelable;

import e5.f_2;

public final class ReportUsage extends Action {
    public static final Parcelable.Creator<ReportUsage> CREATOR = new ActionParcelCreator(9);
    public final String shortcutAction;

    public ReportUsage(String str) {
        super();
        f_2.z("shortcutAction", str);
        this.shortcutAction = str;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ReportUsage) {
                ReportUsage reportUsage = (ReportUsage) obj;
                // Only another ReportUsage can match; a Handle with the same string fails the
                // instanceof check.
                if (f_2.i(this.shortcutAction, reportUsage.shortcutAction)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses only shortcutAction, the one field equals compares.
        return this.shortcutAction.hashCode();
    }

    @Override
    public final String toString() {
        return "ReportUsage(shortcutAction=" + this.shortcutAction + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        f_2.z("out", parcel);
        parcel.writeString(this.shortcutAction);
    }
}
