package unnamed

import kotlinx.coroutines.flow.FlowCollector as FlowCollector2
import kotlinx.coroutines.launch

/**
 * FlowCollector's kind 5, moved out of that R8-merged collector: each Discord presence message (null: nothing to show)
 * becomes a request on the presence manager's own thread. The flow of messages built from what is watching has no code
 * in the first commit; the player part brings it.
 */
class PresenceMessageCollector(val owner: Any) : FlowCollector2<Any?> {
    override suspend fun emit(value: Any?) {
        val message = value as MessageData?
        val presence = owner as DiscordPresenceManager
        // A null message still starts a sync, while a message is sent only when presence
        // is both enabled and connected.
        if (message == null) {
            // Each launch takes a fresh counter value, so a task can tell whether a later
            // request has superseded it.
            val id = presence.lastTimestamp.incrementAndGet()
            presence.scope.launch(block = SyncTaskWithData(presence, id, null, null))
        } else {
            if (presence.isEnabled && presence.connected) {
                val id = presence.lastTimestamp.incrementAndGet()
                presence.scope.launch(block = SyncTaskWithData(presence, id, message, null))
            }
        }
    }
}
