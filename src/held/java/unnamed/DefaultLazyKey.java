/*
 * Parcelable key wrapping a single int index. Two keys are equal exactly when their indexes match,
 * the hash comes from the index, and the index is the only value written to the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DefaultLazyKey implements Parcelable {
   /**
    * The creator comes from a shared creator class selected by variant 14.
    */
   public static final Parcelable.Creator<DefaultLazyKey> CREATOR = new DefaultLazyKeyCreator((byte) 14);
   public final int index;

   public DefaultLazyKey(int index) {
      this.index = index;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof DefaultLazyKey)) {
         return false;
      }
      DefaultLazyKey key = (DefaultLazyKey) other;
      return this.index == key.index;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.index);
   }

   @Override
   public final String toString() {
      return HashCombiner.buildString(this.index, "DefaultLazyKey(index=", ")");
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.index);
   }
}
