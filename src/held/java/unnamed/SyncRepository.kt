package unnamed

import com.soltetor.local.SolteTorDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

class SyncRepository constructor(
    val remote: AnimeListDao,
    val scope: WatchProgressDao,
    val preferences: SyncPreferences,
    val database: SolteTorDatabase,
    val settings: CloudSyncRepository,
    val clock: CacheState,
    val userStore: TrackerStorageRepository,
    val session: AccountProvider,
) : SourceHolder {
    fun flowList(userId: String, queries: List<String>): Flow<FuzzyRange> =
        remote.searchListFlow(userId, queries).mapScanner().flowOn(Dispatchers.IO)

    fun flowListRemote(userId: String, statuses: List<String>): Flow<FuzzyRange> =
        remote.streamUserList(userId, statuses).mapScanner().flowOn(Dispatchers.IO)

    fun observeUser(userId: String): Flow<FuzzyRange?> =
        scope.observeByIdentity(userId, userId.toIntOrNull() ?: 0).mapListener()

    override suspend fun promoteIdentity(oldId: String, newId: Int) {
        scope.promoteLegacyIdentity(MediaFilters.textOrDefault(newId, oldId), newId)
    }

    override suspend fun pushEntries(entries: List<FuzzyRange>) {
        if (entries.isEmpty()) return
        val session = session.streamSession().first()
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
        userStore.getUpdateModeFlow<SyncModeUi>(
            DispatchFunction2(
                deviceId = actorId,
                entries = syncEntries
            )
        )
    }

    companion object {
        @JvmStatic
        fun createEntry(
            anime: AnimeInfo,
            totalEpisodes: Int?,
            progress: Int,
            score: Int,
            status: AnimeStatus?,
        ): FuzzyRange {
            val now = System.currentTimeMillis()
            return FuzzyRange(
                identity = MediaFilters.textOrDefault(anime.anilistId, anime.mediaId),
                mediaId = anime.mediaId,
                anilistId = anime.anilistId,
                malId = anime.malId,
                titleRomaji = EpisodeFormatter.resolveTitle(anime.title),
                coverImage = anime.coverImage.large ?: anime.coverImage.medium,
                bannerImage = anime.bannerImage,
                totalEpisodes = totalEpisodes?.takeIf { it > 0 } ?: anime.totalEpisodes,
                watchedEpisodes = progress,
                airingStatus = anime.status,
                myStatus = status ?: if (score > 0) AnimeStatus.WATCHING else AnimeStatus.PLAN_TO_WATCH,
                format = anime.format,
                updatedAt = now,
                lastWatchedAt = now,
            )
        }
    }
}
