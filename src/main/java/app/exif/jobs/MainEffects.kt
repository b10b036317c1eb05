/*
 * Defines one-shot side effects that the main screen's jobs post, each an Action subclass, plus a
 * reader for the save-path selection skip setting. The three picker effects differ only in which
 * source was picked, and each forwards the default open folder, which may be null or Uri.EMPTY.
 * Booleans are parcelled as 1 or 0, and the data object writes a fixed 1.
 */
package app.exif.jobs

import android.net.Uri
import android.os.Parcel
import app.media.AppSettings
import kotlinx.coroutines.flow.first

/*
 * The side effects that the main screen's jobs post besides the Navigate and report actions. They are
 * written as the actions beside them are; none of them is kept in a saved state, so none has a creator.
 */

/** The primary image source was picked: its picker opens at uri, the default open folder (Uri.EMPTY when none). */
data class PickImage(val uri: Uri?) : Action() {
    override fun describeContents() = 0
    /**
     * A null uri is written as writeParcelable's null marker, so a picker effect can carry no
     * folder at all.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeParcelable(uri, flags)
}

/** The secondary image source was picked: its picker opens at uri, the default open folder. */
data class PickImages(val uri: Uri?) : Action() {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeParcelable(uri, flags)
}

/** The tertiary image source was picked: its picker opens at uri, the default open folder. */
data class PickFolder(val uri: Uri?) : Action() {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeParcelable(uri, flags)
}

/** The flag ProcessFlagJob loaded: whether the save folder's selection is skipped. */
data class FlagLoaded(val flag: Boolean) : Action() {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(if (flag) 1 else 0)
}

/** The image sources are loaded and shown: the screen is idle. */
data object ImageSourcesLoaded : Action() {
    override fun describeContents() = 0
    /**
     * Writes a constant because the object has no fields to write.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
}

/** The auto-delete setting (delete the originals once their copies are saved), read with the image sources. */
data class AutoDeleteLoaded(val autoDelete: Boolean) : Action() {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(if (autoDelete) 1 else 0)
}

/** The flag of the settings store (the document repository): the one its saveFlagWriter writes, the save-path selection skip. */
suspend fun AppSettings.loadFlag(): Boolean = savePathSelectionSkipFlow.first()
