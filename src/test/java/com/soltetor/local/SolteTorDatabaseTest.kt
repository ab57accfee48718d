/*
 * Checks the Room database taken from an isolated koinApplication, not the global container; both
 * are closed after each test. The tests store list entries and watch progress through the DAOs and
 * read them back. They also cover promoteLegacyIdentity, which moves rows kept under the numeric
 * id to a string anime id.
 */
package com.soltetor.local

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.soltetor.model.MediaFormat
import com.soltetor.model.MediaStatus
import com.soltetor.model.animelist.WatchStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.robolectric.annotation.Config
import com.soltetor.local.entity.RemovedWatchProgress
import unnamed.AnimeListDao
import unnamed.AnimeListItem
import unnamed.WatchProgress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SolteTorDatabaseTest {
    private val koin = koinApplication {
        androidContext(ApplicationProvider.getApplicationContext<Application>())
        modules(databaseModule)
    }.koin
    private val db = koin.get<SolteTorDatabase>()

    @After
    fun close() {
        db.close()
        koin.close()
    }

    /**
     * Every entry carries 21 as its third argument, the same number that observeIsSaved and
     * promoteLegacyIdentity receive below; only the anime id and updatedAt vary.
     */
    private fun item(animeId: String, updatedAt: Long) = AnimeListItem(
        animeId, null, 21, 5, "Title", null, null, 12, 3, MediaStatus.RELEASING,
        WatchStatus.WATCHING, 0, 0, MediaFormat.TV, null, 1L, updatedAt,
    )

    /**
     * Progress ids take the form animeId:episode, so progress("abc", 7) is stored as "abc:7".
     */
    private fun progress(animeId: String, episode: Int) = WatchProgress(
        "$animeId:$episode", animeId, null, 21, 5, "Title", "Ep", null, null, episode, 1000L, 2000L, false, 9L,
    )

    @Test
    fun daosStoreAndReadAnimeListEntryAndProgress() = runBlocking {
        // The DAO from the container must be the same instance the database hands out.
        assertTrue(koin.get<AnimeListDao>() === db.animeListDao())
        db.animeListDao().upsert(item("abc", 5L))
        db.watchProgressDao().upsertAllProgress(listOf(progress("abc", 3), progress("abc", 7)))

        assertEquals(item("abc", 5L), db.animeListDao().getByAnimeId("abc"))
        assertEquals(progress("abc", 7), db.watchProgressDao().getById("abc:7"))
        val withProgress = db.animeListDao().observeAllWithProgress().first().single()
        // With episodes 3 and 7 stored, the joined row reports 7 as the current episode.
        assertEquals(7, withProgress.currentEpisode)
        // This matches through the number 21 alone, since no entry has the anime id "other".
        assertTrue(db.animeListDao().observeIsSaved("other", 21).first())

        // A format name that is not an enum constant is written straight into the table; reading
        // it back must give a null format rather than fail.
        db.openHelper.writableDatabase.execSQL("UPDATE anime_list SET format = ?", arrayOf<Any>("BLURAY"))
        assertNull(db.animeListDao().getByAnimeId("abc")!!.format)
    }

    @Test
    fun promoteLegacyIdentityRekeysTheNumericRowUnlessTheCurrentRowIsNewer() = runBlocking {
        val dao = db.animeListDao()
        dao.upsert(item("21", 8L))
        dao.promoteLegacyIdentity("abc", 21)
        assertNull(dao.getByAnimeId("21"))
        assertEquals(item("abc", 8L), dao.getByAnimeId("abc"))

        // In the second case the numeric row (updatedAt 4) is older than the existing "abc" row
        // (6), so promotion drops it and keeps the newer row.
        dao.upsert(item("21", 4L))
        dao.upsert(item("abc", 6L))
        dao.promoteLegacyIdentity("abc", 21)
        assertNull(dao.getByAnimeId("21"))
        assertEquals(6L, dao.getByAnimeId("abc")!!.updatedAt)
    }

    @Test
    fun promoteLegacyProgressMovesRowsAndHiddenMarkerToTheNewIdentity() = runBlocking {
        val dao = db.watchProgressDao()
        dao.upsertProgress(progress("21", 4))
        // The hidden-from-history marker is keyed by anime id and must move along with the
        // progress rows.
        dao.hideFromWatchHistory(listOf(RemovedWatchProgress("21")))
        dao.promoteLegacyIdentity("abc", 21)
        assertNull(dao.getById("21:4"))
        assertEquals("abc", dao.getById("abc:4")!!.animeId)
        assertTrue(dao.isHidden("abc"))
        assertTrue(!dao.isHidden("21"))
    }
}
