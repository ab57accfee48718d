/*
 * Drives a decay animation from the starting velocity, turning each animated value into a scroll
 * delta for onUpdate and returning the velocity left when it ends.
 */
package unnamed

import java.util.concurrent.CancellationException

class FlingAnimator(
    private val initialVelocity: Float,
    private val flingConfig: FlingConfig,
    private val onUpdate: OnUpdate
) {
    suspend fun run(): Float {
        val currentVelocity = initialVelocity
        // Speeds of magnitude 1 or less, and NaN, skip the animation and come back unchanged.
        if (!(Math.abs(currentVelocity) > 1.0f)) return currentVelocity

        var velocityLeft = currentVelocity
        var lastValue = 0.0f
        val decaySpec = animateDecayAnimationSpec(0.0f, currentVelocity)

        return try {
            val scope = flingConfig.client
            decaySpec.awaitRun(scope, false) {
                // Values 0, 3, 7 give deltas 3 then 4.
                val delta = value - lastValue
                lastValue = value
                onUpdate.scrollBy(delta)
                velocityLeft = velocity
            }
            velocityLeft
        } catch (exception: CancellationException) {
            velocityLeft = decaySpec.value().toFloat()
            velocityLeft
        }
    }
}
