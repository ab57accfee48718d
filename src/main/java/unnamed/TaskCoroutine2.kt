/*
 * Runs a CursorAnimationState's snapToVisibleAndAnimate as a two-argument suspend lambda, chosen
 * by a byte kind where only 28 is handled and any other kind throws IllegalStateException. invoke
 * builds a fresh instance through create, then starts it by calling invokeSuspend with a Unit
 * result. The resumed flag makes the first entry start the call and any later entry return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.foundation.text.input.internal.CursorAnimationState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The first commit's TaskCoroutine2 kind the build constructs (SwitchingComposeLambda's cursor: the cursor shows and
 * blinks again after each change); its other kinds stay held in src/held/java/unnamed/TaskCoroutine2.kt.
 */
class TaskCoroutine2 private constructor(
    val kind: Byte,
    val target: Any?,
    var resumed: Boolean,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    constructor(target: Any?, completion: Continuation<Any?>?, kind: Byte) :
        this(kind, target, false, completion)

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val owner = target
        val next = when (kind.toInt()) {
            // The value argument is ignored; the copy reuses target and starts with resumed false,
            // so each invocation keeps its own state.
            28 -> TaskCoroutine2(owner as CursorAnimationState, continuation, 28.toByte())
            else -> error("TaskCoroutine2 kind $kind")
        }
        return next as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val next = create(scope, completion as Continuation<*>) as TaskCoroutine2
        return next.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind.toInt()) {
            28 -> {
                val task = target as CursorAnimationState
                val marker = COROUTINE_SUSPENDED
                // Rethrows any failure delivered when the coroutine is resumed.
                result.getOrThrow()
                if (!resumed) {
                    resumed = true
                    // Passing this as the continuation means that when the call suspends, its
                    // completion re-enters invokeSuspend with resumed already true, which then
                    // returns Unit.
                    val output = (suspend { task.snapToVisibleAndAnimate() }).startCoroutineUninterceptedOrReturn(this)
                    if (output == marker) return marker
                }
                return Unit
            }
            else -> error("TaskCoroutine2 kind $kind")
        }
    }
}
