/*
 * Parcelable wrapper for a single int. writeToParcel frames that one field inside an object
 * header, and the CREATOR built in the static block reads instances back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntParcelable extends ParcelableBase {
    public static final Parcelable.Creator<IntParcelable> CREATOR;
    public final int value;


    public IntParcelable(int value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObject(out, 20293);
        // Declares field 2 with a 4-byte payload, matching the single writeInt that follows.
        ParcelWriter.writeFieldHeader(out, 2, 4);
        out.writeInt(this.value);
        // Needs the start position returned by beginObject, so the two calls must bracket every
        // field write.
        ParcelWriter.endObject(out, start);
    }

    static {
        Parcelable.Creator<IntParcelable> creator;
        creator = new SwitchingCreator((byte) 29);
        CREATOR = creator;
    }
}
