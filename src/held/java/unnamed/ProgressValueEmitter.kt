/*
 * Pushes one progress value into the shared animatable on the first call only; later calls return
 * at once.
 */
package unnamed

class ProgressValueEmitter(
    private val overscroll: OverscrollEffect,
    private val variant: Byte,
) {

    private var started = false

    suspend fun run() {
        if (started) return
        started = true
        val holder = overscroll.stateHolder

        when (variant) {
            0.toByte() -> if (overscroll.active) 1.0f else 0.0f
            else -> {
                // While the animatable is running nothing is written; otherwise the fraction is
                // offset over max, so 50 of 200 px gives 0.25.
                if (!holder.animatable.isRunning) {
                    overscroll.offsetState.current()
                        .div(overscroll.maxOffsetPx())
                } else null
            }
        }
            ?.let { holder.animatable.update(it) }

    }

}
