package unnamed

import androidx.compose.animation.core.animate

// Animates the drag offset from its current value to the position of the target anchor.
internal fun anchorAnimationStep(
    state: SwipeableOffsetState,
    velocity: Float
): suspend OffsetDragScope.(OffsetAnchors, Any?) -> Unit = { anchors, target ->
    val targetOffset = anchors.positionOf(target)
    if (!targetOffset.isNaN()) {
        // a NaN offset means the anchors were not laid out yet
        var previous = if (state.offsetState.floatValue.isNaN()) 0.0f else state.offsetState.floatValue
        // Starts from 0 when the current offset is NaN, because animating from NaN would produce
        // NaN frames.
        animate(
            previous,
            targetOffset,
            velocity,
            (state.animationSpecHolder.value as AnimationSpecProvider).animationSpec
        ) { value, currentVelocity ->
            dragTo(value, currentVelocity)
            // Records the last emitted value, so after cancellation previous reflects the offset
            // that was actually dragged to.
            previous = value
        }
    }
}
