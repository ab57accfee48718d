/*
 * Tests the Details screen and the state holder behind it under Robolectric, against a stub server
 * and the Room database. The server's base URL goes into the "soltetor.backend" system property
 * before the Koin application is built. Some tests drive the object from `details` directly and
 * poll its state. Others render the route in a ComponentActivity inside KoinIsolatedContext, then
 * find, read and click Compose semantics nodes by their text. `await` is the single wait loop that
 * every check goes through.
 */
package unnamed

import android.app.Application
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.soltetor.navigation.Route
import androidx.test.core.app.ApplicationProvider
import com.soltetor.android.AppLauncher
import com.soltetor.android.SolteTorApplication
import com.soltetor.local.SolteTorDatabase
import com.soltetor.local.databaseModule
import com.soltetor.model.AnimeWatchOrderItem
import com.soltetor.model.Episode
import com.soltetor.model.animelist.WatchStatus
import com.soltetor.model.watch.StreamAudioOption
import com.soltetor.stubs.StubServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.compose.KoinIsolatedContext
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The Details route's view model against the stub server's catalogue and the Room database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h2000dp")
class DetailsTest {
    /**
     * Field initializers run in declaration order, so the property is already set when `app` below
     * declares and resolves its modules.
     */
    private val server = StubServer.start(0).also { System.setProperty("soltetor.backend", it.baseUrl()) }
    /**
     * JUnit builds a new instance for each test method, so each test gets its own Koin
     * application, server and database. It is not started globally; `show` hands it to composables
     * through KoinIsolatedContext.
     */
    private val app = koinApplication {
        androidContext(ApplicationProvider.getApplicationContext<Application>())
        modules(AppModuleSetup.networkModule, AppModuleSetup.adModule, databaseModule, detailsModule, DownloadModule.module, accountModule, AppModuleSetup.playerModule, AppModuleSetup.backupModule, AppModuleSetup.settingsModule)
    }
    private val koin = app.koin

    /**
     * Teardown runs launched apps first, then the database before Koin closes, then clears the
     * property, and stops the server last.
     */
    @After
    fun close() {
        AppLauncher.closeAll()
        koin.get<SolteTorDatabase>().close()
        koin.close()
        System.clearProperty("soltetor.backend")
        server.stop()
    }

    /**
     * Polls for up to 15 seconds and returns the first non-null value of `read`. Each round idles
     * the main looper so posted work and state updates run, forces a layout pass once an activity
     * exists, then calls `read`. Null means keep waiting, and an exception from `read` ends the
     * wait at once.
     */
    private fun <T : Any> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            // Robolectric runs no layout pass for a lazy list's changed content: measure the window again (Compose lays out then).
            if (::activity.isInitialized) (find(activity.window.decorView) as? android.view.View)?.run {
                requestLayout()
                // Measuring with the view's own current width and height as EXACTLY keeps its size
                // but makes Compose lay out the changed content.
                measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
            }
            read()?.let { return it }
            // Sleeps 20 ms between rounds, so the 15-second limit allows roughly 750 rounds.
            Thread.sleep(20)
        }
        fail("timed out; shown: ${if (::activity.isInitialized) shown() else null}")
        // `fail` always throws, but its Java signature returns nothing, so this throw gives the
        // function its `T` result type.
        throw AssertionError()
    }

    /**
     * Resolves AccountSource with the anime id as its Koin parameter. The tests use its `state`,
     * `toggleSaveToList` and `upsertToList`.
     */
    private fun details(id: String) = koin.get<AccountSource> { parametersOf(id) }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun opensAnAnimeListsItsEpisodesAndSavesItToMyListWithAStatus() {
        val vm = details("iron-lantern")
        // While loading, `primary` is not a PlaybackStateActive, so the safe cast yields null and
        // `await` keeps polling.
        val info = await { (vm.state.value.primary as? PlaybackStateActive<AnimeInfo>)?.data }
        assertEquals("Iron Lantern", info.title.english)
        assertEquals("iron-lantern", info.mediaId)
        assertEquals(true, info.thumbnailImage != null)
        // Watch order: the prequel first, by start date.
        assertEquals(listOf("iron-lantern-embers", "iron-lantern"), (info.watchOrder as List<AnimeWatchOrderItem>).map { it.id })
        val episodes = await { (vm.state.value.secondary as? PlaybackStateActive<List<Episode>>)?.data }
        // The stub lists the aired episodes, in order.
        assertEquals((1..episodes.size).toList(), episodes.map { it.number })

        // No entry exists yet, so this toggle creates one, and the expected default status is
        // PLAN_TO_WATCH.
        vm.toggleSaveToList(null, 0, 0)
        val saved = await { vm.state.value.listEntry }
        assertEquals(WatchStatus.PLAN_TO_WATCH, saved.watchStatus)
        assertEquals("iron-lantern", runBlocking { koin.get<AnimeListDao>().getAllOnce() }.single().animeId)

        // An upsert on the existing entry changes status and progress, but it must keep the
        // original `createdAt`.
        vm.upsertToList(null, 3, 0, WatchStatus.ON_HOLD)
        val held = await { vm.state.value.listEntry?.takeIf { it.watchStatus == WatchStatus.ON_HOLD } }
        assertEquals(3, held.importedProgress)
        assertEquals(saved.createdAt, held.createdAt)

        // With AniList linked, the removed entry first joins its pushed state, so the next tracker sync sends the removal.
        FakeAndroidKeyStore.install()
        val trackers = koin.get<TrackerStorageRepository>()
        // Replaces the stored tracker data with a guest record holding a linked AniList account
        // and its token.
        runBlocking { trackers.updateStorage { Event2("guest", mapOf(TrackerService.ANILIST to TrackerAccount(TrackerService.ANILIST, "token-a"))) } }
        // The entry is saved now, so the same toggle removes it.
        vm.toggleSaveToList(null, 0, 0)
        await { vm.state.value.takeIf { it.listEntry == null } }
        assertEquals(0, runBlocking { koin.get<AnimeListDao>().getAllOnce() }.size)
        // The synced-entries map for AniList is keyed by the AniList id as a string.
        assertEquals(setOf("${info.anilistId}"), runBlocking { trackers.dataFlow.first() }.syncedEntries.getValue(TrackerService.ANILIST).keys)
    }

    @Test
    fun anEntryStillSavedUnderItsAniListIdIsMovedToTheAnimesKeyBeforeAChange() {
        val dao = koin.get<AnimeListDao>()
        // Legacy rows use the AniList id, as text, in the anime-id column, with notes "kept" and
        // created/updated times of 5.
        fun legacy(anilistId: Int) = AnimeListItem("$anilistId", null, anilistId, null, "Old", null, null, 12, 12, null, WatchStatus.WATCHING, 4, 0, null, "kept", 5L, 5L)
        runBlocking { dao.upsertAll(listOf(legacy(900002), legacy(900003))) }
        val vm = details("iron-lantern")
        await { vm.state.value.listEntry }
        vm.upsertToList(null, 4, 0, WatchStatus.ON_HOLD)
        // The wait succeeds only if the 900002 row takes the new status, which ties iron-lantern
        // to that AniList id.
        await { runBlocking { dao.getAllOnce() }.singleOrNull { it.anilistId == 900002 && it.watchStatus == WatchStatus.ON_HOLD } }
        val moved = runBlocking { dao.getAllOnce() }.filter { it.anilistId == 900002 }.single()
        // The move rewrites the key to the anime's id but keeps the notes and creation time of the
        // old row.
        assertEquals(listOf("iron-lantern", "kept", 5L), listOf(moved.animeId, moved.notes, moved.createdAt))
        // Details shows the old row as saved: My list removes it rather than adding a second one.
        val other = details("paper-comet")
        await { other.state.value.listEntry }
        other.toggleSaveToList(null, 0, 0)
        await { other.state.value.takeIf { it.listEntry == null } }
        // Removing from paper-comet deleted the 900003 legacy row, so only the migrated
        // iron-lantern row is left.
        assertEquals(listOf("iron-lantern"), runBlocking { dao.getAllOnce() }.map { it.animeId })
        // Saved with no status after two episodes, the entry is one being watched.
        other.toggleSaveToList(null, 2, 0)
        assertEquals(WatchStatus.WATCHING, await { other.state.value.listEntry }.watchStatus)
    }


    /**
     * Set by `show`; `await` checks `isInitialized` before touching its window.
     */
    private lateinit var activity: ComponentActivity
    /**
     * Records, in order, the arguments the route passes to its open and play callbacks.
     */
    private val opened = mutableListOf<Any?>()

    private fun show(content: @Composable () -> Unit) {
        // `setup()` drives the activity through create, start and resume before the content is
        // set.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().also { it.setContent { KoinIsolatedContext(app) { content() } } }
    }

    /** NavGraphContent's Details entry for [id]: open (navCallback0) and play (navCallback1) are recorded, back and search do nothing. */
    private fun route(id: String) = show { DetailsScreenLambda(0f, 2000f, { opened += it }, { opened += it }, {}, {})(Route.Details(id), currentComposer, 0) }

    /**
     * Depth-first search in child order; returns the first Compose root found, or null when the
     * tree has none.
     */
    private fun find(view: android.view.View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    /** The screen's semantics nodes, with those of a dialog it shows. */
    private fun nodes(): List<SemanticsNode> = listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
        .mapNotNull { find(it) }.flatMap { tree(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * Preorder: each node comes before its descendants. The unmerged tree keeps each text on the
     * node that holds it.
     */
    private fun tree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { tree(it) }

    /**
     * A node with no Text property yields an empty list.
     */
    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun shown() = nodes().flatMap { texts(it) }

    /**
     * Matches whole text entries only: "Episode 1" does not match a node whose text is "Episode
     * 10".
     */
    private fun node(text: String) = await { nodes().firstOrNull { text in texts(it) } }

    /** Clicks the nearest clickable node holding [text]. */
    private fun click(text: String) {
        // In preorder, ancestors come before descendants, so `lastOrNull` favours the innermost
        // clickable node containing the text over an outer card that also contains it.
        val target = await { nodes().lastOrNull { n -> SemanticsActions.OnClick in n.config && tree(n).any { text in texts(it) } } }
        // Invokes the semantics action directly instead of sending a touch, then runs the work it
        // posted.
        target.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Keeps only texts that are exactly "Episode N": "Episode 12" gives 12, while "Episode 6
     * marked as watched" is skipped.
     */
    private fun episodesShown() = shown().mapNotNull { Regex("^Episode (\\d+)$").find(it)?.groupValues?.get(1)?.toInt() }

    @Test
    fun theRouteShowsTheAnimeAndItsEpisodesPlaysOneAndOpensTheWatchOrder() {
        route("iron-lantern")
        node("Iron Lantern")
        node("A smith who forges lanterns that burn away curses travels the night roads.")
        node("Episode 1")
        assertEquals((1..episodesShown().size).toList(), episodesShown())
        click("Episode 2")
        // `single` also checks that nothing else was reported before the play request.
        val play = opened.single() as DetailsPlayRequest
        assertEquals(2, play.episode.number)
        assertEquals("iron-lantern", play.info.mediaId)
        assertEquals((1..play.episodes.size).toList(), play.episodes.map { it.number })
        click("Watch order")
        click("1. Iron Lantern: Embers")
        // The open callback receives the target anime's id as a plain string.
        assertEquals("iron-lantern-embers", opened.last())
    }

    @Test
    fun myListOnThePageSavesTheAnimeAndSetsItsStatus() {
        route("iron-lantern")
        node("Episode 1")
        click("My List")
        assertEquals(WatchStatus.PLAN_TO_WATCH, await { runBlocking { koin.get<AnimeListDao>().getAllOnce() }.singleOrNull() }.watchStatus)
        // Tapping the current status label opens the status choices, from which "On hold" is
        // picked.
        click("Plan to watch")
        click("On hold")
        await { runBlocking { koin.get<AnimeListDao>().getAllOnce() }.singleOrNull()?.takeIf { it.watchStatus == WatchStatus.ON_HOLD } }
    }

    @Test
    fun anEpisodesDownloadButtonOpensTheDownloadSheetForIt() {
        route("starlit-harbor")
        node("Download all")
        val download = await {
            // ContentDescription is a list, so `contains` needs an exact entry equal to "Download
            // episode 6".
            nodes().lastOrNull { n -> SemanticsActions.OnClick in n.config && tree(n).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Download episode 6") == true } }
        }
        download.config[SemanticsActions.OnClick].action!!.invoke()
        node("Download episode 6")
        // Closes the sheet so that the next text lookups see only the screen.
        ShadowDialog.getLatestDialog().dismiss()
        ShadowLooper.idleMainLooper()
        // A "download all" batch that failed shows so in place of the button.
        val request = BulkDownloadRequest("starlit-harbor", 0, null, "Starlit Harbor", null, null, null, null, emptyList<Episode>(), "mimi", "sub", StreamAudioOption("sub"), null, "", true)
        // A batch saved in the FAILED state for this anime should replace the "Download all"
        // button.
        koin.get<BulkDownloadManager>().saveDownload(DownloadEntry(java.util.UUID.randomUUID().toString(), request, 0L, 0, 0, 0, emptyList(), emptyList<BulkDownloadSkip>(), 0, DownloadState4.FAILED))
        node("Download failed")
    }

    @Test
    fun watchedMarksAnEpisodeWatchedAndAgainUnwatched() {
        route("starlit-harbor")
        node("Episode 6")
        val dao = koin.get<WatchProgressDao>()
        // Unconfined runs the collector in this thread up to its first suspension, so it is
        // subscribed before the click. The list tolerates appends from another thread.
        val messages = java.util.concurrent.CopyOnWriteArrayList<Any?>().also { m -> CoroutineScope(Dispatchers.Unconfined).launch { ConnectErrorReporter.eventsState.collect { m += it } } }
        click("Watched")
        val row = await { runBlocking { dao.getAllOnce() }.singleOrNull() }
        // Checks three things: the episode number, `completed` as 1 or 0, and the first reported
        // message.
        assertEquals(listOf(6, 1, "Episode 6 marked as watched"), listOf(row.episodeNumber, if (row.completed) 1 else 0, messages.firstOrNull()))
        // Another episode marked watched: both show it.
        val episode5 = await { nodes().lastOrNull { n -> SemanticsActions.OnClick in n.config && tree(n).any { "Episode 5" in texts(it) } } }
        // Within episode 5's clickable subtree, taps the innermost clickable node that holds
        // "Watched".
        tree(episode5).last { SemanticsActions.OnClick in it.config && tree(it).any { n -> "Watched" in texts(n) } }.config[SemanticsActions.OnClick].action!!.invoke()
        fun selected() = nodes().filter { n -> n.config.getOrNull(SemanticsProperties.Selected) == true && tree(n).any { "Watched" in texts(it) } }
        await { selected().takeIf { it.size == 2 } }
        // The chip shows it selected before the second tap, which then unmarks it.
        val chip = selected().last()
        chip.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        // Unmarking deletes the progress row rather than keeping it with `completed` false.
        await { runBlocking { dao.getAllOnce() }.takeIf { rows -> rows.map { it.episodeNumber } == listOf(5) } }
    }

    @Test
    fun shareSendsTheAnimesLinkThroughTheChooser() {
        route("paper-comet")
        click("Share")
        // The share click starts a chooser, and the send intent it wraps travels as EXTRA_INTENT.
        val chooser = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!
        assertEquals("Check out this anime on StreamHub: https://streamhub.example/anime/paper-comet", send.getStringExtra(android.content.Intent.EXTRA_TEXT))
    }

    @Test
    fun newestFirstReversesTheEpisodes() {
        route("iron-lantern")
        node("Episode 1")
        val oldest = episodesShown()
        click("Newest first")
        // Waits until the list runs in descending order, then checks that it is exactly the
        // earlier order reversed.
        await { episodesShown().takeIf { it.isNotEmpty() && it.first() > it.last() } }
        assertEquals(oldest.reversed(), episodesShown())
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun moreThanAHundredEpisodesArePagedByRange() {
        val vm = details("iron-lantern")
        val info = await { (vm.state.value.primary as? PlaybackStateActive<AnimeInfo>)?.data }
        // 250 synthetic episodes numbered 1 to 250, so paging needs three ranges.
        val episodes = (1..250).map { Episode("e$it", it, null, null, null, null, null, null, "") }
        val state = StatePair(PlaybackStateActive(info), PlaybackStateActive(episodes))
        // Renders the screen directly with a prepared state and no-op callbacks, bypassing the
        // state holder.
        show { DownloadScreenKt.DownloadScreen(state, 0f, 2000f, {}, {}, {}, { _, _, _ -> }, { _, _, _, _ -> }, {}, {}, emptyMap<Any, Any>(), null, null, null, "", {}, currentComposer, 0) }
        node("101-200")
        // Ranges hold 100 episodes each, and the last one ends at the real count: 1-100, 101-200,
        // 201-250.
        assertEquals(listOf("1-100", "101-200", "201-250"), shown().filter { Regex("^\\d+-\\d+$").matches(it) })
        assertEquals(1, episodesShown().first())
        click("201-250")
        await { episodesShown().takeIf { it.firstOrNull() == 201 } }
        click("Newest first")
        // "Newest first" reverses within the chosen range, so it starts at 250 rather than 100.
        await { episodesShown().takeIf { it.firstOrNull() == 250 } }
    }

    /** From the app: a More like this entry (the stub recommends the anime sharing a genre) opens its own Details. */
    @Test
    @Config(application = SolteTorApplication::class)
    fun aMoreLikeThisEntryOpensItsDetails() {
        // Launches the whole application from a view intent for starlit-harbor instead of
        // rendering the route alone.
        val app = AppLauncher.launch(AppLauncher.intent("https://streaming.example/anime/starlit-harbor")).get()
        Screen.await { "Episode 1" in AppLauncher.texts(app) }
        AppLauncher.click(app, "More like this")
        Screen.await { "Quiet Orchard" in AppLauncher.texts(app) }
        AppLauncher.click(app, "Quiet Orchard")
        Screen.await { "Three retired heroes run an apple orchard and fail at being quiet." in AppLauncher.texts(app) }
        // The top bar's back (SwitchingComposeLambda kind 5) returns to the first anime.
        AppLauncher.click(app, "Back")
        // Back must both hide the second anime's synopsis and show the first anime's episodes
        // again.
        Screen.await { AppLauncher.texts(app).let { "Three retired heroes run an apple orchard and fail at being quiet." !in it && "Episode 1" in it } }
    }

    @Test
    fun anUnknownAnimeShowsTheNotAvailableState() {
        // The stub has no anime with this id, so the screen should show its not-available message.
        route("no-such-anime")
        node("Anime details are not available.")
    }
}
