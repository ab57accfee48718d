/*
 * Runs a pointer handler chosen by kind: 0 waits for a release on the source, while 1 and every
 * other value loop forever, setting the source's idle flag to the inverse of isPressed for each
 * event.
 */
package unnamed

class StateCollectingCoroutine(
    val source: Any?,
    val kind: Byte
) : suspend (GestureScope) -> Any? {

    override suspend fun invoke(scope: GestureScope): Any? {
        val state = PlayerPhase.Initial
        when (kind) {
            0.toByte() -> return awaitRelease(scope, source as PlayerPhase)
            1.toByte() -> while (true) {
                val event = scope.awaitEvent(state)
                (source as GestureOwner).holder.idle.value = !isPressed(event)
            }
            else -> while (true) {
                val event = scope.awaitEvent(state)
                (source as IdleStateHolder).setIdle(!isPressed(event))
            }
        }
    }
}
