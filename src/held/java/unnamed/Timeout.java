/*
 * Tracks an optional absolute deadline and a separate timeout, both in nanoseconds. throwIfReached
 * tests thread interruption and the deadline.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class Timeout {

    public static final NoTimeout NONE = new NoTimeout();
    public boolean deadlineSet;
    public long deadlineNanos;
    public long timeoutNanos;

    public Timeout clearDeadline() {
      deadlineSet = false;
      return this;
   }

    public Timeout clearTimeout() {
      timeoutNanos = 0L;
      return this;
   }

    /**
     * Without a deadline this reports an illegal state through Logger; 0 is returned only if that
     * call returns.
     */
    public long deadlineNanoTime() {
      if (deadlineSet) {
         return this.deadlineNanos;
      } else {
         Logger.illegalState("No deadline");
         return 0L;
      }
   }

    public Timeout deadline(long deadlineNanoTime) {
      deadlineSet = true;
      this.deadlineNanos = deadlineNanoTime;
      return this;
   }

   public boolean hasDeadline() {
      return deadlineSet;
   }

    /**
     * Interruption is tested before the deadline. The times are subtracted instead of compared so
     * that nanoTime wraparound is handled: a deadline of 100 with a current time of 150 gives -50,
     * which counts as reached.
     */
    public void throwIfReached() throws InterruptedIOException {
      if (Thread.currentThread().isInterrupted()) {
         throw new InterruptedIOException("interrupted");
      } else if (deadlineSet && deadlineNanos - System.nanoTime() <= 0L) {
         throw new InterruptedIOException("deadline reached");
      }
   }

    public Timeout timeout(long timeout, TimeUnit unit) {
      unit.getClass();
      // Zero is accepted and clears the timeout just as clearTimeout does. Negative values go to
      // Logger.illegalArgument and yield null.
      if (timeout >= 0L) {
         this.timeoutNanos = unit.toNanos(timeout);
         return this;
      } else {
         Logger.illegalArgument(BuilderUtils.concat(timeout, "timeout < 0: "));
         return null;
      }
   }
}
