/*
 * Wraps one saved image's ImageSummary as an ImageSummaryOwner step that can go into a Parcel. The
 * parcel holds only the summary's own fields, so the creator code, not a class name, decides how
 * they are read back. Equality, hash and text all follow the wrapped summary, so a step rebuilt
 * from a parcel equals the one written.
 */
package app.document;

import android.os.Parcel;
import android.os.Parcelable;

import app.exif.jobs.ActionParcelCreator;
import e5.f_2;

/**
 * Step carrying the summary of one saved image. The summary is written inline, with no class
 * header, because ActionParcelCreator case 25 reads it through ImageSummary.CREATOR.
 */
public final class ImageSummaryAction extends ImageSummaryOwner {
    /**
     * Code 25 must stay paired with this layout, since the parcel itself does not name the type.
     */
    public static final Parcelable.Creator<ImageSummaryAction> CREATOR = new ActionParcelCreator(25);
    public final ImageSummary imageSummary;

    public ImageSummaryAction(ImageSummary imageSummary) {
        super();
        f_2.z("imageSummary", imageSummary);
        this.imageSummary = imageSummary;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ImageSummaryAction) {
                ImageSummaryAction imageSummaryAction = (ImageSummaryAction) obj;
                if (f_2.i(this.imageSummary, imageSummaryAction.imageSummary)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.imageSummary.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImageSummaryAction(imageSummary=");
        sb.append(this.imageSummary);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        f_2.z("out", parcel);
        // Nothing is written before or after the summary, and the flags pass through unchanged.
        this.imageSummary.writeToParcel(parcel, i);
    }
}
