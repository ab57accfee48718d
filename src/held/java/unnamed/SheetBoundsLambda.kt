/*
 * Recomputes the allowed area from bounds, padding and insets, then finds where the element
 * appears: the old corner's aligned offset plus the animation's current offset. It switches
 * offsetState to the corner held in anchorState, snaps the animation to the gap between the old
 * visible spot and the new corner, and animates that gap to zero.
 */
package unnamed

/* Keeps the element inside its bounds after a resize by snapping and animating its offset. */
class SheetBoundsLambda(
    private val topBound: Float,
    private val padding: Float,
    private val containerHeight: Float,
    private val footerHeight: Float,
    private val headerHeight: Float,
    private val minWidth: Float,
    private val maxWidth: Float,
    private val bottomInset: Float,
    private val velocityAnimation: OffsetAnimation,
    private val anchorState: ValueHolder2,
    private val heightState: MutableState2,
    private val offsetState: MutableState2
) {
    suspend operator fun invoke() {
        val spring = WatchScreenKt.highStiffnessSpring
        val elementWidth = (heightState.value as Number).toFloat()
        val minX = topBound + padding
        // Example: 500 − 50 − 50 − 16 gives 384; a result below minX is raised to minX.
        val maxX = (containerHeight - footerHeight - headerHeight - padding).let { if (it < minX) minX else it }
        val minY = minWidth + padding
        val maxY = (maxWidth - bottomInset - elementWidth - padding).let { if (it < minY) minY else it }

        val targetAnchor = offsetState.value as Corner
        val currentOffset = WatchScreenKt.computeAlignedOffset(targetAnchor, minX, maxX, minY, maxY)

        val visualOffset = PackedOffset.add(currentOffset, (velocityAnimation.currentValue() as PackedOffset).packedValue)

        val newAnchor = anchorState.value as Corner
        val newOffset = WatchScreenKt.computeAlignedOffset(newAnchor, minX, maxX, minY, maxY)
        offsetState.value = newAnchor

        // Since newOffset plus this snapped value equals the old visible position, the element
        // does not jump.
        velocityAnimation.snapTo(PackedOffset(PackedOffset.subtract(visualOffset, newOffset)))
        velocityAnimation.animateTo(PackedOffset(0L), WatchScreenKt.mediumStiffnessSpring)
    }
}
