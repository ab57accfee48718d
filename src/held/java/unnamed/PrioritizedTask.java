/*
 * Wraps a task and its callback in a ProcessedTask and hands it to the scheduler's executor. The
 * stored priority only chooses the mode byte given to ProcessedTask.
 */
package unnamed;

public final class PrioritizedTask implements Runnable {
   public final byte priority;
   public final SchedulerHolder scheduler;
   public final Runnable task;
   public final BottomSheetHolder callback;

   public PrioritizedTask(SchedulerHolder scheduler, Runnable task, BottomSheetHolder callback, byte priority) {
      this.priority = (byte)priority;
      this.scheduler = scheduler;
      this.task = task;
      this.callback = callback;
   }

   @Override
   public final void run() {
      // The mapping is not the identity: 0 gives mode 0, 1 gives mode 2, and any other value, such
      // as 5, gives mode 1.
      switch(this.priority) {
         case 0:
            this.scheduler.executor.execute(new ProcessedTask(this.task, this.callback, (byte)0));
            break;
         case 1:
            this.scheduler.executor.execute(new ProcessedTask(this.task, this.callback, (byte)2));
            break;
         default:
            this.scheduler.executor.execute(new ProcessedTask(this.task, this.callback, (byte)1));
      }
   }
}
