package unnamed;

public final class StepAction implements tx2 {
   public final byte mode;
   public final vx2 callback;
   public final float step;

   public StepAction(vx2 callback, float step, byte mode) {
      this.mode = mode;
      this.callback = callback;
      this.step = step;
   }

   @Override
   public final Object invoke() {
      byte mode = this.mode;
      cv7 result = cv7.a;
      float step = this.step;
      vx2 callback = this.callback;
      switch (mode) {
         case 0:
            callback.invoke(step - 0.05F);
            break;
         default:
            callback.invoke(step + 0.05F);
      }

      return result;
   }
}
