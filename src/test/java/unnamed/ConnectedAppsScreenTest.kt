/*
 * Tests ConnectedAppsScreen with a TrackerConnector whose network calls go to a Loopback server,
 * under Robolectric. The screen is rendered in a ComponentActivity and read through its semantics
 * trees. Connecting stores a pending sign-in and opens the returned sign-in URL in an activity. An
 * account written into TrackerStorageRepository then shows as connected, and disconnecting sends a
 * DELETE with the account's revision and clears it from storage. Loopback's queued answers are
 * consumed in request order, so each one is queued just before the action that uses it.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.Configuration
import androidx.work.WorkManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The Connected apps screen: connect opens the tracker's sign-in in the browser; disconnect unlinks it in the vault. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConnectedAppsScreenTest {
    /**
     * One Loopback per test instance, closed in tearDown.
     */
    private val loopback = Loopback()

    @After
    fun tearDown() {
        loopback.close()
    }

    private fun root(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    /**
     * Polls up to 300 times at 10 ms, about 3 s, and returns silently if until never holds. The
     * assertions that follow report the failure.
     */
    private fun settle(activity: ComponentActivity, until: () -> Boolean) {
        repeat(300) {
            ShadowLooper.idleMainLooper()
            if (until()) return
            Thread.sleep(10)
        }
    }

    /**
     * Reads the unmerged tree, so each Text node's strings are collected separately. Two "Connect"
     * buttons therefore count as two entries.
     */
    private fun texts(activity: ComponentActivity): List<String> {
        val out = ArrayList<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.let { list -> out += list.map { it.text } }
            node.children.forEach(::walk)
        }
        walk(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    /**
     * Reads the merged tree, where a button's label is merged into its clickable node. The first
     * such node in depth-first order is clicked.
     */
    private fun click(activity: ComponentActivity, label: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { label in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } && SemanticsActions.OnClick in node.config }
                ?: node.children.firstNotNullOfOrNull(::find)
        find(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun connectOpensTheSignInAndDisconnectUnlinks() {
        // The key store is installed before TrackerStorageRepository is created in the next lines.
        FakeAndroidKeyStore.install()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val store = TrackerStorageRepository(activity)
        // WorkManager keeps its instance across tests in one process, and initializing it twice
        // throws, hence the guard.
        if (!WorkManager.isInitialized()) WorkManager.initialize(activity.application, Configuration.Builder().build())
        // Both the vault API and the connector are given "user-1" as the user id. The vault API
        // and the media sync client share the Loopback client.
        val connector = TrackerConnector(TrackerVaultApi(loopback.client) { "user-1" }, MediaSyncClient(loopback.client), store, { "user-1" }, { emptyList() }, activity)
        // This answer is used by the first request, the GET of the user's trackers, with no
        // trackers linked.
        loopback.answers += 200 to """{"success":true,"data":[]}"""
        activity.setContent { ConnectedAppsScreen(connector) {} }
        // The screen is ready when two Connect buttons show and the store has taken the user id
        // from the connector.
        settle(activity) { texts(activity).count { it == "Connect" } == 2 && runBlocking { store.dataFlow.first().userId } == "user-1" }

        // The returned URL keeps a "{state}" placeholder. The assertion on the browser intent
        // shows it replaced by the pending state's value.
        loopback.answers += 200 to """{"success":true,"data":"https://anilist.co/api/v2/oauth/authorize?response_type=code&client_id=1&state={state}"}"""
        click(activity, "Connect")
        // The first activity the application starts after the click is the browser intent.
        val browser = run { var intent: android.content.Intent? = null; settle(activity) { shadowOf(activity.application).nextStartedActivity?.also { intent = it } != null }; intent!! }

        assertEquals(listOf("GET /api.nexaview.example/users/me/trackers", "POST /api.nexaview.example/oauth/anilist/start"), loopback.requests.map { it.line })
        // Starting the sign-in leaves a pending auth in storage, and its state must appear both in
        // the opened URL and in the POST body.
        val pending = runBlocking { store.dataFlow.first().pendingAuth!! }
        assertEquals("https://anilist.co/api/v2/oauth/authorize?response_type=code&client_id=1&state=${pending.state}", browser.dataString)
        assertTrue(loopback.requests[1].body.contains(pending.state))

        // Writing the account straight into storage stands in for a finished sign-in. Revision 3
        // is the value the DELETE must carry.
        runBlocking { store.updateStorage { it.copy(userId = "user-1", trackers = mapOf(TrackerService.ANILIST to TrackerAccount(TrackerService.ANILIST, "token-a", userName = "mika", revision = 3))) } }
        settle(activity) { "Connected as mika" in texts(activity) }
        loopback.answers += 200 to """{"success":true}"""
        click(activity, "Disconnect")
        // Two Connect buttons again means the account has gone from the screen.
        settle(activity) { texts(activity).count { it == "Connect" } == 2 }

        // The third request removes the tracker and passes the stored revision, 3.
        assertEquals("DELETE /api.nexaview.example/users/me/trackers/ANILIST?revision=3", loopback.requests[2].line)
        assertEquals(emptyMap<TrackerService, TrackerAccount>(), runBlocking { store.dataFlow.first().trackers })
    }
}
