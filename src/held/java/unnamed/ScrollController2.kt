/*
 * Runs the scrolling for one scroll state along one orientation, with offsets carried as Longs
 * that pack two float bit patterns (high 32 bits for the horizontal part, low 32 bits for the
 * vertical part). dispatchScroll offers a delta to the parent nested-scroll node first. It passes
 * the main-axis remainder through an AnimationSpec, with mirroring whenever reverseDirection is
 * set, and hands what is left to the parent's post-scroll. Flings go through the optional
 * FlingBehavior when canScroll allows it, and otherwise straight to a FlingAction. checkImmutably
 * holds isAnimating true while its scrollWith call runs.
 */
package unnamed

import kotlin.math.atan2

class ScrollController2(
    var scrollState: ScrollState,
    var flingBehavior: FlingBehavior?,
    overscrollEffect: OverscrollAnimatable,
    var orientation: Orientation,
    var reverseDirection: Boolean,
    var parentScroll: NestedScrollHelper,
    val nestedScrollConnection: ScrollNode,
    val nestedScrollDispatcher: FocusedNodeSupplier
) {
    /**
     * Set only by checkImmutably, and cleared on both its normal path and its exception path, so
     * it never stays true after a failed scroll.
     */
    var isAnimating = false
    var overscrollEffect: Animatable<*, *> = overscrollEffect
    var flags = 1.toByte()
    var scrollSpec: AnimationSpec = ScrollDefaults.defaultSpec
    val onScrollStarted = DragEvent(this)
    val onScrollStopped = OnScrollStopped(this, 1)

    /**
     * current is handed to the AnimateOffsetCoroutine block, and whatever value it holds once
     * scrollWith returns becomes the SizeUtils result.
     */
    suspend fun checkImmutably(byOffset: Long): SizeUtils {
        val current = TimestampHolder()
        current.value = byOffset
        isAnimating = true
        return try {
            scrollWith(InputMode.Default, AnimateOffsetCoroutine(this, current, byOffset, null))
            isAnimating = false
            SizeUtils(current.value)
        } catch (throwable: Throwable) {
            isAnimating = false
            throw throwable
        }
    }

    /**
     * With no room in either direction this is still true while a fling behavior reports it is
     * running, and false when flingBehavior is null.
     */
    fun canScroll(): Boolean {
        if (!scrollState.canScrollForward() && !scrollState.canScrollBackward()) {
            val behavior = flingBehavior
            return behavior != null && behavior.isRunning()
        }
        return true
    }

    suspend fun performFling(initialVelocity: Long, splineBasedDecay: Boolean) {
        // No fling is started when spline decay is requested and the overscroll effect is an
        // OverscrollAnimatable.
        if (splineBasedDecay && overscrollEffect is OverscrollAnimatable) {
            return
        }
        // The velocity is packed on the controller's axis, using selector 1 for Horizontal and 2
        // for anything else.
        val packMainComponent = SizeUtils.packOffset(0f, 0f, if (orientation == Orientation.Horizontal) 1 else 2, initialVelocity)
        val suspendLambda = FlingAction(this, null)
        val behavior = flingBehavior
        if (behavior != null && canScroll()) {
            behavior.fling(packMainComponent, suspendLambda)
        } else {
            FlingAction(this, null).invoke(packMainComponent)
        }
    }

    fun dispatchScroll(
        oldOffset: AnimationSpec,
        scrollOffset: Long,
        delta: Int
    ): Long {
        val semanticsNode = parentScroll.parent
        var parent = null as NestedScrollNode?
        val preScroll = semanticsNode?.parentNode()?.preScroll(delta, scrollOffset) ?: (0L shl 32 or (0L and (4294967295L shl 32)))
        // newOffset is the part of the delta that the parent's pre-scroll did not consume.
        val newOffset = VectorUtils.minus(scrollOffset, preScroll)
        // Mirroring before and after the transform lets the spec always see a direction-normalised
        // value. For example, with reverseDirection set, an identity transform and x = 10, the
        // value becomes -10, is transformed to -10, is repacked, and is mirrored back to 10.
        val mirrorOffset = mirrorOffset(
            packMainComponent(
                oldOffset.transform(
                    extractMainComponent(
                        mirrorOffset(
                            VectorUtils.withAxis(
                                newOffset,
                                0f,
                                if (orientation == Orientation.Horizontal) 1 else 2
                            )
                        )
                    )
                )
            )
        )
        val node = nestedScrollConnection
        if (node.isAttached) {
            // dispatchOnScrollChanged is looked up by reflection once and cached in
            // TouchDispatcher. Any exception is swallowed, so the scroll still completes.
            val observer = requireView(node).viewTreeObserver
            try {
                var method = TouchDispatcher.onScrollChangedMethod
                if (method == null) {
                    method = observer.javaClass.getDeclaredMethod("dispatchOnScrollChanged", *arrayOfNulls(0))
                    method.setAccessible(true)
                    TouchDispatcher.onScrollChangedMethod = method
                }
                method.invoke(observer, *arrayOfNulls(0))
            } catch (e: Exception) {
            }
        }
        // This is the remainder left after this controller's own consumption, and it is offered to
        // the parent's post-scroll.
        val withAxisBetter = VectorUtils.minus(newOffset, mirrorOffset)
        val p2 = parentScroll.parent?.parentNode()
        if (p2 != null) {
            parent = p2
        }
        val postScroll = parent?.postScroll(mirrorOffset, delta, withAxisBetter) ?: (0L shl 32 or (0L and (4294967295L shl 32)))
        // Total consumed is pre-scroll plus own plus post-scroll.
        return VectorUtils.plus(VectorUtils.plus(preScroll, mirrorOffset), postScroll)
    }

    fun mirrorFloat(value: Float): Float = if (reverseDirection) -1f * value else value

    /**
     * times(-1f, offset) negates both packed components, not only the main axis.
     */
    fun mirrorOffset(offset: Long): Long = if (reverseDirection) VectorUtils.times(-1f, offset) else offset

    suspend fun scrollWith(priority: InputMode, block: Function2<Any?, Any?, Any?>) {
        scrollState.scroll(priority, CoroutineTask2(this, block, null, 14))
    }

    /**
     * Horizontal reads the high 32 bits as a float and Vertical reads the low 32 bits. With x = 3f
     * high and y = 5f low, the result is 3f or 5f.
     */
    fun extractMainComponent(offset: Long): Float = Float.fromBits((if (orientation == Orientation.Horizontal) (offset shr 32).toInt() else (offset and 4294967295L).toInt()))

    fun packMainComponent(value: Float): Long {
        // Because the comparison is on primitive floats, -0f also takes this branch and gives 0L.
        if (value == 0f) return 0L
        // Only the main axis is filled, and the cross-axis half stays zero.
        return if (orientation == Orientation.Horizontal) (value.toRawBits().toLong() shl 32) else (value.toRawBits().toLong() and 4294967295L)
    }

    /**
     * atan2(|y|, |x|) below π/4 means x dominates. For x = 3 and y = 4 the angle is about 0.927,
     * so a Vertical controller returns 4 and a Horizontal one returns 0.
     */
    fun getDominantAxis(offset: Long): Float {
        val abs = Math.abs(Float.fromBits((offset and 4294967295L).toInt()).toDouble())
        val abs2 = Math.abs(Float.fromBits((offset shr 32).toInt()).toDouble())
        val angle = atan2(abs, abs2).toFloat().toDouble()
        return if (angle < 0.7853981633974483) {
            if (orientation == Orientation.Horizontal) Float.fromBits((offset shr 32).toInt()) else 0f
        } else if (orientation == Orientation.Vertical) Float.fromBits((offset and 4294967295L).toInt()) else 0f
    }
}
