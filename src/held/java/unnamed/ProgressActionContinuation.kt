/*
 * Implements six suspend lambdas in a single SuspendLambda subclass, chosen by the `kind` byte
 * fixed at construction. A caller runs one through `invoke`, which calls `create` to get a fresh
 * instance bound to the caller's continuation and then starts `invokeSuspend` with a Unit result.
 * On first entry each branch reads its captured `first`/`second`/`third` values, sets `resumed`,
 * and makes one suspending call, passing this instance as the continuation. When that call resumes
 * it, `invokeSuspend` runs again and, because `resumed` is set, only unwraps the result before any
 * closing work. The suppression lets this file extend the standard library's internal
 * SuspendLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ProgressActionContinuation : SuspendLambda, (Continuation<Any?>) -> Any? {
    /**
     * Selects the branch in both `create` and `invokeSuspend`: 0, 1 and 2 come through the general
     * constructor, 3 and 4 through the dedicated ones, and any other marker takes the else branch,
     * which `create` rebuilds with marker 5.
     */
    val kind: Byte
    /**
     * Set just before the suspending call, so a later re-entry with that call's result skips setup
     * and does not start the work a second time.
     */
    var resumed: Boolean = false
    /**
     * Mutable because kind 3 stores its logger here during execution, so the resumed path can read
     * it back.
     */
    var first: Any? = null
    val second: Any?
    val third: Any?

    constructor(source: ExportSource, input: TransactionInput, completion: Continuation<Any?>?) : super(1, completion) {
        this.kind = 3
        this.second = source
        this.third = input
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<Any?>,
        marker: Byte,
    ) : super(
        1,
        completion,
    ) {
        this.kind = marker
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The options argument is never stored, and `create` passes null for it.
     */
    constructor(
        worker: ScopedWorker,
        @Suppress("UNUSED_PARAMETER") options: WorkOptions?,
        context: WorkContext,
        block: WorkBlock,
        completion: Continuation<Any?>?,
    ) : super(1, completion) {
        this.kind = 4
        this.first = worker
        this.second = context
        this.third = block
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        // Each call returns a new instance with the same captured references and the given
        // completion, so the receiver's `resumed` flag and state are never shared with a running
        // copy.
        val target = completion as Continuation<Any?>
        return when (this.kind) {
            0.toByte() -> ProgressActionContinuation(
                this.first,
                this.second,
                this.third,
                target,
                0,
            )
            1.toByte() -> ProgressActionContinuation(
                this.first,
                this.second,
                this.third,
                target,
                1,
            )
            2.toByte() -> ProgressActionContinuation(
                this.first,
                this.second,
                this.third,
                target,
                2,
            )
            3.toByte() -> ProgressActionContinuation(this.second as ExportSource, this.third as TransactionInput, target)
            4.toByte() -> ProgressActionContinuation(
                this.first as ScopedWorker,
                null,
                this.second as WorkContext,
                this.third as WorkBlock,
                target,
            )
            else -> ProgressActionContinuation(this.first, this.second, this.third, target, 5)
        } as Continuation<Unit>
    }

    /**
     * Any failure from the completion is not consulted here; the new instance always starts with a
     * successful Unit.
     */
    override fun invoke(completion: Continuation<Any?>): Any? =
        (this.create(completion) as ProgressActionContinuation).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.kind) {
            0.toByte() -> {
                val state = this.first as AnchoredDragState
                // On re-entry only a failure is rethrown; a successful result value is discarded
                // and the branch returns Unit.
                if (this.resumed) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The target is set before the inputs and task are built from the same state.
                    state.setDragTarget(this.second)
                    val inputs = AnchoredDragInputs(state, 3)
                    val task = AnchoredDragTask(this.third, state, null, 3)
                    this.resumed = true
                    if (runRestartable(inputs, task, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Unlike kind 0, this branch does extra work after the restartable run completes,
            // whether it finished directly or after resumption.
            1.toByte() -> {
                val state = this.first as SwipeDragState
                if (this.resumed) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    state.dragTarget.value = this.second
                    val inputs = SwipeDragInputs(state, 2)
                    val task = AnchoredDragTask(this.third, state, null, 4)
                    this.resumed = true
                    if (runSwipeRestartable(inputs, task, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The anchor position of the target drives a final `dragTo` using the last
                // velocity; only then are the current and settled values set to the target.
                val offset = state.anchors().positionOf(this.second)
                state.dragScope.dragTo(offset, state.lastVelocity.current())
                state.currentValue.value = this.second
                state.settledValue.value = this.second
                return Unit
            }
            2.toByte() -> {
                // Kinds 2 and 4 and the else branch end in a tail call: its return value, or
                // COROUTINE_SUSPENDED, goes straight to the caller, and on resume the result is
                // returned unchanged.
                if (this.resumed) {
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val service = this.first as FetchService
                val key = this.second as String
                val millis = (this.third as FetchArgs).millis
                this.resumed = true
                return service.fetch(key, millis, this)
            }
            3.toByte() -> {
                val logger: ResultLogger
                val value: Any?
                if (this.resumed) {
                    // The logger saved in `first` on the first pass is used again here, since
                    // locals do not survive suspension.
                    logger = this.first as ResultLogger
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    logger = ResultLogger
                    val runner = (this.second as ExportSource).runner
                    val input = this.third as TransactionInput
                    this.first = logger
                    this.resumed = true
                    val outcome = runner.run(false, TransactionTask(runner, input, null), this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    value = outcome
                }
                // The outcome is cast to String whether it came directly or via resumption, so a
                // non-String value throws ClassCastException here.
                logger.log(value as String)
                return Unit
            }
            4.toByte() -> {
                val worker = this.first as ScopedWorker
                if (this.resumed) {
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val task = ScopedWorkTask(worker, this.second as WorkContext, this.third as WorkBlock, null)
                this.resumed = true
                return runScoped(task, this)
            }
            else -> {
                if (this.resumed) {
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val handler = this.first as ActionHandler
                val input = this.second as ActionInput
                val block = this.third as WorkBlock
                this.resumed = true
                return handler.handle(input, block, this)
            }
        }
    }
}
