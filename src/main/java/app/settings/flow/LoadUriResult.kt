/*
 * A parcelable settings result holding one Uri. writeToParcel passes flags through to
 * writeParcelable, which also records the Uri's class so the reader can rebuild it.
 */
package app.settings.flow

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.exif.jobs.ActionParcelCreator

/**
 * A settings result carrying the stored open-path Uri, written with writeParcelable and read
 * back by ActionParcelCreator's default case (code 29).
 */
data class LoadUriResult(val uri: Uri) : Parcelable, SettingsSideEffect {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = ActionParcelCreator(29)
    }
}
