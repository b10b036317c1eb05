/*
 * Describes one image for the editor: its name, extension and MIME type, plus five flags for which
 * metadata blocks it carries. Instances are immutable values. Equality compares all eight fields,
 * and the hash mixes them in declaration order. Parcelling writes the strings and then the flags
 * as ints in one fixed order, so adding or reordering a field means changing the writer and
 * creator code 11 together.
 */
package app.editor;

import android.os.Parcel;
import android.os.Parcelable;

import app.exif.jobs.ActionParcelCreator;
import e5.f_2;

/**
 * The details of one image: its file name, extension and MIME type, and which kinds of metadata it
 * holds. The layout is the three strings, then five flag ints, as ActionParcelCreator case 11 reads
 * them.
 */
public final class EditOptions implements Parcelable {
    public static final Parcelable.Creator<EditOptions> CREATOR = new ActionParcelCreator(11);
    public final String fileName;
    public final String extension;
    public final String mimeType;
    public final boolean hasExif;
    public final boolean hasIptc;
    public final boolean hasIcc;
    public final boolean hasXmp;
    public final boolean hasJfif;

    public EditOptions(String fileName, String extension, String mimeType, boolean hasExif, boolean hasIptc, boolean hasIcc, boolean hasXmp, boolean hasJfif) {
        f_2.z("fileName", fileName);
        f_2.z("extension", extension);
        f_2.z("mimeType", mimeType);
        this.fileName = fileName;
        this.extension = extension;
        this.mimeType = mimeType;
        this.hasExif = hasExif;
        this.hasIptc = hasIptc;
        this.hasIcc = hasIcc;
        this.hasXmp = hasXmp;
        this.hasJfif = hasJfif;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EditOptions) {
                EditOptions other = (EditOptions) obj;
                return f_2.i(this.fileName, other.fileName) && f_2.i(this.extension, other.extension) && f_2.i(this.mimeType, other.mimeType) && this.hasExif == other.hasExif && this.hasIptc == other.hasIptc && this.hasIcc == other.hasIcc && this.hasXmp == other.hasXmp && this.hasJfif == other.hasJfif;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 fold, with ints wrapping silently on overflow. With every
        // flag false, the result is ((fileName*31 + extension)*31 + mimeType) multiplied by 31
        // five times.
        int result = ((((this.fileName.hashCode() * 31) + this.extension.hashCode()) * 31) + this.mimeType.hashCode()) * 31;
        // Each flag is added before the later multiplies, so its weight depends on its place.
        // hasExif alone adds 31^4, and hasJfif alone adds 1.
        result = (result + (this.hasExif ? 1 : 0)) * 31;
        result = (result + (this.hasIptc ? 1 : 0)) * 31;
        result = (result + (this.hasIcc ? 1 : 0)) * 31;
        result = (result + (this.hasXmp ? 1 : 0)) * 31;
        return result + (this.hasJfif ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EditOptions(fileName=");
        sb.append(this.fileName);
        sb.append(", extension=");
        sb.append(this.extension);
        sb.append(", mimeType=");
        sb.append(this.mimeType);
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
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        f_2.z("out", parcel);
        parcel.writeString(this.fileName);
        parcel.writeString(this.extension);
        parcel.writeString(this.mimeType);
        // True becomes 1 and false becomes 0. Nothing in the parcel labels the five ints, so their
        // order is the only thing tying each one to its flag.
        parcel.writeInt(this.hasExif ? 1 : 0);
        parcel.writeInt(this.hasIptc ? 1 : 0);
        parcel.writeInt(this.hasIcc ? 1 : 0);
        parcel.writeInt(this.hasXmp ? 1 : 0);
        parcel.writeInt(this.hasJfif ? 1 : 0);
    }
}
