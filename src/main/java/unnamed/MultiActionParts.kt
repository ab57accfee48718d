/*
 * Holds small types and callbacks for several UI actions: a gated sheet, a scroll container that
 * turns a child's bounds into a scroll offset, scroll-bar fractions, per-key node extras, a
 * layer's outline cache, a paging cursor, a subtitle byte stream over a media3 DataSource, and a
 * per-view listener registry. Offsets and sizes travel as packed Longs. Bounds.offsetBy and
 * NodeState read x or width from the high 32 bits and y or height from the low 32 bits, both as
 * float bits, while ScrollContainerNode reads its height as an int from the low half. The effect
 * helper casts a suspend lambda to Function2 so the job classes can delegate invoke to it.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.mutableStateOf
import androidx.media3.datasource.DataSource
import java.io.InputStream
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The pieces MultiActionTask's kinds name that have no file in the first commit (each written from what the kind
// reads of it): a sheet's gate (3, 15), a counted release (4), a tooltip's action (5), bring-into-view (6, 7), the
// episode ranges (8), a choice's target (9), a list's scroll bar (13), a node's extras (14), a picked item (16), a
// layer's outline cache (17), a page of entries (18), a token sign-in (19), a pane (21), the subtitle reader (22), a
// view's attach listeners (24), the Details episode state (27), an indexed item (28) and a tree update (default).

private fun <T> effect(block: suspend CoroutineScope.() -> T): Function2<CoroutineScope, Continuation<T>, Any?> =
    block as Function2<CoroutineScope, Continuation<T>, Any?>

/** A sheet whose moves are gated: [draggable] says which values it may move to; [expand] opens it, [hide] closes it. */
class Gate(@JvmField val draggable: GateDraggable, private val expand: suspend () -> Unit, private val hide: suspend () -> Unit) {
    // expand.invoke() resolves to the private constructor property, not to this function, so it
    // runs the supplied lambda instead of recursing; hide works the same way.
    suspend fun expand() = expand.invoke()
    suspend fun hide() = hide.invoke()
}

/** Kind 3 / 15's check: whether the sheet may move to a value. */
class GateDraggable(@JvmField val canChangeTo: Function1<Any?, Boolean>)

/** Kind 12: expands the gated sheet. */
class GateJob(private val gate: Gate, completion: Continuation<*>?, private val kind: Byte) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> by effect({ gate.expand() })

/** Something held that is given back once (kind 4). */
fun interface Releasable {
    fun release()
}

/** The shared counter kind 4 counts down; its tag is in bits 27-30. */
class Bridge(@JvmField val counter: AtomicInteger)

class UpdateSource(@JvmField val tag: Int)

/** A tooltip's action sink (kind 5): whether it takes input, and the action it runs. */
class ActionSink(@JvmField val enabled: MutableState<Boolean>, private val action: () -> Unit) {
    /**
     * Reading enabled.value inside composition or a snapshot observer subscribes the reader to
     * later changes.
     */
    fun isEnabled(): Boolean = enabled.value
    fun execute() = action()
}

/** A rectangle in px (left, top, right, bottom). */
class Bounds(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    /**
     * The whole-pixel edges are widened to Float, and ints above 16,777,216 in size no longer
     * convert exactly.
     */
    constructor(left: Int, top: Int, right: Int, bottom: Int) : this(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())

    /** Moved by a packed offset (x in the high 32 bits, y in the low ones, as floats). */
    fun offsetBy(offset: Long): Bounds {
        // ushr keeps x's sign bit from smearing into the shift, and toInt then takes exactly 32
        // bits. For example, 0x3F800000 in the high half and 0x40000000 in the low half give x 1.0
        // and y 2.0, so every edge moves right by 1 and down by 2.
        val x = Float.fromBits((offset ushr 32).toInt())
        val y = Float.fromBits(offset.toInt())
        return Bounds(left + x, top + y, right + x, bottom + y)
    }

    /**
     * Edges compare with Float ==, so two rectangles are equal only when all four edges match
     * exactly.
     */
    override fun equals(other: Any?) = other is Bounds && other.left == left && other.top == top && other.right == right && other.bottom == bottom
    override fun hashCode() = listOf(left, top, right, bottom).hashCode()

    companion object {
        // This is one shared zero-size rectangle at the origin; all four edges are vals, so it
        // never changes.
        @JvmField val EMPTY = Bounds(0f, 0f, 0f, 0f)
    }
}

/** A rectangle in whole px. */
class IntBounds(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)

object RectUtils {
    /**
     * Math.round(float) rounds half up: 1.5 becomes 2, -1.5 becomes -1 and 2.4 becomes 2.
     */
    @JvmStatic fun round(bounds: Bounds) =
        IntBounds(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom))
}

/** Where a child's bounds come from (kind 6). */
fun interface BoundsSource {
    /**
     * Null means there are no bounds to show.
     */
    fun bounds(): Bounds?
}

/** A node that asks its scroll container to bring a child's bounds into view (kinds 6 and 7). */
class BringIntoViewNode(@JvmField val container: ScrollContainerNode) {
    /**
     * localBounds returns whatever source gives; node and child do not affect the result.
     */
    companion object {
        /** The child's bounds in the container, when the child is placed. */
        @JvmStatic fun localBounds(node: BringIntoViewNode, child: Fragment?, source: BoundsSource): Bounds? = source.bounds()
    }
}

/** A request to bring bounds into view: where they are now, and who waits for it. */
class BringRequest(@JvmField val boundsProvider: Function0<Bounds?>, @JvmField val continuation: Continuation<Unit>)

class RequestQueue {
    /**
     * Requests are appended here, and computeOffset reads the last one.
     */
    @JvmField val items: MutableVector<Any?> = androidx.compose.runtime.collection.mutableVectorOf()
}

/** The offset a container scrolls by next (kind 7 sets it). */
class OffsetRef {
    /**
     * Holds a packed offset in the same layout that ScrollContainerNode returns.
     */
    @JvmField var value: Long = 0L
}

/** How far a container scrolls to show bounds: none when they fit, else to their leading edge. */
fun interface ScrollCalculator {
    fun offset(leading: Float, size: Float, containerSize: Float): Float
}

/** A scroll container (vertical): its viewport and content size (packed), the pending requests, focus following. */
class ScrollContainerNode(@JvmField var viewportSize: Long, private val scrolled: () -> Float) {
    @JvmField val requests = RequestQueue()
    @JvmField var trackingFocus = false
    /**
     * Defaults to a provider with no bounds, so focus following has nothing to scroll to until a
     * provider is set.
     */
    @JvmField var focusedBoundsProvider: Function0<Bounds?> = { null }

    /**
     * Returns the packed viewportSize unchanged, which callers hand to relocationOffset as
     * containerSize.
     */
    fun containerSize(): Long = viewportSize

    /** The offset that moves [bounds] inside the viewport (packed x, y). */
    fun relocationOffset(bounds: Bounds, containerSize: Long, extra: Long): Long {
        // The height is the low 32 bits read as an int, not as float bits: a containerSize whose
        // low half is 800 gives 800f.
        val height = containerSize.toInt().toFloat()
        // A top above the viewport scrolls up to it; otherwise a bottom below it scrolls down just
        // enough. With height 800: top 700 and bottom 900 give 100; top -50 gives -50 even if the
        // bottom also overhangs; top 10 and bottom 200 give 0.
        val dy = when {
            bounds.top < 0f -> bounds.top
            bounds.bottom > height -> bounds.bottom - height
            else -> 0f
        }
        // x is 0f, whose bits are all zero, in the high half. The mask stops dy's sign bit from
        // spilling into the high half when the int widens to Long.
        return (0f.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /** The first pending request's offset, by [calculator]. */
    fun computeOffset(calculator: ScrollCalculator, extra: Long): Long {
        // Takes the most recently added request. An empty queue, or a request whose bounds are
        // gone, yields 0, which unpacks as x 0f and y 0f.
        val request = requests.items.lastOrNull() as BringRequest? ?: return 0L
        val bounds = request.boundsProvider() ?: return 0L
        // The calculator gets the top as the leading edge, the height as the size, and the
        // viewport height from the low half of viewportSize.
        val dy = calculator.offset(bounds.top, bounds.bottom - bounds.top, viewportSize.toInt().toFloat())
        // Only the low half is filled, so dy travels as y with x at 0f, the same layout
        // relocationOffset uses.
        return dy.toRawBits().toLong() and 0xFFFFFFFFL
    }

    /**
     * isVisible is true only when the bounds lie wholly between 0 and the viewport height. With
     * height 800, top 0 and bottom 800 count as visible, but bottom 800.5 does not.
     */
    companion object {
        /** Whether [bounds] lie inside the container's viewport. */
        @JvmStatic fun isVisible(container: ScrollContainerNode, bounds: Bounds, size: Long, offset: Long, mask: Int): Boolean =
            bounds.top >= 0f && bounds.bottom <= container.viewportSize.toInt().toFloat()
    }
}

/**
 * Returns null on an empty vector instead of throwing.
 */
private fun MutableVector<Any?>.lastOrNull(): Any? = if (size == 0) null else this[size - 1]

/** Episodes sorted by number (kind 26 of the comparators the first commit merges). */
class SortComparator(private val kind: Byte) : Comparator<Any?> {
    /**
     * Both arguments must be Episodes, or the cast throws ClassCastException.
     */
    override fun compare(a: Any?, b: Any?): Int = (a as com.soltetor.model.Episode).number.compareTo((b as com.soltetor.model.Episode).number)
}

/** A value going to one of two callbacks (kind 9). */
class OpenTarget(@JvmField val value: String?, @JvmField val primary: Boolean)

/** A list's layout, read through its state (kind 13). */
class TreeNode(@JvmField val state: TreeState)

class TreeState(@JvmField val layout: State<LayoutInfo?>)

/** The visible part of a list: the first item, how many show, how many there are. */
class LayoutInfo(@JvmField val first: Int, @JvmField val visible: Int, @JvmField val total: Int)

/** Whether the scroll buttons show (kind 13's scope). */
class Scope(@JvmField val enabled: Boolean)

/** A list's scroll bar: its thumb's share and position. */
class ScrollbarState(@JvmField val thumb: MutableState<Float> = mutableStateOf(0f), @JvmField val position: MutableState<Float> = mutableStateOf(0f))

/** The scroll bar's thumb from the list's layout. */
class ListHolder(layout: LayoutInfo?, state: ScrollbarState) {
    /**
     * The thumb is the visible share of the list. For example, first 10, visible 5 and total 20
     * give a thumb of 0.25 and a position of 0.5. A null layout or a zero total gives 0 instead of
     * a float division by zero, which would give Infinity or NaN.
     */
    @JvmField val thumb: Float = if (layout == null || layout.total == 0) 0f else layout.visible.toFloat() / layout.total
    /**
     * The same guard applies here; first divided by total places the start of the thumb.
     */
    @JvmField val position: Float = if (layout == null || layout.total == 0) 0f else layout.first.toFloat() / layout.total
}

class ScrollResult(@JvmField val node: TreeNode, @JvmField val state: ScrollbarState, @JvmField val scope: Scope, @JvmField val holder: ListHolder)

/** A key into a node's extras. */
class Key

/** A node with extras kept per key (kind 14). */
class Node {
    /**
     * Stays null until something stores extras.
     */
    @JvmField var extras: NodeMap? = null
}

class NodeMap {
    /**
     * Key does not override equals, so a lookup matches only the very same Key instance.
     */
    private val map = HashMap<Key, Any?>()
    operator fun get(key: Key): Any? = map[key]
    operator fun set(key: Key, value: Any?) {
        map[key] = value
    }
}

class Entry(@JvmField val node: Node) {
    @JvmField var valid = true
}

/** An item a picker hands on (kind 16). */
class PickedItem(@JvmField val value: Any?)

/** A shape's outline: its bounds. */
class ShapeOutline(private val bounds: Bounds?) {
    fun bounds(): Bounds? = bounds
}

/** A layer's shape and size as the update sets them (kind 17). */
class NodeState {
    @JvmField var shape: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
    @JvmField var clip = false
    @JvmField var size: Long = 0L
    @JvmField var direction = androidx.compose.ui.unit.LayoutDirection.Ltr
    @JvmField var density: androidx.compose.ui.unit.Density = androidx.compose.ui.unit.Density(1f)
    @JvmField var outline: ShapeOutline? = null

    /** The shape's outline at the size, as bounds. */
    fun createOutline(): ShapeOutline {
        // Width comes from the high 32 bits and height from the low 32 bits, both as float bits; a
        // size of 0L gives a 0 by 0 outline.
        val size = androidx.compose.ui.geometry.Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
        // The outline is recomputed on every call from the current shape, size, direction and
        // density, and only its bounding rectangle is kept.
        val rect = shape.createOutline(size, direction, density).bounds
        return ShapeOutline(Bounds(rect.left, rect.top, rect.right, rect.bottom))
    }
}

/** A layer's cache of its last outline; [owner] redraws it. */
class Fragment(@JvmField val owner: View) {
    /**
     * All cache fields start out null or false.
     */
    @JvmField var lastShape: androidx.compose.ui.graphics.Shape? = null
    @JvmField var lastClip = false
    @JvmField var lastBounds: Bounds? = null
    @JvmField var lastIntBounds: Bounds? = null
    @JvmField var initialized = false

    companion object {
        /**
         * One NodeState is shared by every Fragment, and its fields are vars, so a change made
         * through it is seen by all of them.
         */
        @JvmField val DEFAULT_STATE = NodeState()
    }
}

/** A position in a list of entries (kind 18). */
class Anchor(@JvmField val index: Int)

class PageEntry(@JvmField val index: Int, @JvmField val payload: Any?, @JvmField val key: Int?)

class PageResult(@JvmField val entries: List<*>, @JvmField val snapshot: Any?)

/** Moves over a list of entries; [collect] reads from a position on. */
class Cursor(private val entries: List<PageEntry>) {
    /**
     * moveBy adds without bounds checks, so position can go negative or run past the end.
     */
    @JvmField var position = 0
    fun moveBy(delta: Int) {
        position += delta
    }
    fun positionOf(anchor: Anchor): Int = anchor.index
    /**
     * from must be zero or more, because drop throws IllegalArgumentException for a negative
     * count; a from past the end gives an empty list. The other two arguments do not affect the
     * result.
     */
    fun collect(a: Any?, from: Int, b: Any?): List<PageEntry> = entries.drop(from)
}

/** The entries already loaded, by key. */
class EntrySource(private val byKey: Map<Int?, List<PageEntry>>, private val snapshot: Any?) {
    /**
     * A key with no entries, null included, gives an empty list rather than null.
     */
    fun entriesFor(key: Int?): List<PageEntry> = byKey[key].orEmpty()
    fun snapshot(): Any? = snapshot
}

/** A sign-in token as its supplier (kind 19). */
class TokenSupplier(private val token: String, private val kind: Byte) : Function0<String> {
    /**
     * Returns the same token on every call.
     */
    override fun invoke(): String = token
}

/** Kind 10: a sign-in with a token on the settings view model; nothing in the first commit gives it a body. */
class AccountTask(
    private val owner: SearchViewModel, private val context: android.content.Context, private val token: TokenSupplier, completion: Continuation<*>?,
    private val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> by effect({ error("AccountTask kind $kind has no body in the first commit") })

/** A pane's settings, items and selection (kind 21). */
class PaneState(
    @JvmField val config: MutableState<Any?> = mutableStateOf(null), @JvmField val items: MutableState<Any?> = mutableStateOf(emptyList<Any>()),
    @JvmField val selection: MutableState<Any?> = mutableStateOf(emptyList<Any>()),
)

class ScreenConfig

/** The opened upstream read as a stream (kind 22). */
class SubtitleReader(private val upstream: DataSource) : InputStream() {
    /**
     * One reusable byte for the single-byte read.
     */
    private val one = ByteArray(1)
    /**
     * Masking with 0xFF turns a byte such as -1 into 255. This keeps InputStream's 0-255 range and
     * leaves -1 free to mean end of input.
     */
    override fun read(): Int = if (read(one, 0, 1) == -1) -1 else one[0].toInt() and 0xFF
    /**
     * media3 signals end of input with C.RESULT_END_OF_INPUT, which is -1 and matches
     * InputStream's end marker, so results pass through unchanged.
     */
    override fun read(buffer: ByteArray, offset: Int, length: Int): Int = upstream.read(buffer, offset, length)
}

/** The characters read so far (kind 22's size cap). */
class TimestampHolder {
    @JvmField var total = 0L
}

/** A key of a view's attach listeners (kind 24). */
class ViewKey

/** The attach listeners kept per view. */
class WindowRegistry {
    /**
     * There is one listener per ViewKey, and putting a second under the same key replaces the
     * first.
     */
    @JvmField val listeners = HashMap<ViewKey, View.OnAttachStateChangeListener>()

    companion object {
        // Views are held as weak keys, and every caller of of shares this one map.
        private val registries = java.util.WeakHashMap<View, WindowRegistry>()
        // getOrPut makes the registry on the first call for a view and returns that same registry
        // afterwards.
        @JvmStatic fun of(view: View): WindowRegistry = registries.getOrPut(view) { WindowRegistry() }
    }
}

/** The Details episode state kind 27 reads: the info and episodes loads, whether the status is being edited, the episodes. */
class EpisodesUiState(
    @JvmField val infoState: PlaybackState<*>, @JvmField val episodesState: PlaybackState<*>, @JvmField val editingStatus: Boolean,
    @JvmField val episodes: List<*>,
)

/** An anime's episode count and season (kind 27). */
class EpisodeSeries(@JvmField val episode: Int?, @JvmField val season: SeasonInfo?)

class SeasonInfo(@JvmField val number: Int?)

/** The list statuses kind 27 edits. */
enum class ListStatus { WatchStatus }

/** An item with its index (kind 28). */
class IndexedItem(@JvmField val index: Int)

/** The default kind: a tree's update to an index; nothing in the first commit gives it a body. */
class UiUpdate(private val node: TreeNode, private val index: Int, completion: Continuation<*>?, private val kind: Byte) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> by effect({ error("UiUpdate kind $kind has no body in the first commit") })
