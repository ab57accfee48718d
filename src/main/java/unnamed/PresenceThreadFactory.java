/*
 * Every thread it creates gets the same fixed name and the daemon flag, and is returned unstarted,
 * so threads from one factory cannot be told apart by name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/** Names the presence thread and keeps it from holding the process open. */
public final class PresenceThreadFactory implements ThreadFactory {
    public final byte kind;

    public PresenceThreadFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "DiscordPresence");
        thread.setDaemon(true);
        return thread;
    }
}
