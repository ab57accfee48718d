/*
 * Wraps one boolean as a Parcelable in the safe-parcel layout: an object header, then field 2
 * written as a four-byte int holding 1 or 0, then the header is finished.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanParcelable extends ParcelableBase {
    public final boolean value;

    public static final Parcelable.Creator<BooleanParcelable> CREATOR = new SafeParcelCreator((byte) 19);

    public BooleanParcelable(boolean value) {
        
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // n is reused to hold the header position that finishObjectHeader needs, so the incoming
        // flags value is discarded.
        n = ParcelWriter.writeObjectHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.value ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, n);
    }
}
