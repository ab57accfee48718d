/*
 * Switches cloud sync to a new owner in one of three ways. If owner is non-null and equals
 * accountId, the field is cleared, syncState's accountId is set to owner, and the method returns.
 * A null or blank owner clears the stored workspace's lastRefreshedAt. Any other owner gets an
 * immediate sync, with a delayed background refresh on failure.
 */
package unnamed

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import com.soltetor.repository.sync.CloudRefreshWorker
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

internal suspend fun CloudSyncRepository.workspaceSync(owner: String?) {
    if (owner != null && owner == accountId) {
        accountId = null
        syncState.update {
            if (it.accountId != owner) it.copy(accountId = owner) else it
        }
        return
    }

    accountVersion.incrementAndGet()
    syncState.value = SettingsState(accountId = owner)

    if (owner.isNullOrBlank()) {
        // The mutex makes the workspace read and its rewrite one step, so concurrent holders of
        // syncMutex cannot interleave.
        syncMutex.withLock {
            val entity = cloudSyncDao.workspace()
            if (entity != null) {
                cloudSyncDao.setWorkspace(entity.copy(lastRefreshedAt = null))
            }
        }
        return
    }

    try {
        syncNow()
        return
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Immediate sync failed; fall back to a background refresh.
    }

    val request = OneTimeWorkRequestBuilder<CloudRefreshWorker>()
        .setInputData(workDataOf("owner" to owner))
        .setConstraints(
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        )
        .setInitialDelay(60, TimeUnit.MINUTES)
        .build()

    // With KEEP, a refresh already queued under this owner's name stays as it is, so repeated
    // failures do not reset its one-hour delay.
    workScheduler.enqueueUniqueWork(
        "soltetor_cloud_refresh_$owner",
        ExistingWorkPolicy.KEEP,
        request
    )
}
