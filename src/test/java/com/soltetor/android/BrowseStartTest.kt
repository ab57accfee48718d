/*
 * Drives the app from MainActivity's launch under Robolectric and checks Home, a genre page,
 * Search and its history. A StubServer's URL is put in the BackendOverride system property before
 * any activity starts. Each test launches through AppLauncher, then polls the shown texts with
 * await, which advances the main looper in small steps while the network loads finish on other
 * threads. The semantics helpers (root, all, labels, click, dialog) walk the Compose semantics
 * tree directly to reach text fields, IME actions and dialog buttons. close in @After tears down
 * the activities, the property and the server so the next test starts fresh.
 */
package com.soltetor.android

import com.soltetor.remote.BackendOverride
import com.soltetor.stubs.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import unnamed.ScopedModelStore
import unnamed.WatchProgress
import unnamed.WatchProgressDao
import java.util.concurrent.TimeUnit

/** The Browse jobs from the app's start, against the stub server's catalogue (six anime; Comedy has two), on a tall screen so every home section is laid out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class BrowseStartTest {
    /**
     * Started at construction on a free port (0), with its base URL set as the backend before any
     * test launches the app; JUnit 4 builds a new instance for each test method, so each test gets
     * its own server.
     */
    private val server = StubServer.start(0).also { System.setProperty(BackendOverride.PROPERTY, it.baseUrl()) }

    /**
     * Closes the activities before clearing the property and stopping the server.
     */
    @After fun close() {
        AppLauncher.closeAll()
        System.clearProperty(BackendOverride.PROPERTY)
        server.stop()
    }

    /**
     * Polls for up to 15 s. Each round runs 50 ms of queued main-looper work, reads the texts,
     * returns them as soon as done accepts them, and otherwise sleeps 20 ms so the background
     * loads can progress. On timeout it fails with the texts last shown, so the failure message
     * tells what the screen held; the throw after fail only satisfies the return type, since fail
     * always throws.
     */
    private fun await(activity: MainActivity, done: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            val shown = AppLauncher.texts(activity)
            if (done(shown)) return shown
            Thread.sleep(20)
        }
        fail(AppLauncher.texts(activity).toString())
        throw AssertionError()
    }

    /**
     * Collects the keys of every store held in the activity's ScopedModelStore.EntryStores view
     * models; the tests look for an anime's id in those keys to tell that its Details entry was
     * pushed.
     */
    private fun entryKeys(activity: MainActivity): Set<Any> = activity.viewModelStore.keys()
        .mapNotNull { activity.viewModelStore[it] as? ScopedModelStore.EntryStores }.flatMap { it.stores.keys }.toSet()

    @Test fun homeShowsTheSectionsAndContinueWatchingAGenreChipOpensThatGenresPage() {
        val dao = GlobalContext.get().get<WatchProgressDao>()
        runBlocking {
            // The last values 1_000, 3_000 and 2_000 order the rows the way the assertion below
            // expects: Starlit Harbor's episode 2 (3_000) before Paper Comet (2_000), with episode
            // 1 (1_000) dropped.
            dao.upsertProgress(WatchProgress("a::1", "starlit-harbor", null, 900001, 800001, "Starlit Harbor", "The Dark Lamp", null, null, 1, 60_000, 1_440_000, false, 1_000))
            dao.upsertProgress(WatchProgress("a::2", "starlit-harbor", null, 900001, 800001, "Starlit Harbor", "Nets and Knots", null, null, 2, 30_000, 1_440_000, false, 3_000))
            dao.upsertProgress(WatchProgress("b::1", "paper-comet", null, 900003, 800003, "Paper Comet", "Ep 1", null, null, 1, 10_000, 1_440_000, false, 2_000))
        }
        // Launched after the rows are written, so Home finds them on its first load.
        val activity = AppLauncher.launch(AppLauncher.intent()).get()
        val home = await(activity) { "Trending" in it && "Continue watching" in it }
        assertTrue(home.toString(), "Iron Lantern" in home)
        // Continue watching: the last-played episode of each anime, newest first.
        val continueWatching = home.indexOf("Continue watching")
        // Skips two texts after the heading and reads four, a title and an episode label for each
        // anime; with the heading at index 10 this is subList(12, 16).
        assertEquals(listOf("Starlit Harbor", "EP 2", "Paper Comet", "EP 1"), home.subList(continueWatching + 2, continueWatching + 6))

        AppLauncher.click(activity, "Comedy")
        // Quiet Orchard showing while Iron Lantern is gone holds only once Home has been replaced
        // by the genre page.
        val comedy = await(activity) { "Quiet Orchard" in it && "Iron Lantern" !in it }
        assertTrue(comedy.toString(), "Continue watching" in comedy)
        AppLauncher.click(activity, "Quiet Orchard")
        // A fixed second of looper time lets the navigation settle, because entryKeys is read once
        // and does not poll.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The Details entry for the picked anime is pushed over Home.
        assertTrue(entryKeys(activity).toString(), entryKeys(activity).any { "quiet-orchard" in it.toString() })
    }

    @Test fun homeShowsAdultTitlesUntilTheProfileTurnsAdultContentOff() {
        // Between the app and the stub server: the home rows come back with every title marked adult.
        val proxy = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Forwards each request to the stub server with the same path and query.
            createContext("/") { exchange ->
                val call = java.net.URL(server.baseUrl() + exchange.requestURI).openConnection() as java.net.HttpURLConnection
                // Statuses of 400 and up are read from errorStream, because HttpURLConnection's
                // inputStream throws for them.
                var bytes = (if (call.responseCode < 400) call.inputStream else call.errorStream).readBytes()
                // Only the home rows are rewritten, turning every "adult":false in the body into
                // "adult":true; all other replies pass through unchanged.
                if ("/v2/anime/home" in exchange.requestURI.path) bytes = bytes.decodeToString().replace("\"adult\":false", "\"adult\":true").toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                // Sends the stub's status and the exact byte length before the body is written.
                exchange.sendResponseHeaders(call.responseCode, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        // Replaces the property set at construction, so the app launched below talks to the proxy;
        // close clears it afterwards.
        System.setProperty(BackendOverride.PROPERTY, "http://127.0.0.1:${proxy.address.port}")
        try {
            val activity = AppLauncher.launch(AppLauncher.intent()).get()
            // Adult content is on unless the Profile turns it off.
            await(activity) { "Trending" in it && "Iron Lantern" in it }
            // single fails unless exactly one SearchViewModel is in the activity's store.
            val settings = activity.viewModelStore.keys().map { activity.viewModelStore[it] }.filterIsInstance<unnamed.SearchViewModel>().single()
            // Passes false through unnamed.Reference2, built with settings as receiver and naming
            // SearchViewModel's setAdultContentEnabled, to turn adult content off.
            unnamed.Reference2(1, settings, unnamed.SearchViewModel::class.java, "setAdultContentEnabled", "setAdultContentEnabled(Z)V", 0, 7).invoke(false)
            // Every home title is now adult, so turning it off must remove Trending and Iron
            // Lantern while Comedy stays.
            await(activity) { "Comedy" in it && "Trending" !in it && "Iron Lantern" !in it }
        } finally {
            // Stops the proxy with no delay, even when an await above fails.
            proxy.stop(0)
        }
    }

    /**
     * Lays out the activity's Compose root before reading its semantics root, so the tree matches
     * the latest state.
     */
    private fun root(activity: MainActivity): SemanticsNode =
        AppLauncher.root(activity)!!.also { it.measureAndLayoutForTest() }.semanticsOwner.rootSemanticsNode

    /**
     * Depth-first list of the node and all its descendants, each parent before its children.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    /**
     * A node's labels are its text strings followed by its content descriptions; either property
     * missing adds nothing.
     */
    private fun labels(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Clicks the first clickable node showing [label] (or holding a node that does), in [rootNode]. */
    private fun click(rootNode: SemanticsNode, label: String) {
        // Takes the first node in tree order carrying the label, then the first clickable node at
        // or below it, falling back to the nearest clickable ancestor; first throws when neither
        // exists.
        val node = all(rootNode).first { label in labels(it) }.let { n -> all(n).firstOrNull { SemanticsActions.OnClick in it.config } ?: generateSequence(n) { it.parent }.first { SemanticsActions.OnClick in it.config } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // Runs the work the click posted before the caller reads the screen.
        ShadowLooper.idleMainLooper()
    }

    @Test fun searchSuggestsFindsOpensAResultAndKeepsReusesEditsRemovesAndClearsRecentSearches() {
        val activity = AppLauncher.launch(AppLauncher.intent()).get()
        await(activity) { "Trending" in it }
        AppLauncher.click(activity, "Search")
        // Looked up again on every call, so each action goes to the field in the current tree.
        fun field() = all(root(activity)).first { SemanticsActions.SetText in it.config }
        fun type(text: String) { field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)); ShadowLooper.idleMainLooper() }
        fun shownText() = field().config.getOrNull(SemanticsProperties.EditableText)?.text

        // A suggestion searches; the keyboard's search action searches the typed text; a result opens Details.
        type("moon")
        await(activity) { "Moonwell Academy" in it }
        click(root(activity), "Moonwell Academy")
        // Picking the suggestion must also put its title into the field.
        await(activity) { "Moonwell Academy" in it && shownText() == "Moonwell Academy" }
        type("Iron")
        // Fires the field's IME action, the keyboard's search key, with Iron in the field.
        field().config[SemanticsActions.OnImeAction].action!!.invoke()
        await(activity) { "Iron Lantern: Embers" in it && "Iron Lantern" in it }
        click(root(activity), "Iron Lantern: Embers")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(entryKeys(activity).toString(), entryKeys(activity).any { "iron-lantern-embers" in it.toString() })
        // Back goes through the dispatcher, as the system back would.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Back from Details shows the results of the search again.
        await(activity) { "Iron Lantern: Embers" in it && shownText() == "Iron" }

        // An empty field lists the recent searches, newest first; the edit mark puts one back in the field.
        type("")
        val recent = await(activity) { "Search history" in it && "Iron" in it }
        // Iron was searched after Moonwell Academy, so its lower index shows newest first.
        assertTrue(recent.toString(), recent.indexOf("Iron") < recent.indexOf("Moonwell Academy"))
        click(root(activity), "Edit search \"Iron\"")
        assertEquals("Iron", shownText())
        type("")
        // Removing one and clearing all each ask first.
        click(root(activity), "Remove from search history")
        // dialog reads the latest dialog's Compose tree, and its Remove confirms.
        click(dialog(), "Remove")
        await(activity) { "Iron" !in it && "Moonwell Academy" in it }
        // The remaining Remove on the screen is the clear-all one; once confirmed, the history and
        // its heading are gone.
        click(root(activity), "Remove")
        click(dialog(), "Remove")
        await(activity) { "Search history" !in it }
    }

    @Test fun aFailedSearchShowsTheErrorAndRetrySearchesAgain() {
        val activity = AppLauncher.launch(AppLauncher.intent()).get()
        await(activity) { "Trending" in it }
        AppLauncher.click(activity, "Search")
        val field = { all(root(activity)).first { SemanticsActions.SetText in it.config } }
        // An empty field searches nothing.
        field().config[SemanticsActions.OnImeAction].action!!.invoke()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(AppLauncher.texts(activity).toString(), "Retry" !in AppLauncher.texts(activity))
        // The backend cannot be reached: the error shows with its retry, which searches again once it can.
        val closed = java.net.ServerSocket(0).use { it.localPort }
        System.setProperty(BackendOverride.PROPERTY, "http://127.0.0.1:$closed")
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Iron"))
        ShadowLooper.idleMainLooper()
        field().config[SemanticsActions.OnImeAction].action!!.invoke()
        await(activity) { "Retry" in it }
        // Points the backend back at the stub before Retry, so the repeated search succeeds.
        System.setProperty(BackendOverride.PROPERTY, server.baseUrl())
        AppLauncher.click(activity, "Retry")
        await(activity) { "Iron Lantern: Embers" in it && "Retry" !in it }
    }

    /**
     * Searches the latest dialog's decor view depth-first for the first Compose root, lays it out
     * and returns its semantics root; the !! throws if the dialog holds no Compose content.
     */
    private fun dialog(): SemanticsNode {
        val view = ShadowDialog.getLatestDialog().window!!.decorView
        fun find(v: android.view.View): androidx.compose.ui.node.RootForTest? = v as? androidx.compose.ui.node.RootForTest
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(view)!!.also { it.measureAndLayoutForTest() }.semanticsOwner.rootSemanticsNode
    }
}
