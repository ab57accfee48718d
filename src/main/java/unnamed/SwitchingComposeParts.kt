/*
 * Supplies small Compose helpers that other composable code calls with loosely typed arguments, so
 * most of them cast on entry and a wrong argument fails with a ClassCastException at the call. The
 * lazy-layout pieces all work from one item content factory: the reuse policy reads content types
 * from it, and the measure entry builds its measure scope from it. The grid helpers fit together:
 * listContentGrid calls LazyVerticalGrid, and listItemCells fills the grid scope it provides. The
 * text helpers share one packing in which the selection start takes the high 32 bits of a Long and
 * the end takes the low 32, which isCollapsed and range read back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchRequest as LazyPrefetchRequest
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

// The pieces SwitchingComposeLambda's kinds name that have no file in the first commit: the lazy layout's item
// factory, reuse policy, prefetch scheduler and modifier (kind 0), the grid (kind 1), the select-all state (kind 2), the
// menu entries (kind 3), the watch history's references and back action (kind 7), the search bar's state (kind 8) and
// the text cursor's reads of the value classes (the default kind).

private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/** The lazy layout's slot reuse: up to seven slots of each content type are kept, and slots of one type are compatible. */
class PrefetchRequest(factory: Any) : SubcomposeSlotReusePolicy {
    // The untyped constructor argument is cast here, so anything other than an item content
    // factory fails as soon as the policy is built.
    private val factory = factory as LazyLayoutItemContentFactory
    // Counts the slots kept so far for each content type in the current getSlotsToRetain pass; it
    // is cleared at the start of every pass, so counts never carry over.
    private val countPerType = HashMap<Any?, Int>()

    override fun getSlotsToRetain(slotIds: SubcomposeSlotReusePolicy.SlotIdsSet) {
        countPerType.clear()
        with(slotIds.iterator()) {
            while (hasNext()) {
                val type = factory.getContentType(next())
                val count = countPerType[type] ?: 0
                // Slots are kept in iteration order. With nine slots of one content type, the
                // first seven raise the count to 7 and the eighth and ninth are removed from the
                // set, so they are not retained.
                if (count == 7) remove() else countPerType[type] = count + 1
            }
        }
    }

    // A slot may reuse another's content only when both report the same content type; two slots
    // whose type is null also match, since null equals null.
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean =
        factory.getContentType(slotId) == factory.getContentType(reusableSlotId)
}

/** Under Robolectric the prefetch runs nothing ahead (no frames to fit it between). */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
class NoopPrefetchScheduler : PrefetchScheduler {
    override fun schedulePrefetch(prefetchRequest: LazyPrefetchRequest) {}
}

/** The prefetch state on the layout's modifier chain, for nested lazy layouts to find. */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
class PrefetchKey(@JvmField val state: LazyLayoutPrefetchState) : Modifier.Element

/** Kind 11: the prefetch state's handle provider goes when the layout leaves. */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
class PrefetchStarter(private val state: LazyLayoutPrefetchState, private val kind: Byte) : DisposableEffectResult {
    /**
     * The current handle provider is told the layout has gone before it is dropped, so the state
     * keeps no provider of a disposed layout; when none is set, only the null assignment runs.
     */
    override fun dispose() {
        state.prefetchHandleProvider?.onDisposed()
        state.prefetchHandleProvider = null
    }
}

/** The lazy layout's measure: the policy in the item factory's measure scope. */
object LazyMeasure {
    /**
     * The policy's measure runs as an extension inside a new measure scope built from this factory
     * and subcompose scope, so every call gets its own scope object.
     */
    @JvmStatic fun measure(factory: Any?, policy: Any?, scope: Any?, constraints: Any?): MeasureResult =
        with(policy as LazyLayoutMeasurePolicy) {
            LazyLayoutMeasureScopeImpl(factory as LazyLayoutItemContentFactory, scope as SubcomposeMeasureScope).measure((constraints as Constraints))
        }
}

/** A grid list's item state (kind 1 hands it to its items). */
class ListState

/** ListItemBuilder kind 27 (the class is the player's, PlayerScreenParts.kt): one grid cell per element of [items], a tap hands it to [onClick]. */
fun listItemCells(scope: LazyGridScope, items: List<*>, onClick: Function1<Any?, Unit>) {
    // Items are addressed by index into the captured list. A cell shows the element's toString
    // ("null" for a null element), and a tap passes the element itself rather than its index.
    scope.items(items.size) { index ->
        Text(items[index].toString(), Modifier.clickable { onClick(items[index]) }.padding(8.dp))
    }
}

/** LazyVerticalGrid in the shape the grid list calls it (ListContent.grid, beside the player's ListContent.render). */
fun listContentGrid(
    cells: GridCells, modifier: Modifier, state: LazyGridState, padding: PaddingValues, vertical: Arrangement.Vertical,
    horizontal: Arrangement.Horizontal, content: Function1<LazyGridScope, Unit>, composer: Composer,
) = composer.compose {
    // Runs in the given composer through the file's compose helper, which calls the composable
    // block directly; content receives the grid scope as its argument, so callers need no receiver
    // lambda.
    LazyVerticalGrid(cells, modifier, state, padding, verticalArrangement = vertical, horizontalArrangement = horizontal) { content(this) }
}

/** Kind 28: the select-all row's state (checked, unchecked, some) for accessibility. */
class SelectionCallback(private val state: ToggleableState, private val kind: Byte) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.toggleableState = state
    }
}

/** A menu entry: its icon and title. */
class ItemEntry(@JvmField val iconRes: Int, @JvmField val title: String)

/** The search bar's field: its value and focus. */
class SearchState(@JvmField val field: MutableState<TextFieldValue>, @JvmField val focus: FocusRequester)

/** The text cursor's reads of the value classes (SolidColor's colour, the selection as a packed TextRange). */
object TextParts {
    /**
     * Returns the colour's packed bits reinterpreted as a signed Long, without unpacking any
     * channel.
     */
    @JvmStatic fun colorOf(brush: SolidColor): Long = brush.value.value.toLong()
    /**
     * The mask keeps a negative end from spilling into the start's half. Example: start 3 and end
     * 7 pack to (3 shl 32) or 7, which range unpacks back to TextRange(3, 7).
     */
    @JvmStatic fun selection(value: TextFieldValue): Long = (value.selection.start.toLong() shl 32) or (value.selection.end.toLong() and 0xFFFFFFFFL)
    /**
     * True when both halves are equal, e.g. start 5 and end 5, a cursor with no selected text.
     */
    @JvmStatic fun isCollapsed(range: Long): Boolean = (range ushr 32).toInt() == range.toInt()
    @JvmStatic fun range(packed: Long): Any = TextRange((packed ushr 32).toInt(), packed.toInt())
    /** The value with another text and the selection from [start] to [end]. */
    @JvmStatic fun withText(value: TextFieldValue, text: String, start: Int, end: Int): TextFieldValue = value.copy(text = text, selection = TextRange(start, end))

    /** Draws the content, then the cursor at the selection's start while it shows (the blink's alpha). */
    @JvmStatic
    fun drawCursor(scope: ContentDrawScope, animation0: Any, mapping: OffsetMapping, value: TextFieldValue, state0: Any, brush: SolidColor) {
        val animation = animation0 as CursorAnimationState
        val state = state0 as LegacyTextFieldState
        scope.drawContent()
        val alpha = animation.cursorAlpha
        // A zero alpha is the off phase of the blink; the content is already drawn, so returning
        // here skips only the cursor.
        if (alpha == 0f) return
        // The cursor follows the selection start, mapped from the original text's offsets into the
        // shown text's.
        val offset = mapping.originalToTransformed(value.selection.start)
        // Before any layout result exists the rect is all zero, so the line drawn has zero length.
        val rect = state.layoutResult?.value?.getCursorRect(offset) ?: Rect(0f, 0f, 0f, 0f)
        val width = with(scope) { 2.dp.toPx() }
        // The line is centred on the cursor's left edge but pulled back so it never passes the
        // right edge; e.g. with a 4 px width, rect.left 98 and a 100 px field, x would be 100 and
        // is clamped to 98.
        val x = (rect.left + width / 2).coerceAtMost(scope.size.width - width / 2)
        scope.drawLine(brush, Offset(x, rect.top), Offset(x, rect.bottom), width, alpha = alpha)
    }
}
