/*
 * Stores enabled into the shared state, then fades to 1; only when enabling from a false state
 * does it fade to 0 and animate toward 1.
 */
package unnamed

class VisibilityToggler(
    private val enabled: Boolean,
    private val animator: Animator,
    private val visibleState: MutableState2
) {
    suspend fun run() {
        val shouldHide = if (enabled) !(visibleState.value) else false
        visibleState.value = enabled
        if (!shouldHide) {
            animator.fadeTo(1f)
        } else {
            animator.fadeTo(0f)
            animator.animate(1f, Durations.tweenOf(950,2, EasingCurves.fadeEasing))
        }
    }
}
