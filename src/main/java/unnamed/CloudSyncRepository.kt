package unnamed

import android.content.Context
import androidx.work.WorkManager
import com.soltetor.local.SolteTorDatabase
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.util.UUID

/**
 * The cloud sync repository under the name the Application and the Kotlin helpers (WorkspaceSyncJob, CloudRefreshWorker)
 * call it. The first commit's members are `syncRemovals`; the rest is what those callers use of the full repository
 * (CloudSyncRepository2, held): the once-only start flag and scope, the account being synced, the sync state and
 * `syncNow`, which reads the account's cloud state into the workspace row (the full merge is held).
 */
internal class CloudSyncRepository(
    context: Context,
    private val database: SolteTorDatabase,
    val sessions: UserPreferences,
    private val cloudSyncDataSource: CloudSyncApi,
) {
    @JvmField
    var started: Boolean = false

    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val workScheduler: WorkManager by lazy { WorkManager.getInstance(context.applicationContext) }
    val cloudSyncDao: CloudSyncDao get() = database.cloudSyncDao()
    val syncMutex = Mutex()
    val accountVersion = AtomicLong()

    @Volatile
    var accountId: String? = null

    val syncState = MutableStateFlow(SettingsState())
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun syncRemovals(keys: List<String>) {
        val metadata = database.cloudSyncDao().workspace() ?: return
        val workspaceId = metadata.owner ?: return
        // Inactive or revoked workspaces record no removals.
        if (!metadata.uploadsAllowed || metadata.replacementOwner != null) return
        // Maps every known alias of an anime (animeId, positive anilistId, canonical key) to its
        // canonical key.
        val identities = buildMap {
            database.cloudSyncDao().animeEntries().forEach { tombstone ->
                val current = json.decodeFromString(CloudRecord.Companion.serializer(), tombstone.recordJson)
                val canonical = current.anime?.animeKey ?: return@forEach
                current.anime.animeId?.let { put(it, canonical) }
                if (current.anime.anilistId > 0) put(current.anime.anilistId.toString(), canonical)
                put(canonical, canonical)
            }
        }
        // Each key gets a random UUID suffix, so removing the same key twice makes two distinct
        // records; keys without a second segment pass through with only the suffix added.
        database.cloudSyncDao().markRemovals(keys.map { key ->
            val parts = key.split('|').toMutableList()
            // Replace the second segment with its canonical anime key when one is known.
            if (parts.size >= 2) parts[1] = identities[parts[1]] ?: parts[1]
            "${parts.joinToString("|")}|${UUID.randomUUID()}"
        }.map { CloudSyncRemoval(workspaceId, it) })
    }

    /**
     * Sync now (CloudSyncRepository2.syncNow -> runSync -> syncStateFromCloud, whose body the first commit leaves
     * empty): the signed-in account's cloud state is read and kept in the workspace row and the sync state. A failure
     * (BackupException with the status, or no connection) reaches the caller.
     */
    suspend fun syncNow() {
        withContext(Dispatchers.IO) {
            val owner = sessions.data.first().accountId
            val version = accountVersion.get()
            val state = cloudSyncDataSource.fetchState(owner)
            syncMutex.withLock {
                // A sign-out or account switch while the state was read leaves the new account's row alone.
                if (version != accountVersion.get()) return@withLock
                val now = System.currentTimeMillis()
                val current = cloudSyncDao.workspace()?.takeIf { it.owner == owner }
                cloudSyncDao.setWorkspace(
                    current?.copy(lastUploadedAt = state.lastUploadedAt, lastRefreshedAt = now)
                        ?: CloudSyncWorkspace(0, owner, false, null, null, state.lastUploadedAt, now),
                )
                syncState.value = SettingsState(accountId = owner, hasCloudBackup = state.initialSyncCompleted, lastUploadedAt = state.lastUploadedAt, lastSyncedAt = now)
            }
        }
    }
}
