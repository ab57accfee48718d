/*
 * Wraps a SuspendTask as a two-argument coroutine that calls the task's execute once and completes
 * with unit. Variant 0 and any other variant run the same code. create keeps the task and
 * normalises the variant to 0 or 1. invoke makes a fresh instance and starts it with a unit
 * result. If execute suspends, the later resume only rethrows a failure result and then completes
 * with unit.
 */
package unnamed

class FlagOnceCoroutine(
    val task: SuspendTask,
    completion: CoroutineContinuation?,
    val variant: Byte,
) : CoroutineLambda(2, completion), Lambda2 {

    /**
     * Set just before execute is called, so re-entry after a suspension goes to the resume branch
     * and does not run the task a second time.
     */
    var started: Boolean = false

    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        val which = variant
        val action = task
        when (which.toInt()) {
            // Variant 0 stays 0, and every other value becomes 1.
            0 -> return FlagOnceCoroutine(action, completion, 0)
            else -> return FlagOnceCoroutine(action, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val which = variant
        val unit = UnitResult.INSTANCE
        val scope = p1 as Scope?
        val continuation = p2 as CoroutineContinuation?
        when (which.toInt()) {
            0 -> return (create(scope, continuation) as FlagOnceCoroutine).invokeSuspend(unit)
            else -> return (create(scope, continuation) as FlagOnceCoroutine).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val which = variant
        var outcome: Any? = UnitResult.INSTANCE
        val action = task
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        // Both branches are identical apart from which variant reaches them.
        when (which.toInt()) {
            0 -> {
                val resumed = started
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    started = true
                    // Only the suspension marker is passed upward. Any other value returned by
                    // execute is dropped, and unit is returned instead.
                    if (action.execute(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val resumed = started
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    started = true
                    if (action.execute(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
