/*
 * Mutable record for one service component: its listener, bound flag, queued pending calls and
 * bind count. It starts unbound, with zero binds and an empty queue.
 */
package unnamed;

import android.content.ComponentName;

import java.util.ArrayDeque;

public final class ServiceConnectionState {
    public final ComponentName componentName;
    public RemoteService listener;
    public boolean bound = false;
    public final ArrayDeque pendingCalls = new ArrayDeque<>();
    public int bindCount = 0;

    public ServiceConnectionState(ComponentName componentName) {
        this.componentName = componentName;
    }
}
