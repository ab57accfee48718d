/*
 * Toggles one anime in the remote library after confirming the account snapshot is still current,
 * resolving a single ID from sourceItem's anilistId and mediaId first.
 */
package unnamed

import java.util.concurrent.CancellationException

internal class AnimeUpsertTask(
    private val repository: SyncRepository,
    private val snapshotVersion: Long,
    private val sourceItem: AnimeInfo,
    private val optionalCount: Int?,
    private val watchedEpisodes: Int,
    private val totalEpisodes: Int,
) {
    // Adds the entry when missing, otherwise removes it; returns whether it was added.
    suspend fun run(): Boolean {
        val sourceId = sourceItem.anilistId
        val sourceName = sourceItem.mediaId
        val remoteDao = repository.remote
        // A stale snapshotVersion cancels before any identity promotion or write happens.
        if (!repository.clock.isSame(snapshotVersion)) {
            throw CancellationException("Account data changed during the operation")
        }
        val animeId = MediaFilters.textOrDefault(sourceId, sourceName)
        repository.promoteIdentity(sourceName, sourceId)

        val existing = remoteDao.getByAnimeId(animeId)
        if (existing == null) {
            val entry = SyncRepository.createEntry(
                sourceItem,
                optionalCount,
                watchedEpisodes,
                totalEpisodes,
                null,
            )

            // Written through repository.remote, the same DAO as remoteDao.
            repository.remote.upsert(entry)
            return true
        }

        // The removal is queued in settings and the existing entry pushed before its row is
        // deleted from remoteDao, so both steps still see the entry.
        repository.settings.syncRemovals(listOf("LIBRARY|$animeId"))
        repository.pushEntries(listOf(existing))

        remoteDao.deleteByAnimeId(animeId)
        return false
    }
}
