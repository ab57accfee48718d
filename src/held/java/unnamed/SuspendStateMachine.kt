/*
 * Runs one of five suspending bodies chosen by kind, each making at most one suspending call with
 * index. Kind 0 awaits the TabHost's updater, then loops on its state; kinds 1 and 2 forward index
 * to other calls; kind 3 acts only on a single-step index; any other kind calls engine.f. The
 * resumed flag is set just before that call, so a resume skips to the code after it. invoke always
 * runs a fresh copy built by create.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * kind is fixed per instance and selects the body; index is a var because kind 3's create
 * overwrites it.
 */
class SuspendStateMachine(
    val target: Any?,
    var index: Int,
    completion: Continuation<Any?>?,
    val kind: Byte
) : i77(2, completion), Function2<Any?, Continuation<Any?>?, Any?> {

    /**
     * False until the body's suspending call is about to run; once true, a resume goes straight to
     * the tail of the body.
     */
    var resumed = false

    /**
     * Builds a kind-3 machine with index 0; create fills in the real index from its value.
     */
    constructor(host: PageHost, completion: Continuation<Any?>?) : this(host, 0, completion, 3)

    /**
     * Kinds 0 to 2 copy target and index. Kind 3 takes index from value, so a value that is not a
     * Number makes the cast throw. Any other kind yields a copy with kind 4, which runs the same
     * default branch.
     */
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Unit> {
        return when (kind.toInt()) {
            0 -> SuspendStateMachine(target, index, completion, kind)
            1 -> SuspendStateMachine(target, index, completion, kind)
            2 -> SuspendStateMachine(target, index, completion, kind)
            3 -> {
                val machine = SuspendStateMachine(target as PageHost, completion)
                machine.index = (value as Number).toInt()
                machine
            }

            else -> SuspendStateMachine(target, index, completion, 4)
        }
    }

    /**
     * Only kind 3 converts value to an Int before create; other kinds pass value to create, which
     * ignores it for them.
     */
    override fun invoke(value: Any?, completion: Continuation<Any?>?): Any? {
        if (kind.toInt() == 3) {
            val intValue = (value as Number).toInt()
            return (create(intValue, completion) as SuspendStateMachine).invokeSuspend(Unit)
        }
        return (create(value, completion) as SuspendStateMachine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val tab = target as TabHost
                if (resumed) {
                    if (!resumed) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    o76.r(result)
                } else {
                    o76.r(result)
                    val config = tab.config
                    resumed = true
                    val outcome = (config as UpdateConfig).updater.update(index, this)
                    if (outcome === suspended) return suspended
                }
                // Reset the tab state to idle
                val state = tab.state
                // Retries, rereading state.value each time, until state.j returns true for that
                // value and UpdateIdleValue.
                while (true) {
                    val value = state.value
                    if (state.j(value, UpdateIdleValue)) break
                }
                return Unit
            }

            1 -> {
                if (resumed) {
                    if (resumed) {
                        o76.r(result)
                    } else {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    o76.r(result)
                    val controller = (target as c54).Q
                    resumed = true
                    if (controller.c(index, this) === suspended) return suspended
                }
                return Unit
            }

            2 -> {
                if (resumed) {
                    if (resumed) {
                        o76.r(result)
                    } else {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    o76.r(result)
                    val holder = target as qg6
                    val state = holder.a
                    val options = holder.c
                    resumed = true
                    // The number passed is index minus state.a.h(): index 5 with h() of 3 passes
                    // 2, and index 1 with h() of 3 passes -2.
                    val outcome = jw5.c(state, index - state.a.h(), options, this)
                    if (outcome === suspended) return suspended
                }
                return Unit
            }

            3 -> {
                if (resumed) {
                    if (resumed) {
                        o76.r(result)
                    } else {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    o76.r(result)
                    // Only a move by a single step triggers the work
                    if (Math.abs(index) == 1) {
                        // Example: index 1 or -1 continues here, while 0 or 2 returns Unit at once
                        // with resumed still false; a null current also returns Unit without any
                        // call.
                        val current = (target as PageHost).current
                        if (current != null) {
                            resumed = true
                            val outcome = o55.s(SettingLambda(current, null, 8), this)
                            if (outcome === suspended) return suspended
                        }
                    }
                }
                return Unit
            }

            else -> {
                if (resumed) {
                    if (resumed) {
                        o76.r(result)
                    } else {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    o76.r(result)
                    val engine = target as r54
                    resumed = true
                    // Passes the same -200 that CacheSyncCoroutine2 gives engine.f at its stage 4.
                    if (engine.f(index, -200, this) === suspended) return suspended
                }
                return Unit
            }
        }
    }
}
