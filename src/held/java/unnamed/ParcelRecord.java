/*
 * Immutable record of nine values that writes itself into an Android Parcel. writeToParcel opens
 * an object header and writes each field under its own id from 1 to 9 in declaration order. It
 * then closes the header at the position the opening call returned. CREATOR supplies the reading
 * side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelRecord extends ParcelableBase {
    public static final Parcelable.Creator<ParcelRecord> CREATOR = new ParcelCreator((byte) 6);
    public final int code;
    public final int flags;
    public final int count;
    public final long startTime;
    public final long endTime;
    public final String title;
    public final String subtitle;
    public final int width;
    public final int height;

    public ParcelRecord(int code, int flags, int count, long startTime, long endTime, String title, String subtitle, int width, int height) {
        this.code = code;
        this.flags = flags;
        this.count = count;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.subtitle = subtitle;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int writeFlags) {
        int headerPosition = ParcelWriter.writeObjectHeader(parcel, 20293);
        // Each primitive field is written as an id-and-size marker followed by the raw value. The
        // size must match the write that follows: 4 for writeInt and 8 for writeLong.
        ParcelWriter.writeCompactInt(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeCompactInt(parcel, 2, 4);
        parcel.writeInt(this.flags);
        ParcelWriter.writeCompactInt(parcel, 3, 4);
        parcel.writeInt(this.count);
        ParcelWriter.writeCompactInt(parcel, 4, 8);
        parcel.writeLong(this.startTime);
        ParcelWriter.writeCompactInt(parcel, 5, 8);
        parcel.writeLong(this.endTime);
        // Strings go through ParcelWriter.writeString with ids 6 and 7, not through a separate
        // marker and raw write.
        ParcelWriter.writeString(parcel, 6, this.title);
        ParcelWriter.writeString(parcel, 7, this.subtitle);
        ParcelWriter.writeCompactInt(parcel, 8, 4);
        parcel.writeInt(this.width);
        ParcelWriter.writeCompactInt(parcel, 9, 4);
        parcel.writeInt(this.height);
        // This must come last, since it closes the header opened at headerPosition.
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
