/*
 * Runs the library view models and screens against the real Room database, taken from a Koin
 * application that is built for each test instance together with the network and account modules.
 * Tests seed rows through the DAOs, then drive either a view model or a composed screen. They poll
 * with await because state updates arrive asynchronously. Screens are driven through the Compose
 * semantics tree under the activity's or a dialog's decor view. Tests that need the backend start
 * a StubServer and point the soltetor.backend property at it; close shuts the database and Koin
 * and clears that property.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.soltetor.local.SolteTorDatabase
import com.soltetor.local.databaseModule
import kotlinx.coroutines.runBlocking
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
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
    /**
     * JUnit creates a new LibraryTest for each test method, so each test gets its own Koin
     * container and database rather than a shared global context.
     */
    private val koin = koinApplication {
        androidContext(ApplicationProvider.getApplicationContext<Application>())
        modules(databaseModule, AppModuleSetup.networkModule, accountModule, AppModuleSetup.libraryModule)
    }.koin
    private val db = koin.get<SolteTorDatabase>()

    @After
    fun close() {
        // The database is closed before the Koin container that provided it; clearing the property
        // keeps one test's stub server address from leaking into later tests.
        db.close()
        koin.close()
        System.clearProperty("soltetor.backend")
    }

    /**
     * Polls for up to 15 seconds. It idles the main looper before each check so posted work and
     * state collection run, and sleeps 20 ms between checks to let background coroutines progress.
     * It fails the test on timeout.
     */
    private fun await(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (check()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    /**
     * The id is animeId::episode, for example a::2. The 1000 and 2000 are the values the history
     * screen later shows as 0:01 / 0:02, and at is the time that orders the history.
     */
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
        // Three rows for two anime collapse into one item per anime. For a, the row for episode 2
        // (at 5) wins over episode 1 (at 1), and a at 5 sorts before b at 4.
        await { state().items.size == 2 }
        assertEquals(listOf("a", "b"), state().items.map { it.id })
        assertEquals(2, state().items[0].progress.episodeNumber)

        // Calls toggleSelectAll on the view model through ActionFunction, in the same form the
        // screen test passes it; with nothing selected, it selects every item and turns selection
        // mode on.
        ActionFunction(0, vm, WatchHistoryViewModel::class.java, "toggleSelectAll", "toggleSelectAll()V", 0, 25).invoke()
        assertTrue(state().allSelected() && state().selectionMode)
        // Toggling an already selected id deselects it, leaving only b.
        vm.toggleSelection("a")
        assertEquals(setOf("b"), state().selectedIds)
        // Removal hides rows rather than deleting them, as isHidden below shows, and it clears the
        // selection; await also waits for deleting to drop back to false.
        vm.removeHistory(state().selectedIds.toList())
        await { state().items.map { it.id } == listOf("a") && !state().deleting }
        assertTrue(runBlocking { db.watchProgressDao().isHidden("b") })
        assertTrue(state().selectedIds.isEmpty())
    }

    @Test
    fun importByUserNameWithAStatusFilterAndACleanImportThenExportSkipsEntriesWithoutMalId() {
        // Port 0 lets the server pick a free port; baseUrl reports that port, and the backend
        // property routes the app's requests to it.
        val server = StubServer.start(0)
        System.setProperty("soltetor.backend", server.baseUrl())
        try {
            val vm = koin.get<ImportViewModel>()
            // A local DROPPED entry is seeded before the first import, which does not erase, so
            // the entry must still be there afterwards.
            db.animeListDao().let { dao -> runBlocking { dao.upsert(AnimeListItem("mine", null, 0, null, "Mine", null, null, 1, 1, null, WatchStatus.DROPPED, 0, 0, null, null, 1L, 1L)) } }
            vm.setImportUsername("demo")
            vm.toggleStatus(WatchStatus.PLAN_TO_WATCH)
            vm.importList()
            // importedCount is null until an import finishes, so a value here marks the end of the
            // first run.
            await { vm.state.value.importedCount != null }
            val list = runBlocking { db.animeListDao().getAllOnce() }.associate { it.animeId to it.watchStatus }
            assertEquals(mapOf("mine" to WatchStatus.DROPPED, "starlit-harbor" to WatchStatus.COMPLETED, "iron-lantern" to WatchStatus.WATCHING), list)

            vm.setImportProvider(AnimeListImportProvider.MAL)
            // With erase toggled, the second import replaces the whole list: mine and the first
            // import's entries are gone, leaving only the three from this provider.
            vm.toggleErase()
            vm.importList()
            await { vm.state.value.importedCount == 3 }
            assertEquals(setOf("paper-comet", "quiet-orchard", "iron-lantern-embers"), runBlocking { db.animeListDao().getAllOnce() }.map { it.animeId }.toSet())

            vm.setImportUsername("nobody")
            vm.importList()
            // An unknown user ends in a fixed error message in the state rather than an exception
            // escaping from importList.
            await { vm.state.value.error != null }
            assertEquals("Anime list import failed", vm.state.value.error)

            // mine is seeded again because the erase import removed it. At export time four rows
            // are present, and the result splits them into 3 exported and 1 skipped.
            runBlocking { db.animeListDao().upsert(AnimeListItem("mine", null, 0, null, "Mine", null, null, 1, 1, null, WatchStatus.DROPPED, 0, 0, null, null, 1L, 1L)) }
            val app = ApplicationProvider.getApplicationContext<Application>()
            val uri = Uri.parse("content://documents/list.xml")
            val out = ByteArrayOutputStream()
            // Robolectric's content resolver hands out this stream when the uri is opened for
            // writing, so the exported XML lands in memory for the checks below.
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

    private fun entry(id: String, anilistId: Int, title: String, status: WatchStatus, at: Long) =
        AnimeListItem(id, id, anilistId, null, title, null, null, 12, 12, null, status, 0, 0, null, null, at, at)

    @Test
    fun myListFiltersByStatusSortsChangesStatusAndRemoves() {
        val server = StubServer.start(0)
        System.setProperty("soltetor.backend", server.baseUrl())
        try {
            runBlocking {
                db.animeListDao().upsertAll(listOf(
                    entry("starlit-harbor", 900001, "Starlit Harbor", WatchStatus.WATCHING, 3),
                    entry("paper-comet", 900003, "Paper Comet", WatchStatus.WATCHING, 1),
                    entry("iron-lantern", 900002, "Iron Lantern", WatchStatus.WATCHING, 2),
                    entry("quiet-orchard", 900004, "Quiet Orchard", WatchStatus.WATCHING, 0),
                    entry("moonwell-academy", 900006, "Moonwell Academy", WatchStatus.PLAN_TO_WATCH, 4),
                ))
            }
            val vm = koin.get<MyListViewModel>()
            fun ids() = vm.state.value.items.map { it.anime.animeId }
            // WATCHING is shown by default. Its first order follows the last argument of entry,
            // newest first (3, 2, 1, 0), while counts cover every status.
            await { ids() == listOf("starlit-harbor", "iron-lantern", "paper-comet", "quiet-orchard") }
            assertEquals(mapOf(WatchStatus.WATCHING to 4, WatchStatus.PLAN_TO_WATCH to 1), vm.state.value.counts)
            vm.setSortOrder(MyListSortOrder.ALPHABETICAL)
            await { ids() == listOf("iron-lantern", "paper-comet", "quiet-orchard", "starlit-harbor") }
            // The await also waits for updatingReleaseDates to clear, so the order it checks is
            // the one after release dates were fetched.
            vm.setSortOrder(MyListSortOrder.RELEASE_DATE)
            await { ids() == listOf("quiet-orchard", "iron-lantern", "paper-comet", "starlit-harbor") && !vm.state.value.updatingReleaseDates }
            // Moving iron-lantern to COMPLETED takes it out of the WATCHING view, and the
            // remaining entries keep their release-date order.
            vm.changeStatus("iron-lantern", WatchStatus.COMPLETED)
            await { ids() == listOf("quiet-orchard", "paper-comet", "starlit-harbor") }
            vm.selectStatus(WatchStatus.COMPLETED)
            await { ids() == listOf("iron-lantern") }
            vm.remove("iron-lantern")
            // Removing the only COMPLETED entry drops that status from counts entirely instead of
            // leaving a zero.
            await { ids().isEmpty() && vm.state.value.counts[WatchStatus.COMPLETED] == null }
        } finally {
            server.stop()
        }
    }

    /**
     * Same search as in the settings test, written with safe casts: the view itself if it is a
     * RootForTest, otherwise the first root found among its children.
     */
    private fun root(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    /**
     * Finds the first node, parent before children, whose text or content description equals label
     * and which carries the click or long-click action, then invokes it. The view argument picks
     * the tree, so passing a dialog's decor view searches the dialog. A missing node fails the
     * test through !!.
     */
    private fun click(activity: ComponentActivity, label: String, long: Boolean = false, view: View = activity.window.decorView) {
        val action = if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { label in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && action in node.config }
                ?: node.children.firstNotNullOfOrNull(::find)
        find(root(view)!!.semanticsOwner.rootSemanticsNode)!!.config[action].action!!.invoke()
    }

    /**
     * Collects every Text value in walk order from the activity's own tree only, so content shown
     * in a dialog window is not included.
     */
    private fun texts(activity: ComponentActivity): List<String> {
        val out = ArrayList<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.let { list -> out += list.map { it.text } }
            node.children.forEach(::walk)
        }
        walk(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
        return out
    }

    @Test
    fun myListScreenShowsTheEntriesOfTheChosenStatus() {
        runBlocking {
            db.animeListDao().upsertAll(listOf(
                entry("starlit-harbor", 900001, "Starlit Harbor", WatchStatus.WATCHING, 3),
                entry("moonwell-academy", 900006, "Moonwell Academy", WatchStatus.PLAN_TO_WATCH, 4),
            ))
        }
        val vm = koin.get<MyListViewModel>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val opened = ArrayList<String>()
        activity.setContent { MyListScreen(vm) { opened += it } }
        await { "Starlit Harbor" in texts(activity) }
        // Status tabs read as a label plus a count, and 0 / 12 comes from the 12-episode rows
        // built by entry.
        assertTrue(texts(activity).containsAll(listOf("My List", "Watching (1)", "Recent activity", "0 / 12")))
        click(activity, "Completed (0)")
        await { texts(activity).containsAll(listOf("Nothing here yet", "No anime in this status")) }
        click(activity, "Plan to watch (1)")
        await { "Moonwell Academy" in texts(activity) && "Starlit Harbor" !in texts(activity) }
        click(activity, "Moonwell Academy")
        assertEquals(listOf("moonwell-academy"), opened)
        click(activity, "Sort by")
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The sort choices live in a dialog window, so the search starts at that dialog's decor
        // view, not at the activity's.
        click(activity, "Alphabetical", view = ShadowDialog.getLatestDialog().window!!.decorView)
        await { vm.state.value.sortOrder == MyListSortOrder.ALPHABETICAL && "Alphabetical" in texts(activity) }
        click(activity, "Edit watch status")
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        click(activity, "Completed", view = ShadowDialog.getLatestDialog().window!!.decorView)
        // Moving Moonwell Academy to Completed raises that tab to (1) and removes the entry from
        // the Plan to watch view still on screen.
        await { "Completed (1)" in texts(activity) && "Moonwell Academy" !in texts(activity) }
    }

    @Test
    fun watchHistoryScreenSelectsAndRemovesAfterTheConfirmation() {
        runBlocking { db.watchProgressDao().upsertAllProgress(listOf(progress("a", 1, 5), progress("b", 3, 4), progress("c", 2, 3))) }
        val vm = WatchHistoryViewModel(db.watchProgressDao(), SavedStateHandle())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val opened = ArrayList<Any?>()
        activity.setContent {
            val state by vm.state.collectAsState()
            // The lambdas adapt the dialog's untyped callbacks to the view model's typed methods
            // with casts; the last one records the id of the opened item.
            RemoveHistoryDialog.RemoveHistoryDialog(
                state as FilterStateData, { on: Any? -> vm.setSelectionMode(on as Boolean) }, { id: Any? -> vm.toggleSelection(id as String) },
                ActionFunction(0, vm, WatchHistoryViewModel::class.java, "toggleSelectAll", "toggleSelectAll()V", 0, 25),
                { ids: Any? -> vm.removeHistory(ids as List<*>) },
                ActionFunction(0, vm, WatchHistoryViewModel::class.java, "loadHistory", "loadHistory()V", 0, 26),
                { item: Any? -> opened += (item as FilterItem).id }, {}, true, currentComposer, 0, 0,
            )
        }
        await { texts(activity).containsAll(listOf("Watch history", "Title a", "Title b", "Ep 1", "0:01 / 0:02")) }
        click(activity, "Title a")
        assertEquals(listOf<Any?>("a"), opened)
        // A long click enters selection mode and selects the pressed row, so the next plain click
        // on c adds to the selection.
        click(activity, "Title b", long = true)
        // In selection mode the header stands above the rows, which stay: a tap on another row selects it too.
        await { texts(activity).containsAll(listOf("Select all", "(1 selected)", "Title a", "Title b", "Title c")) }
        click(activity, "Title c")
        await { "(2 selected)" in texts(activity) }
        click(activity, "Delete")
        await { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // Deletion goes through the confirmation dialog; Remove there removes the two selected
        // anime, b and c.
        click(activity, "Remove", view = dialog)
        // After removal selection mode ends, so Select all disappears while the unselected a
        // stays.
        await { texts(activity).contains("Title a") && !texts(activity).contains("Title b") && !texts(activity).contains("Title c") && "Select all" !in texts(activity) }
        assertTrue(runBlocking { db.watchProgressDao().isHidden("b") && db.watchProgressDao().isHidden("c") })
    }
}
