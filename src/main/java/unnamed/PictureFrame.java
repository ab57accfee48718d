/*
 * Metadata entry for an embedded picture: picture type, MIME type, description, width, height,
 * colour depth, colour count and raw image bytes. parseFrom reads these fields in a fixed order
 * from a ParsableByteArray. populateMediaMetadata hands the bytes and type to a MediaMetadata
 * builder as artwork. equals and hashCode cover every field, and the byte array is compared by
 * content.
 */
package unnamed;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.ParsableByteArray;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class PictureFrame implements Metadata.Entry {
    public final byte[] pictureData;
    public final int colorCount;
    public final int colorDepth;
    public final String description;
    public final int height;
    public final String mimeType;
    public final int pictureType;
    public final int width;

    public PictureFrame(int pictureType, String mimeType, String description, int width, int height, int colorDepth, int colorCount, byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.colorDepth = colorDepth;
        this.colorCount = colorCount;
        this.pictureData = pictureData;
    }

    /**
     * Reads, in order: an int picture type, then an int length followed by an ASCII MIME type,
     * then an int length followed by a UTF-8 description. Next come width, height, colour depth
     * and colour count, and finally an int length followed by that many picture bytes.
     */
    public static PictureFrame parseFrom(ParsableByteArray byteReader) {
        int readInt = byteReader.readInt();
        String stripNulls = MimeTypes.normalizeMimeType(byteReader.readString(byteReader.readInt(), StandardCharsets.US_ASCII));
        String readString = byteReader.readString(byteReader.readInt(), StandardCharsets.UTF_8);
        int readInt2 = byteReader.readInt();
        int readInt3 = byteReader.readInt();
        int readInt4 = byteReader.readInt();
        int readInt5 = byteReader.readInt();
        int readInt6 = byteReader.readInt();
        // A negative length read from the data makes this array allocation throw a
        // NegativeArraySizeException.
        byte[] bArr = new byte[readInt6];
        byteReader.readBytes(bArr, 0, readInt6);
        return new PictureFrame(readInt, stripNulls, readString, readInt2, readInt3, readInt4, readInt5, bArr);
    }

    @Override // Metadata.Entry
    public final void populateMediaMetadata(MediaMetadata.Builder callback2) {
        byte[] bArr = this.pictureData;
        // The builder receives the picture type along with the bytes, so it can choose whether to
        // replace artwork it already holds.
        callback2.maybeSetArtworkData(bArr, this.pictureType);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PictureFrame.class != obj.getClass()) {
            return false;
        }
        PictureFrame pictureFrame = (PictureFrame) obj;
        return this.pictureType == pictureFrame.pictureType && this.mimeType.equals(pictureFrame.mimeType) && this.description.equals(pictureFrame.description) && this.width == pictureFrame.width && this.height == pictureFrame.height && this.colorDepth == pictureFrame.colorDepth && this.colorCount == pictureFrame.colorCount && Arrays.equals(this.pictureData, pictureFrame.pictureData);
    }

    public final int hashCode() {
        // Starts from 527, which is 17 * 31, plus pictureType, then folds in each field with
        // multiplier 31 in equals order. Arrays.hashCode agrees with the Arrays.equals check on
        // the bytes.
        int i = (527 + this.pictureType) * 31;
        int h = HashCombiner.addString(this.mimeType, i, 31);
        int i1 = ((((HashCombiner.addString(this.description, h, 31) + this.width) * 31 + this.height) * 31 + this.colorDepth) * 31 + this.colorCount) * 31;
        return Arrays.hashCode(this.pictureData) + i1;
    }

    public final String toString() {
        // Only the MIME type and description are shown; the picture bytes and dimensions are left
        // out.
        return "Picture: mimeType=" + this.mimeType + ", description=" + this.description;
    }
}
