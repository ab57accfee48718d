/*
 * One class holds four suspending bodies, chosen by the variant byte, and each emits one
 * interaction into collector.interactions. Variants 0 and 1 wrap the signal in a MutationQueue,
 * variant 2 emits the signal as is, and every other variant wraps it in a CancelSignal. create and
 * invoke carry the variant into the new instance, so a run always executes the same body as the
 * lambda it came from. When interactions is null, nothing is emitted and the body returns Unit.
 */
package unnamed

class VariantLambda(
    @JvmField val collector: SessionCollector,
    @JvmField val signal: PressSignal,
    completion: Continuation?,
    @JvmField val variant: Byte,
) : SuspendLambda(2, completion), Function2 {
    @JvmField
    var started = false

    override fun create(value: Any?, completion: Continuation?): Continuation {
        val variant = variant
        val signal = signal
        val collector = collector
        // Variants 0 to 2 are kept and every other value becomes 3; for example, variant 7 is
        // created as variant 3, which runs the same cancel body.
        return when (variant.toInt()) {
            0 -> VariantLambda(collector, signal, completion, 0)
            1 -> VariantLambda(collector, signal, completion, 1)
            2 -> VariantLambda(collector, signal, completion, 2)
            else -> VariantLambda(collector, signal, completion, 3)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = variant
        val unit = Unit.INSTANCE
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation?
        return when (variant.toInt()) {
            0 -> (create(scope, completion) as VariantLambda).invokeSuspend(unit)
            1 -> (create(scope, completion) as VariantLambda).invokeSuspend(unit)
            2 -> (create(scope, completion) as VariantLambda).invokeSuspend(unit)
            else -> (create(scope, completion) as VariantLambda).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = variant
        // The result stays Unit unless an emit suspends, in which case it becomes
        // COROUTINE_SUSPENDED.
        var outcome: Any? = Unit.INSTANCE
        val signal = signal
        val collector = collector
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                val wasStarted = started
                if (wasStarted) {
                    if (wasStarted) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val emitter = collector.interactions
                    // With no emitter, started stays false and Unit is returned without emitting
                    // anything.
                    if (emitter != null) {
                        val release = MutationQueue(signal)
                        // Set just before emitting so that a resume goes through the branch that
                        // only checks the result for failure.
                        started = true
                        if (emitter.emit(release, this) === suspended) {
                            outcome = suspended
                        }
                    }
                }
                // This returns either Unit or the suspended marker, which tells the caller whether
                // the emit is still pending.
                return outcome
            }
            1 -> {
                val wasStarted = started
                if (wasStarted) {
                    if (wasStarted) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val emitter = collector.interactions
                    if (emitter != null) {
                        // This is the same MutationQueue wrapping as variant 0; the two variants
                        // differ only in their number.
                        val release = MutationQueue(signal)
                        started = true
                        if (emitter.emit(release, this) === suspended) {
                            outcome = suspended
                        }
                    }
                }
                return outcome
            }
            2 -> {
                val wasStarted = started
                if (wasStarted) {
                    if (wasStarted) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val emitter = collector.interactions
                    if (emitter != null) {
                        started = true
                        // Only this variant emits the signal itself, without wrapping it.
                        if (emitter.emit(signal, this) === suspended) {
                            outcome = suspended
                        }
                    }
                }
                return outcome
            }
            else -> {
                val wasStarted = started
                if (wasStarted) {
                    if (wasStarted) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val emitter = collector.interactions
                    if (emitter != null) {
                        // Any variant not matched above wraps the signal in a CancelSignal before
                        // emitting it.
                        val cancel = CancelSignal(signal)
                        started = true
                        if (emitter.emit(cancel, this) === suspended) {
                            outcome = suspended
                        }
                    }
                }
                return outcome
            }
        }
    }
}
