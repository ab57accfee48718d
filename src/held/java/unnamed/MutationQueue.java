/*
 * Keeps at most one running Mutation: a submission replaces the current one unless the current has
 * higher priority, and the replaced one is cancelled through its own cancelSignal.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class MutationQueue {
   public final AtomicReference current = new AtomicReference(null);
   public final DataSource cancelSignal = new DataSource();

   /**
    * A lower priority, by compareTo, throws CancellationException; equal or higher wins. The inner
    * loop retries the CAS while the reference still holds previous; if another thread swapped it,
    * the outer loop re-reads and rechecks priority.
    */
   public final void submit(Mutation mutation) {
      while(true) {
         AtomicReference ref = this.current;
         Mutation previous = (Mutation)ref.get();
         if (previous != null && mutation.priority.compareTo(previous.priority) < 0) {
            throw new CancellationException("Current mutation had a higher priority");
         }

         do {
            if (ref.compareAndSet(previous, mutation)) {
               if (previous != null) {
                  previous.cancelSignal.cancel(new InterruptException("Mutation interrupted", (byte)0));
               }
               return;
            }
         } while(ref.get() == previous);
      }
   }
}
