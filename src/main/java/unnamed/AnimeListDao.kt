/*
 * Room data access for the anime_list table: flows and one-shot reads ordered newest updated_at
 * first, upserts, lookups by anime_id or anilist_id, and deletes. promoteLegacyIdentity combines
 * these reads and writes in one transaction to move a row stored under another anime_id onto the
 * given one.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.soltetor.local.entity.AnimeWithProgress
import kotlinx.coroutines.flow.Flow

@Dao
interface AnimeListDao {

    @Query("SELECT * FROM anime_list ORDER BY updated_at DESC")
    fun observeAllWithProgress(): Flow<List<AnimeWithProgress>>

    @Upsert
    suspend fun upsert(entry: AnimeListItem)

    @Upsert
    suspend fun upsertAll(entries: List<AnimeListItem>)

    @Transaction
    suspend fun promoteLegacyIdentity(animeId: String, anilistId: Int) {
        // Nothing to promote when anilistId is not positive or already equals the animeId, e.g.
        // animeId "21" with anilistId 21.
        if (anilistId <= 0 || animeId == anilistId.toString()) return
        val legacy = getLegacyByAnilistId(anilistId) ?: return
        val current = getByAnimeId(animeId)
        deleteByAnimeId(legacy.animeId)
        // The legacy row is deleted either way, and a current row with the same or a later
        // updatedAt is kept as it is.
        if (current != null && legacy.updatedAt <= current.updatedAt) return
        upsert(AnimeListItem.copy(legacy, animeId, null, null, 0, 0, null, 0L, 0L, 0x1DC02))
    }

    @Query("SELECT * FROM anime_list WHERE anime_id = :animeId LIMIT 1")
    fun observeByIdentity(animeId: String, anilistId: Int): Flow<AnimeListItem?>

    @Query(
        "SELECT EXISTS(SELECT 1 FROM anime_list WHERE anime_id = :animeId OR (:anilistId > 0 AND anilist_id = :anilistId))",
    )
    fun observeIsSaved(animeId: String, anilistId: Int): Flow<Boolean>

    /**
     * A non-positive anilistId matches by anime_id only.
     */
    @Query("SELECT * FROM anime_list WHERE anime_id = :animeId OR (:anilistId > 0 AND anilist_id = :anilistId) LIMIT 1")
    suspend fun getByIdentity(animeId: String, anilistId: Int): AnimeListItem?

    @Query("SELECT * FROM anime_list WHERE anime_id = :animeId LIMIT 1")
    suspend fun getByAnimeId(animeId: String): AnimeListItem?

    @Query("SELECT * FROM anime_list WHERE anime_id != :anilistId AND anilist_id = :anilistId LIMIT 1")
    suspend fun getLegacyByAnilistId(anilistId: Int): AnimeListItem?

    @Query("DELETE FROM anime_list WHERE anime_id = :animeId")
    suspend fun deleteByAnimeId(animeId: String)

    @Query("SELECT * FROM anime_list ORDER BY updated_at DESC")
    suspend fun getAllOnce(): List<AnimeListItem>

    @Query("DELETE FROM anime_list")
    suspend fun clearAll()
}
