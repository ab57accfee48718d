/*
 * Holds the saved state of a suspended call to UiSupport.execute. invokeSuspend stores the resumed
 * value, sets the top bit of continuationState, and calls execute again with itself as the
 * continuation.
 */
package unnamed;

public final class BackupSuspendContinuation extends ContinuationImpl {
   public SettingsStore settingsStore;
   public ProfileSource profileSource;
   public Function1 onResult;
   public RequestHolder request;
   public Object rawResult;
   public int continuationState;

   public BackupSuspendContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.rawResult = result;
      this.continuationState |= Integer.MIN_VALUE;
      return UiSupport.execute(null, null, 0L, null, this);
   }
}
