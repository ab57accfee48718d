/*
 * Runnable that carries one of two deferred actions, picked by kind, which the chosen constructor
 * fixes. Kind 0 passes the flag to a toggle inside a tagged holder. Kind 1 closes a session's
 * resource and cancels the session when the flag is set and nothing is pending.
 */
package unnamed;

import java.io.IOException;

public final class DeferredTask implements Runnable {
    public final byte kind;
    public final boolean flag;
    public final Object target;

    public DeferredTask(TypedHolder typedHolder, IOException error, boolean flag) {
        this.kind = 1;
        this.target = typedHolder;
        this.flag = flag;
    }

    public DeferredTask(TaggedHolder taggedHolder, boolean flag) {
        this.kind = 0;
        this.target = taggedHolder;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int caseId = this.kind;
        boolean enabled = this.flag;
        Object holder = this.target;
        // Kind 0 comes only from the TaggedHolder constructor, and every other kind takes the
        // session path.
        switch (caseId) {
            case 0:
                Toggle toggle = (Toggle) ((TaggedHolder) holder).second;
                String tag = ToggleLog.TAG;
                toggle.update(enabled);
                return;
            default:
                Session session = (Session) ((ProviderHolder) ((TypedHolder) holder).payload).session;
                // Throws NullPointerException if the session is missing, before any cast or close
                // runs.
                session.getClass();
                Session2 inner = (Session2) session.payload;
                // The resource is closed whatever the flag is. Cancel runs only for an enabled
                // task with no pending work.
                Mapper.close(inner.resource);
                if (enabled && inner.pending == null) {
                    inner.cancel();
                }
                return;
        }
    }
}
