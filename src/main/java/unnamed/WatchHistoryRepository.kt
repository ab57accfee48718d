/*
 * Keeps one watch_progress row for each episode and lets callers write or remove it. The
 * repository passes every DAO call straight through and adds two of its own: createdAtFor, a
 * lookup, and upsert, a write. Both key the row by makeIndexedKey(number, animeId). upsert reads
 * the old row before it writes, so that row's fields carry over. HistoryResetTask removes one row
 * by id, and runInTransaction wraps any such block in a single Room transaction.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.withTransaction

/**
 * The watch history as SyncEntryCoroutine (marking an episode watched or unwatched from Details) writes it: the
 * watch_progress rows of the DAO it hands on to, one an episode under the anime's key, with the database for the
 * transaction and the clock for the time of a change.
 */
class WatchHistoryRepository(private val dao: WatchProgressDao, @JvmField val roomDatabase: RoomDatabase) : WatchProgressDao by dao {
    /** The wall clock (ms). */
    @JvmField val clock = WallClock { System.currentTimeMillis() }

    /** When the episode's row was last written, or null without one. */
    suspend fun createdAtFor(animeId: String, sourceIndex: Int, number: Int): Long? = dao.getById(makeIndexedKey(number, animeId))?.updatedAt

    /**
     * The episode watched: its row completed at [position] of [duration] (ms) at the clock's time, keeping an existing
     * row's cover and MyAnimeList id (a row keeps no creation time, so [createdAt] is not stored).
     */
    suspend fun upsert(
        animeId: String, sourceIndex: Int, season: Int, format: String?, episodeTitle: String, number: Int, title: String,
        link: String?, position: Long, duration: Long, createdAt: Long?,
    ) {
        // The key comes from the episode number and the anime id only. sourceIndex, season and
        // format do not change it, so the same episode from two sources shares one row.
        val id = makeIndexedKey(number, animeId)
        // The row is read first so the new one keeps its malId (0 without a row) and coverImage
        // (null without a row).
        val existing = dao.getById(id)
        // The completed flag is always written true and the time always comes from the clock.
        // upsertProgress replaces any row with the same id.
        dao.upsertProgress(
            WatchProgress(
                id, animeId, animeId, sourceIndex, existing?.malId ?: 0, title, episodeTitle, existing?.coverImage, link, number,
                position, duration, true, clock.now(),
            ),
        )
    }
}

/** A clock in milliseconds. */
fun interface WallClock {
    /**
     * Milliseconds since the epoch, as System.currentTimeMillis gives them in the repository's
     * clock.
     */
    fun now(): Long
}

/** Removes the episode's row [id] (it is no longer watched); the anime and episode filters are not narrowed further. */
class HistoryResetTask(
    private val repository: WatchHistoryRepository, private val at: Long, private val id: String, private val animeId: String?, private val episode: Int?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.deleteById(id)
    }
}

/** Runs [block] in one Room transaction, so it applies fully or not at all. */
suspend fun runInTransaction(block: suspend () -> Unit, database: RoomDatabase) = database.withTransaction { block() }
