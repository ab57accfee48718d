/*
 * Tests the downloads list in three ways: ChannelOwner grouping stored exports by anime and
 * deleting a selection, the Downloads tab composed on screen, and the download settings route. The
 * file also holds helpers that the other tests share: an in-memory settings object, storeDownload
 * for seeding ExternalDownloadStore, and Screen. Screen finds the Compose root in a view tree,
 * reads or clicks its semantics nodes, and waits by polling the main looper. Tests seed the store
 * first, then build ChannelOwner over a DownloadService and a settings object, and idle or await
 * the main looper before checking state.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.soltetor.model.download.DownloadAnimeGroup
import com.soltetor.navigation.Route
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import androidx.test.core.app.ApplicationProvider
import com.soltetor.download.service.ExternalDownloadService
import com.soltetor.model.download.EpisodeDownloadState
import com.soltetor.model.download.external.ExternalStreamKey
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Keeps only the Wi-Fi flag, in a StateFlow. The folder calls do nothing, and clearSettings just
 * puts the flag back to false.
 */
internal class MemoryDownloadSettings : DownloadFactoryConfig {
    override val wifiOnly = MutableStateFlow(false)
    override suspend fun setWifiOnly(enabled: Boolean) { wifiOnly.value = enabled }
    override suspend fun setExternalLocation(uri: String, name: String) {}
    override suspend fun clearSettings() { wifiOnly.value = false }
    override suspend fun clearExternalLocation() {}
}

/**
 * Adds one stored export with a single stream key under the default folder text. Its metadata JSON
 * is built from the anime id and the episode, which is passed both as an Int and as a Long, and
 * the JSON's default title text is replaced by title.
 */
internal fun storeDownload(context: Application, id: String, soltetorId: String, episode: Int, title: String = "One Piece") =
    ExternalDownloadStore(context).addDownload(
        ExternalDownloadRequest(id, decode(metadataJson(soltetorId, episode, episode.toLong()).replace("One Piece", title)),
            listOf(ExternalStreamKey(0, 0, 0)), null, null, "Downloads/SolteTor"),
    )

/** Reads and drives a composed screen through its semantics tree. */
internal object Screen {
    // Searches depth-first for the first view that is a Compose root, starting with the given view
    // itself. Returns null if there is none.
    private fun root(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    fun click(view: View, label: String, long: Boolean = false) {
        val action = if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick
        // The search is pre-order. The first node that holds the label in its text or content
        // description and has the wanted action wins, so a matching parent is taken before its
        // children.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf {
                (label in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } ||
                    label in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()) && action in node.config
            }
                ?: node.children.firstNotNullOfOrNull(::find)
        // If no root or no matching node is found, the !! here throws instead of a readable
        // assertion.
        find(root(view)!!.semanticsOwner.rootSemanticsNode)!!.config[action].action!!.invoke()
    }

    // Collects every text in pre-order, parents before children, keeping each node's text list in
    // its own order.
    fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.let { list -> out += list.map { it.text } }
            node.children.forEach(::walk)
        }
        walk(root(view)!!.semanticsOwner.rootSemanticsNode)
        return out
    }

    // Polls up to 500 times, idling the main looper and sleeping 10 ms between checks, which is
    // about five seconds plus the time the work takes. After that, one last check is asserted, so
    // a timeout fails the test.
    fun await(check: () -> Boolean) {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            if (check()) return
            Thread.sleep(10)
        }
        assertTrue(check())
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun downloadsAreGroupedByAnimeAndDeletingTheSelectionRemovesThem() {
        storeDownload(context, "a1", "op", 1)
        storeDownload(context, "a2", "op", 2)
        storeDownload(context, "b1", "bleach", 1)
        // The model is built after seeding, so it sees all three exports. Idling lets its grouped
        // state arrive.
        val model = ChannelOwner(DownloadService(context), MemoryDownloadSettings())
        ShadowLooper.idleMainLooper()
        assertEquals(setOf("bleach", "op"), model.state.value.downloads.map { it.animeId }.toSet())

        model.setSelectionMode(true)
        // With selection mode on, removeItem with the anime id marks that group, and
        // deleteSelected then removes both of the group's episodes.
        model.removeItem("op")
        model.deleteSelected()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("bleach"), model.state.value.downloads.map { it.animeId })
        assertEquals(false, model.state.value.selectionMode)
        // Reads started service intents until none are left. There is one ACTION_REMOVE per
        // deleted episode, in the order a1, a2.
        val sent = generateSequence { shadowOf(context).nextStartedService }.toList()
        assertEquals(listOf("a1", "a2"), sent.map { it.getStringExtra(ExternalDownloadService.EXTRA_ID) })
        assertEquals(ExternalDownloadService.ACTION_REMOVE, sent[0].action)
    }

    @Test
    fun downloadsTabOpensAnAnimeAndDeletesTheSelectedOnesAfterTheConfirmation() {
        storeDownload(context, "a1", "op", 1, "Paper Comet")
        storeDownload(context, "b1", "bleach", 1, "Iron Lantern")
        val model = ChannelOwner(DownloadService(context), MemoryDownloadSettings())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val opened = ArrayList<Any?>()
        // The fourth callback records whatever the tab opens.
        val lambda = DownloadsScreenLambda(model, {}, {}, { opened += it }, {})
        // The lambda is a composable that takes the route, the composer and a number. It is cast
        // to Function3 so it can be called here.
        activity.setContent { (lambda as Function3<Any?, Composer, Int, Unit>)(Route.Downloads, currentComposer, 0) }
        val view = activity.window.decorView
        Screen.await { Screen.texts(view).containsAll(listOf("Downloads", "Paper Comet", "Iron Lantern")) }
        // Progress the export service writes reaches the tab while it is shown.
        ExternalDownloadStore(context).updateById("b1") { ExternalDownloadRecord.copy(it as ExternalDownloadRecord, null,
            EpisodeDownloadState.COMPLETED, 100f, 10L, 10L, 0, null, null, null, 0L, null, 0, 0, 0x1fff and (2 or 4 or 8 or 16).inv()) }
        Screen.await { "Episodes: 1 · Downloaded: 1" in Screen.texts(view) }
        Screen.click(view, "Paper Comet")
        assertEquals("op", (opened.single() as DownloadAnimeGroup).animeId)
        // A long click enters selection mode, which shows Delete. Delete asks for confirmation
        // first, and only OK in the dialog removes the group.
        Screen.click(view, "Iron Lantern", long = true)
        Screen.await { "Delete" in Screen.texts(view) }
        Screen.click(view, "Delete")
        Screen.await { ShadowDialog.getLatestDialog() != null }
        Screen.click(ShadowDialog.getLatestDialog().window!!.decorView, "OK")
        Screen.await { "Paper Comet" in Screen.texts(view) && "Iron Lantern" !in Screen.texts(view) }
    }

    @Test
    fun downloadSettingsSetWifiOnlyAndPickAndResetTheExportFolder() {
        val repository = DownloadSettingsRepository(context)
        val model = ChannelOwner(DownloadService(context), repository)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var back = 0
        activity.setContent { DownloadSettingsRoute(model) { back++ } }
        val view = activity.window.decorView
        // The default folder text is shown until a folder is picked.
        Screen.await { Screen.texts(view).containsAll(listOf("Download settings", "Downloads/SolteTor")) }
        Screen.click(view, "Wi-Fi only")
        // The toggle is checked in the stored settings, not just on screen.
        Screen.await { runBlocking { repository.settings.first() }.downloadOverWifiOnly }
        Screen.click(view, "Change")
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        // This tree's document id decodes to primary:Movies/Anime, and the row shows the part
        // after the colon.
        val tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AMovies%2FAnime")
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        Screen.await { "Movies/Anime" in Screen.texts(view) }
        assertEquals(tree.toString(), runBlocking { repository.settings.first() }.externalLocationUri)
        Screen.click(view, "Reset")
        // Reset goes back to the default folder and hides its own button.
        Screen.await { "Downloads/SolteTor" in Screen.texts(view) && "Reset" !in Screen.texts(view) }
        Screen.click(view, "Back")
        assertEquals(1, back)
    }
}
