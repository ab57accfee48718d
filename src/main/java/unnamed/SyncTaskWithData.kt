/*
 * Runs one presence request only if it is still the latest: it carries the counter value it was
 * given, and only while the manager's lastTimestamp still equals it does the native bridge get the
 * message or a clear.
 */
package unnamed

import com.soltetor.android.presence.DiscordPresenceNativeBridge
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * One presence request (FlowCollector kind 5) on the presence thread: unless a later request took a newer counter
 * value, the message goes to the native bridge, or the shown presence is cleared when there is none.
 */
class SyncTaskWithData(
    private val presence: DiscordPresenceManager,
    private val id: Long,
    private val message: MessageData?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A newer request has advanced the counter, so this one drops out and leaves the newer one
        // to decide what is shown.
        if (presence.lastTimestamp.get() != id) return
        if (message == null) DiscordPresenceNativeBridge.INSTANCE.clearPresence()
        else DiscordPresenceNativeBridge.INSTANCE.updatePresence(message)
    }
}
