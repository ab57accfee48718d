/*
 * Parcelable with no fields: writeToParcel emits only an opened-then-closed object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableHeader extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableHeader> CREATOR = new ParcelCreatorSet((byte) 20);

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Throws NullPointerException at once if the parcel is null.
        parcel.getClass();
        ParcelWriter.finishObjectHeader(parcel, ParcelWriter.writeObjectHeader(parcel, 20293));
    }
}
