package unnamed

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.soltetor.local.SolteTorDatabase
import com.soltetor.local.databaseModule
import kotlinx.coroutines.runBlocking
import android.net.Uri
import com.soltetor.model.animelist.AnimeListImportProvider
import com.soltetor.model.animelist.WatchStatus
import com.soltetor.stubs.StubServer
import java.io.ByteArrayOutputStream
import org.robolectric.Shadows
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
        modules(databaseModule, AppModuleSetup.networkModule, AppModuleSetup.libraryModule)
    }.koin
    private val db = koin.get<SolteTorDatabase>()

    @After
    fun close() {
        db.close()
        koin.close()
        System.clearProperty("soltetor.backend")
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

    @Test
    fun importByUserNameWithAStatusFilterAndACleanImportThenExportSkipsEntriesWithoutMalId() {
        val server = StubServer.start(0)
        System.setProperty("soltetor.backend", server.baseUrl())
        try {
            val vm = koin.get<ImportViewModel>()
            db.animeListDao().let { dao -> runBlocking { dao.upsert(AnimeListItem("mine", null, 0, null, "Mine", null, null, 1, 1, null, WatchStatus.DROPPED, 0, 0, null, null, 1L, 1L)) } }
            vm.setImportUsername("demo")
            vm.toggleStatus(WatchStatus.PLAN_TO_WATCH)
            vm.importList()
            await { vm.state.value.importedCount != null }
            val list = runBlocking { db.animeListDao().getAllOnce() }.associate { it.animeId to it.watchStatus }
            assertEquals(mapOf("mine" to WatchStatus.DROPPED, "starlit-harbor" to WatchStatus.COMPLETED, "iron-lantern" to WatchStatus.WATCHING), list)

            vm.setImportProvider(AnimeListImportProvider.MAL)
            vm.toggleErase()
            vm.importList()
            await { vm.state.value.importedCount == 3 }
            assertEquals(setOf("paper-comet", "quiet-orchard", "iron-lantern-embers"), runBlocking { db.animeListDao().getAllOnce() }.map { it.animeId }.toSet())

            vm.setImportUsername("nobody")
            vm.importList()
            await { vm.state.value.error != null }
            assertEquals("Anime list import failed", vm.state.value.error)

            runBlocking { db.animeListDao().upsert(AnimeListItem("mine", null, 0, null, "Mine", null, null, 1, 1, null, WatchStatus.DROPPED, 0, 0, null, null, 1L, 1L)) }
            val app = ApplicationProvider.getApplicationContext<Application>()
            val uri = Uri.parse("content://documents/list.xml")
            val out = ByteArrayOutputStream()
            Shadows.shadowOf(app.contentResolver).registerOutputStream(uri, out)
            val result = runBlocking { vm.exportList(app, uri, "list.xml") }
            assertEquals(3, result.exportedCount)
            assertEquals(1, result.skippedNoMalIdCount)
            val xml = out.toString("UTF-8")
            assertTrue(xml.contains("<series_animedb_id>800005</series_animedb_id>") && xml.contains("<my_status>On-Hold</my_status>"))
        } finally {
            server.stop()
        }
    }
}
