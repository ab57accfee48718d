/*
 * A job that lets a blocking call on the thread that created it be cancelled by interrupting that
 * thread. A compare-and-swap on the volatile state decides between cancel and completeDisposal.
 * Whichever call moves the state away from 0 first wins, and the other call then only reacts to
 * that outcome.
 */
package unnamed;

public final class InterruptibleState extends AbstractJob {
   /**
    * Unsafe offset of _state$volatile, resolved in the static block. All reads and swaps of the
    * state go through this offset.
    */
   public static final long STATE_OFFSET;
   public DisposableHandle cancelHandle;
   // 0 = running, 1 = completed, 2 = interrupting, 3 = interrupted
   private volatile int _state$volatile = 0;
   /**
    * Captured at construction, so cancel interrupts the constructing thread, not the thread that
    * calls cancel.
    */
   public final Thread targetThread = Thread.currentThread();

   public static void illegalState(int n) {
      throw new IllegalStateException(("Illegal state " + n).toString());
   }

   @Override
   public final boolean isCancellable() {
      return true;
   }

   @Override
   public final void cancel(Throwable throwable) {
      // Only a swap from 0 to 2 interrupts the thread. If the state is already 1, 2 or 3,
      // completion or another cancel has won, and the loop exits without acting.
      while (true) {
         int v = UnsafeAccess.UNSAFE.getIntVolatile(this, STATE_OFFSET);
         if (v != 0) {
            if (v != 1 && v != 2 && v != 3) {
               illegalState(v);
               throw null;
            }
            break;
         } else if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, STATE_OFFSET, v, 2)) {
            this.targetThread.interrupt();
            // The state is set to 3 only after interrupt() returns, so that completeDisposal can
            // wait for the interrupt to be delivered.
            UnsafeAccess.UNSAFE.putIntVolatile(this, STATE_OFFSET, 3);
            break;
         }
      }
   }

   public final void completeDisposal() {
      // If the swap from 0 to 1 succeeds, the job completes normally and the cancel handle is
      // disposed. A state of 2 falls through and spins until cancel publishes 3.
      while (true) {
         int v = UnsafeAccess.UNSAFE.getIntVolatile(this, STATE_OFFSET);
         if (v != 0) {
            if (v != 2) {
               if (v != 3) {
                  illegalState(v);
                  throw null;
               }

               // Clears the interrupt flag that cancel set, so the interrupt does not leak into
               // later work on this thread.
               Thread.interrupted();
               return;
            }
         } else if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, STATE_OFFSET, v, 1)) {
            DisposableHandle handle = this.cancelHandle;
            if (handle != null) {
               handle.dispose();
               return;
            }

            return;
         }
      }
   }

   static {
      try {
         STATE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(InterruptibleState.class.getDeclaredField("_state$volatile"));
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   /**
    * Rethrows any Throwable without wrapping it or declaring it, through an unchecked generic
    * cast.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
      throw (T)exception;
   }
}
