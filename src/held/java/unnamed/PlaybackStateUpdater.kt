/*
 * Moves a seekable transition to a new state by one of two paths chosen by mode. Mode zero runs a
 * SeekBlock inside a coroutine scope. Any other mode cancels the running animation, resets the
 * fraction, retargets the transition at zero play time and signals the seek end.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class PlaybackStateUpdater(private val seekableState: SeekableState, private val newState: Any, private val transition: SeekTransition, private val mode: Byte) {

    suspend fun run() {
        if (mode.toInt() == 0) {
            coroutineScope(SeekBlock(seekableState, newState, transition, null))
            return
        }
        seekableState.cancelAnimation()
        val currentState = seekableState.currentState
        seekableState.lastFrameNanos = Long.MIN_VALUE
        seekableState.updateFraction(0.0f)
        // Marker depends on whether the new state matches the target, the current state, or neither
        val marker = if (newState == seekableState.targetState.value) {
            -4.0f
        } else if (newState == currentState.value) {
            -5.0f
        } else {
            -3.0f
        }
        transition.setTargetState(newState)
        transition.setPlayTimeNanos(0L)
        currentState.value = newState
        seekableState.updateFraction(0.0f)
        seekableState.onTargetChanged(newState)
        transition.setProgressMarker(marker)
        // Only a new state that matches neither the target nor the current state starts an
        // animation; the other two cases just record their marker.
        if (marker == -3.0f) {
            seekableState.animateToTarget()
        }
        transition.onSeekEnd()
    }
}
