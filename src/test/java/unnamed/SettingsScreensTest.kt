/*
 * Composes settings screens in a Robolectric activity and drives them through Compose semantics
 * without a test rule. nodes gathers the semantics trees of the activity window and of any dialog
 * that is showing, clickRow finds a text and runs the click of its nearest clickable ancestor, and
 * idle pumps the main looper. Screen lambdas are invoked with the route and the current composer,
 * and the view models come from the global Koin context.
 */
package unnamed


import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.soltetor.navigation.Route
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Screens of the settings part composed as the navigation host does: the route lambda with the route key. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * Depth-first search of the view tree for the first view that implements RootForTest, the
     * Compose host.
     */
    private fun root(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(): List<SemanticsNode> {
        // Lists a parent before its children, with the children in their tree order.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // A dialog draws in its own window.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        // Dialog nodes follow the activity's, so a last() match prefers the dialog.
        return listOfNotNull(activity.window.decorView, dialog).mapNotNull { root(it) }
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * A node without text yields an empty list.
     */
    private fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * Runs up to 200 rounds of idling plus a 10 ms sleep, about 2 s, and stops early once until
     * holds; the default never holds, so it always runs every round.
     */
    private fun idle(until: () -> Boolean = { false }) {
        repeat(200) { ShadowLooper.idleMainLooper(); if (until()) return; Thread.sleep(10) }
    }

    /**
     * The lambda is called as a Function3 with the route, the composer and 0 as its third
     * argument.
     */
    private fun show(route: Any, lambda: Function3<Any?, androidx.compose.runtime.Composer, Int, Any?>) {
        activity.setContent { lambda(route, currentComposer, 0) }
        idle()
    }

    private fun clickRow(label: String) {
        val row = nodes().first { n -> label in texts(n) }
        // The label's node is often a child of the clickable row, so the search climbs parents
        // until one has OnClick; first throws if none does.
        val clickable = generateSequence(row) { it.parent }.first {
            it.config.getOrNull(SemanticsActions.OnClick) != null
        }
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Import list: the source, user name and statuses chosen on the screen import that user's list (the stub server's) into My list. */
    @Test
    fun theImportScreenImportsAUsersListIntoMyList() {
        val server = com.soltetor.stubs.StubServer.start(0)
        System.setProperty("soltetor.backend", server.baseUrl())
        try {
            // The view model comes from the global Koin context.
            show(Route.ImportExport, SettingsScreenContent(5, {}, GlobalContext.get().get<SearchViewModel>()))
            // The first node that accepts SetText is the user name field.
            val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("demo"))
            idle()
            // Plan to watch unticked: demo's planned anime stays out.
            clickRow("Plan to watch")
            clickRow("MyAnimeList")
            idle()
            // The title reads "Import list" too: the button is the last one.
            val button = generateSequence(nodes().last { "Import list" in texts(it) }) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            button.config[SemanticsActions.OnClick].action!!.invoke()
            val dao = GlobalContext.get().get<com.soltetor.local.SolteTorDatabase>().animeListDao()
            // Waits until paper-comet is saved, then checks the whole set of imported ids.
            idle { runBlocking { dao.getAllOnce() }.any { it.animeId == "paper-comet" } }
            assertEquals(setOf("paper-comet", "quiet-orchard", "iron-lantern-embers"), runBlocking { dao.getAllOnce() }.map { it.animeId }.toSet())
        } finally {
            // The finally block clears the property and stops the server even when an assertion
            // fails.
            System.clearProperty("soltetor.backend")
            server.stop()
        }
    }

    @Test
    fun aBugReportWithoutTitleIsRefused() {
        val vm = GlobalContext.get().get<SearchViewModel>()
        var back = 0
        show(Route.BugReport, SettingsScreenContent(6, { back++ }, vm))
        // The fields in order: title, description.
        val description = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[1]
        description.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("It crashes"))
        clickRow("Send")
        idle { ShadowToast.getLatestToast() != null }
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast())
        assertEquals(0, back)
        // The state is read as a PlayerState; false shows that sending ended after the refusal.
        assertFalse((vm.uiState.value as PlayerState).isSendingBugReport)
    }

    @Test
    fun theProfileTabOpensSubsectionsAndClearsDataAfterTheConfirmation() {
        val vm = GlobalContext.get().get<SearchViewModel>()
        val opened = mutableListOf<Any?>()
        var cleared = 0
        show(Route.Profile, ProfileScreenLambda(vm, { cleared++ }, {}, {}, {}, {}, { r: Any? -> opened += r }, {}, {}))
        val shown = nodes().flatMap(::texts)
        // Passing shown.toString() as the message prints every text on failure.
        assertTrue(shown.toString(), listOf("Sign in", "Player settings", "About", "Clear data").all { it in shown })
        clickRow("Player settings")
        clickRow("About")
        assertEquals(listOf<Any?>(Route.PlayerSettings, Route.About), opened)

        clickRow("Clear data")
        idle()
        assertTrue(nodes().flatMap(::texts).contains("Delete all local data, including your list and watch history?"))
        // Opening the dialog alone does not clear anything.
        assertEquals(0, cleared)
        clickRow("OK")
        idle()
        // Only the OK in the confirmation clears the data, and it does so once.
        assertEquals(1, cleared)
    }

    @Test
    fun aboutShowsTheVersionOpensItsLinksAndSupportAndDonateShowsItsNotice() {
        val vm = GlobalContext.get().get<SearchViewModel>()
        val opened = mutableListOf<Any?>()
        activity.setContent { AboutRoute(vm, { r -> opened += r }, {}) }
        idle()
        val shown = nodes().flatMap(::texts)
        // The app's version is the build's (pom.xml's 1.0), which the build writes into the manifest.
        assertTrue(shown.toString(), listOf("About", "App version", "1.0", "Support", "Legal disclaimer").all { it in shown })
        // The privacy policy and terms rows open their pages in the browser.
        for ((row, url) in listOf("Privacy policy" to UrlOpener.PRIVACY_POLICY_URL, "Terms of use" to UrlOpener.TERMS_OF_USE_URL)) {
            clickRow(row)
            // nextStartedActivity takes the intent that the row started, and its data must equal
            // the expected URL.
            assertEquals(url, org.robolectric.Shadows.shadowOf(activity).nextStartedActivity?.data?.toString())
        }
        clickRow("Report a bug")
        assertEquals(listOf<Any?>(Route.BugReport), opened)

        var back = 0
        activity.setContent { DonateRoute { back++ } }
        idle()
        // The donate screen is checked only for its notice text.
        assertTrue(nodes().flatMap(::texts).any { it.startsWith("SolteTor is free") })
    }
}
