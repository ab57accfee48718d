/*
 * Relays playback lifecycle events according to kind. With kind 1 the target is a ListenerGroup
 * whose registered listeners receive each forwarded event; with kind 0 the target is a
 * PlaybackTarget that only reacts to onCancel. Paused, reset, detach, stopped and skipped events
 * are ignored for every kind. Groups can nest into a tree, since each group member is itself a
 * ForwardingListener that may forward further.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;

public final class ForwardingListener {

    public final byte kind;
    public final Object target;

    /**
     * Argument order is target then kind; the target's type must match the kind, or the first cast
     * throws ClassCastException.
     */
    public ForwardingListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onStarted(int value) {
        switch (this.kind) {
            case 1:
                ListenerGroup group = (ListenerGroup) this.target;
                // Iterating over a HashSet copy means listeners added or removed during dispatch
                // do not disturb this round; duplicates collapse and the order is unspecified.
                Iterator it = new HashSet(group.listeners).iterator();
                while (it.hasNext()) {
                    ((ForwardingListener) it.next()).onStarted(value);
                }
                break;
        }
    }

    public final void onPaused(int value) {
    }

    public final void onChanged(int value) {
        switch (this.kind) {
            case 1:
                ListenerGroup group = (ListenerGroup) this.target;
                // The group applies and announces the change first, so its own handling runs
                // before any child's onChanged.
                group.applyChange(value);
                group.notifyChange(value);
                Iterator it = new HashSet(group.listeners).iterator();
                while (it.hasNext()) {
                    ((ForwardingListener) it.next()).onChanged(value);
                }
                break;
        }
    }

    public final void onReset(int value) {
    }

    public final void onAttach(SessionId xv) {
        switch (this.kind) {
            case 1:
                ListenerGroup group = (ListenerGroup) this.target;
                Iterator it = new HashSet(group.listeners).iterator();
                while (it.hasNext()) {
                    ((ForwardingListener) it.next()).onAttach(xv);
                }
                break;
        }
    }

    public final void onDetach(SessionId xv) {
    }

    public final void onResumed() {
        switch (this.kind) {
            case 1:
                ListenerGroup group = (ListenerGroup) this.target;
                Iterator it = new HashSet(group.listeners).iterator();
                while (it.hasNext()) {
                    ((ForwardingListener) it.next()).onResumed();
                }
                break;
        }
    }

    public final void onStopped() {
    }

    public final void onSeek(int value) {
        switch (this.kind) {
            case 1:
                ListenerGroup group = (ListenerGroup) this.target;
                Iterator it = new HashSet(group.listeners).iterator();
                while (it.hasNext()) {
                    ((ForwardingListener) it.next()).onSeek(value);
                }
                break;
        }
    }

    public final void onSkipped(int value) {
    }

    public final void onCancel() {
        switch (this.kind) {
            case 0:
                PlaybackTarget playbackTarget = (PlaybackTarget) this.target;
                playbackTarget.detach();
                playbackTarget.handle.cancel();
                break;
            // Any kind other than 0, not only 1, treats the target as a ListenerGroup here, unlike
            // the other event methods.
            default:
                ListenerGroup group = (ListenerGroup) this.target;
                Iterator it = new HashSet(group.listeners).iterator();
                while (it.hasNext()) {
                    ((ForwardingListener) it.next()).onCancel();
                }
                break;
        }
    }
}
