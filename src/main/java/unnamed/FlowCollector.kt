/*
 * Collects flow values and handles them according to the kind byte given at construction; any kind
 * other than 5 or 13 throws. Kind 5 treats the owner as a presence manager and launches a sync
 * task on its scope, tagged with a fresh id from lastTimestamp. Kind 13 treats the owner as a
 * tracker connector. It first updates the shared connection state with a compare-and-set loop. It
 * then either cancels syncing for the user or enqueues a periodic WorkManager job for that user.
 */
package unnamed

import androidx.work.Constraints as WorkConstraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import com.soltetor.repository.tracker.TrackerSyncWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector as FlowCollector2
import kotlinx.coroutines.launch

class FlowCollector(
    val owner: Any,
    val kind: Byte
) : FlowCollector2<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            5 -> {
                val message = value as MessageData?
                val presence = owner as DiscordPresenceManager
                // A null message always launches a task with no data, but a real message is sent
                // only while the manager is enabled and connected.
                if (message == null) {
                    val id = presence.lastTimestamp.incrementAndGet()
                    presence.scope.launch(block = SyncTaskWithData(presence, id, null, null))
                } else {
                    if (presence.isEnabled && presence.connected) {
                        val id = presence.lastTimestamp.incrementAndGet()
                        presence.scope.launch(block = SyncTaskWithData(presence, id, message, null))
                    }
                }
            }

            13 -> {
                val event = value as Event2
                val db = owner as TrackerConnector
                val state = db.connectionState
                val subject = event.userId
                val map = event.trackers

                // Each pass rebuilds the copy from the latest value and retries if another writer
                // changed the state in between, so no concurrent update is overwritten.
                while (true) {
                    val current = state.value
                    val syncState = current as ConnectionState
                    // Only the exact id "guest" counts as logged out.
                    val loggedIn = subject != "guest"
                    val members = map.values.filter { !(it as TrackerAccount).accessToken.isBlank() }
                    if (state.compareAndSet(current
                    , syncState.copy(loggedIn = loggedIn, linked = members))
                    ) break
                }

                val remaining = map.values
                // With no account holding a non-blank token, syncing for this user is cancelled
                // and no work is enqueued.
                if (remaining.none { !(it as TrackerAccount).accessToken.isBlank() }) {
                    db.cancelSync(subject)
                    return
                }

                val workClass: Class<TrackerSyncWorker> = TrackerSyncWorker::class.java
                val unit = TimeUnit.MINUTES
                // The job repeats every 15 minutes and receives the user id under the "owner"
                // input key.
                val builder = PeriodicWorkRequest.Builder(workClass, 15L, unit)
                val data = Data.Builder()
                data.putString("owner", subject)
                val builder2 = builder.setInputData(data.build())
                WorkConstraints.NONE
                val triggers = LinkedHashSet<WorkConstraints.ContentUriTrigger>()
                val networkType = NetworkType.CONNECTED
                // Only a connected network is required; the other requirement flags are off and no
                // content URI triggers are set.
                val constraints = WorkConstraints(
                    networkType,
                    false, false, false, false, -1L, -1L, triggers.toSet()
                )
                builder2.setConstraints(constraints)
                val request = builder2.build()
                // The name is unique per user, and KEEP leaves an already scheduled job in place,
                // dropping this request.
                db.workManager.enqueueUniquePeriodicWork("tracker-periodic-$subject", ExistingPeriodicWorkPolicy.KEEP, request)
            }

            else -> throw IllegalStateException("FlowCollector kind $kind")
        }
    }
}
