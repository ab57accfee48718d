/*
 * A parcelable width and height pair. It is ordered by width and then by height, equality and
 * hashing cover both fields, and it is written to a parcel as two tagged ints inside a header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class GenericDimension extends ParcelableBase implements Comparable {
    public static final Parcelable.Creator<GenericDimension> CREATOR = new DimensionCreator((byte) 27);

    public final int width;
    public final int height;

    public GenericDimension(final int width, final int height) {
        super();
        this.width = width;
        this.height = height;
    }

    @Override
    public final int compareTo(final Object o) {
        GenericDimension other = (GenericDimension) o;
        // Width decides first, and only equal widths fall through to height. So (2, 5) against (2,
        // 3) gives 0 here and then 1 from the height check.
        int comparison = this.width < other.width ? -1 : this.width <= other.width ? 0 : 1;
        if(comparison != 0) {
            return comparison;
        }

        comparison = this.height < other.height ? -1 : this.height <= other.height ? 0 : 1;
        return comparison;
    }

    @Override
    public final boolean equals(final Object other) {
        if(!(other instanceof GenericDimension)) {
            return false;
        }

        // Each pair of >= and <= checks amounts to equality of that field.
        return this.width >= ((GenericDimension)other).width && this.width <= ((GenericDimension)other).width && this.height >= ((GenericDimension)other).height && this.height <= ((GenericDimension)other).height;
    }

    @Override
    public final int hashCode() {
        // Equal dimensions always hash alike; for example, (2, 3) gives 2 * 31 + 3 = 65.
        return this.width * 31 + this.height;
    }

    @Override
    public final String toString() {
        return "GenericDimension(" + this.width + ", " + this.height + ')';
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is handed to finishObjectHeader after both fields are
        // written. The 4 given with each field id matches the four bytes of the int written after
        // it.
        int headerPosition = ParcelWriter.writeObjectHeader(parcel, 20293);
        ParcelWriter.writeCompactInt(parcel, 1, 4);
        parcel.writeInt(this.width);
        ParcelWriter.writeCompactInt(parcel, 2, 4);
        parcel.writeInt(this.height);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
        }
