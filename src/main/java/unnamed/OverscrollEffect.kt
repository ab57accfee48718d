/*
 * Turns vertical nested scroll into a pull-to-refresh overscroll. User scroll left over by the
 * child, and upward scroll before it, changes overscroll; half of it is the visible offset, damped
 * past the threshold. A fling settles the pull and first calls onPulledPastThreshold if past the
 * threshold. While refreshing no scroll is taken.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScrollModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.pow

class OverscrollEffect(
    var refreshing: Boolean,
    var onPulledPastThreshold: () -> Unit,
    var pullState: PullProgressState,
    var thresholdDp: Dp
) : DelegatingNode(), NestedScrollConnection {
    var enabled: Boolean = true
    val nestedScrollNode = nestedScrollModifierNode(this, null)
    /**
     * Holds the visible offset in pixels, written only through setOffset.
     */
    val maxOffset = mutableFloatStateOf(0.0f)
    /**
     * Pull distance in pixels, never below zero.
     */
    val overscroll = mutableFloatStateOf(0.0f)

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Skips scroll while the progress animation runs, when disabled, and for non-user sources.
        if (!pullState.animatable.isRunning && enabled && source == NestedScrollSource.UserInput) {
            val consumedOffset = applyToScroll(available)
            coroutineScope.launch {
                // Progress is half the overscroll over the threshold: overscroll 100 with a
                // threshold of 100 px gives 0.5.
                pullState.animatable.snapTo(overscroll.floatValue * 0.5f / getMaxOffset())
            }
            return consumedOffset
        }
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // Only the vertical velocity can be consumed, and only when a pull was in progress.
        return Velocity(0.0f, animateTo(available.y))
    }

    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Only upward deltas are taken before the child, so a pulled indicator shrinks before the
        // content scrolls.
        if (!pullState.animatable.isRunning && enabled && source == NestedScrollSource.UserInput && available.y < 0.0f) {
            return applyToScroll(available)
        }
        return Offset.Zero
    }

    override fun onAttach() {
        delegate(nestedScrollNode)
        coroutineScope.launch {
            pullState.animatable.snapTo(if (refreshing) 1.0f else 0.0f)
        }
        // A node attached while refreshing starts fully shown at the threshold.
        setOffset(if (refreshing) getMaxOffset().toFloat() else 0.0f)
    }

    suspend fun settle() {
        try {
            pullState.animatable.animateTo(0.0f)
        } finally {
            setOverscroll(0.0f)
            setOffset(0.0f)
        }
    }

    suspend fun releaseOverscroll() {
        try {
            pullState.animatable.animateTo(1.0f)
        } finally {
            // getMaxOffset needs the density from requireDensity, which needs an attached node.
            if (isAttached) {
                setOverscroll(getMaxOffset().toFloat())
                setOffset(getMaxOffset().toFloat())
            }
        }
    }

    fun applyToScroll(available: Offset): Offset {
        var consumed = 0.0f
        if (!refreshing) {
            // Example: overscroll 10 and available -30 give 0, so only -10 is consumed and -20
            // stays available.
            val newOverscroll = (available.y + overscroll.floatValue).coerceAtLeast(0.0f)
            consumed = newOverscroll - overscroll.floatValue
            setOverscroll(newOverscroll)
            // Past the threshold the visible offset keeps growing with increasing resistance.
            val shown = if (overscroll.floatValue * 0.5f <= getMaxOffset()) {
                overscroll.floatValue * 0.5f
            } else {
                // Example: threshold 100, overscroll 300: half is 150, excess 0.5, damped 0.4375,
                // shown 143.75; the cap at 2 keeps it at most twice the threshold.
                val excess = (abs(overscroll.floatValue * 0.5f / getMaxOffset()) - 1.0f).coerceIn(0.0f, 2.0f)
                val damped = excess - excess.pow(2) / 4.0f
                getMaxOffset() + getMaxOffset() * damped
            }
            setOffset(shown)
        }
        return Offset(0.0f, consumed)
    }

    fun getMaxOffset(): Int {
        return with(requireDensity()) { thresholdDp.roundToPx() }
    }

    suspend fun animateTo(targetValue: Float): Float {
        if (refreshing) {
            return 0.0f
        }
        var consumed = targetValue
        // Compares half the overscroll with the threshold, the same test that stops the undamped
        // offset.
        if (overscroll.floatValue * 0.5f > getMaxOffset()) {
            onPulledPastThreshold()
        }
        // A fling with no pull, or a negative velocity, consumes nothing.
        if (overscroll.floatValue == 0.0f || consumed < 0.0f) {
            consumed = 0.0f
        }
        settle()
        setOverscroll(0.0f)
        return consumed
    }

    fun setOverscroll(value: Float) {
        overscroll.floatValue = value
    }

    fun setOffset(value: Float) {
        maxOffset.floatValue = value
    }
}

/** The pull-to-refresh progress [OverscrollEffect] drives: 0 hidden, 1 at the threshold. */
class PullProgressState(@JvmField val animatable: Animatable<Float, AnimationVector1D>)
