/*
 * Lifecycle observer with two modes chosen by the kind byte. Kind 0 starts a disposable job when
 * the lifecycle starts and disposes of it when it stops, keeping the job in a shared holder. Any
 * other kind keeps a handle in a registry's observer list while the lifecycle is at or above a
 * target state, and runs the registry's release action after each change.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleEventAdapter implements StateChangeListener {
    public final byte kind;
    public final Object first;
    public final Serializable second;
    public final Object third;

    /**
     * The three Object slots are cast per kind in onStateChanged, so callers must pass types that
     * match the kind.
     */
    public LifecycleEventAdapter(Object a, Serializable b, Object c, byte kind) {
        this.kind = kind;
        this.first = a;
        this.second = b;
        this.third = c;
    }


    @Override
    public final void onStateChanged(CompositionLocal owner, LifecycleEvent event) {
        switch (this.kind) {
            case 0: {
                ScopeOwner scope = (ScopeOwner) this.first;
                ValueHolder2 holder = (ValueHolder2) this.second;
                SuspendFunction1 factory = (SuspendFunction1) this.third;
                switch (event) {
                    case ON_START:
                        // The factory runs on every ON_START and overwrites the holder without
                        // disposing of an earlier value.
                        holder.value = factory.invoke(scope);
                        break;
                    case ON_STOP: {
                        Disposable disposable = (Disposable) holder.value;
                        if (disposable != null) {
                            disposable.dispose();
                        }
                        // Cleared even when there was nothing to dispose, so a later ON_STOP finds
                        // null and does nothing.
                        holder.value = null;
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            default: {
                ObserverRegistry registry = (ObserverRegistry) this.first;
                Orientation state = (Orientation) this.second;
                ObserverHandle handle = (ObserverHandle) this.third;
                // getClass acts as a null check on the registry.
                registry.getClass();
                ReleaseAction releaseAction = registry.releaser;
                CopyOnWriteArrayList<ObserverHandle> observers = registry.observers;
                LifecycleEvent.Companion.getClass();
                // The event that brings the lifecycle up to the given state
                LifecycleEvent upEvent = null;
                // Ordinals 2, 3 and 4 map to ON_CREATE, ON_START and ON_RESUME; for example,
                // ordinal 3 makes ON_START add the handle. Other ordinals leave upEvent null.
                int ordinal = state.ordinal();
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal == 4) {
                            upEvent = LifecycleEvent.ON_RESUME;
                        }
                    } else {
                        upEvent = LifecycleEvent.ON_START;
                    }
                } else {
                    upEvent = LifecycleEvent.ON_CREATE;
                }
                // The handle is added first, and only then does the release action run, so it sees
                // the updated list.
                if (event == upEvent) {
                    observers.add(handle);
                    releaseAction.run();
                } else if (event == LifecycleEvent.ON_DESTROY) {
                    // ON_DESTROY is tested before the down event, so it always goes through
                    // removeObserver instead of the plain list removal.
                    registry.removeObserver(handle);
                } else if (event == LifecycleEventMapper.downEventFor(state)) {
                    // Leaving the target state drops the handle from the list without
                    // unregistering it, so a later up event can add it again.
                    observers.remove(handle);
                    releaseAction.run();
                }
                return;
            }
        }
    }
}
