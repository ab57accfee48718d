/*
 * Imports remote list entries missing locally, with watch progress derived from them, into the
 * account's database. A single invoke runs the steps in a fixed order. It prepares the import,
 * checks the account version, and reads the local list and progress. It then builds the new list
 * items and progress rows and queues sync changes for every sync target. Finally it finishes the
 * import and checks the version again. Only after that second check are the items and progress
 * written and the imported ids published to movedToWatching.
 */
package unnamed

/**
 * Imports remote list entries that are not stored locally yet, together with the watch progress
 * that can be derived from them, and records the AniList ids of the imported entries.
 */
class ImportSyncTask(
    private val databaseHolder: DatabaseHolder,
    private val request: SyncRequest,
    private val accountVersion: Long,
    private val remoteItems: List<ListEntry>,
    private val movedToWatching: IdSetHolder,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val dataAccess = databaseHolder.accountState
        val database = databaseHolder.database
        databaseHolder.prepareImport(request.accountId)
        // The version check runs right after prepareImport, so a stale account stops the import
        // before anything is read; error throws IllegalStateException.
        if (!dataAccess.isCurrent(accountVersion)) {
            error("Account data changed during the import.")
        }
        val localItems = database.animeListDao().getAllOnce()
        // Only positive ids count, so a local item with id 0 can never block a remote one.
        val localAnilistIds = localItems.map { it.anilistId }.filter { it > 0 }.toSet()
        // malId is nullable; mapNotNull drops the nulls before the positivity filter.
        val localMalIds = localItems.mapNotNull { it.malId }.filter { it > 0 }.toSet()
        // The same timestamp serves as createdAt and updatedAt for every new item and is passed on
        // to the derived progress rows.
        val now = System.currentTimeMillis()
        // A remote item is kept only if its positive anilistId and its malId are both absent
        // locally. For example, remote (anilist 5, mal 7) is dropped when any local item has mal
        // 7. A remote null malId is never in the set, so it passes.
        val entries = remoteItems
            .filter { it.anilistId > 0 && it.anilistId !in localAnilistIds && it.malId !in localMalIds }
            .map { item ->
                AnimeListItem(
                    animeId = item.anilistId.toString(),
                    serverId = null,
                    anilistId = item.anilistId,
                    malId = item.malId,
                    title = item.title,
                    coverImage = item.coverImage,
                    bannerImage = item.bannerImage,
                    totalEpisodes = item.totalEpisodes,
                    currentAiredEpisodes = item.currentAiredEpisodes,
                    mediaStatus = item.mediaStatus,
                    watchStatus = item.watchStatus,
                    importedProgress = item.progress,
                    score = item.score ?: 0,
                    format = item.format,
                    notes = item.notes,
                    createdAt = now,
                    updatedAt = now,
                )
            }
        val progressDao = database.watchProgressDao()
        val currentProgress = progressDao.getAllOnce()
        val progressAnimeIds = currentProgress.map { it.animeId }.toSet()
        val progressAnilistIds = currentProgress.map { it.anilistId }.filter { it > 0 }.toSet()
        // associateBy keeps the last remote item when several share an anilistId.
        val remoteByAnilistId = remoteItems.associateBy { it.anilistId }
        // Both already stored and newly built items qualify if they have a remote counterpart and
        // progress above zero, are not COMPLETED, and have no progress row by animeId or
        // anilistId.
        val importedPlanning = (localItems + entries).filter { entry ->
            remoteByAnilistId.containsKey(entry.anilistId) &&
                entry.importedProgress > 0 &&
                entry.watchStatus != AnimeStatus.COMPLETED &&
                entry.animeId !in progressAnimeIds &&
                entry.anilistId !in progressAnilistIds
        }
        // getValue cannot miss here because the filter above required the key.
        val progressEntries = importedPlanning.map { item ->
            val remoteEntry = remoteByAnilistId.getValue(item.anilistId)
            // Episode details only apply when the remote progress matches the stored one.
            val knownEpisode = remoteEntry.progress.takeIf { it == item.importedProgress }
            // Local title, images, status and progress are combined with remote metadata. For
            // example, remote progress 4 against stored 3 gives progress 3 with no episode title
            // or thumbnail.
            ListEntry(
                id = remoteEntry.id,
                anilistId = remoteEntry.anilistId,
                malId = remoteEntry.malId,
                title = item.title,
                coverImage = item.coverImage,
                bannerImage = item.bannerImage,
                episodeTitle = knownEpisode?.let { remoteEntry.episodeTitle },
                episodeThumbnail = knownEpisode?.let { remoteEntry.episodeThumbnail },
                totalEpisodes = remoteEntry.totalEpisodes,
                currentAiredEpisodes = remoteEntry.currentAiredEpisodes,
                mediaStatus = remoteEntry.mediaStatus,
                watchStatus = item.watchStatus,
                progress = item.importedProgress,
                score = remoteEntry.score,
                format = remoteEntry.format,
                notes = remoteEntry.notes,
            ).toWatchProgress(item.animeId, item.serverId, now)
        }
        val importedIds = entries.map { it.anilistId }.toSet()
        // Changes are built from the new items plus all progress, new and existing, then narrowed
        // to imported ids. Progress for items already stored therefore queues nothing.
        val pendingChanges = buildSyncChanges(entries, progressEntries + currentProgress)
            .filter { it.anilistId in importedIds }
        // Each SyncTarget value gets the same change list, queued inside applyToTarget for this
        // account.
        for (target in SyncTarget.entries) {
            databaseHolder.applyToTarget(request.accountId, target) {
                databaseHolder.queueChanges(target, pendingChanges)
            }
        }
        databaseHolder.finishImport(request.accountId)
        // If the version changed while queuing, this throws before any local write below.
        if (!dataAccess.isCurrent(accountVersion)) {
            error("Account data changed during the import.")
        }
        database.animeListDao().upsertAll(entries)
        // The progress upsert is skipped when no progress was derived.
        if (progressEntries.isNotEmpty()) progressDao.upsertAllProgress(progressEntries)
        // The holder's set is replaced, not merged, with this run's imported ids.
        movedToWatching.ids = entries.map { it.anilistId }.toSet()
    }
}
