/*
 * Holds drag state for a component that settles onto anchors: a target, a float offset that starts
 * as NaN, a velocity and an anchor map, all in snapshot state. animateTo and settleTo run their
 * work through CoroutineRunner.runScoped with a MutexBlock over one shared MutationGuard, and both
 * end in finishDrag. dragAndSettle reads the offset, picks an anchor with computeTargetAnchor,
 * checks it against the predicate, and settles to it or back to the current target. requireOffset
 * is meant for use only once the offset holds a number.
 */
package unnamed

import kotlin.math.abs

class AnchoredDragController(
    initialValue: AnchorValue,
    private val dampingFunction: DampingFunction,
    private val thresholdProvider: NoArgFunction,
    private val scope: MotionSpec,
    private val predicate: SingleArgFunction
) {
    /**
     * Passed to the MutexBlock built in animateTo and in settleTo, so both kinds of run share this
     * one guard.
     */
    private val mutex = MutationGuard()
    private val anchors = UpstreamFactory(this)

    private val target = createSnapshotState<Any?>(initialValue)
    private val velocityThreshold = DerivedStates.create(DerivedStateLambda(this, 0.toByte()))

    init {
        // The result is not kept.
        DerivedStates.create(DerivedStateLambda(this, 1.toByte()))
    }

    /**
     * NaN marks an offset that has not been set yet: requireOffset reports it, while coerceOffset
     * and finishDrag read it as is.
     */
    private val offset = DimensionState(Float.NaN)

    init {
        IntCell(0)
        Snapshots.current().refresh()
    }

    private val velocity = DimensionState(0.0f)

    private val lastValue = createSnapshotState<Any?>(null)
    /**
     * Starts with no entries, so until anchors are set, settleTo takes its early branch for any
     * value.
     */
    private val anchorsState = createSnapshotState(AnchorMap(NoEntriesMap.INSTANCE))
    private val mapInternal = DragListener(this)

    fun getAnchors(): AnchorMap = anchorsState.value as AnchorMap

    suspend fun animateTo(targetValue: DragPriority, velocity: RequestTransformCoroutine) {
        try {
            CoroutineRunner.runScoped(MutexBlock(targetValue, mutex, DragBlock(this, velocity, null, 0.toByte()), null, 2.toByte()))
        } finally {
            finishDrag()
        }
    }

    suspend fun settleTo(anchorTarget: Any?, velocity: DragPriority, constrainer: SuspendBlock3) {
        // A value that is not an anchor becomes the target at once, with no animation and no
        // finishDrag.
        if (anchorTarget !in getAnchors().offsets) {
            setTarget(anchorTarget)
            return
        }
        try {
            CoroutineRunner.runScoped(MutexBlock(velocity, mutex, ProgressActionContinuation(this, anchorTarget, constrainer, null, 0.toByte()), null, 2.toByte()))
        } finally {
            setLastValue(null)
            finishDrag()
        }
    }

    /**
     * favoredAnchor receives the current offset from dragAndSettle. Example in the first branch:
     * target at 0, current 100, threshold 20; velocity 50 picks the directional neighbour, while
     * velocity 5 with damping giving 100 keeps the target only when 100 < 100 + 0, which fails, so
     * the neighbour wins.
     */
    fun computeTargetAnchor(favoredAnchor: Float, velocity: Float, targetAnchor: Any?): Any? {
        val anchors = getAnchors()
        val offset = anchors.positionOf(targetAnchor)
        val velocityThreshold = (thresholdProvider.invoke() as Number).toFloat()

        // A target already at the current position, or one with no position, is kept unchanged.
        if (offset == favoredAnchor || offset.isNaN()) return targetAnchor

        val damping = dampingFunction
        return if (offset < favoredAnchor) {
            // The !! throws when no anchor lies in that direction.
            if (velocity >= velocityThreshold) anchors.closestAnchorInDirection(favoredAnchor, true)!!
            else {
                val oppose = anchors.closestAnchorInDirection(favoredAnchor, true)!!
                val force = (damping.invoke(abs(anchors.positionOf(oppose) - offset)) as Number).toFloat()
                if (favoredAnchor < abs(abs(force) + offset)) targetAnchor else oppose
            }
        } else {
            if (velocity <= -velocityThreshold) anchors.closestAnchorInDirection(favoredAnchor, false)!!
            else {
                val oppose = anchors.closestAnchorInDirection(favoredAnchor, false)!!
                val force = (damping.invoke(abs(offset - anchors.positionOf(oppose))) as Number).toFloat()
                val targetOffset = abs(offset - abs(force))
                // The comparison depends on the sign of the current position, using its absolute
                // value when negative.
                if (if (favoredAnchor < 0.0f) abs(favoredAnchor) < targetOffset else favoredAnchor > targetOffset) {
                    targetAnchor
                } else oppose
            }
        }
    }

    fun coerceOffset(offset: Float): Float {
        // An unset offset counts as 0 here, so the first drag starts from zero.
        val currentOffset = if (this.offset.floatValue().isNaN()) 0.0f else this.offset.floatValue()
        val sum = currentOffset + offset
        val anchors = getAnchors()
        // The sum is clamped between the smallest and largest anchor positions; with no anchors
        // the upper bound is NaN.
        return MathUtil.clamp(sum, anchors.minPosition(), getAnchors().offsets.values.map { (it as Number).toFloat() }.maxOrNull() ?: Float.NaN)
    }

    fun requireOffset(): Float {
        val current = offset.floatValue()
        if (!current.isNaN()) return current
        ErrorReporter.fail("The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?")
        return 0.0f
    }

    fun setTarget(t: Any?) { target.value = t }
    fun setLastValue(v: Any?) { lastValue.value = v }

    suspend fun dragAndSettle(velocity: Float) {
        val currentTarget = target.value
        val offset = requireOffset()
        val newTarget = computeTargetAnchor(offset, velocity, currentTarget)

        // The predicate can veto the computed anchor, in which case the drag settles back to the
        // previous target.
        if (predicate.invoke(newTarget) as Boolean) {
            settleTo(newTarget, DragPriority.Default, ScaleAnimationStep(this, velocity, null))
        } else {
            settleTo(currentTarget, DragPriority.Default, ScaleAnimationStep(this, velocity, null))
        }
    }

    // Snaps the target to the closest anchor when the offset has settled on it.
    private fun finishDrag() {
        val currentOffset = offset.floatValue()
        getAnchors().closestAnchor(currentOffset)?.let { newTarget ->
            val anchorOffset = getAnchors().positionOf(newTarget)
            // Allows 0.5 of slack: an offset of 99.7 near an anchor at 100 still snaps the target
            // there.
            if (abs(currentOffset - anchorOffset) <= 0.5f && (predicate.invoke(newTarget) as Boolean)) {
                setTarget(newTarget)
            }
        }
    }
}
