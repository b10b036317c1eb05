/*
 * An immutable snapshot of a selection save run, sent between components as a Parcelable.
 * ImageSelection builds a new snapshot after each image instead of changing fields. writeToParcel
 * lays the fields out in a fixed order that ActionParcelCreator case 21 must read back in the same
 * order. equals and hashCode involve every field, so two snapshots that differ only in one count
 * are distinct.
 */
package app.selection;

import android.os.Parcel;
import android.os.Parcelable;

import app.document.ImageSummary;
import app.document.ImageSummaryOwner;
import app.exif.jobs.ActionParcelCreator;
import e5.f_2;

import java.util.Iterator;
import java.util.List;

/**
 * State of saving a selection of images: the step the run is at, the summaries of the images done
 * so far, the chosen Uris, the counts of images processed, modified (they held metadata) and saved,
 * the total, and whether the run has finished. The layout is the owner with writeParcelable, the
 * summaries inline, the Uris with writeParcelable, then four ints and one flag, as
 * ActionParcelCreator case 21 reads them.
 */
public final class ImageSelectionState implements Parcelable {
    public static final Parcelable.Creator<ImageSelectionState> CREATOR = new ActionParcelCreator(21);
    /**
     * The step the run is at. ImageSelection sets ReadyAction first and then one
     * ImageSummaryAction per finished image.
     */
    public final ImageSummaryOwner owner;
    /**
     * A raw list stored without copying. ImageSelection passes a new list each time, because
     * Kotlin's plus builds a fresh one.
     */
    public final List imageSummaries;
    public final List uris;
    public final int imagesProcessed;
    public final int imagesModified;
    public final int imagesSaved;
    public final int imagesTotal;
    /**
     * In ImageSelection this is true once imagesProcessed reaches imagesTotal, or from the start
     * when there are no images.
     */
    public final boolean finished;

    public ImageSelectionState(ImageSummaryOwner owner, List imageSummaries, List uris, int imagesProcessed, int imagesModified, int imagesSaved, int imagesTotal, boolean finished) {
        f_2.z("owner", owner);
        f_2.z("imageSummaries", imageSummaries);
        f_2.z("uris", uris);
        this.owner = owner;
        this.imageSummaries = imageSummaries;
        this.uris = uris;
        this.imagesProcessed = imagesProcessed;
        this.imagesModified = imagesModified;
        this.imagesSaved = imagesSaved;
        this.imagesTotal = imagesTotal;
        this.finished = finished;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ImageSelectionState) {
                ImageSelectionState other = (ImageSelectionState) obj;
                return f_2.i(this.owner, other.owner) && f_2.i(this.imageSummaries, other.imageSummaries) && f_2.i(this.uris, other.uris) && this.imagesProcessed == other.imagesProcessed && this.imagesModified == other.imagesModified && this.imagesSaved == other.imagesSaved && this.imagesTotal == other.imagesTotal && this.finished == other.finished;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is the usual chain with multiplier 31. imagesProcessed ends up scaled by 31^4 and
        // imagesTotal by 31, and finished is added last as 1 or 0. Two states that differ only in
        // finished therefore have hashes one apart. Overflow wraps silently.
        int result = ((((this.owner.hashCode() * 31) + this.imageSummaries.hashCode()) * 31) + this.uris.hashCode()) * 31;
        result = (result + this.imagesProcessed) * 31;
        result = (result + this.imagesModified) * 31;
        result = (result + this.imagesSaved) * 31;
        result = (result + this.imagesTotal) * 31;
        return result + (this.finished ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImageSelectionState(owner=");
        sb.append(this.owner);
        sb.append(", imageSummaries=");
        sb.append(this.imageSummaries);
        sb.append(", uris=");
        sb.append(this.uris);
        sb.append(", imagesProcessed=");
        sb.append(this.imagesProcessed);
        sb.append(", imagesModified=");
        sb.append(this.imagesModified);
        sb.append(", imagesSaved=");
        sb.append(this.imagesSaved);
        sb.append(", imagesTotal=");
        sb.append(this.imagesTotal);
        sb.append(", finished=");
        sb.append(this.finished);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        f_2.z("out", parcel);
        // owner is written with writeParcelable, which records its class so the reader can rebuild
        // whichever owner type it is.
        parcel.writeParcelable(this.owner, i);
        List list = this.imageSummaries;
        parcel.writeInt(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((ImageSummary) it.next()).writeToParcel(parcel, i);
        }
        List list2 = this.uris;
        parcel.writeInt(list2.size());
        Iterator it2 = list2.iterator();
        while (it2.hasNext()) {
            parcel.writeParcelable((Parcelable) it2.next(), i);
        }
        // The four counts follow in constructor order, and finished comes last as an int 1 or 0.
        parcel.writeInt(this.imagesProcessed);
        parcel.writeInt(this.imagesModified);
        parcel.writeInt(this.imagesSaved);
        parcel.writeInt(this.imagesTotal);
        parcel.writeInt(this.finished ? 1 : 0);
    }
}
