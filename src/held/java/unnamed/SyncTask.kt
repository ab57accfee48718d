package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Runs as a coroutine block; kind chooses between notifying listeners and a full sync.
 */
class SyncTask(
    private val controller: SyncController,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Kinds 0 and 1 go through the controller's notifier; any other kind runs a sync.
        when (kind.toInt()) {
            0, 1 -> controller.notifier.notifyChanged()
            else -> controller.sync()
        }
    }
}
