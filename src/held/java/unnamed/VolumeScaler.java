/*
 * A suspend function that sets a ValueScope's volume from two fixed values and returns Unit.
 */
package unnamed;

public final class VolumeScaler implements SuspendFunction1 {
   public final float fraction;
   public final float scale;

   public VolumeScaler(float fraction, float scale) {
      this.fraction = fraction;
      this.scale = scale;
   }

   @Override
   public final Object invoke(Object value) {
      ValueScope scope = (ValueScope)value;
      scope.getClass();
      // Sets the volume to minus (1 − fraction) × scale. For example, fraction 0.25 and scale 10
      // give −7.5, and a fraction of 1 gives zero.
      scope.setVolume(-(1.0F - this.fraction) * this.scale);
      return Unit.INSTANCE;
   }
}
