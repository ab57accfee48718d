/*
 * Merges a batch of cloud progress records with the local watch-progress table for one account.
 * Stored entries and progress rows are loaded for every id a record may be stored under. The
 * newest row for each id and episode shapes each record's candidate before the repository's merge.
 * A plan built from refreshed anime entries plus the merged records then decides which rows are
 * deleted, which keys are invalidated, and which rows and entries are upserted.
 */
package unnamed

internal suspend fun watchSync(
    repository: CloudSyncRepository2,
    accountId: String,
    list: List<CloudRecord>,
    remoteMap: Map<String, CloudRecord>,
    localMap: Map<String, CloudRecord>
) {
    val workspace = repository.cloudSyncDao.workspace()
    // A null workspace also fails here, so the sync aborts unless the stored workspace belongs to
    // this account.
    if (workspace?.accountId != accountId) {
        error("The local account changed.")
    }
    val entries = repository.cloudSyncDao.entries(list.map { it.key })
    val entriesByKey = entries.associateBy { it.key }
    val decodedEntries = entriesByKey.mapValues { (_, entry) -> repository.decodeWorkspace(entry.data) }
    val records = decodedEntries.values + (remoteMap.values + list)
    val progressList = records.mapNotNull { it.progress }
    // Every id under which a stored progress row may exist
    val progressIds = progressList.flatMap { progress ->
        listOfNotNull(
            progress.slug,
            progress.remoteId.takeIf { it > 0 }?.toString(),
            progress.id.removePrefix("manual:")
        ).map { makeIndexedKey(progress.episode, it) }
    }
    val existingProgress = ArrayList<WatchProgress>()
    // Duplicates are dropped and ids are queried in chunks of 500, so 1200 ids take three queries
    // of 500, 500 and 200.
    for (chunk in progressIds.distinct().chunked(500)) {
        val dao = repository.database.watchProgressDao()
        existingProgress.addAll(dao.getByIds(chunk))
    }
    // Newest stored progress for each "<id>:<episode>" key
    val latestByKey = existingProgress
        .groupBy { progress ->
            val prefix = if (progress.remoteId > 0) progress.remoteId.toString() else progress.slug ?: ""
            "$prefix:${progress.episode}"
        }
        .mapValues { (_, group) -> group.maxBy { it.updatedAt } }
    val removals = repository.cloudSyncDao.removals(accountId).map { b37.w0(it, '|') }.toSet()
    val mergedRecords = ArrayList<CloudRecord>()
    val mergedEntries = ArrayList<ProgressEntry>()
    for (record in list) {
        val progress = requireNotNull(record.progress)
        val key = record.key
        val episode = progress.episode
        val slug = progress.slug
        // Builds the same key shape as latestByKey: remoteId 42 with episode 3 gives "42:3", while
        // a zero remoteId falls back to the slug, or to an empty prefix.
        val prefix = if (progress.remoteId > 0) progress.remoteId.toString() else slug ?: ""
        val watchProgress = latestByKey["$prefix:$episode"]
        val fallback = decodedEntries[key] ?: remoteMap[key]
        // A tombstone matches when the progress id, the slug or the stored animeId appears as
        // "PROGRESS|<id>|<episode>" among the removal keys.
        val removed = listOfNotNull(progress.id, slug, watchProgress?.animeId)
            .any { removals.contains("PROGRESS|" + it + "|" + episode) }
        // A stored row wins and overwrites position, duration, completion and time, with syncedAt
        // reset to 0 and deleted cleared. Otherwise the stored or remote record is kept, and it is
        // marked deleted if it already was or if it is tombstoned.
        val candidate = if (watchProgress != null) {
            record.copy(
                syncedAt = 0L,
                deleted = false,
                progress = progress.copy(
                    position = watchProgress.position,
                    duration = watchProgress.duration,
                    completed = watchProgress.completed,
                    updatedAt = watchProgress.updatedAt
                )
            )
        } else if (fallback != null) {
            fallback.copy(deleted = fallback.deleted || removed)
        } else {
            null
        }
        val merged = repository.mergeEntry(
            record,
            candidate,
            entriesByKey[key],
            remoteMap[key],
            localMap[key],
            false
        )
        mergedRecords.add(merged.first)
        mergedEntries.add(merged.second)
    }
    // Anime entries for each progress id are reloaded so the plan sees their parent records beside
    // the merged progress.
    val animeKeys = progressList.map { "ANIME|" + it.id }.distinct()
    val refreshed = repository.cloudSyncDao.entries(animeKeys).map { repository.decodeWorkspace(it.data) }
    val plannedProgress = SyncEntryMapper.buildPlan(
        refreshed + mergedRecords,
        SyncPlanMode.PROGRESS,
        existingProgress
    ).watchProgress
    val plannedIds = plannedProgress.map { it.id }.toSet()
    val existingById = existingProgress.associateBy { it.id }
    // Stored rows that the plan no longer contains are removed
    for (progress in existingProgress) {
        if (!plannedIds.contains(progress.id)) {
            repository.database.watchProgressDao().deleteById(progress.id)
        }
    }
    for (record in mergedRecords) {
        val deleted = record.deleted
        val progress = requireNotNull(record.progress)
        val prefix = if (progress.remoteId > 0) progress.remoteId.toString() else progress.slug ?: ""
        val progressKey = "$prefix:${progress.episode}"
        val watchProgress = latestByKey[progressKey]
        // A key is invalidated only for deleted records, or for records whose position, duration
        // or completion differ from an existing stored row.
        if (!deleted && (watchProgress == null ||
                watchProgress.position == progress.position &&
                watchProgress.duration == progress.duration &&
                watchProgress.completed == progress.completed)
        ) {
            continue
        }
        repository.transactionRunner.invalidate(progressKey)
    }
    val dao = repository.database.watchProgressDao()
    // Planned rows equal to the stored row with the same id are skipped.
    dao.upsertAllProgress(plannedProgress.filter { existingById[it.id] != it })
    repository.cloudSyncDao.upsert(mergedEntries)
}
