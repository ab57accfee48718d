/*
 * Merges a remote list of entries into the local anime list and watch progress tables, then
 * returns how many list items were written. It checks the account version, builds a lookup of
 * stored titles, may run RepositoryTask in a transaction, promotes legacy identities, and upserts
 * list rows. Last, it creates progress rows for entries that have none yet. One timestamp stamps
 * every row written.
 */
package unnamed

import java.util.concurrent.CancellationException

class ProgressSyncCoroutine(
    private val repository: SyncRepository,
    private val expectedVersion: Long,
    private val entries: List<ListEntry>,
    private val persist: Boolean
) {
    suspend fun run(): Int {
        // This check runs before any write. Throwing CancellationException makes a stale run end
        // as a cancellation rather than a failure.
        if (!repository.clock.isCurrent(expectedVersion)) {
            throw CancellationException("Account data changed during the operation")
        }
        val locallyKnown = repository.animeListDao
            .getAllOnce()
            .filterNot {
                // Rows with a non-positive id or a blank title can't supply a fallback. distinctBy
                // keeps the first row for each id.
                it.anilistId <= 0 || it.title.isNullOrBlank()
            }
            .distinctBy { it.anilistId }
            .associateBy { it.anilistId }
        // A blank remote title falls back to the title already stored locally.
        val acceptedEntries = entries.map { entry ->
            entry to (entry.title?.trim().takeUnless { it.isNullOrEmpty() }
                ?: locallyKnown[entry.id]?.title)
        }
        // RepositoryTask runs only when persist is true, inside the database transaction.
        if (persist) {
            ArrayUtils.withTransaction(repository.database) {
                RepositoryTask(repository, null, 0).run()
            }
        }
        // Entries without a title or with id 0 or less skip promotion, but they are still upserted
        // below.
        acceptedEntries.forEach { (entry, title) ->
            if (title != null && entry.id > 0) {
                val aniId = MediaFilters.textOrDefault(entry.id, title)
                // List rows are promoted only when not persisting, but progress rows are always
                // promoted.
                if (!persist) {
                    repository.animeListDao.promoteLegacyIdentity(aniId, entry.id)
                }
                repository.watchProgressDao.promoteLegacyIdentity(aniId, entry.id)
            }
        }
        // Shared by refreshedAt, updatedLocally and the new progress rows, so they all match.
        val now = System.currentTimeMillis()
        val refreshedItems = acceptedEntries.map { (entry, title) ->
            AnimeListItem(
                aniId = MediaFilters.textOrDefault(entry.id, title),
                title = title,
                anilistId = entry.id,
                malId = entry.malId,
                format = entry.format,
                airingStatus = entry.airingStatus,
                totalEpisodes = entry.totalEpisodes,
                score = entry.score,
                notes = entry.notes,
                createdAt = entry.createdAt,
                status = entry.status,
                watched = entry.watched,
                count = entry.count ?: 0,
                userStatus = entry.userStatus,
                availableEpisodes = entry.availableEpisodes,
                refreshedAt = now,
                updatedLocally = now
            )
        }
        repository.animeListDao
            .upsertAll(refreshedItems)
        val progressById = repository.watchProgressDao
            .getProgressSummaries()
            .associateBy { it.id }
        // Example: watched 3, status not COMPLETED and no summary under entry.id gives a new row;
        // watched 0 or COMPLETED gives none.
        val initializedProgress = acceptedEntries.filter { (entry) ->
            entry.watched > 0 &&
                entry.status != AnimeStatus.COMPLETED &&
                entry.id !in progressById
        }.map { (entry, title) ->
            ArrayUtils.progressFor(
                entry,
                MediaFilters.textOrDefault(entry.id, title),
                title,
                now
            )
        }
        // The upsert is skipped when no progress needs creating.
        if (initializedProgress.isNotEmpty()) {
            repository.watchProgressDao
                .upsertAllProgress(initializedProgress)
        }
        // This equals entries.size, including entries that had no title.
        return refreshedItems.size
    }
}
