/*
 * Runnable whose action depends on its tag. Tag 0 passes start, index and end to the stylus
 * handwriting callback held by the target. Any other tag takes the target's session and enqueues
 * the first pending period id, or null when none are pending. It then posts a DispatchTask
 * carrying the resulting context, index, start and end.
 */
package unnamed;

public final class TaggedRunnable implements Runnable {
   public final byte tag;
   public final Object target;
   public final int index;
   public final long start;
   public final long end;

   public TaggedRunnable(Object target, int index, long start, long end, byte tag) {
      this.tag = tag;
      this.target = target;
      this.index = index;
      this.start = start;
      this.end = end;
   }

   @Override
   public final void run() {
      switch (this.tag) {
         case 0: {
            StylusCallback callback = (StylusCallback)((StylusHandwritingHolder)this.target).handler;
            String name = ServiceAction.NAME;
            callback.dispatch(this.start, this.index, this.end);
            return;
         }
         default: {
            Session connection = ((ConnectionHolder)this.target).connection;
            Pending pending = connection.pending;
            Context ctx = connection.enqueue(((PeriodList)pending.items).isEmpty() ? null : (PeriodId)FlowUtils.first((PeriodList)pending.items));
            connection.post(ctx, 1006, new DispatchTask(ctx, this.index, this.start, this.end));
            return;
         }
      }
   }
}
