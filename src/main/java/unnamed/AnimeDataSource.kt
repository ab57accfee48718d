package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The tracker sync TrackerSyncWorker runs (missing class; only `syncTrackers` is called): pushes each linked tracker
 * the local list changes made since its last push, through MediaSyncClient.
 */
class AnimeDataSource(private val connector: TrackerConnector, private val syncClient: MediaSyncClient) {
    /**
     * Blocking, as the worker runs it inside runInterruptible. Returns true while work remains (a retryable failure),
     * false when every linked tracker is up to date or the owner is no longer signed in.
     */
    fun syncTrackers(owner: String): Boolean = runBlocking {
        if (connector.loadSyncRequest().profileId != owner) return@runBlocking false
        var moreWork = false
        val stored = connector.storage.dataFlow.first()
        if (stored.userId != owner) return@runBlocking false
        for ((service, account) in stored.trackers) {
            if (account.accessToken.isBlank()) continue
            val local = connector.indexEntries(connector.loadEntries(), service)
            val pushed = stored.syncedEntries[service].orEmpty()
            val changes = local.filter { (key, entry) -> pushed[key] != entry } +
                (pushed.keys - local.keys).associateWith { key -> pushed.getValue(key).copy(deleted = true) }
            for ((key, entry) in changes) {
                try {
                    syncClient.updateEntry(account, entry, false, AccountSyncAction { connector.syncProfile(owner) })
                } catch (e: CancellationException) {
                    throw e
                } catch (e: TaskException) {
                    if (e.retryable) moreWork = true
                    // A retryable failure or an expired session stops this tracker; another title's failure does not.
                    if (e.retryable || e.requiresReconnect) break else continue
                }
                connector.storage.updateStorage { current ->
                    val done = current.syncedEntries[service].orEmpty().let { if (entry.deleted) it - key else it + (key to entry) }
                    current.copy(syncedEntries = current.syncedEntries + (service to done))
                }
            }
        }
        connector.storage.updateStorage { current ->
            current.copy(trackers = current.trackers.mapValues { (_, account) -> account.copy(lastSyncAt = System.currentTimeMillis()) })
        }
        moreWork
    }
}
