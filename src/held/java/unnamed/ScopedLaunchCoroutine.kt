package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Press callback shared by two gestures; [variant] selects how [first] and [second] are used.
 * Variant 0: [first] is the launch scope and [second] the press feedback.
 * Other variants: [first] is an optional press handler and [second] its signal source.
 */
class ScopedLaunchCoroutine(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val variant: Byte,
) : suspend (GestureScope, Position) -> Unit {
    override suspend fun invoke(gestureScope: GestureScope, position: Position) {
        // The position is read as its packed form once and reused for press and handler.
        val offset = position.packed
        when (variant.toInt()) {
            0 -> {
                val feedback = second as PressFeedback
                val scope = first as CoroutineScope
                // The press is launched rather than awaited, so waiting for release starts right
                // away and is never held up by feedback.
                scope.launch { feedback.onPress(offset) }
                // This suspends until the gesture ends; release feedback is launched only after it
                // returns.
                val released = gestureScope.awaitRelease()
                scope.launch { feedback.onRelease(released) }
            }
            else -> {
                val handler = first as PressHandler?
                if (handler != null) {
                    val signal = second as SignalSource
                    // coroutineScope makes this callback wait for every child the handler starts.
                    coroutineScope { handler.handle(gestureScope, signal, offset) }
                }
            }
        }
    }
}
