/*
 * Carries two booleans as an extras value: the no-argument constructor leaves both false, the
 * one-argument constructor sets first to true and takes second from the caller, and toBundle
 * writes both under fixed keys with type 0 in BaseExtras.KEY_TYPE.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class BooleanPairExtras extends BaseExtras {
   public static final String KEY_FIRST;
   public static final String KEY_SECOND;
   public final boolean first;
   public final boolean second;

   static {
      String prefix = ThreadNames.PREFIX;
      KEY_FIRST = "1";
      KEY_SECOND = "2";
   }

   public BooleanPairExtras() {
      this.first = false;
      this.second = false;
   }

   public BooleanPairExtras(boolean second) {
      this.first = true;
      this.second = second;
   }

   /**
    * Returns first, which is true exactly when the one-argument constructor built this instance.
    */
   @Override
   public final boolean isRated() {
      return this.first;
   }

   @Override
   public final Bundle toBundle() {
      Bundle bundle = new Bundle();
      bundle.putInt(BaseExtras.KEY_TYPE, 0);
      bundle.putBoolean(KEY_FIRST, this.first);
      bundle.putBoolean(KEY_SECOND, this.second);
      return bundle;
   }

   @Override
   public final boolean equals(Object obj) {
      if (!(obj instanceof BooleanPairExtras)) {
         return false;
      } else {
         BooleanPairExtras other = (BooleanPairExtras)obj;
         return this.second == other.second && this.first == other.first;
      }
   }

   /**
    * Hashes the same two fields that equals compares, so equal instances hash alike.
    */
   @Override
   public final int hashCode() {
      return Objects.hash(this.first, this.second);
   }
}
