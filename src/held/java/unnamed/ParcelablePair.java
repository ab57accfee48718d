/*
 * Immutable pair of Item values that can be written to a Parcel and is compared by value. equals
 * and hashCode both use the same two fields, so equal pairs hash alike.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelablePair extends ParcelableBase {
    /**
     * Creator used by the Parcelable machinery to rebuild instances.
     */
    public static final Parcelable.Creator<ParcelablePair> CREATOR = new PairCreator((byte) 2);

    public final Item first;

    public final Item second;

    public ParcelablePair(Item first, Item second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParcelablePair)) {
            return false;
        }
        ParcelablePair parcelablePair = (ParcelablePair) other;
        return Equality.equal(this.first, parcelablePair.first) && Equality.equal(this.second, parcelablePair.second);
    }

    @Override
    public final int hashCode() {
        // Hashes both fields together in the same order that equals compares them.
        return Arrays.hashCode(new Object[]{this.first, this.second});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The header position returned here is handed to finishObjectHeader after the fields, so
        // both fields are written between these two calls; the field ids 2 and 3 must match what
        // the creator reads.
        int headerPosition = ParcelWriter.writeObjectHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 2, this.first, i);
        ParcelWriter.writeParcelable(parcel, 3, this.second, i);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
