/*
 * Runs one pass of a resumable state machine: it sets busyState to false, stops early on either
 * skip flag or a non-zero source.h(), and copies labelText and enabledState into their states when
 * no range is used. Otherwise it makes up to three suspending calls keyed on end, then stores
 * start and mode and sets busyState back to true. The stage field, with savedStart and savedEnd,
 * lets invokeSuspend resume right after whichever call suspended.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class CacheSyncCoroutine2(
    val skipAll: Boolean,
    val skipFetch: Boolean,
    val useRange: Boolean,
    val labelText: String?,
    val startValue: Int?,
    val endValue: Int?,
    mode: Int,
    val engine: r54,
    val busyState: ky4,
    val source: ye5,
    val labelState: ky4,
    val enabledState: ky4,
    val flagState: ky4,
    val valueState: ky4,
    val currentValue: ky4,
    completion: Continuation<Any?>?
) : i77(2, completion), Function2<CoroutineScope, Continuation<Any?>?, Any?> {

    /**
     * Narrowed to a Byte, so values outside -128..127 wrap: 300 becomes 44 and 200 becomes -56,
     * and that wrapped value is what is compared with and written to valueState.
     */
    val mode: Byte = mode.toByte()
    /**
     * 0 means not yet started, and 1 to 4 name the suspending call being awaited. Any other value
     * makes invokeSuspend log an error and return null.
     */
    var stage: Byte = 0
    /**
     * Locals do not survive a suspension, so start and end are copied here before each suspending
     * call and read back on resume.
     */
    var savedStart: Int = 0
    var savedEnd: Int = 0

    override fun create(
        value: Any?,
        completion: Continuation<Any?>?
    ): Continuation<Unit> = CacheSyncCoroutine2(
        skipAll, skipFetch, useRange, labelText,
        startValue, endValue, mode.toInt(), engine,
        busyState, source, labelState, enabledState,
        flagState, valueState, currentValue, completion
    )

    override fun invoke(
        scope: CoroutineScope, completion: Continuation<Any?>?
    ): Any? = (create(scope, completion) as CacheSyncCoroutine2).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val resumeStage = stage
        val currentMode = mode
        val suspended = COROUTINE_SUSPENDED
        var indexChanged = 1
        var start: Int
        var end: Int
        outer@ do {
            inner@ do {
                // The saved stage selects where execution resumes
                if (resumeStage.toInt() != 0) {
                    if (resumeStage.toInt() != 1) {
                        if (resumeStage.toInt() != 2) {
                            // Stages 3 and 4 restore only start, because after those calls only
                            // the final writes run, and they read start but never end.
                            if (resumeStage.toInt() != 3 && resumeStage.toInt() != 4) {
                                Logger.error("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            start = savedStart
                            o76.r(result)
                            break@outer
                        }
                        end = savedEnd
                        start = savedStart
                        o76.r(result)
                        break@inner
                    } else {
                        end = savedEnd
                        val restoredStart = savedStart
                        start = restoredStart
                    }
                    o76.r(result)
                } else {
                    o76.r(result)
                    // Cleared first, so every early return below leaves busyState false; only a
                    // pass that reaches the end sets it true again.
                    busyState.value = false
                    if (skipAll || skipFetch || source.h() != 0) {
                        return Unit
                    }
                    if (!useRange) {
                        labelState.value = labelText
                        val value = enabledState.value as Boolean
                        flagState.value = value
                        return Unit
                    }
                    // A null startValue or endValue ends the pass before anything is saved or any
                    // call is made.
                    start = startValue ?: return Unit
                    end = endValue ?: return Unit
                    savedStart = start
                    savedEnd = end
                    // Set before the call, so if it suspends, the next invokeSuspend resumes at
                    // stage 1.
                    stage = 1
                    if (rh8.c0(context).a(qz7(20), this) === suspended) {
                        return suspended
                    }
                }
                val flow = x06.F(ru1(engine, end, 4))
                savedStart = start
                savedEnd = end
                stage = 2
                if (p73.D(flow, t88(2, null, 1), this) === suspended) {
                    return suspended
                }
                break@inner
            } while (false)
            // Mode counts as changed only when valueState holds a different number, and a null
            // stored value counts as unchanged: stored 1 against mode 2 gives 1, and stored null
            // gives 0.
            val modeChanged: Int?
            val lastMode = valueState.value as Int?
            modeChanged = if (lastMode != null && lastMode != currentMode.toInt()) 1 else 0
            // Start counts as changed only if currentValue holds a different non-null number:
            // stored 5 with start 7 gives 1, while stored 7 or null gives 0.
            val lastStart = currentValue.value as Int?
            indexChanged = if (lastStart == null || lastStart == start) 0 else 1
            if (modeChanged != 0) {
                savedStart = start
                savedEnd = end
                stage = 3
                val scrollBlock = q54(
                    engine, end, -200, null
                )
                val outcome = engine.d(qy4.Default, scrollBlock, this)
                if (outcome === suspended) return suspended
            } else {
                if (indexChanged != 0) {
                    val layout = engine.j()
                    val item = layout.l.firstOrNull { it.a == end }
                    // Example: with layout.m 0, layout.n 100, offset 30 and item.p 80, 30 + 80 =
                    // 110 exceeds 100, so engine.f is called; with no matching item it is called
                    // as well.
                    val offset = item?.o
                    // Scroll only when the item is not fully inside the viewport
                    if (item == null || offset!! < layout.m || offset + item.p > layout.n) {
                        savedStart = start
                        savedEnd = end
                        stage = 4
                        if (engine.f(end, -200, this) === suspended) return suspended
                    }
                }
            }
            break
        } while (false)
        currentValue.value = start
        valueState.value = currentMode.toInt()
        busyState.value = true
        return Unit
    }
}
