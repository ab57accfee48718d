/*
 * Builds the watch panel from small pieces. PanelState is an anchored drag between Expanded and
 * Minimized. Function objects turn its offset into progress values, and those values place and
 * size the player box, the content and the episode panel. Effects and actions flip remembered
 * flags, call PlayerViewModel or DownloadViewModel, and show dialogs. Most classes take a kind
 * byte that picks one branch of invoke, so one class serves several call sites. Composable helpers
 * run their block inline through Composer.compose and hand a value out through a local variable.
 * The unchecked casts hold only when callers pass the types each kind expects.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableDefaults
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.snapTo
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.media3.common.Player
import com.soltetor.android.R
import com.soltetor.model.Episode
import com.soltetor.model.Title
import com.soltetor.model.watch.WatchSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import kotlin.math.roundToInt

// The pieces WatchScreenKt (the first commit's player overlay) names that have no file: its panel's drag state and
// effects, the small lambdas it remembers, and the composables it hands the player, the content and the sheets to.

private fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/** The watch panel's resting places: the expanded player, or the mini player in a corner. */
enum class PanelValue { Expanded, Minimized }

/** The watch panel's drag state: the player box drags between its anchors (Expanded at the top, Minimized at rest). */
class PanelState(initial: PanelValue) {
    /**
     * This holds the drag and the offset. It gets no anchors here, so its offset reads NaN until
     * anchors are given (PanelSyncEffect gives them). PanelProgress and ProgressDerivation both
     * check for that NaN.
     */
    @JvmField val draggable = AnchoredDraggableState(initial)
    /**
     * The value is derived from settledValue, so readers of valueState see a change only when the
     * panel comes to rest at another anchor, not on every frame of a drag.
     */
    @JvmField val valueState: State<PanelValue> = derivedStateOf { draggable.settledValue }
}

/** The panel's saved form: its settled value (kind 4 saves, kind 11 restores). */
class PanelSaveFunction(private val kind: Byte) : (SaverScope, PanelState) -> List<Any?> {
    /**
     * Only the settled anchor's ordinal is saved, 0 for Expanded and 1 for Minimized. A drag under
     * way is not kept, so the restored panel starts at rest.
     */
    override fun invoke(scope: SaverScope, state: PanelState): List<Any?> = listOf(state.draggable.settledValue.ordinal)
}

/**
 * Rebuilds a PanelState from the list PanelSaveFunction saved. Element 0 must be the Int ordinal:
 * [1] gives a panel that starts Minimized. A list of another shape fails the cast or the index.
 */
class PanelRestoreFunction(private val kind: Byte) : (List<Any?>) -> PanelState {
    override fun invoke(saved: List<Any?>) = PanelState(PanelValue.entries[saved[0] as Int])
}

/** The panel's first state: minimised when the player opens minimised. */
class PanelStateFactory(private val kind: Byte, private val minimized: Boolean) : () -> PanelState {
    /**
     * Only the starting value is set here. Anchors come later, and until then the panel reports
     * this value as its settled value.
     */
    override fun invoke() = PanelState(if (minimized) PanelValue.Minimized else PanelValue.Expanded)
}

/** The panel's anchors: Expanded at the top; Minimized at the resting height when the mini player is on. */
class MiniPlayerFlow(private val enabled: Boolean, private val dismissThreshold: Float, private val restingY: Float) :
    (DraggableAnchorsConfig<PanelValue>) -> Unit {
    override fun invoke(config: DraggableAnchorsConfig<PanelValue>) {
        config.apply {
            // Expanded always sits at offset 0, the top.
            PanelValue.Expanded at 0f
            // With the mini player off there is a single anchor, so the panel cannot rest
            // minimised. PanelSyncEffect then falls back to Expanded. restingY is the rest
            // position's offset in pixels.
            if (enabled) PanelValue.Minimized at restingY
        }
    }
}

/** Kind 21: a fling settles on the nearer anchor once half the distance is dragged. */
class FlingThresholds(private val kind: Byte) : (Float) -> Float {
    /**
     * The positional threshold is half the distance between two anchors. For anchors at 0 and 800
     * it is 400 px: a release that far or farther from the starting anchor settles on the other
     * one.
     */
    override fun invoke(distance: Float) = distance * 0.5f
}

/**
 * Fling and drag-offset helpers for the panel and the mini player.
 */
object Flings {
    /**
     * A 2D animatable for the mini player's shift from its corner. It starts at Offset.Zero,
     * meaning no shift.
     */
    @JvmStatic fun offsetAnimatable() = Animatable(Offset.Zero, Offset.VectorConverter)

    @JvmStatic
    fun rememberFlingBehavior(state: PanelState, thresholds: Function1<Float, Float>, spec: SpringSpec<Float>, composer: Composer): TargetedFlingBehavior {
        var behavior: TargetedFlingBehavior? = null
        // The behavior is built inside the current composition so flingBehavior can remember it
        // there. compose runs the block at once, so behavior is already set when the !! below
        // reads it.
        composer.compose { behavior = AnchoredDraggableDefaults.flingBehavior(state.draggable, thresholds, spec) }
        return behavior!!
    }
}

/**
 * The modifier that ties the player box to the panel's drag state.
 */
object Effects {
    /** The player box drags vertically between the panel's anchors. */
    @JvmStatic
    fun draggable(modifier: Modifier, state: PanelState, enabled: Boolean, interactions: MutableInteractionSource, fling: TargetedFlingBehavior): Modifier =
        modifier.anchoredDraggable(state.draggable, Orientation.Vertical, enabled, interactionSource = interactions, flingBehavior = fling)
}

/** The panel takes the new anchors and rests where the host says (expanded or minimised), without an animation. */
class PanelSyncEffect(
    private val miniPlayerEnabled: Boolean, private val panelState: PanelState, private val fullscreen: Boolean,
    private val target: PanelValue, private val anchors: DraggableAnchors<PanelValue>, private val settled: State<*>,
    private val screenLocked: State<*>, completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A target the anchors lack, such as Minimized with the mini player off, becomes Expanded.
        // The panel therefore never rests at an anchor that does not exist.
        val value = if (anchors.hasPositionFor(target)) target else PanelValue.Expanded
        // updateAnchors takes the new positions together with the value to sit at. After a resize
        // the panel moves to that anchor's new offset.
        panelState.draggable.updateAnchors(anchors, value)
        // snapTo moves without animating, and only when the panel is not already settled there.
        // Example: the host asks for Minimized while the panel rests Expanded.
        if (panelState.draggable.settledValue != value) panelState.draggable.snapTo(value)
    }
}

/** A drag that settles the panel tells the host: minimised (onPlay) or maximised (onPlayPause). */
class PanelStateEffect(
    private val panelState: PanelState, private val screenLocked: State<*>, private val minimizedState: State<*>,
    private val latestMinimized: State<*>, private val pipActive: State<*>, private val latestPlayerState: State<*>,
    private val latestViewModel: State<*>, private val latestOnPlay: State<*>, private val latestOnPlayPause: State<*>, completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits the settled value whenever it changes and never emits an equal value
        // twice. A drag that ends where it began therefore calls nothing.
        snapshotFlow { panelState.draggable.settledValue }.collect { value ->
            val minimized = value == PanelValue.Minimized
            (minimizedState as MutableState<Any?>).value = minimized
            // The host is called only when its own minimized flag differs. A change the host
            // started is already in latestMinimized, so it is not echoed back. The latest...
            // states hold the current callbacks: latestOnPlay is called when minimised,
            // latestOnPlayPause when expanded.
            if (minimized != latestMinimized.value) ((if (minimized) latestOnPlay else latestOnPlayPause).value as Function0<Unit>)()
        }
    }
}

/** How far the panel is from expanded (0) to resting (1). */
class PanelProgress(private val panelState: PanelState, private val restingY: Float, private val minimized: Boolean) : () -> Float {
    override fun invoke(): Float {
        // NaN (no anchors yet) or a restingY of 0 or less falls back to 1 if minimized, else 0.
        val offset = panelState.draggable.offset
        // Otherwise the result is offset over restingY: 300 of 600 gives 0.5. The clamp keeps an
        // overshoot past either anchor inside 0..1.
        return if (offset.isNaN() || restingY <= 0f) (if (minimized) 1f else 0f) else (offset / restingY).coerceIn(0f, 1f)
    }
}

/** Kind 2: past the dismiss threshold, with no mini player to rest in, how far the drag goes on to dismiss. */
class ProgressDerivation(private val kind: Byte, private val threshold: Float, private val panelState: PanelState) : () -> Float {
    override fun invoke(): Float {
        val offset = panelState.draggable.offset
        // A drag counts toward dismissal only when there is no Minimized anchor. With the mini
        // player on, this is always 0, and it is also 0 for NaN or a threshold of 0 or less.
        if (offset.isNaN() || threshold <= 0f || panelState.draggable.anchors.hasPositionFor(PanelValue.Minimized)) return 0f
        // Gives the share of one more threshold length dragged past the threshold. With threshold
        // 200, offset 300 gives 0.5, 400 or more gives 1, and anything at or below 200 gives 0.
        return ((offset - threshold) / threshold).coerceIn(0f, 1f)
    }
}

/** Flags and values read off the panel's progress (or the episode panel's animation, kind 2). */
class StateReaders(private val state: State<*>, private val kind: Byte) : () -> Any {
    override fun invoke(): Any {
        // The state must hold a Float. Each kind turns it into a Boolean or passes it through.
        val value = state.value as Float
        return when (kind.toInt()) {
            // Kind 5 is true past halfway: 0.6 is true, 0.5 is false.
            5 -> value > 0.5f
            // Kind 6 counts 0.99 and above as fully at rest, so a value such as 0.995 still
            // counts.
            6 -> value >= 0.99f
            // Kinds 4 and 7 return the Float itself. Any other kind is true for any progress above
            // 0.
            4, 7 -> value
            else -> value > 0f
        }
    }
}

/** The controller is allowed only on the resting expanded panel; the panel is dragging while it animates. */
class PanelStateChecks private constructor(private val progress: State<*>?, private val panelState: PanelState, private val allowed: Boolean) : () -> Boolean {
    /**
     * The two public constructors differ only in argument order. With progress first, invoke
     * answers whether the controller is allowed. With panelState first, it answers whether the
     * panel is animating.
     */
    constructor(progress: State<*>, panelState: PanelState) : this(progress, panelState, true)
    constructor(panelState: PanelState, progress: State<*>) : this(progress, panelState, false)

    /**
     * The allowed answer is true only when progress is exactly 0 and no settle animation runs.
     * Mid-drag at 0.01 it is false, and at 0 while the panel still animates it is false too.
     */
    override fun invoke() =
        if (allowed) progress!!.value as Float == 0f && !panelState.draggable.isAnimationRunning else panelState.draggable.isAnimationRunning
}

/** Kind 4: the panel rests (no animation); kind 3: it rests expanded. */
class PanelStateReaders(private val panelState: PanelState, private val kind: Byte) : () -> Boolean {
    /**
     * Any kind other than 4 takes the settled-value branch.
     */
    override fun invoke() =
        if (kind.toInt() == 4) !panelState.draggable.isAnimationRunning else panelState.draggable.settledValue == PanelValue.Expanded
}

/** Places the player box: from its place at the top (expanded) to the mini player's corner (kind 0); kind 1 the mini player itself. */
class PanelOffset(
    private val progress: State<*>, private val cornerTarget: Long, private val offsetAnimator: Animatable<Offset, AnimationVector2D>,
    private val sideInsetPx: Float, private val playerTop: Float, private val kind: Byte,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // cornerTarget packs the corner as float bits: x in the high 32 bits, y in the low 32. The
        // drag shift from offsetAnimator is added on top.
        val corner = Offset(Float.fromBits((cornerTarget ushr 32).toInt()), Float.fromBits(cornerTarget.toInt())) + offsetAnimator.value
        // Kind 1 places the mini player at the shifted corner alone, whatever the progress.
        if (kind.toInt() == 1) return IntOffset(corner.x.roundToInt(), corner.y.roundToInt())
        val fraction = progress.value as Float
        // Otherwise the box moves from (sideInsetPx, playerTop) at progress 0 to the corner at 1.
        // For example, side inset 0, corner x 600 and progress 0.5 give x 300.
        return IntOffset(lerp(sideInsetPx, corner.x, fraction).roundToInt(), lerp(playerTop, corner.y, fraction).roundToInt())
    }
}

/** The content below (or beside) the player slides down as the panel goes to rest. */
class PlayerOffset(
    private val progress: State<*>, private val restingOffset: Long, private val miniHeightPx: Float, private val contentTop: Float,
    private val offsetAnimator: Animatable<*, *>, private val maxHeightPx: Float, private val sideBySide: Boolean, private val panelShift: State<*>,
    private val cornerTarget: Long, private val playerTop: Float, private val playerHeightPx: Float,
) : (Density) -> IntOffset {
    /**
     * Only contentTop, maxHeightPx and panelShift are read. Shift 0 keeps the content at
     * contentTop and 1 moves it to maxHeightPx: top 400, height 2000 and shift 0.5 give y 1200.
     */
    override fun invoke(density: Density) = IntOffset(0, lerp(contentTop, maxHeightPx, panelShift.value as Float).roundToInt())
}

/** Sizes the player box between full size (less the episode panel in full screen) and the mini player's size. */
class PlayerLayout(
    private val fullscreen: Boolean, private val episodePanelWidthPx: Float, private val episodePanelProgress: State<*>,
    private val playerWidthPx: Float, private val playerHeightPx: Float, private val progress: State<*>, private val miniWidthPx: Float,
    private val miniHeightPx: Float, private val dismissProgress: State<*>,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val fraction = progress.value as Float
        // In full screen the open episode panel's share of the width comes off. A 1000 px player
        // with a 300 px panel at progress 0.5 leaves 850.
        val full = playerWidthPx - if (fullscreen) episodePanelWidthPx * (episodePanelProgress.value as Float) else 0f
        // Width and height each move from full size to mini size as progress goes from 0 to 1, and
        // never drop below 1 px.
        val width = lerp(full, miniWidthPx, fraction).roundToInt().coerceAtLeast(1)
        val height = lerp(playerHeightPx, miniHeightPx, fraction).roundToInt().coerceAtLeast(1)
        // The child is measured at exactly this size, so it cannot pick another one. It is then
        // placed at the box's origin.
        val placeable = measurable.measure(Constraints.fixed(width, height))
        return scope.layout(width, height) { placeable.place(0, 0) }
    }
}

/** The episode side panel slides in from the right edge. */
class EpisodePanelOffset(private val maxWidthPx: Float, private val panelWidthPx: Float, private val progress: State<*>) : (Density) -> IntOffset {
    /**
     * Progress 0 puts the panel's left edge on the screen's right edge, so the panel is off
     * screen. Progress 1 puts it at maxWidth minus panelWidth: 1080 and 360 give 720.
     */
    override fun invoke(density: Density) = IntOffset(lerp(maxWidthPx, maxWidthPx - panelWidthPx, progress.value as Float).roundToInt(), 0)
}

/** Kind 2: the mini player is being dragged away or dismissed. */
class CastCallbacks private constructor(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Byte, unused: Unit) : () -> Any? {
    /**
     * Each constructor stores one kind's inputs in a, b and c, in the order invoke reads them.
     * Here they are dismissProgress, dragOffset and progress, used by kind 2.
     */
    constructor(progress: State<*>, dismissProgress: State<*>, dragOffset: MutableFloatState, kind: Byte) : this(dismissProgress, dragOffset, progress, kind, Unit)
    /**
     * For kind 0: the context, the permission launcher and the Cast dialog's visible flag.
     */
    constructor(context: Context, launcher: ManagedActivityResultLauncher<*, *>, visible: State<*>, kind: Byte) : this(context, launcher, visible, kind, Unit)
    /**
     * For kind 1: showMessage, the settings overlay's flag and the view model. Kind 1 flips b, the
     * overlay flag.
     */
    constructor(viewModel: PlayerViewModel, showMessage: Function1<*, *>, overlayShown: State<*>, kind: Byte) : this(showMessage, overlayShown, viewModel, kind, Unit)

    /**
     * Kind 2, the else branch, is true while the dismiss progress is above 0 or the mini player's
     * drag offset is not zero.
     */
    override fun invoke(): Any? = when (kind.toInt()) {
        // Casting needs the local network permission (Android 16): asked first, then the picker opens.
        0 -> if (Build.VERSION.SDK_INT >= 36 && (a as Context).checkSelfPermission(LOCAL_NETWORK) != PackageManager.PERMISSION_GRANTED) {
            (b as ManagedActivityResultLauncher<String, Boolean>).launch(LOCAL_NETWORK)
        } else {
            (c as MutableState<Any?>).value = true
        }
        // The player's settings overlay opens or closes.
        1 -> (b as MutableState<Any?>).value = !(b.value as Boolean)
        else -> (a as State<*>).value as Float > 0f || (b as MutableFloatState).floatValue != 0f
    }

    /**
     * The permission is checked and requested only on SDK 36 and newer. Below that, the Cast
     * dialog opens straight away.
     */
    private companion object { const val LOCAL_NETWORK = "android.permission.ACCESS_LOCAL_NETWORK" }
}

/** A Dp as a comparable box (the panel's width bounds), with the density conversions WatchScreenKt makes. */
class DpValue(@JvmField val value: Float) : Comparable<DpValue> {
    /**
     * Orders by the dp number alone, so DpValue(8f) sorts before DpValue(16f).
     */
    override fun compareTo(other: DpValue) = value.compareTo(other.value)

    companion object {
        @JvmStatic fun of(value: Float) = DpValue(value)
        @JvmStatic fun compare(a: Float, b: Float) = a.compareTo(b)
        // Multiplies dp by density: 16 dp at density 2.75 gives 44 px.
        @JvmStatic fun toPx(density: Density, dp: Float) = dp * density.density
        // The reverse conversion: 44 px at density 2.75 gives 16 dp.
        @JvmStatic fun toDp(density: Density, px: Float) = px / density.density
        // Returns the bare dp number of the box's bound, without the Dp wrapper.
        @JvmStatic fun maxWidth(scope: BoxWithConstraintsScope) = scope.maxWidth.value
        @JvmStatic fun maxHeight(scope: BoxWithConstraintsScope) = scope.maxHeight.value

        /** The status bar's height in dp (the watch content's top space in full screen). */
        @JvmStatic fun statusBarHeight(composer: Composer): Float {
            var height = 0f
            // The insets are read inside the current composition, which WindowInsets.statusBars
            // needs. compose runs the block at once, so height is set by the time it is returned.
            composer.compose { height = androidx.compose.foundation.layout.WindowInsets.statusBars.asPaddingValues().calculateTopPadding().value }
            return height
        }
    }
}

/**
 * Holds Color.White's packed value as a Long, for callers that take colours in that form.
 */
object Color2 {
    /** The progress track's colour (white, drawn at 40%). */
    @JvmField val BASE: Long = Color.White.value.toLong()
}

/** The player settings WatchScreenKt reads as composition locals (nothing in the build provides others: the defaults hold). */
object FeatureLocals {
    /**
     * These defaults apply wherever no provider sets a value: playback, gestures and the mini
     * player on, playbackActive off.
     */
    @JvmField val playbackEnabled = compositionLocalOf { true }
    @JvmField val gesturesEnabled = compositionLocalOf { true }
    @JvmField val miniPlayerEnabled = compositionLocalOf { true }
    /** Playback-only watch content (the episode list alone), for a host without the anime's details. */
    @JvmField val playbackActive = compositionLocalOf { false }
}

/** The watch content's tabs. */
enum class ContentTab { Episodes, WatchOrder, MoreLikeThis }

/** A message the player shows for a moment ([id] tells two equal texts apart). */
data class OverlayMessage(@JvmField val text: String?, @JvmField val id: Int)

/** What the view model's event channel carries when a reaction needs a signed-in user (the sign-in dialog asks). */
object SignInRequired

/** The view models' store for one watch key: the download picker's view model lives here and goes with the panel. */
class WatchStoreOwner : ViewModelStoreOwner {
    /**
     * Holds one store per owner. StoreCallbacks kind 1 clears it when its effect is disposed, and
     * clearing the store clears every view model in it.
     */
    @JvmField val store = ViewModelStore()
    override val viewModelStore: ViewModelStore get() = store
}

/** Kind 1: the panel leaving clears its view models; kind 0: the download request opens the episode's download sheet. */
class StoreCallbacks(private val target: Any, private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind.toInt()) {
        // Kind 1 returns the DisposableEffect's result itself. The store is cleared when that
        // effect leaves composition or restarts on new keys.
        1 -> object : DisposableEffectResult { override fun dispose() = (target as WatchStoreOwner).store.clear() }
        // As the Details page's download buttons (SourceLambda): the sheet loads for the episode, or for all of them.
        else -> if (arg is List<*>) SourceLambda(arg, null, target as DownloadViewModel, 1).invoke(null)
            else SourceLambda(listOf(arg), null, target as DownloadViewModel, 0).invoke(arg)
    }
}

/** Kind 6: the download view model's parameters (the anime's id); kind 7: the drag offset as read. */
class ParameterProviders(private val value: Any, private val kind: Byte) : () -> Any {
    /**
     * Kind 6 wraps the session's animeId in Koin parameters for the view model's factory. Any
     * other kind reads the float state at the moment of the call.
     */
    override fun invoke(): Any = if (kind.toInt() == 6) parametersOf((value as WatchSession).animeId) else (value as MutableFloatState).floatValue
}

/** The panel's remembered flags: kind 23 the content tab, 24 the Cast dialog, 25 the episode panel, 26 the sign-in dialog. */
class StateFactories(private val kind: Byte) : () -> MutableState<*> {
    /**
     * Kind 23 starts on the Episodes tab. Every other kind starts as false, meaning closed.
     */
    override fun invoke(): MutableState<*> = if (kind.toInt() == 23) mutableStateOf(ContentTab.Episodes) else mutableStateOf(false)
}

/**
 * A keyed remember that composed code calls directly through the composer.
 */
object ObjectUtils {
    /** A value remembered under its own group key, made by [factory] once. */
    @JvmStatic
    fun rememberKeyed(key: Int, factory: Function0<Any?>, composer: Composer, changed: Int): Any? {
        // A replace group under key keeps this slot apart from its neighbours, so the value stays
        // with this call site across recompositions.
        composer.startReplaceGroup(key)
        var value = composer.rememberedValue()
        // Composer.Empty marks a slot that was never written. factory runs only then, and its
        // result is stored for later passes.
        if (value == Composer.Empty) value = factory().also(composer::updateRememberedValue)
        // The group is ended on the only path through, which keeps the composer's group stack
        // balanced.
        composer.endReplaceGroup()
        return value
    }
}

/** Kind 6: the download list of the anime is read again when the panel opens on it; kind 5: the player's source follows the state. */
class WatchEffects(private val target: Any, private val value: Any, completion: Any?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 6 calls sync on the download session each time the effect runs. Any other kind
        // updates the subtitle tracks, and only once the UI state has a sources response.
        if (kind.toInt() == 6) (target as DownloadViewModel).session.sync()
        else ((value as State<*>).value as UiState).sourcesResponse?.let { (target as PlayerViewModel).updateSubtitleTracks() }
    }
}

/** Kind 1: the download sheet's message is shown once. */
class DownloadEffects(private val viewModel: DownloadViewModel, private val state: State<*>, completion: Any?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a message, nothing is shown. Each run shows at most one toast, using the
        // session's context.
        val message = (state.value as InitialState).message ?: return
        Toast.makeText(viewModel.session.context, message, Toast.LENGTH_SHORT).show()
    }
}

/** Kind 5: shows a message in the player; 6: the local network permission's answer opens the Cast picker; 7: the anime's page opens (the player minimised). */
class ValueSetters(private val a: Any, private val b: Any, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind.toInt()) {
            5 -> {
                val counter = a as MutableIntState
                // The counter goes up before it is used, so every message gets a new id. Showing
                // the same text twice gives ids 4 then 5: two unequal OverlayMessages, so the
                // state changes both times.
                counter.intValue++
                (b as MutableState<Any?>).value = OverlayMessage(value as String?, counter.intValue)
            }
            // Kind 6 takes the permission's answer. Only true opens the Cast picker; a refusal or
            // a null answer leaves it closed.
            6 -> if (value == true) (b as MutableState<Any?>).value = true
            // Kind 7 runs a first (minimise), then passes the value to b (open the page).
            7 -> {
                (a as Function0<Unit>)()
                (b as Function1<Any?, Unit>)(value)
            }
        }
    }
}

/** Kind 14: a shown message goes after a few seconds; kind 13: the mini player's resting reports its height to the host (none while expanded). */
class ClearEffects(private val state: State<*>, private val report: State<*>?, completion: Any?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    /**
     * The constructor for kind 14, which needs no report state.
     */
    constructor(state: State<*>, completion: Any?, kind: Byte) : this(state, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() == 14) {
            // With nothing shown there is nothing to clear. The shown message is kept here for the
            // check after the wait.
            val shown = state.value ?: return
            // Waits three seconds before clearing.
            delay(3_000)
            // The message is cleared only if the same one is still up. A newer message has its own
            // id, so it is left to its own run.
            if (state.value == shown) (state as MutableState<Any?>).value = null
        } else {
            // Kind 13 reports 0 through the latest report lambda once each time progress drops
            // below 1. snapshotFlow emits only when the below-1 test flips, and a return to 1
            // reports nothing here.
            snapshotFlow { (state.value as Float) < 1f }.collect { expanded -> if (expanded) (report!!.value as Function1<Float, Unit>)(0f) }
        }
    }
}

/** Starts a download: notifications are asked for first where they need a permission, then [request] goes on. */
class DownloadStarter(
    private val context: Context, private val launcher: ManagedActivityResultLauncher<*, *>, private val request: Function1<Any?, Unit>,
    private val pickerVisible: State<*>, private val pending: State<*>, private val kind: Byte,
) : (Any?, Any?) -> Unit {
    override fun invoke(target: Any?, all: Any?) {
        // From API 33 (Tiramisu), notifications need a runtime permission. Without it, the target
        // is kept in pending, the permission is asked for, and request is not called here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context.checkSelfPermission(NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            (pending as MutableState<Any?>).value = target
            (launcher as ManagedActivityResultLauncher<String, Boolean>).launch(NOTIFICATIONS)
        } else {
            // With the permission, or below API 33, the request goes on at once.
            request(target)
        }
    }

    private companion object { const val NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS" }
}

/** The download request opens the picker; the rewarded ad that unlocks downloads is asked for by the sheet's download. */
class RewardedAdHandler(
    private val unlockDownloads: Function1<Any?, Any?>, private val activity: Activity?, private val unavailable: String, private val ads: AdProvider?,
    private val session: WatchSession?, private val skipped: String, private val alreadyShowing: String, private val notConfigured: String,
    private val pickerVisible: State<*>, private val kind: Byte,
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        // Downloads are unlocked for the target before the picker is shown.
        unlockDownloads(target)
        (pickerVisible as MutableState<Any?>).value = true
    }
}

/** Kind 5 downloads one episode, 6 all of them (through the starter); kinds 3 and 4 download in the app or to the export folder. */
class DownloadActions(private val action: Function2<Any?, Any?, Unit>, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) = when (kind.toInt()) {
        // Kinds 5 and 6 pass the episode first and an all-episodes flag second. Kinds 3 and 4 pass
        // the flag first (false for 3, true for 4) and the value second.
        5 -> action(value, false)
        6 -> action(value, true)
        3 -> action(false, value)
        else -> action(true, value)
    }
}

/** A flag of the panel set or cleared: 18 sign-in, 19 and 20 Cast, 21 the content tab back to Episodes, 22 the episode panel toggled, 23 it closed, 24 the picker. */
class DismissActions(private val state: State<*>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        // The state must be mutable for every kind.
        val target = state as MutableState<Any?>
        target.value = when (kind.toInt()) {
            // Kind 21 sets the tab back to Episodes.
            21 -> ContentTab.Episodes
            // Kind 22 flips the flag. Every other kind sets it to false.
            22 -> !(target.value as Boolean)
            else -> false
        }
    }
}

/** Kind 1: the picker's choice downloads in the app or to the export folder. */
class QualityActions(private val viewModel: DownloadViewModel, private val state: State<*>, private val kind: Byte) : (Any?, Any?) -> Unit {
    // As DetailsUi.createActions gates the sheet's buttons: unlocked, the download is prepared; else the ad is asked for.
    override fun invoke(external: Any?, value: Any?) =
        if (viewModel.isRefreshing.value) DownloadActionLambda(viewModel, state, 0).invoke(external, value)
        else unlockDownloads(viewModel, ActionFunction(0, viewModel, DownloadViewModel::class.java, "unlockDownloads", "unlockDownloads()V", 0, 15))
}

/** View model actions: 6 the episode again, 7 the episode marked watched, 9 previous, 10 next, 11 the Cast stopped; on the download view model 8 the sheet dismissed, 12 the request kept. */
class ViewModelActions(private val viewModel: Any, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        when (kind.toInt()) {
            // Kind 8 resets the download view model.
            8 -> (viewModel as DownloadViewModel).reset()
            // Kind 12 calls retainDownloadRequest on the download view model through an
            // ActionFunction reference.
            12 -> ActionFunction(0, viewModel, DownloadViewModel::class.java, "retainDownloadRequest", "retainDownloadRequest()V", 0, 16).invoke()
            else -> {
                val model = viewModel as PlayerViewModel
                // The state is read once, so every branch sees the same current episode and
                // episode list.
                val state = model.uiState.value
                val current = state.currentEpisode?.number
                // The list is empty when there is no session or episode list.
                val numbers = state.session?.episodes?.map { it.number }.orEmpty()
                when (kind.toInt()) {
                    // Kind 6 reloads the current episode from the current position, with
                    // forceRestart. With no current episode, nothing happens.
                    6 -> current?.let { model.loadEpisode(it, model.getCurrentPositionMs(), forceRestart = true) }
                    // Kind 7 records playback with true.
                    7 -> model.recordPlayback(true)
                    // Kind 9 plays the largest episode number below the current one, so gaps are
                    // skipped: with 1, 2, 3, 5 and current 5, it plays 3. On the first episode, or
                    // with no current one, nothing plays.
                    9 -> numbers.filter { current != null && it < current }.maxOrNull()?.let(model::playEpisode)
                    // Kind 10 leaves choosing the next episode to playNext. Any other kind stops
                    // casting with true.
                    10 -> model.playNext()
                    else -> model.stopCasting(true)
                }
            }
        }
    }
}

/**
 * Composable helpers for the download picker and the Cast dialogs. Each one runs inline in the
 * given composer.
 */
object Coroutine {
    /** The download picker: its choice (in the app or to the folder) goes to the download view model, and the picker closes. */
    @JvmStatic
    fun rememberDownloadPicker(open: Boolean, dismiss: Function0<Unit>, select: Function2<Any?, Any?, Unit>, choices: List<*>, keep: Function0<Unit>, composer: Composer): Function2<Any?, Any?, Unit> {
        var picker: Function2<Any?, Any?, Unit>? = null
        // remember is keyed on select and dismiss, so the same lambda is reused until either
        // changes. A choice calls keep, then select with both values, then dismiss.
        composer.compose { picker = remember(select, dismiss) { { external: Any?, value: Any? -> keep(); select(external, value); dismiss() } } }
        return picker!!
    }

    /** The Cast device picker: the devices the player's view model finds on the network; one picked plays the episode. */
    @JvmStatic
    fun castDevicePicker(show: Boolean, dismiss: Function0<Unit>, fullscreen: Boolean, modifier: Modifier?, composer: Composer, changed: Int) = composer.compose {
        // Nothing is composed while show is false. The view model lookup and device discovery
        // happen only while the dialog is up.
        if (show) {
            // koinViewModel looks up PlayerViewModel in the current view model store owner.
            val model = koinViewModel<PlayerViewModel>()
            // Keyed on Unit, so device discovery starts once each time the dialog enters
            // composition.
            androidx.compose.runtime.LaunchedEffect(Unit) { model.findCastDevices() }
            // The list recomposes whenever the view model's device flow emits.
            val devices by model.castDevices.collectAsState()
            // Picking a device closes the dialog before its onSelect runs. Cancel only dismisses.
            AlertDialog(dismiss, { TextButton(dismiss) { Text(androidx.compose.ui.res.stringResource(android.R.string.cancel)) } },
                title = { Text(androidx.compose.ui.res.stringResource(R.string.cast_device)) },
                text = { androidx.compose.foundation.layout.Column { devices.forEach { device -> TextButton({ dismiss(); device.onSelect() }) { Text(device.name) } } } })
        }
    }

    /** The Cast controls: the device playing and a stop. */
    @JvmStatic
    fun castControls(
        show: Boolean, dismiss: Function0<Unit>, fullscreen: Boolean, session: WatchSession?, device: String?, thumbnail: String?, episodeTitle: String?,
        title: String?, disconnect: Function0<Unit>, modifier: Modifier?, composer: Composer, changed: Int,
    ) = composer.compose {
        if (show) {
            // Stop casting closes the dialog, then disconnects. The device name falls back to an
            // empty string. The body text falls back from episodeTitle to title to the session's
            // episode title.
            AlertDialog(dismiss, { TextButton({ dismiss(); disconnect() }) { Text("Stop casting") } },
                title = { Text(androidx.compose.ui.res.stringResource(R.string.playing_on, device ?: "")) }, text = { Text(episodeTitle ?: title ?: session?.episodeTitle.orEmpty()) })
        }
    }
}

/** Full screen left, the player minimised or the overlay's message gone: the settings overlay and the episode panel close. */
class FullscreenEffect(private val fullscreen: Boolean, private val minimized: Boolean, private val overlayShown: State<*>, private val episodePanelOpen: State<*>, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The episode panel closes when full screen ends or the player minimises.
        if (!fullscreen || minimized) (episodePanelOpen as MutableState<Any?>).value = false
        // The settings overlay closes only on minimising.
        if (minimized) (overlayShown as MutableState<Any?>).value = false
    }
}

/** Casting or minimising closes the settings overlay and clears the message. */
class PanelEffect(
    private val fullscreen: Boolean, private val minimized: Boolean, private val overlayShown: State<*>, private val playerState: State<*>,
    private val message: State<*>, completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Minimising or casting closes the overlay and clears the message. Otherwise both are left
        // as they are.
        if (minimized || (playerState.value as LockState).isCasting) {
            (overlayShown as MutableState<Any?>).value = false
            (message as MutableState<Any?>).value = null
        }
    }
}

/** Closing from the mini player: it shrinks away, the playback stops (the host closes the player). */
class MinimizeAction(
    private val scope: CoroutineScope, private val pipActive: State<*>, private val savedOffset: State<*>, private val scale: Animatable<Float, AnimationVector1D>,
    private val viewModel: PlayerViewModel, private val onStop: Function0<Unit>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // Scale 0 first hides the mini player at once.
            scale.snapTo(0f)
            // Playback is recorded with false before the player pauses.
            viewModel.recordPlayback(false)
            viewModel.player.pause()
            // onStop lets the host close the player.
            onStop()
            // Scale goes back to 1, so a player shown again starts at full size.
            scale.snapTo(1f)
        }
    }
}

/** Kind 0 minimises, kind 1 maximises (the host's callbacks); the screen lock ends and the mini player snaps back to its corner. */
class PlayActions(private val action: Function0<Unit>, private val pipActive: State<*>, private val screenLocked: State<*>, private val snapRequests: MutableIntState, private val kind: Byte) :
    () -> Unit {
    /**
     * The screen lock ends first, then the counter goes up, then the host's minimise or maximise
     * action runs.
     */
    override fun invoke() {
        (screenLocked as MutableState<Any?>).value = false
        // Each call bumps the counter, giving a new value even when the panel is already where the
        // action sends it.
        snapRequests.intValue++
        action()
    }
}

/** Landscape puts the player in full screen on a phone, and portrait takes it out. */
class LandscapeEffect(private val landscape: Boolean, private val viewModel: PlayerViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * landscape || locked && landscape is true exactly when landscape is. The lock follows
     * orientation alone: landscape locks, portrait unlocks.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setPlaybackLocked(landscape || viewModel.playbackState.value.locked && landscape)
}

/**
 * Kind 18: the view model's events: a reaction that needs a signed-in user opens the sign-in dialog; a message is shown.
 * Kind 17: a new size or inset puts the mini player back in its corner.
 */
class EffectBlocks(private val a: Any, private val b: Any?, private val c: Any?, private val d: Any?, completion: Any?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 17, the else branch, snaps the mini player's shift to zero, clears b and c, and
        // sets the drag offset in d to 0.
        if (kind.toInt() == 18) {
            // a must be the view model's shared event flow. collect runs until the effect is
            // cancelled.
            val events = a as MutableSharedFlow<Any>
            events.collect { event ->
                if (event == SignInRequired) {
                    (d as MutableState<Any?>).value = true
                    // The replay cache is emptied so a later collector does not receive the
                    // sign-in request again and reopen the dialog.
                    events.resetReplayCache()
                } else if (event is ErrorEvent) {
                    // The Context comes from Koin's global container, so Koin must be started with
                    // a Context bound. Events of other types are ignored.
                    Toast.makeText(org.koin.core.context.GlobalContext.get().get<Context>(), event.message, Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            (a as Animatable<Offset, AnimationVector2D>).snapTo(Offset.Zero)
            (b as MutableState<Any?>).value = null
            (c as MutableState<Any?>).value = null
            (d as MutableFloatState).floatValue = 0f
        }
    }
}

/** The sign-in dialog's action: the dialog closes, the player minimises and the sign-in page opens. */
class SignInActions(private val viewModel: PlayerViewModel, private val minimize: Function0<Unit>, private val signIn: Function0<Unit>, private val visible: State<*>, private val kind: Byte) :
    () -> Unit {
    /**
     * The dialog closes first, then the player minimises, then sign-in opens, so the page opens
     * over a minimised player.
     */
    override fun invoke() {
        (visible as MutableState<Any?>).value = false
        minimize()
        signIn()
    }
}

/**
 * Composable dialogs, run inline in the given composer.
 */
object Dialogs {
    /** A confirmation dialog: [title], [text], the confirm action; dismissing closes it. */
    @JvmStatic
    fun confirm(
        show: Boolean, title: String, text: String, icon: Any?, confirm: String, dismissLabel: String?, a: Boolean, b: Boolean, c1: Long, c2: Long,
        c3: Long, c4: Long, onConfirm: Function0<Unit>, onDismiss: Function0<Unit>, modifier: Modifier?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = composer.compose {
        // Nothing shows while show is false. With no dismissLabel there is no dismiss button. A
        // dismiss request (back or a tap outside) calls onDismiss.
        if (show) AlertDialog(onDismiss, { TextButton(onConfirm) { Text(confirm) } }, title = { Text(title) }, text = { Text(text) },
            dismissButton = dismissLabel?.let { { TextButton(onDismiss) { Text(it) } } })
    }
}

/** "Intro skipped" / "Outro skipped" as the skip flag turns on. */
class SkipToastEffect(private val context: Context, private val intro: String, private val outro: String, private val state: State<*>, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    private var shown: Pair<Boolean, Boolean>? = null

    override suspend fun invoke(scope: CoroutineScope) {
        // Each run shows a toast for each flag that is true at that moment, so both toasts can
        // appear together.
        val ui = state.value as UiState
        if (ui.isIntroSkipped) Toast.makeText(context, intro, Toast.LENGTH_SHORT).show()
        if (ui.isOutroSkipped) Toast.makeText(context, outro, Toast.LENGTH_SHORT).show()
    }
}

/** Kind 16: an episode's download line ("Downloading 42%", "Downloaded") for the lists. */
class ResourceFormatter(private val viewModel: PlayerViewModel, private val resources: Resources, private val kind: Byte) : (Any?, Any?) -> String? {
    override fun invoke(episode: Any?, download: Any?): String? {
        // Anything that is not an EpisodeDownload gives null, meaning no line.
        val item = download as? EpisodeDownload ?: return null
        // progress is a fraction: 0.423 gives "Downloading 42%", and a completed item gives
        // "Downloaded" whatever its progress.
        return if (item.isCompleted()) "Downloaded" else "Downloading ${(item.progress * 100).roundToInt()}%"
    }
}

/**
 * preferred falls back from english to romaji to userPreferred to native. A null title, or all
 * names null, gives null.
 */
object TitleFormatter {
    /** The anime's title to show: English, else romaji, else the preferred one. */
    @JvmStatic fun preferred(title: Title?): String? = title?.let { it.english ?: it.romaji ?: it.userPreferred ?: it.native }
}

/** The bottom inset follows the panel's height unless the screen is locked. */
class InsetEffect(private val height: Float, private val screenLocked: State<*>, private val inset: MutableFloatState, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // While the screen is locked the last inset stays. A negative height is stored as 0.
        if (screenLocked.value != true) inset.floatValue = height.coerceAtLeast(0f)
    }
}

/** Minimising (or a snap request) puts the mini player back in its corner. */
class CornerSnapEffect(
    private val panelState: PanelState, private val target: PanelValue, private val minimized: Boolean, private val offset: Animatable<Offset, AnimationVector2D>,
    private val screenLocked: State<*>, private val savedOffset: State<*>, private val corner: State<*>, private val minimizedState: State<*>, completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the drag shift and the saved offset reset; the corner itself is left as it is.
        offset.snapTo(Offset.Zero)
        (savedOffset as MutableState<Any?>).value = null
    }
}

/** Full screen toggled: a drag under way is dropped (kind 23). */
class DragResetEffect(private val panelState: PanelState, private val dragStart: State<*>, private val dragOffset: MutableFloatState, completion: Any?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (dragStart as MutableState<Any?>).value = null
        // The drag start is cleared and the offset set to 0, so nothing of the dropped drag is
        // applied afterwards.
        dragOffset.floatValue = 0f
    }
}

/** The settings overlay, an error, minimising or the mini player setting changing drops a drag under way. */
class OverlayResetEffect(
    private val minimized: Boolean, private val miniPlayerEnabled: Boolean, private val overlayShown: State<*>, private val playerState: State<*>,
    private val pipActive: State<*>, private val dragStart: State<*>, private val dragOffset: MutableFloatState, completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (dragStart as MutableState<Any?>).value = null
        // Clears the same two values as DragResetEffect, here on overlay, error, minimise or mini
        // player changes.
        dragOffset.floatValue = 0f
    }
}

/** Kind 4: the content's placement needs nothing beyond its offset. Kind 16: the mini player's scale follows a drag away. */
class PlacementCallbacks(private val progress: State<*>, private val kind: Byte) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) = Unit
}

class ScaleCallbacks(private val progress: State<*>, private val dismissProgress: State<*>, private val scale: Animatable<Float, AnimationVector1D>, private val dragOffset: MutableFloatState, private val kind: Byte) :
    (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) = Unit
}

/** The player's presence in the panel: attached while it is shown and not moved to another surface. */
class PlayerPresence(@JvmField val attached: MutableState<Boolean>) {
    /**
     * This reads the state, so a composable that calls it recomposes when ControllerActions
     * changes the attachment.
     */
    fun isAttached() = attached.value
}

/**
 * Keeps the player's attachment flag for the panel.
 */
object PlayerVisibility {
    @JvmStatic
    fun remember(player: Player?, showSurface: Boolean, controllerAllowed: Boolean, compact: Boolean, composer: Composer): PlayerPresence {
        var presence: PlayerPresence? = null
        // remember keeps one PlayerPresence per call site across recompositions. It starts
        // attached.
        composer.compose { presence = remember { PlayerPresence(mutableStateOf(true)) } }
        return presence!!
    }
}

/** Kind 0 detaches the player (the surface lets it go), kind 1 attaches it again. */
class ControllerActions(private val presence: PlayerPresence, private val kind: Byte) : () -> Unit {
    /**
     * Kind 1 sets attached to true; any other kind sets it to false.
     */
    override fun invoke() { presence.attached.value = kind.toInt() == 1 }
}

/**
 * Layout pieces the watch panel hands to other composables.
 */
object LayoutHelper {
    /** The schedule's clock button (ScheduleSectionLambda): a round button, filled while [selected]. */
    @JvmStatic
    fun actionButton(modifier: Modifier, onClick: Function0<Unit>, selected: Boolean, composer: Composer, changed: Int) =
        clockActionButton(modifier, onClick, selected, composer)

    /** Where the player is not attached to the panel's surface, nothing is drawn for it here. */
    @JvmStatic
    fun playerSurface(
        player: Player?, fullscreen: Boolean, topInset: Float, progress: Function0<*>, dragOffset: Function0<*>, modifier: Modifier?, detach: Function0<Unit>,
        composer: Composer, changed: Int,
    ) = composer.compose { if (player == null) androidx.compose.runtime.DisposableEffect(Unit) { onDispose { } } }
}

/**
 * Gives the watch panel its Player.
 */
object PlayerHandles {
    /** The player of the panel's view model (one ExoPlayer for the session). */
    @JvmStatic
    fun remember(key: String, composer: Composer): Player {
        var player: Player? = null
        // koinViewModel looks up PlayerViewModel in the current owner, so this is the player held
        // by that view model.
        composer.compose { player = koinViewModel<PlayerViewModel>().player }
        return player!!
    }
}

/** Seeks: the player to a position (with [PlayerViewModel]); on the download view model, pauses or resumes a download. */
class SeekAction(@JvmField val receiver: Any) : (Any?, Any?) -> Unit {
    override fun invoke(a: Any?, b: Any?) {
        // The receiver's type decides the meaning. A DownloadViewModel gets both arguments through
        // setPaused. Anything else must be a PlayerViewModel, and a must then be a Long position
        // in ms.
        if (receiver is DownloadViewModel) DownloadViewModelReference(2, receiver, DownloadViewModel::class.java, "setPaused", "setPaused", 0, 4).invoke(a, b)
        else (receiver as PlayerViewModel).seekTo(a as Long)
    }
}

/** Reports a problem with a server: the episode loads on the next one. */
class ServerSelectAction(private val viewModel: PlayerViewModel) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(server: Any?, episode: Any?, reason: Any?) {
        // The server name is set on the view model first, then the alternate source is tried with
        // the reason.
        viewModel.pendingServerName = server as String?
        viewModel.tryAlternateSource(reason)
    }
}

/** An episode's reaction: like or dislike (through the adapter's kind 18). */
class SubtitleAction(private val viewModel: PlayerViewModel) : (Any?, Any?, Any?, Any?) -> Unit {
    /**
     * Only the reaction is read, and it must be a ReactionToken.
     */
    override fun invoke(episode: Any?, reaction: Any?, a: Any?, b: Any?) = viewModel.rate(reaction as ReactionToken)
}

/** Kinds 3 and 4: an episode picked in the content or the episode panel plays. */
class EpisodeActions(private val viewModel: PlayerViewModel, private val kind: Byte) : (Any?) -> Unit {
    /**
     * Plays by episode number, so a pick from the content list and one from the episode panel lead
     * to the same call.
     */
    override fun invoke(episode: Any?) = viewModel.playEpisode((episode as Episode).number)
}

/** Kind 29: a content tab picked. */
class CornerActions(private val state: State<*>, private val kind: Byte) : (Any?) -> Unit {
    /**
     * Stores the picked tab as it is, so callers must pass a ContentTab.
     */
    override fun invoke(tab: Any?) { (state as MutableState<Any?>).value = tab }
}

/** Kind 3: a link opens in the browser. */
class ContextActions(private val context: Context, private val kind: Byte) : (Any?) -> Unit {
    /**
     * FLAG_ACTIVITY_NEW_TASK lets the browser start from a Context that is not an Activity, which
     * Android refuses without it. url must be a String.
     */
    override fun invoke(url: Any?) = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url as String)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Kind 23: the episode panel's retry loads the playing episode again. */
class EpisodeSelectAction(private val viewModel: PlayerViewModel, private val session: WatchSession, private val kind: Byte) : () -> Unit {
    /**
     * With no current episode, the session's start episode plays.
     */
    override fun invoke() = viewModel.playEpisode(viewModel.uiState.value.currentEpisode?.number ?: session.startEpisodeNumber)
}

/** Cast from the player: the device picker opens (or, casting, the stop). */
class CastSessionAction(private val viewModel: PlayerViewModel, private val session: WatchSession?, private val state: State<*>) : (Any?, Any?) -> Unit {
    override fun invoke(open: Any?, unused: Any?) {
        // While casting, the same button stops the cast instead of opening the picker.
        if (viewModel.playbackState.value.isCasting) viewModel.stopCasting(true) else (open as Function0<Unit>)()
    }
}

/** Skip intro or outro: to the end of the range the position is in. */
class SkipAction(private val inIntro: Boolean, private val viewModel: PlayerViewModel, private val intro: SkipRange?, private val inOutro: Boolean, private val outro: SkipRange?) :
    () -> Unit {
    /**
     * The intro wins when both flags are on. With neither flag, or a null range, nothing happens.
     */
    override fun invoke() {
        (if (inIntro) intro else if (inOutro) outro else null)?.let(viewModel::skip)
    }
}

/** Full screen on or off (the view model keeps it; LandscapeEffect and the system bars follow). */
class FullscreenToggle(private val fullscreen: Boolean, private val viewModel: PlayerViewModel, private val showMessage: Function1<Any?, Unit>, private val playerState: State<*>, private val overlayShown: State<*>) :
    () -> Unit {
    /**
     * The lock is flipped from the current playback state, so this toggle and LandscapeEffect
     * share one flag.
     */
    override fun invoke() = viewModel.setPlaybackLocked(!(playerState.value as LockState).locked)
}

/** Kind 15: the player's message is cleared. */
class AdCallbacks(private val showMessage: Function1<Any?, Unit>, private val kind: Byte) : () -> Unit {
    /**
     * Passing null to showMessage clears the player's message.
     */
    override fun invoke() = showMessage(null)
}

/** Back: the settings overlay, then the episode panel, then full screen, then the screen lock close; else the player minimises. */
class BackPressHandler(
    private val showMessage: Function1<Any?, Unit>, private val viewModel: PlayerViewModel, private val panelState: PanelState, private val minimize: Function0<Unit>,
    private val onBack: Function0<Unit>, private val overlayShown: State<*>, private val episodePanelOpen: State<*>, private val playerState: State<*>, private val screenLocked: State<*>,
) : () -> Unit {
    override fun invoke() {
        // Each press closes one layer, checked in this order: the settings overlay, the episode
        // panel, the screen lock, then the playback lock through the view model. onBack runs only
        // when all of them are off.
        when {
            overlayShown.value == true -> (overlayShown as MutableState<Any?>).value = false
            episodePanelOpen.value == true -> (episodePanelOpen as MutableState<Any?>).value = false
            screenLocked.value == true -> (screenLocked as MutableState<Any?>).value = false
            (playerState.value as LockState).locked -> viewModel.setPlaybackLocked(false)
            else -> onBack()
        }
    }
}

/**
 * System bar and orientation handling for full screen.
 */
object ScreenEffects {
    /**
     * Full screen on a phone: the activity turns to landscape and the system bars hide; leaving it hands the orientation
     * back after a short pause (ScreenOrientationController, variant 1) and shows the bars.
     */
    @JvmStatic
    fun systemBars(
        fullscreen: Boolean, overlay: Boolean, onFullscreenChange: Function1<Any?, Unit>, enabled: Boolean, a: Int, phone: Boolean, hideBars: Boolean, b: Boolean,
        composer: Composer, changed: Int,
    ) = composer.compose {
        val context = androidx.compose.ui.platform.LocalContext.current
        // orientationLocked records that this effect forced landscape. Leaving full screen
        // therefore undoes only what this effect changed.
        val orientationLocked = remember { mutableStateOf(false) }
        val releasing = remember { mutableStateOf(false) }
        // Keyed on fullscreen, so each change cancels the running block and starts a new one.
        androidx.compose.runtime.LaunchedEffect(fullscreen) {
            // This is null when the context has no activity; the ?. calls then do nothing.
            val activity = ResultObserver.findActivity(context)
            // With phone false, the orientation and bars stay as they are in full screen.
            if (fullscreen && phone) {
                activity?.requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                // Hides the status and navigation bars through the window's insets controller.
                activity?.window?.let { androidx.core.view.WindowCompat.getInsetsController(it, it.decorView).hide(androidx.core.view.WindowInsetsCompat.Type.systemBars()) }
                orientationLocked.value = true
            } else if (orientationLocked.value) {
                // Leaving full screen shows the bars again before the orientation is handed back.
                activity?.window?.let { androidx.core.view.WindowCompat.getInsetsController(it, it.decorView).show(androidx.core.view.WindowInsetsCompat.Type.systemBars()) }
                // releasing is set before the controller runs. The controller runs inside this
                // effect's coroutine, so a new fullscreen change cancels it.
                releasing.value = true
                (ScreenOrientationController(context, false, releasing, orientationLocked, null) as suspend (CoroutineScope) -> Any?).invoke(this)
            }
        }
    }
}

/**
 * Pointer handlers that block touches.
 */
object TouchBlockers {
    /** While the screen is locked every touch stops here. */
    @JvmField
    val consumeAll = PointerInputEventHandler {
        // Consumes every change in every event, so nothing beneath sees the touch. The loop ends
        // when no pointer is pressed, then the next gesture is awaited.
        awaitEachGesture {
            do {
                val event = awaitPointerEvent()
                event.changes.forEach { it.consume() }
            } while (event.changes.any { it.pressed })
        }
    }
}

/** The panel's drag input: a drag on the player box marks where it started (dropped at its end). */
class DragGestureFactory(private val enabled: Boolean, private val panelState: PanelState) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = Unit
}

/** A tap on the compact (resting) player, where the mini player's own controls are not, leaves it to them; nothing here. */
class PlayerTapHandler(
    private val fullscreen: Boolean, private val showEpisodePanel: Boolean, private val miniPlayerEnabled: Boolean, private val minimized: Boolean,
    private val playerState: State<*>, private val collapsed: State<*>, private val screenLocked: State<*>, private val overlayShown: State<*>, private val pipActive: State<*>,
    private val gesturesEnabled: Boolean, private val viewModel: PlayerViewModel, private val scope: CoroutineScope, private val latestPlayerState: State<*>,
    private val dragStart: State<*>, private val dragOffset: MutableFloatState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = Unit
}

/** Drags the resting mini player: let go past a third of its width sideways it closes; else it snaps back. */
class MiniPlayerDragHandler(
    private val pipActive: State<*>, private val dragging: State<*>, private val corner: State<*>, private val savedOffset: State<*>, private val scope: CoroutineScope,
    private val leftInset: Float, private val margin: Float, private val maxWidth: Float, private val rightInset: Float, private val miniWidth: Float,
    private val topInset: Float, private val maxHeight: Float, private val miniHeight: Float, private val offset: Animatable<Offset, AnimationVector2D>,
    private val viewModel: PlayerViewModel, private val onStop: Function0<Unit>, private val bottomOffset: State<*>, private val scale: Animatable<Float, AnimationVector1D>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Only sideways movement counts: each drag delta adds its x to the offset, and its y is
        // dropped.
        detectDragGestures(
            onDragEnd = {
                scope.launch {
                    // A release more than a third of the width away, either way, closes the
                    // player. A width of 300 gives 100 px, so -120 closes and 80 snaps back.
                    if (kotlin.math.abs(offset.value.x) > miniWidth / 3f) {
                        // The player pauses before the host's stop runs.
                        viewModel.player.pause()
                        onStop()
                    }
                    // The offset always snaps back to zero, after a close as well.
                    offset.snapTo(Offset.Zero)
                }
            },
        ) { change, amount ->
            change.consume()
            // Each delta launches its own snap from the current value and consumes the change, so
            // nothing beneath sees the drag.
            scope.launch { offset.snapTo(offset.value + Offset(amount.x, 0f)) }
        }
    }
}

/** WatchPanel's layout inside its constraints: WatchScaffoldContent with the values WatchPanel worked out. */
class WatchScaffold(private vararg val a: Any?) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
    /**
     * The 60 values must come in this exact order and with these types. A value out of place fails
     * its cast when the layout runs. The scope, composer and changed mask are passed straight
     * through.
     */
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) = WatchScreenKt.WatchScaffoldContent(
        a[0] as Boolean, a[1] as Boolean, a[2] as Float, a[3] as android.content.res.Configuration, a[4] as Boolean, a[5] as Boolean, a[6] as Boolean,
        a[7] as PanelState, a[8] as String, a[9] as State<*>, a[10] as Animatable<*, *>, a[11] as Player?, a[12] as State<*>, a[13] as PlayerViewModel,
        a[14] as MutableFloatState, a[15] as State<*>, a[16] as State<*>, a[17] as State<*>, a[18] as DownloadViewModel, a[19] as Function2<*, *, *>,
        a[20] as MutableInteractionSource, a[21] as Boolean, a[22] as State<*>, a[23] as CoroutineScope, a[24] as Animatable<*, *>, a[25] as Function0<*>,
        a[26] as WatchSession, a[27] as String?, a[28] as State<*>, a[29] as Function2<*, *, *>, a[30] as Function1<*, *>, a[31] as State<*>,
        a[32] as MutableIntState, a[33] as State<*>, a[34] as State<*>, a[35] as State<*>, a[36] as State<*>, a[37] as State<*>, a[38] as VisibilityState,
        a[39] as State<*>, a[40] as Function1<*, *>, a[41] as Function1<*, *>, a[42] as Function0<*>, a[43] as Function1<*, *>, a[44] as Context,
        a[45] as State<*>, a[46] as State<*>, a[47] as WatchSession?, a[48] as String?, a[49] as Function0<*>, a[50] as Function0<*>, a[51] as String?,
        a[52] as Boolean, a[53] as Boolean, a[54] as SkipRange?, a[55] as SkipRange?, a[56] as Function1<*, *>, a[57] as State<*>, a[58] as Float,
        a[59] as Function0<*>, scope, composer, changed,
    )
}

/**
 * Keeps WatchPanel's arguments so it can be called again with them.
 */
class WatchPanelRestarter(
    private val session: WatchSession, private val state: VisibilityState, private val minimized: Boolean, private val panelHeight: Float,
    private val onPlay: Function0<*>, private val onPlayPause: Function0<*>, private val onStop: Function0<*>, private val landscape: Boolean,
    private val onStateChanged: Function1<*, *>, private val onPlayNext: Function0<*>, private val onToggleWatchtime: Function1<*, *>,
    private val modifier: Modifier?, private val onStopPlayer: Function0<*>, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Calls WatchPanel with the stored arguments and the changed mask with its lowest bit set.
     */
    override fun invoke(composer: Composer, force: Int) = WatchScreenKt.WatchPanel(
        session, state, minimized, panelHeight, onPlay, onPlayPause, onStop, landscape, onStateChanged, onPlayNext, onToggleWatchtime, modifier,
        onStopPlayer, composer, changed or 1,
    )
}

class ProgressBarRestarter(private val position: Long, private val duration: Long, private val modifier: Modifier, private val changed: Int) : (Composer, Int) -> Unit {
    /**
     * Calls ProgressBar again with the stored position, duration and modifier, and the changed
     * mask with its lowest bit set.
     */
    override fun invoke(composer: Composer, force: Int) = WatchScreenKt.ProgressBar(position, duration, modifier, composer, changed or 1)
}

/** The mini player's controls over the resting player: play or pause, Cast, and close. */
class MiniPlayerContent(
    private val shown: Boolean, private val player: Player?, private val controlSize: Float, private val playerState: State<*>,
    private val viewModel: PlayerViewModel, private val openCastDialog: Function0<Unit>, private val close: Function0<Unit>,
) : (androidx.compose.animation.AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: androidx.compose.animation.AnimatedVisibilityScope, composer: Composer, changed: Int) = composer.compose {
        // Reads the playback state, so the first button's icon and label follow play and pause.
        val playing = (playerState.value as LockState).isPlaying
        // The three controls sit in a row in the top end corner of the mini player.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopEnd) {
            Row {
                // Shows a pause icon while playing and a play icon while paused. Either way, a tap
                // toggles playback.
                ItemIcons.Button(if (playing) R.drawable.pause_outlined else R.drawable.play_filled, if (playing) "Pause" else "Play", controlSize) { viewModel.togglePlay() }
                ItemIcons.Button(R.drawable.player, "Cast", controlSize, openCastDialog)
                ItemIcons.Button(R.drawable.close, "Close", controlSize, close)
            }
        }
    }
}

/** The download sheet over the player: the download view model's sheet for the episode, with the picker's choices. */
object DownloadSheets {
    @JvmStatic
    fun sheet(
        state: DownloadState, open: Boolean, dismiss: Function0<Unit>, selectServer: Function1<Any?, Unit>, selectAudio: Function1<Any?, Unit>,
        selectSubtitle: Function1<Any?, Unit>, download: Function1<Any?, Unit>, downloadToFolder: Function1<Any?, Unit>, delete: Function1<Any?, Unit>,
        setPaused: Function2<Any?, Any?, Unit>, modifier: Modifier?, cancelBulk: Function0<Unit>?, selectBulkEpisode: Function1<Any?, Unit>?,
        composer: Composer, changed: Int, mask: Int,
    ) = composer.compose {
        // The download view model is taken from setPaused, so setPaused must be a SeekAction built
        // on a DownloadViewModel; any other function fails the cast.
        val downloads = (setPaused as SeekAction).receiver as DownloadViewModel
        // The sheet's unlocked flag is isRefreshing, the same flag QualityActions checks.
        val unlocked by downloads.isRefreshing.collectAsState()
        // A null cancelBulk or selectBulkEpisode falls back to the download view model's own
        // action.
        EpisodeDownloadUi.EpisodeDownloadScreen(
            state, unlocked, dismiss, selectServer, selectAudio, selectSubtitle, download, downloadToFolder, delete, setPaused, modifier,
            cancelBulk ?: { cancelBulkDownload(downloads) },
            selectBulkEpisode ?: DownloadViewModelReference(1, downloads, DownloadViewModel::class.java, "selectBulkEpisode", "selectBulkEpisode", 0, 10),
            androidx.compose.runtime.currentComposer, 8, 1024,
        )
    }
}
