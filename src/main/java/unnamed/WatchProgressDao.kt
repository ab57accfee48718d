/*
 * Declares the Room data access for watch progress rows and the separate `watch_history_removed`
 * table that marks anime hidden from history. Reads come either as Flows that re-emit when the
 * table changes or as one-shot suspend calls. Writes are upserts keyed on the entity's primary
 * key, plus deletes by id or in bulk. Hiding is kept apart from progress: `hideFromWatchHistory`
 * adds markers, and `clearRemovedWatchHistory` deletes progress for every marked anime.
 * `promoteLegacyIdentity` runs in one transaction, using the lookup, delete, upsert and hide
 * methods together to re-key rows and move a hidden marker.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.soltetor.local.entity.RemovedWatchProgress
import com.soltetor.local.entity.WatchProgressSummary
import kotlinx.coroutines.flow.Flow

@Dao
interface WatchProgressDao {
    /**
     * An existing row with the same primary key is updated; otherwise a new row is inserted.
     */
    @Upsert
    suspend fun upsertProgress(item: WatchProgress)

    @Upsert
    suspend fun upsertAllProgress(items: List<WatchProgress>)

    /**
     * Returns null when no row matches the anime, episode and source triple.
     */
    @Query("SELECT * FROM watch_progress WHERE animeId = :animeId AND episodeNumber = :episode AND sourceId = :source")
    suspend fun getProgress(animeId: String, episode: Int, source: Int): WatchProgress?

    @Query("SELECT * FROM watch_progress WHERE id = :id")
    suspend fun getById(id: String): WatchProgress?

    @Query("SELECT * FROM watch_progress WHERE id IN (:ids)")
    suspend fun getByIds(ids: List<String>): List<WatchProgress>

    /**
     * Sorting on `completed` DESC lists finished rows before unfinished ones, with the newest
     * first within each group.
     */
    @Query("SELECT * FROM watch_progress WHERE animeId = :animeId AND episodeNumber = :episode ORDER BY completed DESC, updatedAt DESC")
    fun getAllWatchedProgress(animeId: String, episode: Int): Flow<List<WatchProgress>>

    @Query("SELECT * FROM watch_progress WHERE id LIKE '%::' || :episode AND id NOT LIKE '%::%'")
    suspend fun getLegacyProgress(episode: Int): List<WatchProgress>

    @Query("SELECT * FROM watch_progress ORDER BY updatedAt DESC")
    fun getAllLastWatchedProgress(): Flow<List<WatchProgress>>

    /**
     * Same ordering as the Flow above, but read once without observing later changes.
     */
    @Query("SELECT * FROM watch_progress ORDER BY updatedAt DESC")
    suspend fun getAllOnce(): List<WatchProgress>

    /**
     * Emits null while no row exists for that anime and episode.
     */
    @Query("SELECT * FROM watch_progress WHERE animeId = :animeId AND episodeNumber = :episode ORDER BY updatedAt DESC LIMIT 1")
    fun getLastWatchedProgress(animeId: String, episode: Int): Flow<WatchProgress?>

    /**
     * Example: completed rows for episodes 1, 2 and 5, all at or past the position bound, with
     * `episode` = 4, give 2; with no matching row, MAX yields NULL, which maps to null.
     */
    @Query(
        "SELECT MAX(episodeNumber) FROM watch_progress " +
            "WHERE animeId = :animeId AND completed = 1 " +
            "AND episodeNumber <= :episode AND positionMs >= :positionMs",
    )
    suspend fun getHighestCompletedEpisode(
        animeId: String,
        episode: Int,
        positionMs: Long,
    ): Int?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun hideFromWatchHistory(keys: List<RemovedWatchProgress>)

    /**
     * Removes every marker for that id, so one call fully unhides it.
     */
    @Query("DELETE FROM watch_history_removed WHERE animeId = :id")
    suspend fun unhideFromWatchHistory(id: String)

    @Query("SELECT EXISTS(SELECT 1 FROM watch_history_removed WHERE animeId = :id)")
    suspend fun isHidden(id: String): Boolean

    @Query("SELECT * FROM watch_progress WHERE animeId IN (SELECT animeId FROM watch_history_removed)")
    suspend fun getAllRemovedOnce(): List<RemovedWatchProgress>

    /**
     * Only progress rows are deleted; the markers remain, so the same anime stays hidden.
     */
    @Query("DELETE FROM watch_progress WHERE animeId IN (SELECT animeId FROM watch_history_removed)")
    suspend fun clearRemovedWatchHistory()

    /**
     * Text columns are filled with empty strings and numeric ids with 0, so each row fits
     * WatchProgressSummary while carrying only the id and playback fields.
     */
    @Query(
        "SELECT id, '' AS animeId, '' AS sourceId, 0 AS anilistId, 0 AS malId, '' AS animeTitle, '' AS episodeTitle, " +
            "'' AS coverImage, '' AS thumbnailImage, episodeNumber, positionMs, durationMs, completed, updatedAt " +
            "FROM watch_progress",
    )
    suspend fun getProgressSummaries(): List<WatchProgressSummary>

    @Query("DELETE FROM watch_progress WHERE id = :id")
    suspend fun deleteById(id: String)

    @Query("DELETE FROM watch_progress")
    suspend fun clearAll()

    // Re-keys rows stored under the numeric id to animeId and carries over a hidden state.
    @Transaction
    suspend fun promoteLegacyIdentity(animeId: String, episode: Int) {
        // Does nothing for a non-positive episode or when animeId already equals the episode as
        // text, e.g. animeId "3" with episode 3.
        if (episode > 0 && animeId != episode.toString()) {
            getLegacyProgress(episode).forEach { old ->
                val indexedKey = makeIndexedKey(old.episodeNumber, animeId)
                // The row at the target key is read before the delete, so the timestamp comparison
                // sees its stored state.
                val existing = getById(indexedKey)
                // The old row is deleted in every case, so when the existing row is newer, the old
                // row's data is dropped rather than merged.
                deleteById(old.id)
                // Move the legacy row to the indexed key unless a newer row already sits there.
                if (existing == null || old.updatedAt > existing.updatedAt) {
                    // `animeId` fills both the second and third constructor arguments, and every
                    // other field is copied from the old row.
                    upsertProgress(
                        WatchProgress(
                            indexedKey,
                            animeId,
                            animeId,
                            old.anilistId,
                            old.malId,
                            old.animeTitle,
                            old.episodeTitle,
                            old.coverImage,
                            old.thumbnailImage,
                            old.episodeNumber,
                            old.positionMs,
                            old.durationMs,
                            old.completed,
                            old.updatedAt,
                        ),
                    )
                }
            }

            // The hidden state stored under the episode's text form is moved by unhiding that key,
            // then hiding `animeId`; the IGNORE conflict strategy skips a marker that is already
            // present.
            if (isHidden(episode.toString())) {
                unhideFromWatchHistory(episode.toString())
                hideFromWatchHistory(
                    listOf(
                        RemovedWatchProgress(
                            animeId = animeId,
                        ),
                    ),
                )
            }
        }
    }
}
