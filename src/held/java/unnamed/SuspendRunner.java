/*
 * A continuation that, on resume, stores the result, sets the sign bit of label to mark a resumed
 * call, and re-enters the owner's resume with itself.
 */
package unnamed;

public final class SuspendRunner extends SuspendContinuation {
   public final SuspendBridge owner;
   public Object result;
   public int label;

   public SuspendRunner(SuspendBridge owner, SuspendContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      this.owner.resume(null, this);
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
