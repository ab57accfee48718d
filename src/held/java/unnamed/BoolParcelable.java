/*
 * Wraps one immutable boolean as a Parcelable; writeToParcel writes it as the int 1 or 0 after a
 * compact int entry, between an opened and a finished object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BoolParcelable extends ParcelableBase {

    public final boolean value;

    public BoolParcelable(boolean value) {
        this.value = value;
    }

    public static final Parcelable.Creator<BoolParcelable> CREATOR = new ParcelCreator((byte) 8);

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int i = ParcelWriter.writeObjectHeader(out, 20293);
        ParcelWriter.writeCompactInt(out, 1, 4);
        out.writeInt(this.value ? 1 : 0);
        ParcelWriter.finishObjectHeader(out, i);
    }
}
