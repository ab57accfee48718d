/*
 * Starts one animation toward a target built from the period, at most once per instance.
 */
package unnamed

class TimedProgressEmitter(
    private val animator: Animator,
    private val period: Long,
    private val variant: Byte,
) {

    private var started = false

    suspend fun run() {
        // The flag makes later calls do nothing.
        if (started) return
        started = true
        val target = AnimationTarget(period)
        when (variant) {
            0.toByte() -> animator.animate(target, ObjectUtils2.defaultSpec)
            else -> animator.animate(target, AnimationSpecs.timed(180, easing = Easings.standard))
        }
    }
}
