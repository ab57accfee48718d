/*
 * Saves suspended state for CloudSyncDataSource.initializeSync. invokeSuspend stores the resumed
 * value in result, sets the sign bit of label, and calls initializeSync again with this object so
 * that it resumes instead of starting over.
 */
package unnamed;

public final class OwnerContinuation extends ContinuationBase {
   public int label;
   public CloudSyncDataSource owner;
   public Object result;
   public HttpResponse meta;
   public String token;
   public String name;
   public String key;
   public int limit;
   public int offset;
   public final CloudSyncDataSource this$0;

   public OwnerContinuation(CloudSyncDataSource var1, ContinuationBase var2) {
      super(var2);
      this.this$0 = var1;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.initializeSync(null, this);
   }
}
