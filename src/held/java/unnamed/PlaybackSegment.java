/*
 * Parcelable holding three ints, index, segment and quality, written as numbered fields inside an
 * object header; instances are read back through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlaybackSegment extends ParcelableBase {
    public static final Parcelable.Creator<PlaybackSegment> CREATOR;
    public final int index;
    public final int segment;
    public final int quality;

    public PlaybackSegment(int index, int segment, int quality) {
        this.index = index;
        this.segment = segment;
        this.quality = quality;
    }

    /**
     * Field ids 2, 3 and 4 each precede their int value, and finishObjectHeader must receive the
     * handle h2 returned by writeObjectHeader to close the object.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int h2 = ParcelWriter.writeObjectHeader(dest, 20293);
        int i1 = 4;
        ParcelWriter.writeCompactInt(dest, 2, i1);
        dest.writeInt(this.index);
        ParcelWriter.writeCompactInt(dest, 3, i1);
        dest.writeInt(this.segment);
        ParcelWriter.writeCompactInt(dest, 4, i1);
        dest.writeInt(this.quality);
        ParcelWriter.finishObjectHeader(dest, h2);
    }

    static {
        CREATOR = new ParcelCreators((byte) 11);
    }
}
