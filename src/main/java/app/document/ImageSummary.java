/*
 * Records one image's outcome as an immutable Parcelable that is compared as a value. equals
 * compares all twelve fields, hashCode folds them in the same order with multiplier 31, and
 * writeToParcel writes them in constructor order for the creator to rebuild. hashCode calls
 * hashCode on the three strings and resultUri, so only documentUri may be null.
 */
package app.document;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.exif.jobs.ActionParcelCreator;
import e5.f_2;

/**
 * The result of one strip-and-save run (ImageCopyTask): the file name, extension and MIME type, the
 * image's Uri, whether a clean copy was saved, whether the image held metadata, and which kinds.
 * The layout is the three strings, the Uri, then seven flag ints, as ActionParcelCreator case 26
 * reads them, then the copy's document Uri (null when none was saved).
 */
public final class ImageSummary implements Parcelable {
    /**
     * ActionParcelCreator's case 26 reads this type, and its read order must match writeToParcel
     * field for field.
     */
    public static final Parcelable.Creator<ImageSummary> CREATOR = new ActionParcelCreator(26);
    public final String fileName;
    public final String extension;
    public final String mimeType;
    public final Uri resultUri;
    /**
     * True only when a clean copy was written. MainActivity offers to share only summaries with
     * this set and a non-null documentUri.
     */
    public final boolean copied;
    public final boolean hasMetadata;
    public final boolean hasExif;
    public final boolean hasIptc;
    public final boolean hasIcc;
    public final boolean hasXmp;
    public final boolean hasJfif;
    /**
     * The saved copy's document in the save tree, or null when nothing was saved; MainActivity's
     * mapNotNull skips the null.
     */
    public final Uri documentUri;

    public ImageSummary(String fileName, String extension, String mimeType, Uri resultUri, boolean copied, boolean hasMetadata, boolean hasExif, boolean hasIptc, boolean hasIcc, boolean hasXmp, boolean hasJfif, Uri documentUri) {
        f_2.z("fileName", fileName);
        f_2.z("extension", extension);
        f_2.z("mimeType", mimeType);
        f_2.z("resultUri", resultUri);
        this.fileName = fileName;
        this.extension = extension;
        this.mimeType = mimeType;
        this.resultUri = resultUri;
        this.copied = copied;
        this.hasMetadata = hasMetadata;
        this.hasExif = hasExif;
        this.hasIptc = hasIptc;
        this.hasIcc = hasIcc;
        this.hasXmp = hasXmp;
        this.hasJfif = hasJfif;
        this.documentUri = documentUri;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once; otherwise the fields are compared one by one.
        if (this != obj) {
            if (obj instanceof ImageSummary) {
                ImageSummary other = (ImageSummary) obj;
                return f_2.i(this.fileName, other.fileName) && f_2.i(this.extension, other.extension) && f_2.i(this.mimeType, other.mimeType) && f_2.i(this.resultUri, other.resultUri) && this.copied == other.copied && this.hasMetadata == other.hasMetadata && this.hasExif == other.hasExif && this.hasIptc == other.hasIptc && this.hasIcc == other.hasIcc && this.hasXmp == other.hasXmp && this.hasJfif == other.hasJfif && f_2.i(this.documentUri, other.documentUri);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is added to the running value, which is then multiplied by 31, with booleans
        // counting 1 or 0. hasJfif alone changes the hash by 31, while copied changes it by 31 to
        // the 7th, wrapped on int overflow.
        int result = ((((this.fileName.hashCode() * 31) + this.extension.hashCode()) * 31) + this.mimeType.hashCode()) * 31;
        result = (result + this.resultUri.hashCode()) * 31;
        result = (result + (this.copied ? 1 : 0)) * 31;
        result = (result + (this.hasMetadata ? 1 : 0)) * 31;
        result = (result + (this.hasExif ? 1 : 0)) * 31;
        result = (result + (this.hasIptc ? 1 : 0)) * 31;
        result = (result + (this.hasIcc ? 1 : 0)) * 31;
        result = (result + (this.hasXmp ? 1 : 0)) * 31;
        result = (result + (this.hasJfif ? 1 : 0)) * 31;
        // A null documentUri adds 0 instead of failing.
        return result + (this.documentUri == null ? 0 : this.documentUri.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImageSummary(fileName=");
        sb.append(this.fileName);
        sb.append(", extension=");
        sb.append(this.extension);
        sb.append(", mimeType=");
        sb.append(this.mimeType);
        sb.append(", resultUri=");
        sb.append(this.resultUri);
        sb.append(", copied=");
        sb.append(this.copied);
        sb.append(", hasMetadata=");
        sb.append(this.hasMetadata);
        sb.append(", hasExif=");
        sb.append(this.hasExif);
        sb.append(", hasIptc=");
        sb.append(this.hasIptc);
        sb.append(", hasIcc=");
        sb.append(this.hasIcc);
        sb.append(", hasXmp=");
        sb.append(this.hasXmp);
        sb.append(", hasJfif=");
        sb.append(this.hasJfif);
        sb.append(", documentUri=");
        sb.append(this.documentUri);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        f_2.z("out", parcel);
        // This order is the parcel layout. Changing it without changing case 26 makes unparcelling
        // read the wrong fields.
        parcel.writeString(this.fileName);
        parcel.writeString(this.extension);
        parcel.writeString(this.mimeType);
        parcel.writeParcelable(this.resultUri, i);
        // The seven booleans go as consecutive ints of 1 or 0.
        parcel.writeInt(this.copied ? 1 : 0);
        parcel.writeInt(this.hasMetadata ? 1 : 0);
        parcel.writeInt(this.hasExif ? 1 : 0);
        parcel.writeInt(this.hasIptc ? 1 : 0);
        parcel.writeInt(this.hasIcc ? 1 : 0);
        parcel.writeInt(this.hasXmp ? 1 : 0);
        parcel.writeInt(this.hasJfif ? 1 : 0);
        // documentUri is written last, as a null entry when no copy exists.
        parcel.writeParcelable(this.documentUri, i);
    }
}
