/*
 * Turns a frame into a value through a wrapped lambda. Mode 0 scales a Float result, and any other
 * mode returns the lambda's result unchanged.
 */
package unnamed;

public final class ScaledFloatMapper extends FrameValueProvider {
   public final byte mode;
   public final Object delegate;

   public ScaledFloatMapper(Object delegate, byte mode) {
      this.mode = mode;
      this.delegate = delegate;
      super((byte) 4);
   }

   @Override
   public final Object getValue(FrameInfo frameInfo) {
      switch (this.mode) {
         case 0: {
            // In this mode the delegate must be another ScaledFloatMapper that holds the lambda. A
            // null Float stays null.
            Float value = (Float) ((FrameValueLambda) ((ScaledFloatMapper) this.delegate).delegate).invoke(frameInfo);
            // scales by 255 / 100
            return value == null ? null : Float.valueOf(value.floatValue() * 2.55F);
         }
         default:
            return ((FrameValueLambda) this.delegate).invoke(frameInfo);
      }
   }
}
