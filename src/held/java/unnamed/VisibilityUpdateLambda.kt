/*
 * Hides the element first. It returns early unless it is enabled, not disabled, has nothing
 * pending, scroll is zero, it is expanded and both max sizes are positive. Otherwise it waits one
 * frame, then suspends until the list state flow yields a matching item, and then shows the
 * element.
 */
package unnamed

import kotlin.coroutines.coroutineContext

/* Hides the element, then shows it again once the list state emits a matching value. */
class VisibilityUpdateLambda(
    private val disabled: Boolean,
    private val enabled: Boolean,
    private val hasPending: Boolean,
    private val size: SizeConstraintsScope,
    private val visibleState: MutableState2,
    private val scroll: IntStateHolder,
    private val expandedState: MutableState2,
    private val listState: ListState
) {
    suspend operator fun invoke() {
        visibleState.value = false
        if (disabled || !enabled || hasPending || scroll.intValue() != 0 || !(expandedState.value as Boolean)) return

        if (Dimensions.compare(size.maxHeight, 0.0f) <= 0 || Dimensions.compare(size.maxWidth, 0.0f) <= 0) return

        val currentFrame = DispatchFunction5(19.toByte())
        Observers.requireFrameClock(coroutineContext).withFrame(currentFrame)

        val layoutInfoFlow = ListStateFlow(listState, 2.toByte())
        firstMatching(FlowUtil.fromSnapshot(layoutInfoFlow), FlowItemPredicate(2, null, 0.toByte()))
        visibleState.value = true
    }
}
