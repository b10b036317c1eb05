/*
 * Round-trips every Parcelable action and state type of the app through a Parcel and its CREATOR.
 * The values include Uri.EMPTY, empty strings, empty lists and a null URI. This checks that each
 * writer and reader agree on field order and count.
 */
package app.exif.jobs

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.document.CancelAction
import app.document.ImageSummary
import app.document.ImageSummaryAction
import app.document.IndexAction
import app.document.ReadyAction
import app.editor.EditOptions
import app.editor.ImageSummaries
import app.editor.ImageUriAction
import app.editor.ShortcutAction
import app.media2.UnspecifiedValue
import app.model.SerializableValue
import app.picker.FlagAction
import app.picker.UriAction
import app.picker.UriAction2
import app.selection.ClearAction
import app.selection.ErrorAction
import app.selection.ImageListAction
import app.selection.ImageSelectionState
import app.settings.flow.FlagOffAction
import app.settings.flow.FlagOnAction
import app.settings.flow.LoadUriResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionParcelTest {
    @Test
    fun everyCreatorCodeReadsBackWhatItsTypeWrites() {
        val uri = Uri.parse("content://tree/document/1")
        val summary = ImageSummary("a", ".jpg", "image/jpeg", uri, true, true, false, true, false, true, false, uri)
        val other = ImageSummary("b", "", "", Uri.EMPTY, false, true, true, false, true, false, true, null)
        val listing = SerializableValue(listOf("content://tree/document/2"))
        val values = listOf<Parcelable>(
            NavigateToHelp.INSTANCE, NavigateToSelection(uri), NavigateToSelectionSavePath.INSTANCE,
            NavigateToSettings.INSTANCE, PasteImages(listOf(uri, Uri.EMPTY)), PasteImagesNone.INSTANCE,
            ReceivedImage(uri), ReceivedImages(listOf(uri)), Handle("h"), ReportUsage("r"),
            MainState(listOf(listing), true, false), EditOptions("a", ".png", "image/png", true, false, true, false, true),
            ShortcutAction("s"), ImageUriAction(uri), ImageSummaries(listOf(summary, other)), UriAction(uri),
            UriAction2(uri), FlagAction(true), ErrorAction(listing), ClearAction.INSTANCE, ImageListAction(emptyList<Uri>()),
            ImageSelectionState(ImageSummaryAction(other), listOf(summary), listOf(uri), 1, 2, 3, 4, true),
            ReadyAction.INSTANCE, IndexAction(3), CancelAction.INSTANCE, ImageSummaryAction(summary), summary,
            FlagOnAction(true), FlagOffAction(false), LoadUriResult(uri), UnspecifiedValue.INSTANCE
        )
        // Each value gets its own parcel, recycled at the end, so a misread cannot spill into the
        // next value.
        for (value in values) {
            val parcel = Parcel.obtain()
            value.writeToParcel(parcel, 0)
            parcel.writeInt(7) // read back last: a creator that reads more or less than was written misses it
            parcel.setDataPosition(0)
            // CREATOR is fetched by reflection as a static field, because the types share no
            // common way to reach it.
            val creator = value.javaClass.getField("CREATOR").get(null) as Parcelable.Creator<*>
            val back = creator.createFromParcel(parcel)
            assertEquals(value, back)
            assertEquals("$value", 7, parcel.readInt())
            // Types that expose a public field of their own type, such as INSTANCE, must have
            // their creator return that same object rather than a new one.
            if (value.javaClass.fields.any { it.type == value.javaClass }) assertSame(value, back)
            // newArray must create an array of this exact type, not of a supertype.
            assertEquals(value.javaClass, creator.newArray(1).javaClass.componentType)
            parcel.recycle()
        }
    }
}
