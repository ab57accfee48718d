package unnamed;

import com.soltetor.android.presence.DiscordPresenceNativeBridge;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class DiscordPresenceManager {
    public CancellableJob currentPresence;
    public boolean isPending;
    public volatile boolean isClosed;
    public final CoroutineScopeHolder scope;
    public final AtomicLong lastTimestamp;
    public final boolean isEnabled;

    /**
     * A single-thread executor serializes presence updates off the main thread.
     */
    public DiscordPresenceManager() {
        ExecutorService executorService = Executors.newSingleThreadExecutor(new PresenceThreadFactory((byte) 0));
        executorService.getClass();
        ExecutorDispatcher dispatcher = new ExecutorDispatcher(executorService);
        this.scope = ViewUtils.createScope(ContextUtils.plus(DispatcherHolder.getMain(), dispatcher));
        this.lastTimestamp = new AtomicLong();
        // Enabled only when the application id string is non-empty and the native bridge loaded.
        this.isEnabled = !TextChecks.isNullOrEmpty("DISCORD_APPLICATION_ID") && DiscordPresenceNativeBridge.nativeLoaded;
    }
}
