/*
 * One Parcelable.Creator serves thirty message and state types. Each type's CREATOR is an instance
 * built with its own integer tag, and both createFromParcel and newArray switch on that tag to
 * decide what to build. createFromParcel must read values in exactly the order and form that the
 * matching writeToParcel wrote them, because a Parcel has no field names and one misaligned read
 * shifts every later value. Any tag outside 0 to 28 falls to the default branch, which builds a
 * LoadUriResult.
 */
package app.exif.jobs;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.document.CancelAction;
import app.document.ImageSummary;
import app.document.ImageSummaryAction;
import app.document.ImageSummaryOwner;
import app.document.IndexAction;
import app.document.ReadyAction;
import app.settings.flow.FlagOffAction;
import app.settings.flow.FlagOnAction;
import app.settings.flow.LoadUriResult;
import app.editor.EditOptions;
import app.editor.ImageSummaries;
import app.editor.ImageUriAction;
import app.editor.ShortcutAction;
import app.picker.FlagAction;
import app.picker.UriAction;
import app.picker.UriAction2;
import app.selection.ClearAction;
import app.selection.ErrorAction;
import app.selection.ImageListAction;
import app.selection.ImageSelectionState;
import app.model.SerializableValue;
import e5.f_2;

import java.util.ArrayList;

public final class ActionParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction and never changed. For example, ReceivedImage.CREATOR is built with 6,
     * so its createFromParcel reads one Uri and its newArray returns a ReceivedImage array.
     */
    public final int type;

    public ActionParcelCreator(int i) {
        this.type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The tag-to-type mapping here must stay identical to the one in newArray, or a creator
        // would build objects of one type and arrays of another.
        switch (this.type) {
            case 0:
                f_2.z("parcel", parcel);
                // NavigateToHelp writes a placeholder int 1. It is read and discarded to keep the
                // parcel position aligned, and then the shared INSTANCE is returned instead of a
                // new object.
                parcel.readInt();
                return NavigateToHelp.INSTANCE;
            case 1:
                f_2.z("parcel", parcel);
                return new NavigateToSelection((Uri) parcel.readParcelable(NavigateToSelection.class.getClassLoader()));
            case 2:
                f_2.z("parcel", parcel);
                parcel.readInt();
                return NavigateToSelectionSavePath.INSTANCE;
            case 3:
                f_2.z("parcel", parcel);
                parcel.readInt();
                return NavigateToSettings.INSTANCE;
            case 4:
                f_2.z("parcel", parcel);
                // Lists arrive as a count followed by that many elements. A count of 0 yields an
                // empty list, and a negative count makes the ArrayList constructor throw
                // IllegalArgumentException before any element is read. For two uris the parcel
                // holds 2, uri, uri.
                int readInt4 = parcel.readInt();
                ArrayList arrayList = new ArrayList(readInt4);
                for (int i = 0; i != readInt4; i++) {
                    // readParcelable resolves each element's class with PasteImages' class loader.
                    arrayList.add(parcel.readParcelable(PasteImages.class.getClassLoader()));
                }
                return new PasteImages(arrayList);
            case 5:
                f_2.z("parcel", parcel);
                parcel.readInt();
                return PasteImagesNone.INSTANCE;
            case 6:
                f_2.z("parcel", parcel);
                return new ReceivedImage((Uri) parcel.readParcelable(ReceivedImage.class.getClassLoader()));
            case 7:
                f_2.z("parcel", parcel);
                int readInt6 = parcel.readInt();
                ArrayList arrayList2 = new ArrayList(readInt6);
                for (int i2 = 0; i2 != readInt6; i2++) {
                    arrayList2.add(parcel.readParcelable(ReceivedImages.class.getClassLoader()));
                }
                return new ReceivedImages(arrayList2);
            case 8:
                f_2.z("parcel", parcel);
                return new Handle(parcel.readString());
            case 9:
                f_2.z("parcel", parcel);
                return new ReportUsage(parcel.readString());
            case 10:
                f_2.z("parcel", parcel);
                int readInt7 = parcel.readInt();
                ArrayList arrayList3 = new ArrayList(readInt7);
                for (int i3 = 0; i3 != readInt7; i3++) {
                    // Elements come back through readSerializable to mirror
                    // MainState.writeToParcel, which writes each list element with
                    // writeSerializable.
                    arrayList3.add(parcel.readSerializable());
                }
                // Java evaluates arguments left to right, so the two ints are read as
                // legacyImageSelection and then loading, the order MainState writes them; any
                // nonzero value means true.
                return new MainState(arrayList3, parcel.readInt() != 0, parcel.readInt() != 0);
            case 11:
                f_2.z("parcel", parcel);
                // Three strings and then five ints read as booleans, consumed in
                // constructor-argument order by the same left-to-right rule.
                return new EditOptions(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
            case 12:
                f_2.z("parcel", parcel);
                return new ShortcutAction(parcel.readString());
            case 13:
                f_2.z("parcel", parcel);
                return new ImageUriAction((Uri) parcel.readParcelable(ImageUriAction.class.getClassLoader()));
            case 14:
                f_2.z("parcel", parcel);
                int readInt8 = parcel.readInt();
                ArrayList arrayList4 = new ArrayList(readInt8);
                for (int i4 = 0; i4 != readInt8; i4++) {
                    // Elements are built by calling ImageSummary.CREATOR directly, so no class
                    // name is read before each one, unlike the readParcelable cases.
                    arrayList4.add(ImageSummary.CREATOR.createFromParcel(parcel));
                }
                return new ImageSummaries(arrayList4);
            case 15:
                f_2.z("parcel", parcel);
                return new UriAction((Uri) parcel.readParcelable(UriAction.class.getClassLoader()));
            case 16:
                f_2.z("parcel", parcel);
                return new UriAction2((Uri) parcel.readParcelable(UriAction2.class.getClassLoader()));
            case 17:
                f_2.z("parcel", parcel);
                return new FlagAction(parcel.readInt() != 0);
            case 18:
                f_2.z("parcel", parcel);
                return new ErrorAction((SerializableValue) parcel.readSerializable());
            case 19:
                f_2.z("parcel", parcel);
                // As in case 0, one int is consumed and discarded before the shared instance is
                // returned.
                parcel.readInt();
                return ClearAction.INSTANCE;
            case 20:
                f_2.z("parcel", parcel);
                int readInt10 = parcel.readInt();
                ArrayList arrayList5 = new ArrayList(readInt10);
                for (int i5 = 0; i5 != readInt10; i5++) {
                    arrayList5.add(parcel.readParcelable(ImageListAction.class.getClassLoader()));
                }
                return new ImageListAction(arrayList5);
            case 21:
                f_2.z("parcel", parcel);
                // Layout: an owner parcelable, a count-prefixed list of summaries read through
                // ImageSummary.CREATOR, a count-prefixed list of parcelables, four ints and a
                // boolean. The owner and the second list both resolve classes with
                // ImageSelectionState's loader.
                ImageSummaryOwner imageSummaryOwner = (ImageSummaryOwner) parcel.readParcelable(ImageSelectionState.class.getClassLoader());
                int readInt11 = parcel.readInt();
                ArrayList arrayList6 = new ArrayList(readInt11);
                for (int i6 = 0; i6 != readInt11; i6++) {
                    arrayList6.add(ImageSummary.CREATOR.createFromParcel(parcel));
                }
                int readInt12 = parcel.readInt();
                ArrayList arrayList7 = new ArrayList(readInt12);
                for (int i7 = 0; i7 != readInt12; i7++) {
                    arrayList7.add(parcel.readParcelable(ImageSelectionState.class.getClassLoader()));
                }
                // The four ints are passed positionally, so reordering two constructor parameters
                // would silently exchange their values.
                return new ImageSelectionState(imageSummaryOwner, arrayList6, arrayList7, parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0);
            case 22:
                f_2.z("parcel", parcel);
                parcel.readInt();
                return ReadyAction.INSTANCE;
            case 23:
                f_2.z("parcel", parcel);
                return new IndexAction(parcel.readInt());
            case 24:
                f_2.z("parcel", parcel);
                parcel.readInt();
                return CancelAction.INSTANCE;
            case 25:
                f_2.z("parcel", parcel);
                // The single summary is read in place through ImageSummary.CREATOR, with no class
                // name before it.
                return new ImageSummaryAction(ImageSummary.CREATOR.createFromParcel(parcel));
            case 26:
                f_2.z("parcel", parcel);
                // Three strings, a Uri, seven booleans and a second Uri, read in
                // constructor-argument order.
                return new ImageSummary(parcel.readString(), parcel.readString(), parcel.readString(), (Uri) parcel.readParcelable(ImageSummary.class.getClassLoader()), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, (Uri) parcel.readParcelable(ImageSummary.class.getClassLoader()));
            case 27:
                f_2.z("parcel", parcel);
                return new FlagOnAction(parcel.readInt() != 0);
            case 28:
                f_2.z("parcel", parcel);
                return new FlagOffAction(parcel.readInt() != 0);
            default:
                f_2.z("parcel", parcel);
                // Any tag not listed above, including negative ones, lands here.
                return new LoadUriResult((Uri) parcel.readParcelable(LoadUriResult.class.getClassLoader()));
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Same tag mapping as createFromParcel; each case returns an array of length i with every
        // slot null.
        switch (this.type) {
            case 0:
                return new NavigateToHelp[i];
            case 1:
                return new NavigateToSelection[i];
            case 2:
                return new NavigateToSelectionSavePath[i];
            case 3:
                return new NavigateToSettings[i];
            case 4:
                return new PasteImages[i];
            case 5:
                return new PasteImagesNone[i];
            case 6:
                return new ReceivedImage[i];
            case 7:
                return new ReceivedImages[i];
            case 8:
                return new Handle[i];
            case 9:
                return new ReportUsage[i];
            case 10:
                return new MainState[i];
            case 11:
                return new EditOptions[i];
            case 12:
                return new ShortcutAction[i];
            case 13:
                return new ImageUriAction[i];
            case 14:
                return new ImageSummaries[i];
            case 15:
                return new UriAction[i];
            case 16:
                return new UriAction2[i];
            case 17:
                return new FlagAction[i];
            case 18:
                return new ErrorAction[i];
            case 19:
                return new ClearAction[i];
            case 20:
                return new ImageListAction[i];
            case 21:
                return new ImageSelectionState[i];
            case 22:
                return new ReadyAction[i];
            case 23:
                return new IndexAction[i];
            case 24:
                return new CancelAction[i];
            case 25:
                return new ImageSummaryAction[i];
            case 26:
                return new ImageSummary[i];
            case 27:
                return new FlagOnAction[i];
            case 28:
                return new FlagOffAction[i];
            // Like the default above, any unlisted tag gives a LoadUriResult array.
            default:
                return new LoadUriResult[i];
        }
    }
}
