/*
 * Updates a TrackedNode when called. A nonzero mode counts true arguments and schedules an
 * invalidation; mode 0 sets flag bit 16 and notifies the node.
 */
package unnamed;

public final class StateUpdateCallback implements Function1 {
   public final byte mode;
   public final TrackedNode target;

   public StateUpdateCallback(TrackedNode target, byte mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg) {
      Unit unit = Unit.INSTANCE;
      TrackedNode target = this.target;
      if (this.mode != 0) {
         if ((Boolean) arg) {
            target.changeCount += 1L;
         }

         // While invalidationPending stays set, further calls only count and do not invalidate
         // again.
         if (!target.invalidationPending) {
            target.invalidationPending = true;
            CoreUtils.invalidate(target);
         }
      } else {
         // Throws on a null argument.
         arg.getClass();
         target.flags |= 16;
         target.onFlagsChanged();
      }

      return unit;
   }
}
