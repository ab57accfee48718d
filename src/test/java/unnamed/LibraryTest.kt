package unnamed

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.soltetor.local.SolteTorDatabase
import com.soltetor.local.databaseModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The library part on the real Room database: watch history, list import and export. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryTest {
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

    private fun await(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (check()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    private fun progress(animeId: String, episode: Int, at: Long) = WatchProgress(
        "$animeId::$episode", animeId, null, 0, 0, "Title $animeId", "Ep $episode", null, null, episode, 1000L, 2000L, false, at,
    )

    @Test
    fun watchHistoryListsWhatWasPlayedAndRemovesTheSelectedAnime() {
        runBlocking {
            db.watchProgressDao().upsertAllProgress(listOf(progress("a", 1, 1), progress("a", 2, 5), progress("b", 3, 4)))
        }
        val vm = WatchHistoryViewModel(db.watchProgressDao(), SavedStateHandle())
        fun state() = vm.state.value as FilterStateData
        await { state().items.size == 2 }
        assertEquals(listOf("a", "b"), state().items.map { it.id })
        assertEquals(2, state().items[0].progress.episodeNumber)

        vm.toggleSelectAll()
        assertTrue(state().allSelected() && state().selectionMode)
        vm.toggleSelection("a")
        assertEquals(setOf("b"), state().selectedIds)
        vm.removeHistory(state().selectedIds.toList())
        await { state().items.map { it.id } == listOf("a") && !state().deleting }
        assertTrue(runBlocking { db.watchProgressDao().isHidden("b") })
        assertTrue(state().selectedIds.isEmpty())
    }
}
