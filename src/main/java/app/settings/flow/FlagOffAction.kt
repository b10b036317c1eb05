/*
 * A one-flag settings side effect that crosses a Parcel as a single int. Being a data class gives
 * it value equality, and the @JvmField CREATOR is the static field Android looks up to rebuild it.
 */
package app.settings.flow

import android.os.Parcel
import android.os.Parcelable
import app.exif.jobs.ActionParcelCreator

/**
 * A settings result carrying whether the reset went through, written as an int 1 or 0 and read
 * back by ActionParcelCreator case 28.
 */
data class FlagOffAction(val flag: Boolean) : Parcelable, SettingsSideEffect {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (flag) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = ActionParcelCreator(28)
    }
}
