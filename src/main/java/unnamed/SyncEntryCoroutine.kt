/*
 * Either records a watched episode or resets watch history, depending on useRemote. With useRemote
 * it upserts the episode, keyed by the source key, AniList id and episode number, and keeps the
 * existing createdAt. Otherwise it runs a history reset for the profile inside a database
 * transaction.
 */
package unnamed

import com.soltetor.model.Episode
import kotlinx.coroutines.CoroutineScope

class SyncEntryCoroutine(
    val useRemote: Boolean,
    val source: AccountSource,
    val entry: AnimeInfo,
    val episode: Episode,
    val timestamp: Long,
    val showInfo: FilterItem?,
    continuation: Any? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val database = source.watchHistory
        if (useRemote) {
            val animeId = source.getKey()
            val sourceIndex = entry.anilistId
            val season = entry.seasonYear ?: 0
            val format = entry.format?.name
            // A missing title falls back to a label such as "Episode 3".
            val episodeTitle = episode.title ?: "Episode ${episode.number}"
            val displayTitle = entry.title.english ?: entry.title.romaji ?: ""
            val repository = database as WatchHistoryRepository
            val createdAt = repository.createdAtFor(animeId, sourceIndex, episode.number)
            repository.upsert(
                animeId,
                sourceIndex,
                season,
                format,
                episodeTitle,
                episode.number,
                displayTitle,
                episode.image,
                timestamp,
                timestamp,
                createdAt,
            )
        } else {
            // Without showInfo the profile id is an empty string.
            val profileId = showInfo?.id ?: ""
            val repository = database as WatchHistoryRepository
            runInTransaction(
                HistoryResetTask(repository, repository.clock.now(), profileId, null, null),
                repository.roomDatabase,
            )
        }
    }
}
