package unnamed

import com.soltetor.local.SolteTorDatabase
import com.soltetor.model.animelist.WatchStatus as AnimeStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

internal class SyncRepository constructor(
    val remote: AnimeListDao,
    val scope: AnimeListDao,
    val preferences: SettingsStore,
    val database: SolteTorDatabase,
    val settings: CloudSyncRepository,
    val clock: CacheState,
    val userStore: TrackerStorageRepository,
    val session: UserPreferences,
) : SourceHolder {
    // Nothing calls these two, and the list DAO has no search or per-user list query (searchListFlow, streamUserList,
    // mapScanner have no file):
    // fun flowList(userId: String, queries: List<String>): Flow<FuzzyRange> =
    //     remote.searchListFlow(userId, queries).mapScanner().flowOn(Dispatchers.IO)
    //
    // fun flowListRemote(userId: String, statuses: List<String>): Flow<FuzzyRange> =
    //     remote.streamUserList(userId, statuses).mapScanner().flowOn(Dispatchers.IO)

    fun observeUser(userId: String): Flow<AnimeListItem?> =
        scope.observeByIdentity(userId, userId.toIntOrNull() ?: 0)

    override suspend fun promoteIdentity(oldId: String, newId: Int) {
        scope.promoteLegacyIdentity(MediaFilters.textOrDefault(newId, oldId), newId)
    }

    override suspend fun pushEntries(entries: List<AnimeListItem>) {
        if (entries.isEmpty()) return
        val session = session.data.first()
        val actorId = session.username?.takeUnless { it.isBlank() } ?: "guest"

        // Map to SyncEntry and send via the repository
        val syncEntries = entries.map { anime ->
            SyncEntry(
                anime.anilistId,
                anime.malId,
                null,
                null,
                changedAt = System.currentTimeMillis()
            )
        }
        userStore.updateStorage(PushedEntries(syncEntries))
    }

    companion object {
        @JvmStatic
        fun createEntry(
            anime: AnimeInfo,
            totalEpisodes: Int?,
            progress: Int,
            score: Int,
            status: AnimeStatus?,
        ): AnimeListItem {
            val now = System.currentTimeMillis()
            // The list row in AnimeListItem's order: key, backend id, AniList and MAL ids, title, images, episodes, aired
            // (not known here), airing status, list status, progress, score, format, notes, created and updated.
            return AnimeListItem(
                MediaFilters.textOrDefault(anime.anilistId, anime.mediaId),
                anime.mediaId,
                anime.anilistId,
                anime.malId,
                anime.title.let { it.english ?: it.romaji ?: it.native ?: it.userPreferred ?: "" },
                anime.coverImage.large ?: anime.coverImage.extraLarge,
                anime.bannerImage,
                totalEpisodes?.takeIf { it > 0 } ?: anime.totalEpisodes,
                0,
                anime.status,
                status ?: if (progress > 0) AnimeStatus.WATCHING else AnimeStatus.PLAN_TO_WATCH,
                progress,
                score,
                anime.format,
                null,
                now,
                now,
            )
        }
    }
}
