/*
 * Immutable playback speed and pitch. Both must be positive, and speedThousandths caches the speed
 * rounded to an integer scale. The two FIELD keys name the fields, and DEFAULT is normal speed
 * with normal pitch.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import java.util.Locale;

public final class PlaybackParameters {
   public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0F);
   public static final String FIELD_SPEED;
   public static final String FIELD_PITCH;
   public final float pitch;
   public final float speed;
   public final int speedThousandths;

   static {
      String device = Util.DEVICE;
      FIELD_SPEED = "0";
      FIELD_PITCH = "1";
   }

   public PlaybackParameters(float speed) {
      this(speed, 1.0F);
   }

   public PlaybackParameters(float speed, float pitch) {
      boolean valid;
      // Since NaN > 0 is false, NaN is rejected as well as zero and negative values. Either bad
      // value makes checkArgument throw IllegalArgumentException.
      if (speed > 0.0F) {
         valid = true;
      } else {
         valid = false;
      }

      Assertions.checkArgument(valid);
      if (pitch > 0.0F) {
         valid = true;
      } else {
         valid = false;
      }

      Assertions.checkArgument(valid);
      this.speed = speed;
      this.pitch = pitch;
      // For example, speed 0.75 gives 750, and speed 1.5 gives 1500.
      this.speedThousandths = Math.round(speed * 1000.0F);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null || this.getClass() != other.getClass()) {
         return false;
      } else {
         PlaybackParameters parameters = (PlaybackParameters)other;
         // Compares the raw floats exactly, so 1.0 and 1.0001 are not equal even though both print
         // as 1.00.
         return this.speed != parameters.speed || this.pitch != parameters.pitch ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      // Uses the same exact bits that equals compares. 527 is 17 × 31.
      return Float.floatToRawIntBits(this.pitch) + (Float.floatToRawIntBits(this.speed) + 527) * 31;
   }

   @Override
   public final String toString() {
      Object[] args = {this.speed, this.pitch};
      String device = Util.DEVICE;
      // Locale.US keeps the decimal point fixed. For example, speed 1.5 and pitch 1 print as
      // speed=1.50, pitch=1.00.
      return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", args);
   }
}
