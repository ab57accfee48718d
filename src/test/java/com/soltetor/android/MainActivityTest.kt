/*
 * Drives MainActivity under Robolectric through AppLauncher and checks navigation, deep links,
 * launch extras, theming, presence, network state and the bottom bar. The tests read the screen in
 * two ways: from Compose texts and semantics nodes, and from the view models the activity keeps.
 * entryKeys turns the ScopedModelStore.EntryStores in the activity's viewModelStore into a set of
 * route keys, so the back stack is checked by which entries hold view models. Work that finishes
 * on a background thread is polled with settle or similar loops, each of which sleeps 20 ms and
 * advances the main looper 20 ms. Tests that need the backend start a StubServer and point
 * BackendOverride.PROPERTY at it before launching.
 */
package com.soltetor.android

import com.soltetor.model.settings.ThemeMode
import androidx.core.view.WindowCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.soltetor.local.SolteTorDatabase
import org.robolectric.shadows.ShadowDialog
import unnamed.WatchProgress
import com.soltetor.remote.BackendOverride
import com.soltetor.stubs.StubServer
import org.junit.After
import org.junit.Test
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.runBlocking
import unnamed.SettingsStore
import unnamed.ScopedModelStore
import java.util.concurrent.TimeUnit
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.Shadows.shadowOf
import android.net.ConnectivityManager

/**
 * The main looper only moves when a test idles it, so every click or back press is followed by an
 * idle before the result is read.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Closes every activity AppLauncher opened, so each test starts from a fresh launch.
     */
    @After fun close() = AppLauncher.closeAll()

    /** The content keys of the entries the navigation display holds view models for. */
    private fun entryKeys(activity: MainActivity): Set<Any> = activity.viewModelStore.keys()
        .mapNotNull { activity.viewModelStore[it] as? ScopedModelStore.EntryStores }.flatMap { it.stores.keys }.toSet()

    /** Runs the looper until [done] (at most 5 s): what the screen waits for may come from a background thread. */
    private fun settle(done: () -> Boolean) = repeat(250) { if (!done()) { Thread.sleep(20); ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) } }

    /**
     * Home opens with the five-tab bar; a tab's route becomes the shown entry, and back pops it
     * (its view models are cleared) and returns to Home.
     */
    @Test fun opensOnHomeWithTheBottomBarAndBackReturns() {
        val controller = AppLauncher.launch(AppLauncher.intent())
        val activity = controller.get()
        // Only the last nine texts are compared, because the bar is drawn after the page. The
        // first four tabs each give their label twice and You gives it once, so the list fixes
        // both the order and the count of the labels.
        assertEquals(listOf("Home", "Home", "Schedule", "Schedule", "My List", "My List", "Downloads", "Downloads", "You"), AppLauncher.texts(activity).takeLast(9))
        // At launch only Home holds view models, so the back stack has a single entry.
        assertEquals(setOf("Home"), entryKeys(activity))
        AppLauncher.click(activity, "Schedule")
        // A tab click pushes its route above Home rather than replacing it.
        assertEquals(setOf("Home", "Schedule"), entryKeys(activity))
        // The Schedule screen shows under its tab (its top bar's search action).
        assertTrue("Search" in AppLauncher.texts(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        // One second of looper time lets the pop, and the work it posts, finish before the entries
        // are read again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(setOf("Home"), entryKeys(activity))
        // Home is the root, so the first back only pops and does not finish the activity.
        assertFalse(activity.isFinishing)
        // With nothing left to pop, this back reaches the activity, which then finishes.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }

    /** The tabs do not stack: after the five tabs, Schedule again is one entry above Home, and two backs leave. */
    @Test fun theTabsDoNotStack() {
        val activity = AppLauncher.launch(AppLauncher.intent()).get()
        // Trace: each tab after Home replaces the single entry above it. Clicking Home drops back
        // to Home alone, and Schedule clicked twice leaves one Schedule entry, never two.
        for (tab in listOf("Schedule", "My List", "Downloads", "You", "Home", "Schedule", "Schedule")) AppLauncher.click(activity, tab)
        assertEquals(setOf("Home", "Schedule"), entryKeys(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(setOf("Home"), entryKeys(activity))
        // Two backs are enough to leave, which proves the seven clicks stacked nothing.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }

    /** Home's Watch history: a long press selects, Remove asks, and a removal the database refuses shows the error. */
    @Config(qualifiers = "h2000dp")
    @Test fun aHistoryRemovalThatFailsShowsTheError() {
        // The database comes from Koin's global context, so it is the same instance the launched
        // app reads.
        val db = GlobalContext.get().get<SolteTorDatabase>()
        // One progress row is enough for Home to show Continue watching and for the history to
        // list "Ep 1".
        runBlocking { db.watchProgressDao().upsertProgress(WatchProgress("a::1", "a", null, 0, 0, "Title a", "Ep 1", null, null, 1, 1000L, 2000L, false, 1L)) }
        // A trigger makes every insert into removed_watch_progress abort with 'refused'. This is
        // how the removal is made to fail.
        db.openHelper.writableDatabase.execSQL("CREATE TRIGGER refuse BEFORE INSERT ON removed_watch_progress BEGIN SELECT RAISE(ABORT, 'refused'); END")
        // Port 0 lets the server pick a free port. Its base URL goes into the override property
        // before the activity launches.
        val server = StubServer.start(0).also { System.setProperty(BackendOverride.PROPERTY, it.baseUrl()) }
        // Polls up to 500 times, which is about ten seconds of sleep plus the same amount of
        // looper time. It returns quietly on timeout, so the assertion that follows is what fails.
        fun waitFor(text: String, activity: MainActivity) = repeat(500) {
            if (text !in AppLauncher.texts(activity)) { Thread.sleep(20); ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }
        }
        // Walks the semantics tree breadth first: each step is the children of the previous level,
        // and ifEmpty { null } ends the sequence at the first empty level.
        fun nodes(root: SemanticsNode) = generateSequence(listOf(root)) { it.flatMap { n -> n.children }.ifEmpty { null } }.flatten()
        // Matches a node's own Text values exactly, so a node that only contains the text within a
        // longer string does not count.
        fun SemanticsNode.shows(text: String) = text in config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        try {
            val activity = AppLauncher.launch(AppLauncher.intent()).get()
            waitFor("Continue watching", activity)
            AppLauncher.click(activity, "Watch history")
            waitFor("Ep 1", activity)
            // Of the nodes that show the title and can be long pressed, the last one in
            // breadth-first order is taken. Its action is invoked directly instead of through a
            // touch.
            nodes(AppLauncher.root(activity)!!.semanticsOwner.rootSemanticsNode).last { it.shows("Title a") && SemanticsActions.OnLongClick in it.config }
                .config[SemanticsActions.OnLongClick].action!!.invoke()
            ShadowLooper.idleMainLooper()
            // Delete belongs to the selection state the long press entered, and it opens the
            // confirmation dialog.
            AppLauncher.click(activity, "Delete")
            // The dialog has its own window, outside the activity's Compose root. Its decor view
            // is therefore walked breadth first to find the RootForTest that holds the dialog's
            // content.
            val views = generateSequence(listOf(ShadowDialog.getLatestDialog().window!!.decorView)) { level ->
                level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
            }.flatten()
            // Remove confirms the removal, which then hits the trigger.
            nodes(views.filterIsInstance<RootForTest>().first().semanticsOwner.rootSemanticsNode)
                .last { it.shows("Remove") && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
            waitFor("Could not remove from history", activity)
            // The full text list is the assertion message, so a failure shows what the screen
            // held.
            assertTrue(AppLauncher.texts(activity).toString(), "Could not remove from history" in AppLauncher.texts(activity))
            // The message line sits above the bottom bar (its tabs), not behind it.
            val shown = nodes(AppLauncher.root(activity)!!.semanticsOwner.rootSemanticsNode).toList()
            // The message's bottom must be at or above the top of the last "Home" node, which is
            // the bar's tab because the bar is drawn after the page.
            assertTrue(shown.last { it.shows("Could not remove from history") }.boundsInRoot.bottom <= shown.last { it.shows("Home") }.boundsInRoot.top)
        } finally {
            // Runs even when an assertion fails, so no later test finds the override pointing at a
            // stopped server.
            System.clearProperty(BackendOverride.PROPERTY)
            server.stop()
        }
    }

    /** A watch history row opens the player on its episode, as a session that goes on from where it was. */
    @Config(qualifiers = "h2000dp")
    @Test fun aHistoryRowOpensThePlayerOnItsEpisode() {
        // A single history row for episode 2 of starlit-harbor, stored before launch so Home lists
        // it.
        runBlocking { GlobalContext.get().get<SolteTorDatabase>().watchProgressDao().upsertProgress(WatchProgress("starlit-harbor::2", "starlit-harbor", null, 0, 0, "Title a", "Ep 2", null, null, 2, 1000L, 2000L, false, 1L)) }
        val server = StubServer.start(0).also { System.setProperty(BackendOverride.PROPERTY, it.baseUrl()) }
        val activity = AppLauncher.launch(AppLauncher.intent()).get()
        // Home's Watch history entry appears only once the stored progress has been read.
        repeat(500) { if ("Watch history" !in AppLauncher.texts(activity)) { Thread.sleep(20); ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) } }
        AppLauncher.click(activity, "Watch history")
        repeat(500) { if ("Ep 2" !in AppLauncher.texts(activity)) { Thread.sleep(20); ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) } }
        // Clicking the row's episode text opens the player.
        AppLauncher.click(activity, "Ep 2")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The row's session carries no episodes: the player loads them and shows its episode.
        repeat(500) { if ("Episode 2" !in AppLauncher.texts(activity)) { Thread.sleep(20); ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) } }
        // Both conditions must hold: the loaded episode is shown, and the empty-episodes message
        // is not.
        assertTrue(AppLauncher.texts(activity).toString(), "Episode 2" in AppLauncher.texts(activity) && "Episodes are not available yet." !in AppLauncher.texts(activity))
        // The player's view model is found among the activity's stored view models, and the test
        // reads its current session.
        val session = activity.viewModelStore.keys().firstNotNullOf { activity.viewModelStore[it] as? unnamed.PlayerViewModel }.uiState.value.session!!
        System.clearProperty(BackendOverride.PROPERTY)
        server.stop()
        // The session carries the row's anime id and episode 2, and it is marked to resume.
        assertEquals(listOf("starlit-harbor", 2, true), listOf(session.animeId, session.startEpisodeNumber, session.resumable))
    }

    /** The link id is held after onCreate, then used up by the content; other links hold nothing. */
    @Test fun deepLinksOpenDetailsOnlyForTheSiteHosts() {
        // Both site hosts give the id from an /anime/ or a /details/ path. Another host, or
        // another path on the site, gives no id.
        for ((url, id) in listOf(
            "https://streaming.example/anime/42" to "42",
            "https://www.streaming.example/details/42" to "42",
            "https://other.example/anime/42" to null,
            "https://streaming.example/news/42" to null,
        )) {
            // Only onCreate runs here, so the pending id is read before any content can consume
            // it.
            val controller = AppLauncher.build(AppLauncher.intent(url)).create()
            // The URL is the assertion message, so a failure names which link failed.
            assertEquals(url, id, controller.get().pendingDeepLink.value)
            controller.start().resume().visible()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // Waits until the link is consumed and the stack has two entries for an id, or one
            // entry without an id.
            settle { controller.get().pendingDeepLink.value == null && entryKeys(controller.get()).size == (if (id == null) 1 else 2) }
            assertNull(url, controller.get().pendingDeepLink.value)
            // The Details entry's key is its route with the id, such as Details(animeId=42).
            assertEquals(url, if (id == null) setOf("Home") else setOf("Home", "Details(animeId=$id)"), entryKeys(controller.get()))
        }
    }

    /**
     * The open_connected_apps extra sets openConnectedApps in onCreate and is removed from the
     * intent once read. The content then consumes the flag by pushing ConnectedApps above Home. A
     * new intent with the extra sets the flag again, and the content consumes it again.
     */
    @Test fun theConnectedAppsExtraOpensOnceOnCreateAndOnNewIntent() {
        val controller = AppLauncher.build(AppLauncher.intent(openConnectedApps = true)).create()
        val activity = controller.get()
        assertTrue(activity.openConnectedApps.value)
        assertFalse(activity.intent.hasExtra("open_connected_apps"))
        controller.start().resume().visible()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        settle { !activity.openConnectedApps.value }
        assertFalse(activity.openConnectedApps.value)
        // Consuming the flag left ConnectedApps as one entry above Home.
        assertEquals(setOf("Home", "ConnectedApps"), entryKeys(activity))
        // newIntent delivers the extra to the running activity, which raises the flag at once
        // without a restart.
        controller.newIntent(AppLauncher.intent(openConnectedApps = true))
        assertTrue(activity.openConnectedApps.value)
        settle { !activity.openConnectedApps.value }
        assertFalse(activity.openConnectedApps.value)
    }

    /** The theme setting (SettingsStore, through the settings view model) decides the theme and the bar icons. */
    @Test fun theThemeSettingChangesTheTheme() {
        val activity = AppLauncher.launch(AppLauncher.intent()).get()
        val bars = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        // The same SettingsStore the settings view model observes, taken from Koin.
        val store = GlobalContext.get().get<SettingsStore>()
        // LIGHT needs light status bars, which means dark icons, and DARK needs dark ones. SYSTEM
        // follows the device, which is not in night mode here, so it is light too.
        for ((mode, light) in listOf(ThemeMode.LIGHT to true, ThemeMode.DARK to false, ThemeMode.SYSTEM to true)) {
            runBlocking { store.setThemeMode(mode) }
            // The stored mode reaches activity.themeMode asynchronously, so the test waits up to
            // 50 steps for it.
            for (i in 0 until 50) if (activity.themeMode != mode) { Thread.sleep(20); ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }
            activity.window.decorView.dispatchConfigurationChanged(activity.resources.configuration)
            settle { bars.isAppearanceLightStatusBars == light }
            assertEquals(mode.name, light, bars.isAppearanceLightStatusBars)
        }
    }

    /** The presence manager hears the activity: not attached without the Discord SDK, in the foreground from start to stop. */
    @Test fun theActivityReportsItsAttachAndForegroundStateToThePresenceManager() {
        val controller = AppLauncher.launch(AppLauncher.intent())
        // The activity's sdkState holds the presence manager, which is cast to read its two flags.
        val presence = controller.get().sdkState.value as unnamed.DiscordPresenceManager
        assertEquals(false, presence.activityAttached.value)
        // A launched, resumed activity is in the foreground.
        assertEquals(true, presence.foreground.value)
        controller.pause().stop()
        // Foreground turns off once stop has run.
        assertEquals(false, presence.foreground.value)
    }

    /** The bottom bar shows "Viewing offline" while the network is lost, and no longer once it is back. */
    @Test fun aLostNetworkShowsViewingOfflineInTheBottomBar() {
        val activity = AppLauncher.launch(AppLauncher.intent()).get()
        assertFalse("Viewing offline" in AppLauncher.texts(activity))
        // Robolectric's shadow of the connectivity service lets the test drive the callbacks the
        // app registered.
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        // The active network is cleared as well, so anything that asks directly also sees no
        // network.
        connectivity.setActiveNetworkInfo(null)
        // Every registered callback hears the loss, including the one the bottom bar's state comes
        // from.
        connectivity.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        ShadowLooper.idleMainLooper()
        assertTrue("Viewing offline" in AppLauncher.texts(activity))
        // A different network becoming available clears the offline line without restoring the
        // network info.
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(2)) }
        ShadowLooper.idleMainLooper()
        assertFalse("Viewing offline" in AppLauncher.texts(activity))
    }

    /** On a route without a tab (Search) the bottom bar slides out of view; back on Home it shows again. */
    @Test fun theBottomBarHidesOnRoutesWithoutATab() {
        val activity = AppLauncher.launch(AppLauncher.intent()).get()
        fun tabHeight(): Float {
            // Measures and lays out first, so bounds reflect the latest state even when no frame
            // has run.
            AppLauncher.root(activity)!!.measureAndLayoutForTest()
            // The unmerged tree keeps the tab label as its own node, so its bounds are the label's
            // own bounds.
            val nodes = generateSequence(listOf(AppLauncher.root(activity)!!.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap { n -> n.children }.ifEmpty { null } }.flatten()
            return nodes.last { "You" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }.boundsInRoot.height
        }
        assertTrue(tabHeight() > 0f)
        AppLauncher.click(activity, "Search")
        // The bar slides out, so its height reaches zero only after the transition.
        settle { tabHeight() == 0f }
        // A delta of zero demands exactly zero, so the bar must be fully collapsed and not just
        // small.
        assertEquals(0f, tabHeight(), 0f)
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(tabHeight() > 0f)
    }
}
