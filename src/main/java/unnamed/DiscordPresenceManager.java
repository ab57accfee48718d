/*
 * Holds the state of a presence integration: a coroutine scope, pending, closed and connected
 * flags, two state flows for activity attachment and foreground, and the last timestamp. The
 * constructor builds all of it and works out isEnabled once. No presence work starts here.
 */
package unnamed;

import android.text.TextUtils;

import com.soltetor.android.presence.DiscordPresenceNativeBridge;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DiscordPresenceManager {
    public Job currentPresence;
    public boolean isPending;
    public volatile boolean isClosed;
    public final CoroutineScope scope;
    public final AtomicLong lastTimestamp;
    public final boolean isEnabled;
    /** Whether the native presence start answered true; its start has no code in the first commit, so it stays false. */
    public volatile boolean connected;
    public final MutableStateFlow<Boolean> activityAttached = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final MutableStateFlow<Boolean> foreground = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final DiscordSdkState sdkState;

    public DiscordPresenceManager() {
        // One worker thread made by PresenceThreadFactory runs, one at a time, all work sent to
        // the executor.
        ExecutorService executorService = Executors.newSingleThreadExecutor(new PresenceThreadFactory((byte) 0));
        executorService.getClass();
        ExecutorCoroutineDispatcher dispatcher = ExecutorsKt.from(executorService);
        // Adding the executor dispatcher after Dispatchers.getMain() replaces the main dispatcher
        // in the context, because both use the same key. Coroutines started in this scope
        // therefore run on the single executor thread.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(dispatcher));
        this.lastTimestamp = new AtomicLong();
        // Enabled only when the application id string is non-empty and the native bridge has
        // loaded. The same value is passed to the SDK state.
        this.isEnabled = !TextUtils.isEmpty("DISCORD_APPLICATION_ID") && DiscordPresenceNativeBridge.nativeLoaded;
        this.sdkState = new DiscordSdkState(isEnabled);
    }
}
