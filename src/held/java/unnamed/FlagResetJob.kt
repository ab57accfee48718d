/*
 * Suspendable two-argument lambda whose mode byte picks one of two jobs on a shared MutableState2:
 * mode 0 sets the flag true, waits five seconds through ContextKt.delay, then sets it false; mode
 * 1 sets the value to null when it is non-null. invoke always builds a fresh instance through
 * create and runs invokeSuspend on it, so each call starts from a clean state.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FlagResetJob : SuspendLambda2, Function2<Any?, Any?, Any?> {
    // 0: raises the flag for five seconds, otherwise clears the held value
    private val mode: Byte
    /**
     * Resume marker for mode 0: it is false until the delay begins, and once true invokeSuspend
     * skips straight to clearing the flag.
     */
    private var delayStarted: Boolean = false
    private val flag: MutableState2

    constructor(flag: MutableState2, delayStarted: Boolean, completion: Continuation<Any?>?) : super(2, completion) {
        mode = 1
        this.flag = flag
        this.delayStarted = delayStarted
    }

    constructor(flag: MutableState2, completion: Continuation<Any?>?) : super(2, completion) {
        mode = 0
        this.flag = flag
    }

    override fun create(o: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (mode) {
            0.toByte() -> FlagResetJob(flag, completion as Continuation<Any?>?) as Continuation<Unit>
            else -> FlagResetJob(flag, delayStarted, completion as Continuation<Any?>?) as Continuation<Unit>
        }
    }

    /**
     * Mode 0 returns whatever invokeSuspend yields, including COROUTINE_SUSPENDED while the delay
     * runs; mode 1 discards that result and always returns Unit.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val a = Unit
        return when (mode) {
            0.toByte() -> {
                val b1 = o as Boolean
                (create(b1, o1 as Continuation<*>) as FlagResetJob).invokeSuspend(a)
            }
            else -> {
                (create(o as CoroutineScope, o1 as Continuation<*>) as FlagResetJob).invokeSuspend(a)
                a
            }
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        val a: Any = Unit
        when (mode) {
            0.toByte() -> {
                if (!delayStarted) {
                    val a1 = PlayerScreen.scaleModes
                    flag.value = true
                    val eq: Clock = TimeConstants.clock
                    val m0 = Duration3.toDuration(5000L, TimeUnit2.MILLISECONDS)
                    // Set before suspending so that when the continuation resumes this same
                    // object, it continues past the delay instead of raising the flag and waiting
                    // again.
                    delayStarted = true
                    val r = ContextKt.delay(m0, this)
                    if (r === COROUTINE_SUSPENDED) return r
                }
                val a1 = PlayerScreen.scaleModes
                flag.value = false
                return a
            }
            else -> {
                if (flag.value as PendingEntry? != null) {
                    flag.value = null
                }
                return a
            }
        }
    }
}
