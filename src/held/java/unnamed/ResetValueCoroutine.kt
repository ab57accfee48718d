/*
 * Animates the animator to zero, using resetAnimationSpec unless type is 0.
 */
package unnamed

internal suspend fun resetValueCoroutine(animator: Animator, type: Byte) {
    when (type.toInt()) {
        0 -> animator.animate(0.0f)
        else -> animator.animate(0.0f, resetAnimationSpec)
    }
}
