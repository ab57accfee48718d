package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.soltetor.local.SolteTorDatabase
import com.soltetor.local.databaseModule
import com.soltetor.model.AnimeWatchOrderItem
import com.soltetor.model.Episode
import com.soltetor.model.animelist.WatchStatus
import com.soltetor.stubs.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The Details route's view model against the stub server's catalogue and the Room database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetailsTest {
    private val server = StubServer.start(0).also { System.setProperty("soltetor.backend", it.baseUrl()) }
    private val koin = koinApplication {
        androidContext(ApplicationProvider.getApplicationContext<Application>())
        modules(AppModuleSetup.networkModule, databaseModule, detailsModule)
    }.koin

    @After
    fun close() {
        koin.get<SolteTorDatabase>().close()
        koin.close()
        System.clearProperty("soltetor.backend")
        server.stop()
    }

    private fun <T : Any> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(20)
        }
        fail("timed out")
        throw AssertionError()
    }

    private fun details(id: String) = koin.get<AccountSource> { parametersOf(id) }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun opensAnAnimeListsItsEpisodesAndSavesItToMyListWithAStatus() {
        val vm = details("iron-lantern")
        val info = await { (vm.state.value.primary as? PlaybackStateActive<AnimeInfo>)?.data }
        assertEquals("Iron Lantern", info.title.english)
        assertEquals("iron-lantern", info.mediaId)
        assertEquals(true, info.thumbnailImage != null)
        // Watch order: the prequel first, by start date.
        assertEquals(listOf("iron-lantern-embers", "iron-lantern"), (info.watchOrder as List<AnimeWatchOrderItem>).map { it.id })
        val episodes = await { (vm.state.value.secondary as? PlaybackStateActive<List<Episode>>)?.data }
        // The stub lists the aired episodes, in order.
        assertEquals((1..episodes.size).toList(), episodes.map { it.number })

        vm.toggleSaveToList(null, 0, 0)
        val saved = await { vm.state.value.listEntry }
        assertEquals(WatchStatus.PLAN_TO_WATCH, saved.watchStatus)
        assertEquals("iron-lantern", runBlocking { koin.get<AnimeListDao>().getAllOnce() }.single().animeId)

        vm.upsertToList(null, 3, 0, WatchStatus.ON_HOLD)
        val held = await { vm.state.value.listEntry?.takeIf { it.watchStatus == WatchStatus.ON_HOLD } }
        assertEquals(3, held.importedProgress)
        assertEquals(saved.createdAt, held.createdAt)

        vm.toggleSaveToList(null, 0, 0)
        await { vm.state.value.takeIf { it.listEntry == null } }
        assertEquals(0, runBlocking { koin.get<AnimeListDao>().getAllOnce() }.size)
    }

    @Test
    fun aMissingAnimeEndsInTheErrorState() {
        val vm = details("no-such-anime")
        await { vm.state.value.primary as? PlaybackStateError }
    }
}
