/*
 * Runs one of three gesture suspend calls on a PointerScope and a GestureState, chosen by variant.
 * Variant 0 hands a GestureLambda to ScopeRunner.runScoped, variant 1 feeds a GestureStep to
 * GestureLoop.awaitEach, and any other value passes start, end, cancel and update handlers to
 * GestureDetector.detect. create copies source, state and variant into a new instance bound to the
 * given completion, and invoke starts that instance with a Unit result. Each branch suspends at
 * most once, and started records that its call was issued, so a resume only rethrows a failure or
 * returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

class TaskLauncher : kotlin.coroutines.jvm.internal.SuspendLambda, kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Any?>, Any?> {
    /**
     * Read by both create and invokeSuspend. Every value other than 0 and 1 takes the last branch,
     * and create stores it as 2.
     */
    private val variant: Byte
    private var started: Boolean = false
    private val source: PointerScope
    private val state: GestureState

    constructor(source: PointerScope, state: GestureState, completion: kotlin.coroutines.Continuation<Any?>?, variant: Byte) : super(2, completion) {
        this.variant = variant
        this.source = source
        this.state = state
    }

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<kotlin.Unit> {
        return when (variant) {
            0.toByte() -> TaskLauncher(source, state, completion as kotlin.coroutines.Continuation<Any?>, 0.toByte())
            1.toByte() -> TaskLauncher(source, state, completion as kotlin.coroutines.Continuation<Any?>, 1.toByte())
            else -> TaskLauncher(source, state, completion as kotlin.coroutines.Continuation<Any?>, 2.toByte())
        }
    }

    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, completion: kotlin.coroutines.Continuation<Any?>): Any? {
        return (create(scope, completion) as TaskLauncher).invokeSuspend(Result.success(kotlin.Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (variant) {
            0.toByte() -> {
                if (started) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Set before the call, so that after a suspension the next invokeSuspend
                    // enters the resumed branch instead of calling runScoped a second time.
                    started = true
                    val r = ScopeRunner.runScoped(GestureLambda(source, state, null, 13.toByte()), this)
                    if (r === suspended) return suspended
                }
                return kotlin.Unit
            }
            1.toByte() -> {
                if (started) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    started = true
                    // Same pattern as variant 0: one call, and the result is checked on resume.
                    val r = GestureLoop.awaitEach(source, GestureStep(state, null), this)
                    if (r === suspended) return suspended
                }
                return kotlin.Unit
            }
            else -> {
                if (started) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    started = true
                    val startHandler = StartHandler(state, 0.toByte())
                    // The two EndHandler instances wrap the same state and differ only in their
                    // byte. The instance with 0 is passed as the end callback and the instance
                    // with 1 as the cancel callback.
                    val endHandler = EndHandler(state, 0.toByte())
                    val cancelHandler = EndHandler(state, 1.toByte())
                    val updateHandler = UpdateHandler(state, 19.toByte())
                    val r = GestureDetector.detect(source, startHandler, endHandler, cancelHandler, updateHandler, this)
                    if (r === suspended) return suspended
                }
                return kotlin.Unit
            }
        }
    }
}
