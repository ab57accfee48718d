/*
 * Settles a draggable mini player after a drag ends. It either animates the player off the bottom
 * and dismisses it, or snaps it to one of four corners. The first pass computes the allowed x and
 * y ranges from the insets, margin and sizes, finds the player's absolute position, and chooses a
 * path. step records which suspension point was reached: 1 for the dismiss animation, 2 for
 * snapTo, 3 for the final settle animation. Before each suspending call, the computed bounds and
 * offsets are copied into fields. Positions are packed longs with the x float bits in the high 32
 * bits and y in the low 32.
 */
package unnamed

class SnapToCornerCoroutine(
    val startInset: Float,
    val margin: Float,
    val containerWidth: Float,
    val playerWidth: Float,
    val endInset: Float,
    val topInset: Float,
    val containerHeight: Float,
    val playerHeight: Float,
    val offsetAnimatable: AnimatableValue,
    val dismissConfig: DismissConfig,
    val viewModel: PlayerViewModel,
    val onDismissed: Action,
    val lastCornerRef: Holder,
    val bottomInsetState: MutableValue,
    val cornerState: MutableValue,
    val dismissingState: MutableValue,
    val dismissAnimatable: AnimatableValue,
    completion: CoroutineContinuation?,
) : CoroutineLambda(2, completion), Lambda2 {

    /**
     * Saved copies of the locals so they survive suspension. Resuming at step 2 restores all of
     * them before the settle animation.
     */
    var bottomInset: Float = 0f
    var minX: Float = 0f
    var maxX: Float = 0f
    var minY: Float = 0f
    var maxY: Float = 0f
    var overshoot: Float = 0f
    var cornerOffset: Long = 0L
    var currentOffset: Long = 0L
    var targetOffset: Long = 0L
    var dismissing: Boolean = false
    /**
     * 0 means not started. 1, 2 and 3 mark the suspension point to resume after.
     */
    var step: Byte = 0

    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        return SnapToCornerCoroutine(
            startInset, margin, containerWidth, playerWidth, endInset, topInset, containerHeight, playerHeight,
            offsetAnimatable, dismissConfig, viewModel, onDismissed, lastCornerRef, bottomInsetState, cornerState,
            dismissingState, dismissAnimatable, completion
        )
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Scope?, p2 as CoroutineContinuation?) as SnapToCornerCoroutine)
            .invokeSuspend(UnitResult.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val state = step
        val done = UnitResult.INSTANCE
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var keepDismiss: Boolean
        var currentPos: Long
        var cornerPos: Long
        var bottom: Float
        var top: Float
        var right: Float
        var left: Float
        var insetBottom: Float
        var overshootY: Float
        var targetPos: Long
        // Step 1 resumes after the dismiss animation and finishes the dismissal. Step 3 resumes
        // after the settle animation and just completes. Step 2 restores the saved locals and
        // falls through to the settle animation. Any other non-zero step is an illegal resume.
        if (state.toInt() != 0) {
            if (state.toInt() == 1) {
                ResultChecks.throwOnFailure(result)
                viewModel.dismissPlayer()
                onDismissed.invoke()
                return done
            }
            if (state.toInt() != 2) {
                if (state.toInt() == 3) {
                    ResultChecks.throwOnFailure(result)
                    return done
                }
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            targetPos = targetOffset
            keepDismiss = dismissing
            overshootY = overshoot
            currentPos = currentOffset
            cornerPos = cornerOffset
            bottom = maxY
            top = minY
            right = maxX
            left = minX
            insetBottom = bottomInset
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val primarySpec = MiniPlayerLayout.primarySpec
            insetBottom = (bottomInsetState.value as Number).toFloat()
            val startEdge = startInset
            val gap = margin
            // x runs from startInset + margin to containerWidth - playerWidth - endInset - margin,
            // and right is clamped so it is never below left. Example: startInset 0, margin 16,
            // width 400, player 160 and endInset 0 give left 16 and right 224.
            left = startEdge + gap
            var rightCandidate = containerWidth - playerWidth - endInset - gap
            val rightTooSmall = rightCandidate < left
            if (rightTooSmall) {
                right = left
            } else {
                right = rightCandidate
            }
            top = topInset + gap
            val height = containerHeight
            val playerH = playerHeight
            // y is computed the same way, but also subtracts the bottom inset read from
            // bottomInsetState. When the space is too small, bottom collapses to top.
            var bottomCandidate = height - playerH - insetBottom - gap
            if (bottomCandidate < top) {
                bottom = top
            } else {
                bottom = bottomCandidate
            }
            val cornerStateRef = cornerState
            // cornerPos is the absolute position of the corner stored in cornerState. The
            // animatable's current offset is relative to that corner, so adding the two gives the
            // player's absolute position.
            cornerPos = MiniPlayerLayout.cornerOffset(cornerStateRef.value as Corner, left, right, top, bottom)
            val offsetAnim = offsetAnimatable
            currentPos = PointOffset.add(cornerPos, (offsetAnim.currentValue() as PointOffset).packed)
            val currentYBits = (currentPos and 0xffffffffL).toInt()
            // How far the player was dragged below its lowest resting position
            overshootY = Float.fromBits(currentYBits) - bottom
            // Negative values mean the player is above its lowest position, which counts as no
            // overshoot.
            if (overshootY < 0.0f) {
                overshootY = 0.0f
            }
            val canDismiss = dismissConfig.dismissEnabled
            val shouldDismiss: Boolean
            // Dismissal needs dismissEnabled and a drag of at least 45% of the player's height
            // below bottom. For example, with a player height of 100, an overshoot of 45 dismisses
            // and 44 does not.
            if (canDismiss && overshootY >= playerH * 0.45f) {
                shouldDismiss = true
            } else {
                shouldDismiss = false
            }
            if (shouldDismiss) {
                dismissingState.value = true
                // The exit target keeps the current x offset. It sets y so that cornerPos's y plus
                // this offset equals containerHeight + margin, which is just below the container.
                val exitX = Float.fromBits(((offsetAnim.currentValue() as PointOffset).packed shr 32).toInt())
                val exitY = height + gap - Float.fromBits((cornerPos and 0xffffffffL).toInt())
                val exitOffset = (exitX.toRawBits().toLong() shl 32) or
                    (exitY.toRawBits().toLong() and 0xffffffffL)
                val secondary = dismissAnimatable
                val primary = offsetAnimatable
                val animation = DismissAnimationCoroutine(primary, exitOffset, secondary, null)
                bottomInset = insetBottom
                minX = left
                maxX = right
                minY = top
                maxY = bottom
                cornerOffset = cornerPos
                currentOffset = currentPos
                overshoot = overshootY
                dismissing = shouldDismiss
                targetOffset = exitOffset
                // step 1 is set before the dismiss animation runs, so a resume dismisses the
                // player. If the animation does not suspend, the dismissal happens right here.
                step = 1
                if (CoroutineScopes.runInScope(animation, this) === suspended) {
                    return suspended
                }
                viewModel.dismissPlayer()
                onDismissed.invoke()
                return done
            }
            val snapCorner: Corner
            // When dismissal is enabled and the player was dragged below bottom but not far enough
            // to dismiss, it returns to the corner held in lastCornerRef rather than the nearest
            // one.
            if (canDismiss && overshootY > 0.0f) {
                snapCorner = lastCornerRef.value as Corner
            } else {
                // Applies the same clamping as right and bottom, so the candidate corners lie
                // inside the allowed range.
                if (rightTooSmall) {
                    rightCandidate = left
                }
                if (bottomCandidate < top) {
                    bottomCandidate = top
                }
                val corners = arrayOfNulls<ValuePair>(4)
                val topLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                val topLeftOffset = PointOffset(topLeft)
                val topLeftCorner = Corner.TopLeft
                corners[0] = ValuePair(topLeftCorner, topLeftOffset)
                val topRight = (rightCandidate.toRawBits().toLong() shl 32) or
                    (top.toRawBits().toLong() and 0xffffffffL)
                val topRightOffset = PointOffset(topRight)
                val topRightCorner = Corner.TopRight
                corners[1] = ValuePair(topRightCorner, topRightOffset)
                val bottomLeft = (left.toRawBits().toLong() shl 32) or
                    (bottomCandidate.toRawBits().toLong() and 0xffffffffL)
                val bottomLeftOffset = PointOffset(bottomLeft)
                val bottomLeftCorner = Corner.BottomLeft
                corners[2] = ValuePair(bottomLeftCorner, bottomLeftOffset)
                val bottomRight = (rightCandidate.toRawBits().toLong() shl 32) or
                    (bottomCandidate.toRawBits().toLong() and 0xffffffffL)
                val bottomRightOffset = PointOffset(bottomRight)
                val bottomRightCorner = Corner.BottomRight
                corners[3] = ValuePair(bottomRightCorner, bottomRightOffset)
                // Pick the corner closest to the current position
                val iterator = ListUtils.listOf(corners).iterator()
                if (!iterator.hasNext()) {
                    CollectionErrors.noSuchElement()
                    return null
                }
                var nearest = iterator.next()
                if (iterator.hasNext()) {
                    val nearestPos = ((nearest as ValuePair).second as PointOffset).packed
                    val currentXBits = (currentPos shr 32).toInt()
                    val dx = Float.fromBits(currentXBits) - Float.fromBits((nearestPos shr 32).toInt())
                    val dy = Float.fromBits(currentYBits) - Float.fromBits((nearestPos and 0xffffffffL).toInt())
                    // Squared distance is enough for comparing. Because the comparison is strict,
                    // a tie keeps the earlier corner, in the order TopLeft, TopRight, BottomLeft,
                    // BottomRight.
                    var minDistance = dy * dy + dx * dx
                    do {
                        val candidate = iterator.next()
                        val candidatePos = ((candidate as ValuePair).second as PointOffset).packed
                        val cx = Float.fromBits(currentXBits) - Float.fromBits((candidatePos shr 32).toInt())
                        val cy = Float.fromBits(currentYBits) -
                            Float.fromBits((candidatePos and 0xffffffffL).toInt())
                        val distance = cy * cy + cx * cx
                        if (minDistance.compareTo(distance) > 0) {
                            minDistance = distance
                            nearest = candidate
                        }
                    } while (iterator.hasNext())
                }
                snapCorner = (nearest as ValuePair).first as Corner
            }
            // Converts the chosen corner to its absolute position, which is stored in cornerState
            // before any animation starts.
            targetPos = MiniPlayerLayout.cornerOffset(snapCorner, left, right, top, bottom)
            cornerStateRef.value = snapCorner
            // The offset is snapped to currentPos minus the target. This expresses the unchanged
            // on-screen position relative to the new corner, so the player does not jump when
            // cornerState changes.
            val snapDelta = PointOffset.subtract(currentPos, targetPos)
            val startOffset = PointOffset(snapDelta)
            bottomInset = insetBottom
            minX = left
            maxX = right
            minY = top
            maxY = bottom
            cornerOffset = cornerPos
            currentOffset = currentPos
            overshoot = overshootY
            dismissing = shouldDismiss
            keepDismiss = shouldDismiss
            targetOffset = targetPos
            step = 2
            // step 2 is set before snapTo, so a resume restores the saved locals and continues
            // with the settle animation below.
            if (offsetAnim.snapTo(this, startOffset) === suspended) {
                return suspended
            }
        }
        // Animating the offset to zero with settleSpec moves the player onto its corner. With step
        // 3, a resume simply completes.
        val settleTarget = PointOffset(0L)
        val settleSpec = MiniPlayerLayout.settleSpec
        bottomInset = insetBottom
        minX = left
        maxX = right
        minY = top
        maxY = bottom
        cornerOffset = cornerPos
        currentOffset = currentPos
        overshoot = overshootY
        dismissing = keepDismiss
        targetOffset = targetPos
        step = 3
        if (AnimatableValue.animateToDefault(offsetAnimatable, settleTarget, settleSpec, null, this, 12) !== suspended) {
            return done
        }
        return suspended
    }
}
