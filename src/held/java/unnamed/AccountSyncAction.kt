/*
 * Two suspend extensions that reconcile one tracked item between remote and local state.
 * syncAccount runs guard checks (pending work, whether tmdbId is still current), rebuilds the
 * current entries for a tracker service, and aborts on any mismatch with the expected entry.
 * Otherwise it writes the entry to the local cache and repeats the guards. syncWatchProgress sends
 * a removal for one watch-progress row, deletes it, then recomputes the matching list entity's
 * progress and status from the completions that remain.
 */
package unnamed

import java.util.concurrent.CancellationException

suspend fun TrackerConnector.syncAccount(
        tmdbIdString: String,
        tmdbId: Long,
        trackerService: TrackerService,
        playbackId: String,
        entry: SyncEntry
) {
    // Any outstanding work counted by pendingCount aborts the sync before anything is read; the
    // same check runs again after the write.
    if (pendingCount.get() > 0) {
        throw SyncAbortedException()
    }

    cancelPending(tmdbIdString)

    // The reads below happen only after awaitPending returns for this id.
    awaitPending(tmdbIdString)

    // Check if tmdbId is still valid
    if (!dispatcher.isCurrent(tmdbId)) {
        throw CancellationException("Account data changed during sync")
    }

    // Read current tracked statuses
    val lists = loadAccountList()
    val trackedMap = TrackerConnector.toMap(lists, trackerService)

    val currentEvent = storage.dataFlow.first()
    // Missing metadata for the service aborts the sync rather than being treated as empty.
    val currentMetadata = currentEvent.metadataByService[trackerService] ?: throw SyncAbortedException()

    // Map plus lets keys from entriesFor replace those from mergeMaps when both hold the same
    // playbackId.
    val currentEntries =
            mergeMaps(trackedMap, currentMetadata.localEntries, currentMetadata.localOverrides) +
                    TrackerConnector.entriesFor(currentMetadata, trackedMap)
    val currentEntry = currentEntries[playbackId]

    // Verify that the state we're about to overwrite hasn't changed
    val conflicted =
            if (entry.isRemoval) {
                // For a removal, any current entry with a non-null status is a conflict, while a
                // missing entry or a null status passes; otherwise the current entry must equal
                // the given entry.
                currentEntry?.status != null
            } else {
                currentEntry != entry
            }

    if (conflicted) {
        throw SyncAbortedException()
    }

    // Removals write nothing to the local cache here.
    if (!entry.isRemoval) {
        // Apply new state to local cache
        applyChanges(tmdbIdString, trackerService) {
            // Adds the playbackId key to the map passed to the block, or replaces it.
            it + (playbackId to entry)
        }
    }

    // The guards run again after applyChanges, so a throw from here on happens with the cache
    // already updated.
    cancelPending(tmdbIdString)

    if (pendingCount.get() > 0) {
        throw SyncAbortedException()
    }

    // Final tmdbId check
    if (!dispatcher.isCurrent(tmdbId)) {
        throw CancellationException("Account data changed during sync")
    }
}

suspend fun WatchProgressRepository.syncWatchProgress(tmdbIdString: String, tmdbId: Long, itemId: Long?) {
    val dao = watchProgressDao

    // Unlike syncAccount, a stale tmdbId returns quietly instead of throwing.
    if (!dispatcher.isCurrent(tmdbId)) {
        return
    }

    val progress = watchProgressDao.getById(tmdbIdString) ?: return

    // For a single-item delete, verify that the entity's identity hasn't changed.
    if (itemId != null &&
                    !isSameItem(itemId, progress.itemKey, progress.identityType, progress.episode)
    ) {
        return
    }

    // For identityId 42 and episode 3, the single request is "PROGRESS|42|3".
    val requests = listOf("PROGRESS|${progress.identityId}|${progress.episode}")
    cloudSync.syncRemovals(requests)

    // The row is deleted only after syncRemovals returns, so a throw there leaves it in place.
    dao.deleteById(tmdbIdString)

    // Recalculate the list entry's progress from the highest remaining completed episode.
    if (progress.countsTowardProgress) {
        val animeDao = database.animeListDao()

        val entity =
            (
                animeDao.getByIdentity(progress.identityId, progress.identityType)
                    ?: return
            )

        // While rewatching, only completions after entity.updatedAt count; otherwise
        // Long.MIN_VALUE admits every completion.
        val createdAfter =
                when {
                    entity.watchStatus == AnimeStatus.REWATCHING ->
                            entity.updatedAt
                    else -> Long.MIN_VALUE
                }
        val maximumProgress =
                (
                    watchProgressDao.getHighestCompletedEpisode(
                            entity.identityId,
                            entity.identityType,
                            createdAfter
                    )
                            ?: 0
                )

        // With importedProgress 10, deleting episode 10 when episode 7 is the highest remaining
        // completion gives 7. Deleting episode 12 with 11 remaining gives min(10, 11) = 10.
        // Deleting episode 5 keeps 10.
        val updatedProgress =
                if (progress.episode >= entity.importedProgress) {
                    minOf(entity.importedProgress, maximumProgress)
                } else {
                    entity.importedProgress
                }
        // Falls back from a positive totalEpisodes, to a positive importedProgress, to the deleted
        // episode.
        val total =
                (entity.totalEpisodes?.takeIf { it > 0 }
                        ?: entity.importedProgress.takeIf { it > 0 } ?: progress.episode)
        // With total 12, deleting episode 12 when the highest remaining completion is 11 turns
        // COMPLETED back into WATCHING.
        val watchingStatus =
                if(entity.watchStatus == AnimeStatus.COMPLETED &&
                        progress.episode >= total &&
                        maximumProgress < total
                ) {
                    AnimeStatus.WATCHING
                } else {
                    entity.watchStatus
                }

        val updatedEntity =
                entity.copy(
                        watchStatus = watchingStatus,
                        importedProgress = updatedProgress,
                        updatedAt =
                                if (watchingStatus != entity.watchStatus) {
                                    // updatedAt moves only when the status changes.
                                    System.currentTimeMillis()
                                } else {
                                    entity.updatedAt
                                }
                )

        // The upsert is skipped when nothing changed.
        if (updatedEntity != entity) {
            animeDao.upsert(updatedEntity)
        }
    }
}
