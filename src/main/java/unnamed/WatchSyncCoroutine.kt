/*
 * Reconciles the cloud-synced watch list with the local database in one suspend call. sync decodes
 * the stored workspace entries and removal markers, overlays the incoming remote records and
 * builds merged records, then lets repo.mergeEntry settle each remote record before overrides are
 * applied on top. The combined records update animeRules and playerSettings and yield a plan of
 * anime list and watch progress rows. Local rows missing from the plan are deleted and only
 * changed rows are upserted. Last, the workspace is rewritten with the merged entries, the account
 * as owner and any pending preferences.
 */
package unnamed

import kotlinx.serialization.builtins.ListSerializer

internal class WatchSyncCoroutine(
    private val repo: CloudSyncRepository,
    private val replaceAll: Boolean,
    private val accountId: String,
    private val remoteAnimes: List<CloudRecord>,
    private val animeRules: AnimeRules,
    private val playerSettings: PlayerSettings,
    private val baseAnimes: Map<String, CloudRecord>,
    private val localOverrides: Map<String, CloudRecord>,
    private val overrides: Map<String, CloudRecord>
) {

    suspend fun sync() {
        val workspaceDao = repo.cloudSyncDao
        val workspace = workspaceDao.workspace() ?: CloudSyncWorkspace()
        // Null when the stored workspace belongs to another account, so the lastUploadedAt value
        // written at the end is dropped on an account change.
        val currentAccountWorkspace = workspace.takeIf { it.owner == accountId }

        val remoteEntriesByKey: Map<String, CloudSyncEntry> =
            if (replaceAll) emptyMap()
            else {
                // In incremental mode stored entries may only be reused for the same account;
                // otherwise error throws IllegalStateException before any table is read or
                // written.
                if (workspace.owner != accountId) {
                    error("The local account changed.")
                }
                workspaceDao.entries().associateBy(CloudSyncEntry::key)
            }

        val remoteRecordMap = remoteEntriesByKey.mapValuesTo(LinkedHashMap()) { (_, entry) ->
            repo.decodeWorkspace(entry.recordJson)
        }
        val normalizedRemoteIndex = remoteAnimes.associateBy(CloudRecord::key)
        // With map plus, a remote record replaces a decoded stored one under the same key; keys
        // keep stored order, and new remote keys are appended.
        val current = LinkedHashMap(remoteRecordMap + normalizedRemoteIndex)

        // Only the text before the last '|' is kept, so "a|b|c" becomes "a|b"; a marker without
        // '|' stays whole.
        val removedKeys = workspaceDao.removals(accountId)
            .map { it.substringBeforeLast('|') }
            .toSet()

        val currentAnimeList = repo.database.animeListDao().getAllOnce()
        val currentWatchProgress = repo.database.watchProgressDao().getAllOnce()
        val currentRemovedRows = repo.database.watchProgressDao().getAllRemovedOnce()

        val rawMergedRecords = SyncEntryMapper.buildEntries(
            currentAnimeList,
            currentWatchProgress,
            currentRemovedRows,
            animeRules,
            playerSettings,
            current,
            removedKeys
        )

        val currentRecords = SyncEntryMapper.buildEntries(
            currentAnimeList,
            currentWatchProgress,
            repo.database.watchProgressDao().getAllRemovedOnce(),
            animeRules,
            playerSettings,
            emptyMap<String, CloudRecord>(),
            emptySet<String>()
        )

        // In replace mode the base holds only remote records, so records that exist only locally
        // are dropped.
        val baseMapped = if (replaceAll) LinkedHashMap(remoteAnimes.associateBy(CloudRecord::key))
        else rawMergedRecords.toMutableMap()

        val merged = remoteAnimes.map { remote ->
            val (record, entry) = repo.mergeEntry(
                remote,
                rawMergedRecords[remote.key],
                remoteEntriesByKey[remote.key],
                baseAnimes[remote.key],
                localOverrides[remote.key],
                replaceAll
            )
            baseMapped[remote.key] = record
            entry
        }
        // Overrides go in last and win over any merged record with the same key.
        baseMapped.putAll(overrides)
        SyncEntryMapper.toPreferences(animeRules, baseMapped.values)
        SyncEntryMapper.mergeSettings(playerSettings, baseMapped.values)
        val mappedLocalEntities = SyncEntryMapper.buildPlan(
            baseMapped.values,
            currentAnimeList,
            currentWatchProgress
        )

        // Null when the filtered records equal the local baseline, which clears
        // pendingPreferencesJson below.
        val nextState = SyncEntryMapper.filterOverrides(baseMapped.values)
            .takeIf { it != SyncEntryMapper.filterOverrides(currentRecords.values) }

        val incomingAnimeIds = mappedLocalEntities.animeList.map(AnimeListItem::animeId).toSet()
        val incomingProgressIds = mappedLocalEntities.watchProgress.map(WatchProgress::id).toSet()

        // Stale rows are deleted before the upserts, using ids from the plan.
        currentAnimeList
            .filterNot { incomingAnimeIds.contains(it.animeId) }
            .forEach { staleAnime ->
                repo.database.animeListDao().deleteByAnimeId(staleAnime.animeId)
            }

        currentWatchProgress
            .filterNot { incomingProgressIds.contains(it.id) }
            .forEach { staleProgress ->
                repo.database.watchProgressDao().deleteById(staleProgress.id)
            }

        // Only rows that differ from what is stored are written back.
        val currentAnimeById = currentAnimeList.associateBy(AnimeListItem::animeId)
        repo.database.animeListDao().upsertAll(
            mappedLocalEntities.animeList.filter { currentAnimeById[it.animeId] != it }
        )
        val currentProgressById = currentWatchProgress.associateBy(WatchProgress::id)
        repo.database.watchProgressDao().upsertAllProgress(
            mappedLocalEntities.watchProgress.filter { currentProgressById[it.id] != it }
        )
        // The removed-history list is cleared first and then rebuilt from the plan's hidden ids.
        repo.database.watchProgressDao().clearRemovedWatchHistory()
        repo.database.watchProgressDao().hideFromWatchHistory(mappedLocalEntities.hiddenWatchProgressIds)

        // Removal markers are always cleared because they were already folded into the merge;
        // stored entries are wiped only in replace mode, before the merged entries are upserted.
        if (replaceAll) workspaceDao.clear()
        workspaceDao.clearRemovals()
        workspaceDao.upsert(merged)
        workspaceDao.setWorkspace(
            workspace.copy(
                owner = accountId,
                lastUploadedAt = currentAccountWorkspace?.lastUploadedAt.takeIf { workspace.owner == accountId },
                pendingPreferencesJson = nextState?.let { repo.json.encodeToString(ListSerializer(CloudRecordSerializer), it) }
            )
        )
    }
}
