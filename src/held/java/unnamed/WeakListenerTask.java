/*
 * Looks up the host through the owner's weak reference and, if it is still reachable, notifies it
 * with the stored callback. It reports done in either case, so a collected host is silently
 * skipped.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakListenerTask implements ResultTask {
    
    public final ListenerOwner $reference;
    public final SessionCallback $listener;
    
    public WeakListenerTask(ListenerOwner reference, SessionCallback listener, RequestValue unused) {
        this.$reference = reference;
        this.$listener = listener;
    }
    
    @Override
    public final TaskResult run() {
        MediaSessionHost provider = (MediaSessionHost)((WeakReference)this.$reference.ownerReference).get();
        if (provider != null) {
            provider.notifyListener(this.$listener);
        }
        return TaskResults.DONE;
    }
}
