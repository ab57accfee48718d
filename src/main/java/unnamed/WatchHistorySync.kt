package unnamed

/**
 * Restores the anime list, the watch progress and the removed watch history entries of a backup.
 *
 * @param skipDuplicates Keeps existing entries instead of clearing them first.
 * @param storage Holds the anime list and watch progress DAOs.
 * @param changes The data read from the backup.
 */
class WatchHistorySync(
    private val skipDuplicates: Boolean,
    private val storage: BackupManager,
    private val changes: RestoreData
) {
    suspend fun run() {
        val animeDb = storage.animeListDao
        val progressDB = storage.watchProgressDao

        // Overwrite mode: clear existing data and rows marked as removed before any upsert.
        if (!skipDuplicates) {
            progressDB.clearAll()
            progressDB.clearRemovedWatchHistory()
        }

        if (changes.includeAnimeList) {
            if (!skipDuplicates) {
                animeDb.clearAll()
            }
            if (changes.animeList.isNotEmpty()) {
                // Existing IDs are read only after the optional clear, so in overwrite mode
                // nothing is filtered out.
                val existingIds = animeDb.getAllOnce().map { it.animeId }.toSet()
                val itemsToRestore = changes.animeList.filter {
                    !skipDuplicates || !existingIds.contains(it.animeId)
                }
                animeDb.upsertAll(itemsToRestore)
            }
        }

        if (changes.watchProgress.isNotEmpty()) {
            // With skipDuplicates set, backup entries whose ID already exists are left out and
            // local progress wins.
            val existingIds = progressDB.getAllOnce().map { it.id }.toSet()
            val itemsToRestore = changes.watchProgress.filter {
                !skipDuplicates || !existingIds.contains(it.id)
            }
            progressDB.upsertAllProgress(itemsToRestore)
        }

        // Flag episodes removed from the watch history so they stay hidden.
        if (changes.removedWatchHistory.isNotEmpty()) {
            progressDB.hideFromWatchHistory(changes.removedWatchHistory)
        }
    }
}
