/*
 * Drives the edit profile screen with plain state instead of a view model. The name lives in a
 * mutable state that the name-change callback writes, and counters record saves and retries. The
 * test finds nodes by their shown or editable text and invokes their semantics actions directly.
 * It retries the load first, then saves a new name, then tries to save a blank one. A refused save
 * sends its message to ProfileMessages.sink, which the test points at a list and clears at the
 * end.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Edit profile (ProfileScreens.EditProfileContent): edit the name, save, a blank name is refused, retry loading. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EditProfileTest {
    private fun root(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    /**
     * Idles the main looper first so the tree reflects the last action. Fails with the label in
     * the message if no node matches.
     */
    private fun node(activity: ComponentActivity, label: String): SemanticsNode {
        ShadowLooper.idleMainLooper()
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { label in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } || node.config.getOrNull(SemanticsProperties.EditableText)?.text == label }
                ?: node.children.firstNotNullOfOrNull(::find)
        return find(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode) ?: error("no $label")
    }

    @Test
    fun editSaveRefuseAndRetry() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var name by mutableStateOf("Mika")
        // loaded starts as false so the retry path is shown. The retry callback sets it to true,
        // and the form then appears.
        var loaded by mutableStateOf(false)
        var saved = 0
        var retried = 0
        val messages = mutableListOf<String>()
        ProfileMessages.sink = MessageSink { messages += it }
        activity.setContent {
            ProfileScreens.EditProfileContent(
                name, "mika", "Hello", null, 1, { _: Any? -> }, { value: Any? -> name = value as String }, { _: Any? -> }, false, true,
                { saved++ }, {}, loaded, false, { retried++; loaded = true }, currentComposer, 0, 0, 0,
            )
        }

        node(activity, "Retry").config[SemanticsActions.OnClick].action!!.invoke()
        node(activity, "Mika").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Mika Tanaka"))
        node(activity, "Save changes").config[SemanticsActions.OnClick].action!!.invoke()
        // A name made only of a space counts as blank, so the save is refused and saved stays at
        // 1.
        node(activity, "Mika Tanaka").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(" "))
        node(activity, "Save changes").config[SemanticsActions.OnClick].action!!.invoke()
        // The sink is shared state, so it is cleared before the assertions run.
        ProfileMessages.sink = null

        assertEquals(listOf(1, 1), listOf(retried, saved))
        assertEquals(listOf(activity.getString(com.soltetor.android.R.string.please_enter_your_name)), messages)
    }
}
