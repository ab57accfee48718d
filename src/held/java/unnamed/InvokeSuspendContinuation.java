/*
 * Resume frame for SourcesOwner.load: invokeSuspend records the resumed value in result, flags
 * resultLabel, and calls load again with null arguments and this frame so it can continue.
 */
package unnamed;

public final class InvokeSuspendContinuation extends Continuation2 {
   public Object result;
   public int resultLabel;
   public final SourcesOwner owner;

   public InvokeSuspendContinuation(SourcesOwner owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // sign bit marks this continuation as being resumed
      this.resultLabel |= Integer.MIN_VALUE;
      return this.owner.load(null, null, this);
   }
}
