/*
 * Animates the animator toward the target with the spec's animation.
 */
package unnamed

internal suspend inline fun floatValueCoroutine(
	animator: Animator,
	target: Float,
	spec: TargetSpec,
) {
	val animated = spec.animationSpec
	animator.animateTo(AnimatedValue(target), animated)
}
