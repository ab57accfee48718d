package unnamed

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
        val workspace = workspaceDao.workspace() ?: SyncState()
        val currentAccountWorkspace = workspace.takeIf { it.ownerAccountId == accountId }

        val remoteEntriesByKey: Map<String, CloudSyncEntry> =
            if (replaceAll) emptyMap()
            else {
                // Without replaceAll the stored entries must belong to this account; otherwise the
                // sync fails rather than merging another account's data.
                if (workspace.ownerAccountId != accountId) {
                    error("The local account changed.")
                }
                workspaceDao.entries().associateBy(CloudSyncEntry::key)
            }

        val remoteRecordMap = remoteEntriesByKey.mapValuesTo(LinkedHashMap()) { (_, entry) ->
            repo.decodeWorkspace(entry.payload)
        }
        val normalizedRemoteIndex = remoteAnimes.associateBy(CloudRecord::key)
        // Incoming remote records take precedence over decoded stored entries with the same key,
        // and the map keeps stored keys first in their stored order.
        val current = LinkedHashMap(remoteRecordMap + normalizedRemoteIndex)

        val removedKeys = workspaceDao.removals(accountId)
            .map { it.substringBefore('|') }
            .toSet()

        val currentAnimeList = repo.database.animeListDao().getAllOnce()
        val currentWatchProgress = repo.database.watchProgressDao().getAllOnce()
        val currentRemovedRows = repo.database.watchProgressDao().getAllRemovedOnce()

        val rawMergedRecords = SyncEntryMapper.buildRecords(
            currentAnimeList,
            currentWatchProgress,
            currentRemovedRows,
            animeRules,
            playerSettings,
            current,
            removedKeys
        )

        // This second build has no remote records or removals and yields the local-only view used
        // as the old side of the snapshot.
        val currentRecords = SyncEntryMapper.buildRecords(
            currentAnimeList,
            currentWatchProgress,
            repo.database.watchProgressDao().getAllRemovedOnce(),
            animeRules,
            playerSettings,
            emptyMap(),
            emptySet()
        )

        // With replaceAll the stored merge is discarded and only the remote records seed the
        // result.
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
        // Overrides are applied after merging, so they replace any merged record with the same
        // key.
        baseMapped.putAll(overrides)
        SyncEntryMapper.applyAnimeRules(animeRules, baseMapped.values)
        SyncEntryMapper.applyPlayerSettings(playerSettings, baseMapped.values)
        val mappedLocalEntities = SyncEntryMapper.toLocalEntities(
            baseMapped.values,
            currentAnimeList,
            currentWatchProgress
        )

        val nextState = CloudPreferenceApplication(
            SyncEntryMapper.snapshot(currentRecords.values),
            SyncEntryMapper.snapshot(baseMapped.values)
        )

        val incomingAnimeIds = mappedLocalEntities.animeList.map(AnimeList::animeId).toSet()
        val incomingProgressIds = mappedLocalEntities.watchProgress.map(WatchProgress::id).toSet()
        val currentProgressIndex = currentWatchProgress.associateBy { progressKey(it) }
        val incomingProgressIndex = mappedLocalEntities.watchProgress.associateBy { progressKey(it) }

        // A progress key is invalidated when its row vanishes or its position, duration or
        // completed flag differs; other field changes do not trigger it.
        currentProgressIndex.forEach { (key, local) ->
            val incoming = incomingProgressIndex[key]
            val changed = incoming == null ||
                incoming.positionMs != local.positionMs ||
                incoming.durationMs != local.durationMs ||
                incoming.completed != local.completed
            if (changed) {
                repo.transactionRunner.invalidate(key)
            }
        }

        (incomingProgressIndex.keys - currentProgressIndex.keys)
            .forEach { addedKey ->
                repo.transactionRunner.invalidate(addedKey)
            }

        // Local anime rows missing from the mapped result are deleted, so the mapped set becomes
        // the full local list.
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
        val currentAnimeById = currentAnimeList.associateBy(AnimeList::animeId)
        repo.database.animeListDao().upsertAll(
            mappedLocalEntities.animeList.filter { currentAnimeById[it.animeId] != it }
        )
        val currentProgressById = currentWatchProgress.associateBy(WatchProgress::id)
        repo.database.watchProgressDao().upsertAllProgress(
            mappedLocalEntities.watchProgress.filter { currentProgressById[it.id] != it }
        )
        // Removed history is cleared before hiding the mapped ids, so afterwards only those ids
        // stay hidden.
        repo.database.watchProgressDao().clearRemovedWatchHistory()
        repo.database.watchProgressDao().hideFromWatchHistory(mappedLocalEntities.hiddenWatchProgressIds)

        // The stored state is rewritten only after the local database has been updated.
        if (replaceAll) workspaceDao.clear()
        workspaceDao.clearRemovals()
        workspaceDao.upsert(merged)
        workspaceDao.setWorkspace(
            workspace.copy(
                ownerAccountId = accountId,
                connected = repo.syncState.value.connected || workspace.connected,
                lastError = null,
                serverRevision = currentAccountWorkspace?.serverRevision.takeIf { workspace.ownerAccountId == accountId },
                remoteSnapshot = repo.json.encodeToString(CloudPreferenceApplication.serializer(), nextState)
            )
        )
    }

    // Numeric id when set, otherwise the string id, followed by the episode number.
    private fun progressKey(progress: WatchProgress): String {
        // A catalogId of 0 or less falls back to animeId, and a null animeId gives an empty id, so
        // episode 3 of such a row is keyed ":3".
        val id = if (progress.catalogId > 0) progress.catalogId.toString() else progress.animeId ?: ""
        return id + ":" + progress.episodeNumber
    }
}
