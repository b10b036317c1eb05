/*
 * Wraps one shortcut string as a parcelable action, written as a single string and rebuilt through
 * creator code 12. The value never changes after construction, and equality, hash and text all
 * follow that string, so two actions built from the same shortcut are equal.
 */
package app.editor;

import android.os.Parcel;
import android.os.Parcelable;

import app.exif.jobs.ActionParcelCreator;
import e5.f_2;

/**
 * Action carrying a shortcut string. Equality and hash depend only on that string.
 */
public final class ShortcutAction implements Parcelable {
    public static final Parcelable.Creator<ShortcutAction> CREATOR = new ActionParcelCreator(12);
    public final String shortcutAction;

    public ShortcutAction(String shortcutAction) {
        f_2.z("shortcutAction", shortcutAction);
        this.shortcutAction = shortcutAction;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShortcutAction) {
                ShortcutAction shortcutAction = (ShortcutAction) obj;
                if (f_2.i(this.shortcutAction, shortcutAction.shortcutAction)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The string's hash, consistent with equals comparing only this field.
        return this.shortcutAction.hashCode();
    }

    @Override
    public final String toString() {
        return "ShortcutAction(shortcutAction=" + this.shortcutAction + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        f_2.z("out", parcel);
        // This one string is the whole parcel, so the reader makes exactly one readString.
        parcel.writeString(this.shortcutAction);
    }
}
