/*
 * Turns a downward single-pointer drag into a dismiss gesture for the player. After the first
 * down, the gesture goes on only when the area check is disabled, the player is fullscreen, or the
 * down's x lies in [minThreshold, maxThreshold] and its y is at most maxOffset. Once the pointer
 * moves past touch slop mostly downward, any pending animation job is cancelled and playback
 * stops. The vertical offset divided by span then drives the dimensionState progress. Releasing at
 * full progress hides the player. Otherwise a launched job animates the progress back to 0 and is
 * stored in isExpanded, so a later drag can cancel it.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ThresholdAnimationCollector(
    val enabled: Boolean,
    val minThreshold: Float,
    val maxThreshold: Float,
    val maxOffset: Float,
    val playerController: PlayerViewModel,
    val span: Float,
    val scope: CoroutineScope,
    val isFullscreen: DimensionState2<PlayerLayoutState>,
    val isExpanded: DimensionState2<Job?>,
    val dimension: DimensionState2<PlayerLayoutState>,
    val dimensionState: DimensionState
) : suspend (GestureScope) -> Unit {

    override suspend fun invoke(pointerScope: GestureScope) {
        val initial = PlayerPhase.Initial
        val currentDimension = awaitDown(pointerScope, false, initial)
        // outside fullscreen, the gesture has to start inside the allowed area
        val active =
            !enabled || isFullscreen.value.fullscreen ||
                (minThreshold <= Float.fromBits((currentDimension.position shr 32).toInt()) &&
                    Float.fromBits((currentDimension.position shr 32).toInt()) <= maxThreshold &&
                    Float.fromBits((currentDimension.position and 0xffffffffL).toInt()) <= maxOffset)
        if (!active || currentDimension.isConsumed()) {
            return
        }
        var dragging = false
        var progress = 0f
        var released = false
        while (true) {
            val event = pointerScope.awaitEvent(initial)
            // The loop ends as soon as an event no longer carries the tracked pointer, and the
            // code after the loop then handles it like an early release.
            val change = event.changes.firstOrNull { it.id == currentDimension.id } ?: break
            val delta = PackedOffset.minus(change.position, currentDimension.position)
            if (!dragging) {
                if (change.isConsumed()) {
                    break
                }
                if (PackedOffset.distance(delta) > pointerScope.viewConfiguration.touchSlop) {
                    // The low 32 bits of the packed delta hold y. The drag counts only if dy
                    // exceeds 1.15 times the horizontal part: dy 23 passes against dx 19 (21.85)
                    // but fails against dx 20 (23).
                    val dy = Float.fromBits((delta and 0xffffffffL).toInt())
                    // only a mostly downward drag starts the gesture
                    if (!(dy > 0f) || !(dy > abs(Float.fromBits((delta shr 32).toInt())) * 1.15f)) {
                        break
                    }
                    isExpanded.value?.cancel(null)
                    if (dimension.value.playing) {
                        playerController.setPlaying(false)
                    }
                    dragging = true
                }
            }
            if (dragging) {
                change.consume()
                // With span 400 and a delta y of 100, progress is 0.25. Upward motion past the
                // start clamps to 0.
                progress = (Float.fromBits((delta and 0xffffffffL).toInt()) / span).coerceIn(0f, 1f)
                dimensionState.setProgress(progress)
            }
            if (!change.pressed) {
                released = true
                break
            }
        }
        if (dragging) {
            // A release short of full progress, or a lost pointer, falls through to the animation
            // back to 0.
            if (released && progress >= 1f) {
                playerController.setVisible(false)
                return
            }
            val job = scope.launch {
                dimensionState.animateTo(0f)
            }
            isExpanded.value = job
        }
    }
}
