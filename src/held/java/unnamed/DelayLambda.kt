/*
 * A suspending lambda that takes a number as a time, waits that long through DelayUtils.delay and
 * then returns Unit. The started flag tells a first entry from a resume after the delay suspended.
 */
package unnamed

class DelayLambda(arity: Int, completion: Continuation?) : SuspendLambda(arity, completion), Function2 {
    @JvmField
    var started = false
    @JvmField
    var frameTime = 0L

    override fun create(value: Any?, completion: Continuation?): Continuation {
        val lambda = DelayLambda(2, completion)
        // The argument goes through Number.toLong, so a fractional value is truncated toward zero;
        // for example, 16.7 becomes 16.
        lambda.frameTime = (value as Number).toLong()
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val time = (p1 as Number).toLong()
        val completion = p2 as Continuation?
        return (create(time, completion) as DelayLambda).invokeSuspend(Unit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val time = frameTime
        val wasStarted = started
        if (wasStarted) {
            if (!wasStarted) {
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            frameTime = time
            // Set before delaying so that a resume only checks the result and returns Unit.
            started = true
            val outcome = DelayUtils.delay(time, this)
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        return Unit.INSTANCE
    }
}
