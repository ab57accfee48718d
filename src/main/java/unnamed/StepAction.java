/*
 * Function0 that passes step nudged by 0.05 to the callback: mode 0 subtracts and any other mode
 * adds, so step 0.5 yields 0.45 or 0.55.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StepAction implements Function0 {
   public final byte mode;
   public final Function1 callback;
   public final float step;

   public StepAction(Function1 callback, float step, byte mode) {
      this.mode = mode;
      this.callback = callback;
      this.step = step;
   }

   @Override
   public final Object invoke() {
      byte mode = this.mode;
      Unit result = Unit.INSTANCE;
      float step = this.step;
      Function1 callback = this.callback;
      switch (mode) {
         case 0:
            callback.invoke(step - 0.05F);
            break;
         default:
            callback.invoke(step + 0.05F);
      }

      // Unit is returned whatever the callback returns.
      return result;
   }
}
