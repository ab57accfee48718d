/*
 * Lets plain function objects drive the Compose UI of My list's sort header, sort sheet and
 * edit-status sheet. Each static entry point takes the Composer explicitly and runs a composable
 * block inside it through the private compose helper. Any value the block produces, such as a
 * string or a painter, comes back out through a captured local. The small Function classes stand
 * for remembered lambdas: each holds its captured values and a kind byte. The pick actions always
 * run the selection callback first and the dismiss callback second, so the choice is handed on
 * before the sheet closes.
 */
@file:Suppress("ClassName", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import com.soltetor.model.animelist.WatchStatus
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.draw.alpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.unit.dp
import com.soltetor.android.R

// The pieces MyListSortHeader and the sort sheet (HistoryContent kind 9) call that have no file: R8-named library
// members Java and plain Kotlin cannot reach, and the small lambdas they remember.

private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/** stringResource. */
object zy5 {
    // Resolves the string inside the given composer and hands it out through the captured local,
    // so it must be called while that composer is composing.
    @JvmStatic fun r(id: Int, composer: Composer): String {
        var out = ""
        composer.compose { out = stringResource(id) }
        return out
    }
}

/** The indeterminate CircularProgressIndicator (mask bits 0-5: modifier, colour, stroke width, track colour, cap, gap use their defaults). */
object ht5 {
    /**
     * A null modifier falls back to the empty Modifier. Bit 2 of mask picks the default colour and
     * bit 4 the default stroke width. For example, mask 6 uses both defaults, while mask 0 reads
     * color as a packed Compose Color (the Long reinterpreted as ULong) and strokeWidth as dp.
     */
    @JvmStatic fun a(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int, mask: Int) =
        composer.compose {
            CircularProgressIndicator(
                modifier ?: Modifier,
                if (mask and 2 != 0) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
                if (mask and 4 != 0) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
            )
        }
}

/** An icon button: modifier, enabled, the click, the content (the other slots keep their defaults here). */
object wb {
    /**
     * Adapts the function-object click and content to IconButton's slots; the content is invoked
     * with the composer current inside the button and a changed value of 0.
     */
    @JvmStatic fun a(
        modifier: Modifier, enabled: Boolean, a: Boolean, b: Any?, c: Any?, d: Long, e: Long, onClick: Function0<Unit>, f: Any?,
        content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int, mask: Int,
    ) = composer.compose { IconButton(onClick = { onClick() }, modifier = modifier, enabled = enabled) { content(currentComposer, 0) } }
}

/** E painterResource; M the sort button's icon. */
object oq3 {
    /**
     * Works like zy5.r but for painters; the not-null assertion throws if the block did not assign
     * one.
     */
    @JvmStatic fun E(id: Int, composer: Composer, changed: Int): Painter {
        var out: Painter? = null
        composer.compose { out = painterResource(id) }
        return out!!
    }

    /**
     * Ready-made content in the Function2 shape that wb.a's content slot takes: the sort drawable,
     * described for accessibility by the sort title string.
     */
    @JvmField val M: Function2<Composer, Int, Unit> = { composer: Composer, _: Int ->
        composer.compose { Icon(painterResource(R.drawable.sort), stringResource(R.string.my_list_sort_title)) }
    }
}

/** My list's sort sheet: while [expanded], a bottom sheet whose body is HistoryContent kind 9 with the order labels. */
object ug0 {
    /**
     * Nothing is composed while expanded is false, so closing removes the sheet from composition
     * entirely. While it is open, the label map is rebuilt from string resources on each
     * composition and covers every MyListSortOrder value.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic fun g(expanded: Boolean, sortOrder: MyListSortOrder, onSortChange: Function1<Any?, Unit>, onDismiss: Function0<Unit>, composer: Composer, changed: Int) =
        composer.compose {
            if (expanded) {
                val labels = mapOf(
                    MyListSortOrder.RECENT_ACTIVITY to stringResource(R.string.my_list_sort_recent_activity),
                    MyListSortOrder.ALPHABETICAL to stringResource(R.string.my_list_sort_alphabetical),
                    MyListSortOrder.RELEASE_DATE to stringResource(R.string.my_list_sort_release_date),
                )
                // With dragHandle null the sheet shows no handle; any dismiss gesture calls
                // onDismiss, and the caller's handling of it decides whether expanded turns false.
                ModalBottomSheet(onDismissRequest = { onDismiss() }, dragHandle = null) {
                    // HistoryContent is built as a function object with kind 9 and invoked at once
                    // with the sheet's current composer and a changed value of 0.
                    HistoryContent(sortOrder, onSortChange, onDismiss, labels, 9.toByte()).invoke(currentComposer, 0)
                }
            }
        }
}

/** Kind 15: the sort menu starts closed. */
class SaveableStateInit(private val kind: Byte) : Function0<Any?> {
    /**
     * Returns a new MutableState holding false on every call, typed Any? so that SortMenuToggle
     * can write Boolean values into it through MutableState<Any?>.
     */
    override fun invoke(): Any? = mutableStateOf(false)
}

/** Kind 4 opens the sort menu, kind 5 closes it. */
class SortMenuToggle(private val state: MutableState<Any?>, private val kind: Byte) : Function0<Unit> {
    override fun invoke() {
        // Any kind other than 4 writes false, so kind 5, like every other value, closes the menu.
        state.value = kind.toInt() == 4
    }
}

/** Kind 24: the text as the content description. */
class SemanticsDescription(private val text: String, private val kind: Byte) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Sets the node's accessibility description to the captured text.
        receiver.contentDescription = text
    }
}

/** Kind 24: the sort options form a selectable group. */
class od6(private val kind: Byte) : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Marks the node as a selectable group, so accessibility services treat the option rows inside
     * it as one set of choices.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) = receiver.selectableGroup()
}

/** Kind 1: an option row is selected or not. */
class di(private val kind: Byte, private val selected: Boolean) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Reports the captured flag as the node's selected state, which fits with od6's selectable
        // group around the rows.
        receiver.selected = selected
    }
}

/** Kind 16: picking an order hands it on, then closes the sheet. */
class bj(private val onSortSelected: Function1<Any?, Unit>, private val option: MyListSortOrder, private val onDismiss: Function0<Unit>, private val kind: Byte) : Function0<Unit> {
    /**
     * The order is handed on before onDismiss runs, so the pick is delivered even though
     * dismissing takes the sheet away.
     */
    override fun invoke() {
        onSortSelected(option)
        onDismiss()
    }
}

/** MyListSortHeader's restart: the same call with the captured change mask. */
class MyListSortHeaderRestart(
    private val sortOrder: MyListSortOrder, private val onSortChange: Function1<Any?, Unit>, private val isUpdating: Boolean,
    private val modifier: Modifier?, private val changed: Int, private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Re-invokes MyListSortHeader with the captured arguments when its scope restarts. The
     * composer passed in is used, but the incoming int is ignored in favour of the captured
     * changed value with its lowest bit set.
     */
    override fun invoke(composer: Composer, ignored: Int) = MyListSortHeader(sortOrder, onSortChange, isUpdating, modifier, composer, changed or 1, defaults)
}

/** Modifier pieces of My list's empty state (DispatchLambda2 kind 11): sized the width, withAlpha (1 leaves it as it is), maxWidth in dp. */
object ColorPalette {
    @JvmStatic fun sized(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    /**
     * At alpha 1.0 the modifier is returned unchanged, so no alpha layer is added; 0.5 appends
     * alpha(0.5f).
     */
    @JvmStatic fun withAlpha(modifier: Modifier, alpha: Float): Modifier = if (alpha == 1.0f) modifier else modifier.alpha(alpha)
    /**
     * Unwraps the constraint's Dp into a plain Float of dp.
     */
    @JvmStatic fun maxWidth(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value
}


/** One choice of My list's edit-status sheet (ComposeBlockLambda's last case): the status and its icon. */
class StatusOption(@JvmField val status: WatchStatus, @JvmField val iconRes: Int)

/** Kind 5: picking a status hands it on, then closes the sheet. */
class ActionLambda3(private val onChange: Function1<Any?, Unit>, private val option: StatusOption, private val onDismiss: Function0<Unit>, private val kind: Byte) : Function0<Unit> {
    /**
     * Runs in the same order as bj: the option's status goes out first, then the sheet closes.
     */
    override fun invoke() {
        onChange(option.status)
        onDismiss()
    }
}

/** Kind 3: Remove hands on no status (the entry leaves My list), then closes the sheet. */
class ActionLambda2(private val onChange: Function1<Any?, Unit>, private val onDismiss: Function0<Unit>, private val kind: Byte) : Function0<Unit> {
    /**
     * null is the value onChange receives for removal.
     */
    override fun invoke() {
        onChange(null)
        onDismiss()
    }
}

/** A sheet option: its icon, its label and a tick when selected; a tap runs onClick. */
object OptionRows {
    /**
     * Builds a full-width clickable row. clickable comes before padding in the chain, so the
     * padding is part of the tap area. weight(1f) gives the label the remaining width, which keeps
     * the tick at the end. Both icons have null descriptions, so accessibility reads only the
     * label.
     */
    @JvmStatic fun OptionRow(label: String, iconRes: Int, selected: Boolean, onClick: Function0<Unit>, composer: Composer, changed: Int, mask: Int) =
        composer.compose {
            Row(
                Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 20.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(painterResource(iconRes), null, Modifier.size(22.dp))
                Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
                if (selected) Icon(painterResource(R.drawable.tick), null, Modifier.size(18.dp))
            }
        }
}
