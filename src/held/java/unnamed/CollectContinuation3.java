package unnamed;

public final class CollectContinuation3 extends Continuation2 {
   public Object result;
   public int label;
   public final FlowMapper2 flow;

   public CollectContinuation3(FlowMapper2 flow, ContinuationRef completion) {
      super(completion);
      this.flow = flow;
   }

   /**
    * Re-enters collect with this continuation; the high bit of label flags that it is resuming.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.flow.collect(null, this);
   }
}
