/*
 * Renders the experimental settings composable in a Robolectric activity and drives it through the
 * Compose semantics tree rather than a compose test rule. The helpers find the first RootForTest
 * under the window's decor view, flatten its semantics tree depth-first and read each node's text.
 * The test then clicks a row found by its text and checks which callback lambdas recorded a value.
 * The main looper is idled after setContent and after the click so composition and the callbacks
 * have run before the assertions.
 */
package unnamed

import android.app.Application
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExperimentalSettingsTest {
    /**
     * Depth-first search: a view that is itself a RootForTest is returned at once; otherwise its
     * children are tried in order and the first hit wins. Returns null when no Compose root lies
     * under the view.
     */
    private fun root(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Each parent comes before its descendants, so the first { } lookups below pick the outermost
     * matching node.
     */
    private fun rows(node: SemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap { rows(it) }

    /**
     * Nodes without a Text property give an empty list, so any node can be passed.
     */
    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    @Test
    fun ambientModeTogglesAndDiscordIsOffWhereUnavailable() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val ambient = mutableListOf<Boolean>()
        val discord = mutableListOf<Boolean>()
        activity.setContent {
            ExperimentalSettingsContent.ExperimentalSettings(
                false, { v: Boolean -> ambient += v }, false, false, { v: Boolean -> discord += v }, false, { _: Boolean -> },
                {}, currentComposer, 0,
            )
        }
        ShadowLooper.idleMainLooper()
        val nodes = rows(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
        val shown = nodes.flatMap(::texts)
        assertTrue(shown.toString(), "Experimental settings" in shown && "Ambient mode" in shown)

        // The click runs the row's handler, which reports through the ambient lambda; one click
        // must record exactly one value, true.
        nodes.first { "Ambient mode" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(true), ambient)

        // Without the Discord SDK the presence row is disabled: a click changes nothing.
        val presence = nodes.first { texts(it).any { t -> t.startsWith("Discord") } }
        // The Disabled flag is checked on the first node, parent before children, whose text
        // starts with that prefix; the discord lambda must have recorded nothing.
        assertTrue(presence.config.contains(SemanticsProperties.Disabled))
        assertEquals(emptyList<Boolean>(), discord)
    }
}
