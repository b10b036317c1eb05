/*
 * Holds the saved images' summaries as one parcelable state value, in the order they are shown.
 * The parcel is a count followed by each summary's own fields, back to back, so the reader takes
 * the count and then reads that many summaries. Equality and hash come from the list, so order
 * matters: [a, b] and [b, a] differ.
 */
package app.editor;

import android.os.Parcel;
import android.os.Parcelable;

import app.document.ImageSummary;
import app.exif.jobs.ActionParcelCreator;
import e5.f_2;

import java.util.Iterator;
import java.util.List;

/**
 * State holding the summaries of the saved images, in their shown order. Each summary is written
 * inline, with no class header, because ActionParcelCreator case 14 reads them through
 * ImageSummary.CREATOR.
 */
public final class ImageSummaries implements Parcelable {
    public static final Parcelable.Creator<ImageSummaries> CREATOR = new ActionParcelCreator(14);
    /**
     * Every element must be an ImageSummary, because writeToParcel casts each one.
     */
    public final List imageSummaries;

    public ImageSummaries(List imageSummaries) {
        f_2.z("imageSummaries", imageSummaries);
        this.imageSummaries = imageSummaries;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ImageSummaries) {
                ImageSummaries imageSummaries = (ImageSummaries) obj;
                if (f_2.i(this.imageSummaries, imageSummaries.imageSummaries)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.imageSummaries.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImageSummaries(imageSummaries=");
        sb.append(this.imageSummaries);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        f_2.z("out", parcel);
        List list = this.imageSummaries;
        // The count comes first so the reader knows when to stop. An empty list writes only 0.
        parcel.writeInt(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((ImageSummary) it.next()).writeToParcel(parcel, i);
        }
    }
}
