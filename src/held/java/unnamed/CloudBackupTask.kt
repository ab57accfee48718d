/*
 * Uploads locally changed workspace items to the cloud, then refreshes local data from it. It
 * reconciles the workspace and reads the remote account state. Normal mode requires an already
 * synced workspace, while restore mode first switches workspaces. It then selects changed items,
 * splits them into size-limited chunks and pushes each chunk, storing the identifiers the server
 * assigns. Finally it seals the sync, acknowledges removals, marks the workspace synced and pulls
 * entries back. ensureSameAccount is re-checked between remote calls and local writes.
 */
package unnamed

import java.util.UUID
import kotlinx.coroutines.flow.update

internal class CloudBackupTask(
    private val repo: CloudSyncRepository2,
    private val restore: Boolean,
) {
    suspend operator fun invoke(accountKey: String, timestamp: Long): Unit {
        val api: CloudSyncApi = repo.cloudSyncDataSource
        val dao: WorkspaceDao = repo.cloudSyncDao

        repo.reconcileWorkspace()
        val accountState: CloudAccountState = api.fetchState(accountKey)
        repo.ensureSameAccount(accountKey, timestamp)

        // Before the remote initial sync has completed, only restore mode goes on; a normal backup
        // just returns.
        if (!(accountState.initialSyncCompleted || restore)) return

        val workspaceHolder =
            ValueHolder2(dao.workspace() ?: SyncState())

        // A normal backup needs a stored workspace that belongs to this account, has no sync error
        // and is synced; restore mode instead switches the workspace inside a database coroutine.
        if (!restore) {
            if (workspaceHolder.value.accountKey != accountKey ||
                workspaceHolder.value.syncError != null ||
                !workspaceHolder.value.synced
            ) {
                error("Refresh your account data before backing up.")
            }
        } else {
            ChannelPump.withDatabase(
                this,
                WorkspaceSwitchCoroutine(workspaceHolder, accountKey, repo, accountState),
                repo.database,
            )
        }

        val remoteEntriesByKey = dao.entries().associateBy { it.key }
        val localEntries = remoteEntriesByKey.mapValuesTo(LinkedHashMap()) { (_, entry) ->
            repo.decodeWorkspace(entry.value)
        }
        val pendingRemovedKeys = dao.removals(accountKey)
        val pendingRemovals = pendingRemovedKeys.map { it.split('|') }.toSet()
        val reconciled = repo.pushLocalChanges(localEntries, pendingRemovals)

        // Only items whose kind differs from the decoded local entry and whose stored entry has no
        // changed value are sent; each gets a random UUID as request id and carries its local
        // version.
        val replacementsToSend = reconciled.values.filter { item ->
            item.kind != localEntries[item.key]?.kind &&
                remoteEntriesByKey[item.key]?.changed == null
        }.map { item ->
            PendingItem(UUID.randomUUID().toString(), item, localEntries[item.key])
        }

        // Group uploads into chunks of at most 200 items and 192 KiB each.
        val chunks = mutableListOf<MutableList<PendingItem>>()
        var chunk = mutableListOf<PendingItem>()
        // Each chunk reserves 32 bytes of overhead, and each item costs its encoded length plus 1.
        // Example: a chunk at 196,000 bytes plus a 1,001-byte item gives 197,001, which is over
        // 196,608, so a new chunk starts.
        var chunkBytes = 32
        fun startChunk() {
            chunk = mutableListOf()
            chunkBytes = 32
        }
        replacementsToSend.forEach { item ->
            val itemString = repo.json.encodeToString(PendingItem.serializer(), item)
            val itemBytes = itemString.toByteArray().size + 1
            // An item that would not fit even an empty chunk fails the whole backup before
            // anything is pushed.
            if (itemBytes + 32 > 192 * 1024) {
                throw IllegalArgumentException("An item is too large for cloud backup.")
            }
            // The check runs before the add, so a chunk closes once it holds 200 items or the next
            // item would overflow it.
            if (chunk.size == 200 || chunkBytes + itemBytes > 192 * 1024) {
                chunks += chunk
                startChunk()
            }
            chunk.add(item)
            chunkBytes += itemBytes
        }
        if (chunk.isNotEmpty()) chunks += chunk

        var conflicts = 0
        for (chunk in chunks) {
            repo.ensureSameAccount(accountKey, timestamp)
            val batch = api.pushMutations(
                accountKey,
                PushRequest(chunk),
            )
            val batchResultIds = batch.map { it.id }.toSet()
            val chunkIds = chunk.map { it.id }.toSet()
            // The response must name exactly the sent ids; missing or extra ids abort before this
            // chunk is written locally.
            if (batchResultIds != chunkIds) {
                throw IllegalArgumentException("The cloud backup response was incomplete. Please retry.")
            }
            // Rewrite the sent items with the identifiers assigned by the server; count conflicts.
            val sentById = chunk.associateBy { it.id }
            val savedByKey = LinkedHashMap<String, BackupItem>()
            val trackedByKey = LinkedHashMap<String, BackupItem>()
            for (result in batch) {
                if (result.conflict != null) {
                    conflicts++
                } else {
                    val sent = requireNotNull(sentById[result.id]).item
                    val serverItem = result.item
                    val key = serverItem.key
                    // Nested note and preference ids are taken from the server copy;
                    // requireNotNull throws if the server left out one that was sent.
                    val note = sent.note?.let { it.copy(id = requireNotNull(serverItem.note).id) }
                    val preference =
                        sent.preference?.let { it.copy(id = requireNotNull(serverItem.preference).id) }
                    val saved = sent.copy(key = key, note = note, preference = preference)
                    savedByKey[key] = saved
                    if (result.tracked) {
                        trackedByKey[key] = saved
                    }
                }
            }
            repo.ensureSameAccount(accountKey, timestamp)
            val accepted = batch.filter { it.conflict == null }
            repo.launchSync(
                accountKey,
                accepted.map { it.item },
                savedByKey = savedByKey,
                trackedByKey = trackedByKey,
            )
        }
        // Conflicts are counted over all chunks; chunks already accepted stay recorded locally,
        // but sealing and the pull are skipped.
        if (conflicts != 0) throw BackupException("Some items could not be backed up. Their local data has been kept. Review imported notes and preferences, then try again.")

        repo.ensureSameAccount(accountKey, timestamp)
        // syncAccount is used when an initial sync exists; otherwise initializeSync is used, a
        // path that only restore mode reaches.
        val sealedState = if (accountState.initialSyncCompleted) {
            api.syncAccount(accountKey)
        } else {
            api.initializeSync(accountKey)
        }
        repo.ensureSameAccount(accountKey, timestamp)
        // Removals are acknowledged only after sealing, using the keys read before the upload.
        dao.acknowledgeRemovals(accountKey, pendingRemovedKeys)
        val uploadedWorkspace = requireNotNull(dao.workspace())
        dao.setWorkspace(
            uploadedWorkspace.copy(
                synced = true,
                lastUploadedAt = sealedState.lastUploadedAt ?: System.currentTimeMillis(),
            ),
        )

        // The state flags move from uploading to refreshing before the server copy is pulled.
        repo.syncState.update { it.copy(isRefreshing = true, isUploading = false) }
        val pulled = repo.pullAnimeEntries(accountKey, timestamp, false)
        repo.ensureSameAccount(accountKey, timestamp)
        repo.launchSync(accountKey, pulled)
        repo.updateEntryCount()
        return Unit
    }
}
