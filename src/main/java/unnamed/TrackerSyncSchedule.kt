package unnamed

import androidx.work.Constraints as WorkConstraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import com.soltetor.repository.tracker.TrackerSyncWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector as FlowCollector2

/**
 * FlowCollector's kind 13, moved out of that R8-merged collector: on each connected apps store value it records who is
 * signed in and which trackers are linked, and keeps the periodic tracker sync scheduled while a tracker holds a token.
 */
class TrackerSyncSchedule(val owner: Any) : FlowCollector2<Any?> {
    override suspend fun emit(value: Any?) {
        run {
                val event = value as Event2
                val db = owner as TrackerConnector
                val state = db.connectionState
                val subject = event.userId
                val map = event.trackers

                while (true) {
                    val current = state.value
                    val syncState = current as ConnectionState
                    // Every subject other than "guest" counts as logged in.
                    val loggedIn = subject != "guest"
                    val members = map.values.filter { !(it as TrackerAccount).accessToken.isBlank() }
                    if (state.compareAndSet(current
                    , syncState.copy(loggedIn = loggedIn, linked = members))
                    ) break
                }

                val remaining = map.values
                // With no tracker holding a non-blank token, the periodic sync is cancelled and no
                // work is scheduled.
                if (remaining.none { !(it as TrackerAccount).accessToken.isBlank() }) {
                    db.cancelSync(subject)
                    return
                }

                val workClass: Class<TrackerSyncWorker> = TrackerSyncWorker::class.java
                val unit = TimeUnit.MINUTES
                // Repeats every 15 minutes and runs only with a connected network.
                val builder = PeriodicWorkRequest.Builder(workClass, 15L, unit)
                val data = Data.Builder()
                data.putString("owner", subject)
                val builder2 = builder.setInputData(data.build())
                WorkConstraints.NONE
                val triggers = LinkedHashSet<WorkConstraints.ContentUriTrigger>()
                val networkType = NetworkType.CONNECTED
                val constraints = WorkConstraints(
                    networkType,
                    false, false, false, false, -1L, -1L, triggers.toSet()
                )
                builder2.setConstraints(constraints)
                val request = builder2.build()
                // Unique name per subject with KEEP, so re-emitting leaves an already scheduled
                // job for that subject untouched.
                db.workManager.enqueueUniquePeriodicWork("tracker-periodic-$subject", ExistingPeriodicWorkPolicy.KEEP, request)
            }
    }
}
