package unnamed

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import com.soltetor.local.SolteTorDatabase
import com.soltetor.repository.tracker.TrackerSyncWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first

/**
 * The tracker-sync repository the Application starts (no file in the first commit; start.md §1): its own scope, the
 * once-only `started` flag the Application sets under the holder's lock, and what the three DatabaseTasks run on:
 * the tracker connector (linked trackers, the periodic sync), the session store and the local list tables.
 */
class DatabaseHolder(
    val connector: TrackerConnector,
    val sessions: UserPreferences,
    val database: SolteTorDatabase,
) {
    @JvmField
    var started: Boolean = false

    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The owner's list changed (MultiTaskSuspendLambda kind 8 -> FlowDispatcher kind 15): while the signed-in owner has
     * a tracker with a token, one tracker sync (TrackerSyncWorker) is queued to push the change; a sync already waiting
     * for the owner is kept, since it pushes whatever differs when it runs.
     */
    suspend fun update(owner: String, force: Boolean) {
        val stored = connector.storage.dataFlow.first()
        if (stored.userId != owner || stored.trackers.values.none { it.accessToken.isNotBlank() }) return
        val request = OneTimeWorkRequest.Builder(TrackerSyncWorker::class.java)
            .setInputData(Data.Builder().putString("owner", owner).build())
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        connector.workManager.enqueueUniqueWork(
            "tracker-sync-$owner", if (force) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP, request,
        )
    }
}
