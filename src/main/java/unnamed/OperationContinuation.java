/*
 * Resumes a suspended setAutoNext call: it saves the result, sets the top bit of label and calls
 * the owner's setAutoNext(false) again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OperationContinuation extends ContinuationImpl {
   public int label;
   public final AnimeSettingsStore owner;
   public Object result;

   public OperationContinuation(AnimeSettingsStore owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.setAutoNext(false, this);
   }
}
