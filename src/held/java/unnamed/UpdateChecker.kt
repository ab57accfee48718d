/*
 * Runs a suspending action and turns IOExceptions from it into an event on reporter.ioErrors,
 * using two layers chosen by variant. Variant 1 builds a variant-0 copy and runs it through
 * CoroutineLauncher.withContext on IoScheduler.INSTANCE. Variant 0 invokes the action and returns
 * Unit both on success and after reporting an IOException, while other exceptions propagate.
 * create keeps action and reporter but maps any variant other than 0 to 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

class UpdateChecker : kotlin.coroutines.jvm.internal.SuspendLambda, kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Any?>, Any?> {

    private val variant: Byte
    private var started: Boolean = false
    private val action: (kotlin.coroutines.Continuation<Any?>) -> Any?
    private val reporter: Repository

    constructor(action: (kotlin.coroutines.Continuation<Any?>) -> Any?, reporter: Repository, completion: kotlin.coroutines.Continuation<Any?>?, variant: Byte) : super(2, completion) {
        this.variant = variant
        this.action = action
        this.reporter = reporter
    }

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<kotlin.Unit> {
        return when (variant) {
            0.toByte() -> UpdateChecker(action, reporter, completion as kotlin.coroutines.Continuation<Any?>, 0.toByte())
            else -> UpdateChecker(action, reporter, completion as kotlin.coroutines.Continuation<Any?>, 1.toByte())
        }
    }

    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, completion: kotlin.coroutines.Continuation<Any?>): Any? {
        return (create(scope, completion) as UpdateChecker).invokeSuspend(Result.success(kotlin.Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

        when (variant) {
            0.toByte() -> {
                // On resume, the outcome of the action arrives in result. An IOException it failed
                // with is rethrown by getOrThrow, caught here, and reported the same way as one
                // thrown before the first suspension.
                if (started) {
                    try {
                        result.getOrThrow()
                        return kotlin.Unit
                    } catch (e: java.io.IOException) {
                        // Only the event matters, so Unit is emitted and the return value of
                        // tryEmit is not checked.
                        reporter.ioErrors.tryEmit(kotlin.Unit)
                        return kotlin.Unit
                    }
                } else {
                    result.getOrThrow()
                    try {
                        started = true
                        // started is set before the call, so if the action suspends, the resumed
                        // call goes to the result-checking branch.
                        val r = action.invoke(this)
                        if (r === suspended) return suspended
                        return kotlin.Unit
                    } catch (e: java.io.IOException) {
                        reporter.ioErrors.tryEmit(kotlin.Unit)
                        return kotlin.Unit
                    }
                }
            }

            else -> {
                if (started) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val context = IoScheduler.INSTANCE
                    // Built with a null completion. If withContext calls invoke, create makes a
                    // fresh instance bound to a real completion.
                    val inner = UpdateChecker(action, reporter, null, 0.toByte())
                    // Set before switching context, so the resume after the IO work only checks
                    // the result.
                    started = true
                    if (CoroutineLauncher.withContext(context, inner, this) === suspended) {
                        return suspended
                    }
                }
                return kotlin.Unit
            }
        }
    }
}
