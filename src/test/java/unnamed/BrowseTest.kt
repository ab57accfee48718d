/*
 * Tests the Schedule route under Robolectric, with ScheduleViewModel taken from an isolated Koin
 * application whose network layer reaches StubServer. ScheduleScreen is rendered in a
 * ComponentActivity and read through its Compose semantics tree. await, nodes, texts and click
 * poll, flatten, read and tap that tree. close releases the database, Koin, the backend property
 * and the server, in that order.
 */
package unnamed

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.soltetor.local.SolteTorDatabase
import com.soltetor.local.databaseModule
import com.soltetor.model.Anime
import com.soltetor.model.SearchSuggestion
import com.soltetor.model.schedule.AnimeSchedule
import com.soltetor.stubs.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import androidx.compose.ui.text.AnnotatedString
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** The Browse routes' models against the stub server's catalogue (six anime; Comedy has two, "iron" names two). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowseTest {
    /**
     * Port 0 lets the system pick a free port. The backend property is set before the Koin
     * application below is built, since property initializers run in the order they are written.
     */
    private val server = StubServer.start(0).also { System.setProperty("soltetor.backend", it.baseUrl()) }
    /**
     * koinApplication builds a container the test holds, not a global one, so close can shut it
     * down on its own.
     */
    private val koin = koinApplication {
        androidContext(ApplicationProvider.getApplicationContext<Application>())
        modules(AppModuleSetup.networkModule, databaseModule, browseModule)
    }.koin

    @After
    fun close() {
        koin.get<SolteTorDatabase>().close()
        koin.close()
        System.clearProperty("soltetor.backend")
        server.stop()
    }

    /**
     * Polls for up to 15 s and returns the first non-null value read. Each round idles the main
     * looper, so work posted to the main thread and recompositions go ahead between reads.
     */
    private fun <T : Any> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(20)
        }
        fail("timed out")
        // fail always throws, but it is declared to return Unit. The throw lets this function
        // compile as returning T.
        throw AssertionError()
    }


    private fun show(content: @androidx.compose.runtime.Composable () -> Unit): ComponentActivity =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().also { it.setContent(content = content) }

    /**
     * Searches the view tree depth first for the Compose root, which exposes the semantics owner.
     */
    private fun find(view: android.view.View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    /**
     * Flattens the merged semantics tree in pre-order, so a parent always comes before its
     * children.
     */
    private fun nodes(activity: ComponentActivity, node: SemanticsNode = find(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap { nodes(activity, it) }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun click(node: SemanticsNode) {
        // The click action is called directly, with no touch events. Idling the looper afterwards
        // lets the resulting state change and recomposition happen before the next read.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun schedulePicksADayShowsItsAiringEpisodesWithTheirCountdownAndOpensAShow() {
        val schedule = koin.get<ScheduleViewModel>()
        var opened: AnimeSchedule? = null
        val activity = show {
            val state by schedule.state.collectAsState()
            // The composable is called with the current composer and 0 as its changed flags.
            // Selecting a day and retrying go to the view model, and tapping a show records it in
            // opened.
            ScheduleComposables.ScheduleScreen(state, { day: LocalDate -> schedule.selectDate(day) }, { show: AnimeSchedule -> opened = show }, {}, { schedule.retry() }, null, currentComposer, 0)
        }
        fun nodes() = nodes(activity)

        // Moonwell Academy's first episode airs at 1799485200 (epoch seconds).
        val day = Instant.ofEpochSecond(1799485200).atZone(ZoneId.systemDefault()).toLocalDate()
        schedule.selectDate(day)
        val row = await { nodes().firstOrNull { "Moonwell Academy" in texts(it) } }
        // The top bar (ToolbarContent) of a bottom-bar route shows the logo, not a back button.
        val descriptions = nodes().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        // The message shows every description found if the check fails.
        assertTrue(descriptions.toString(), activity.getString(com.soltetor.android.R.string.app_name) in descriptions && "Back" !in descriptions)
        val lines = texts(row)
        // Before it airs the row counts down to it (its airing time between); afterwards it says aired.
        if (Instant.now().epochSecond < 1799485200) assertTrue(lines.toString(), lines[1].startsWith("Episode 1 airs") && lines.last().matches(Regex("\\d+d \\d\\dh \\d\\dm \\d\\ds")))
        else assertTrue(lines.toString(), lines[1].startsWith("Episode 1 aired"))
        click(row)
        assertEquals("moonwell-academy" to 1, opened?.let { it.id to it.episode })

        // The day row holds the ten days around today; a chip in view picks its day.
        val (other, chip) = (-4L..5L).map { LocalDate.now().plusDays(it) }.filter { it != day }.firstNotNullOf { d ->
            nodes().firstOrNull { d.format(DateTimeFormatter.ofPattern("EEE d")) in texts(it) && SemanticsActions.OnClick in it.config }?.let { d to it }
        }
        click(chip)
        // The view model's state must now hold the chip's date.
        assertEquals(other, schedule.state.value.date)
    }
}
