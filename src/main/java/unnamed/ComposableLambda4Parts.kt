@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavEntry
import com.soltetor.android.R

// The pieces ComposableLambda4's kinds name that have no file in the first commit (or whose name the build gives
// another class), written from the calls they get; the Compose members Java cannot reach hand on to the library.

private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

object ComposableLambda4Parts {
    /** Kind 0: padding values in dp; mask bit 1 leaves the top at 0. */
    @JvmStatic fun paddingOf(start: Float, top: Float, end: Float, bottom: Float, mask: Int): PaddingValues =
        PaddingValues(start.dp, if (mask and 2 != 0) 0.dp else top.dp, end.dp, bottom.dp)

    @JvmStatic fun leftPadding(padding: PaddingValues, direction: LayoutDirection): Float = padding.calculateLeftPadding(direction).value
    @JvmStatic fun rightPadding(padding: PaddingValues, direction: LayoutDirection): Float = padding.calculateRightPadding(direction).value
    @JvmStatic fun bottomPadding(padding: PaddingValues): Float = padding.calculateBottomPadding().value

    /** Kind 5: the message's text, the block adding to it (spans, links) before it is drawn. */
    @JvmStatic fun renderMessage(text: String, builder: Function1<AnnotatedString.Builder, Unit>, composer: Composer, changed: Int) =
        composer.compose { Text(buildAnnotatedString { append(text); builder(this) }) }

    /** Kind 7: the sort order with its direction's arrow; a tap hands the order to onChange. */
    @JvmStatic fun sortOrderMenu(order: Any?, onChange: Function1<Any?, Unit>, ascending: Boolean, modifier: Modifier, composer: Composer, changed: Int, mask: Int) =
        composer.compose {
            Row(modifier.clickable { onChange(order) }, verticalAlignment = Alignment.CenterVertically) {
                Text(order.toString(), Modifier.weight(1f))
                Icon(painterResource(R.drawable.arrow_down), null, Modifier.size(18.dp).rotate(if (ascending) 180f else 0f))
            }
        }

    /** Kind 9: a text button drawing [content]; a null modifier is the default. */
    @JvmStatic fun textButton(
        modifier: Modifier?, a: Boolean, enabled: Boolean, b: Any?, c: Any?, d: Long, e: Long, onClick: Function0<Unit>, f: Any?,
        content: Function3<RowScope, Composer, Int, Unit>, composer: Composer, changed: Int, mask: Int,
    ) = composer.compose { TextButton(onClick, modifier ?: Modifier, enabled) { content(this, currentComposer, 0) } }

    /** Kind 9's button content: the clear icon. */
    @JvmField val clearTextContent: Function3<RowScope, Composer, Int, Unit> = { _, composer, _ ->
        composer.compose { Icon(painterResource(R.drawable.close), stringResource(R.string.clear_text_input_field), Modifier.size(18.dp)) }
    }
}

/** Kind 0's content: the decorated entry's own content. */
class ScopeLambda(private val entry: NavEntry<*>, private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose { entry.Content() }
}

/** The About rows' links (kind 1), opened by the UriHandler: 0 the privacy policy, 1 the terms of use. */
class UrlOpener(private val openUrl: UriHandler, private val kind: Byte) : () -> Unit {
    override fun invoke() = openUrl.openUri(if (kind.toInt() == 0) PRIVACY_POLICY_URL else TERMS_OF_USE_URL)

    companion object {
        // The code names no address for them; the app's own service host.
        const val PRIVACY_POLICY_URL = "https://service.example/privacy-policy"
        const val TERMS_OF_USE_URL = "https://service.example/terms-of-use"
    }
}

/** Kind 2's row: opens the state's link. */
class TaskLambda(private val openUrl: UriHandler, private val state: PlayerState, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        state.updateInfo?.let { openUrl.openUri(it.url) }
    }
}

/** Kind 5's message. */
class ContextMessage(@JvmField val text: String)

/** Kind 7's sort order and its direction. */
class SortOrderState(@JvmField val order: Any?, @JvmField val ascending: Boolean)

/** Kind 8's lock (the build's LockState is the player's playback state). */
enum class ScreenLock { Locked, Unlocked }
