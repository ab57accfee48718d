/*
 * Runs a deferred refresh of the target held by a ViewTreeWatcher, but only while that target has
 * a host. The byte id chooses the condition: id 0 needs nothing more, while any other id also
 * requires bit 0 or bit 1 of the target's flags to be set.
 */
package unnamed;

public final class DeferredCallRunnable implements Runnable {
    public final byte $id;
    public final ViewTreeWatcher this$0;

    public DeferredCallRunnable(ViewTreeWatcher viewTreeWatcher, byte id) {
        $id = id;
        this$0 = viewTreeWatcher;
    }

    @Override
    public final void run() {
        byte id = $id;
        ViewTreeWatcher viewTreeWatcher = this$0;
        switch (id) {
            case 0: {
                WatchTarget target = viewTreeWatcher.target;
                if (target.host != null) {
                    target.refresh();
                }
                break;
            }
            default: {
                WatchTarget target = viewTreeWatcher.target;
                if (target.host != null && (target.flags & 3) != 0) {
                    target.refresh();
                }
                break;
            }
        }
    }
}
