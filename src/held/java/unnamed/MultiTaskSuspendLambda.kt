/*
 * Packs seventeen separate suspend bodies into one SuspendLambda subclass, with taskKind choosing
 * the body: kinds 0 to 15 each have their own branch, and every other value runs the final one.
 * invoke builds a fresh instance through create, bound to the caller's continuation, and starts it
 * with a successful Unit result. Each body reads receiver and argument. Before its one suspending
 * call, it sets invoked and passes itself as the continuation. When the callee resumes it,
 * invokeSuspend runs again, takes the resumed branch, rethrows any failure through getOrThrow and
 * finishes the remaining steps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.util.Log
import android.view.View
import com.soltetor.android.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope

/**
 * Several two-argument suspend tasks in one class; [taskKind] selects which one runs.
 */
class MultiTaskSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    // Inputs captured by the task.
    public val taskKind: Byte
    /**
     * The owner object for the task. For kinds 6, 7, 8, 9 and 11, create replaces it with the
     * first invoke argument. Kinds 8 and 11 clear it before suspending, and kind 14 reuses it to
     * carry its lock value across the delay.
     */
    public var receiver: Any? = null
    /**
     * Per-task input, copied unchanged into every instance that create makes, so a task started
     * twice sees the same argument both times.
     */
    public val argument: Any?

    // Set once the task has started; a later call resumes it.
    public var invoked: Boolean = false

    /**
     * Arity 2 is passed to SuspendLambda to match Function2. The completion receives the body's
     * final result.
     */
    constructor(receiver: Any?, argument: Any?, completion: Continuation<*>?, taskKind: Byte) : super(2, completion as Continuation<Any?>?) {
        this.taskKind = taskKind
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Leaves receiver null. create uses this form for kinds 6 to 9, 11 and 14, and it then fills
     * receiver from the invoke argument for every one of these except 14.
     */
    constructor(argument: Any?, completion: Continuation<*>?, taskKind: Byte) : super(2, completion as Continuation<Any?>?) {
        this.taskKind = taskKind
        this.argument = argument
    }

    /**
     * Returns a new instance for each call, so each start of a task gets its own invoked flag and
     * receiver. For example, with kind 7, create(scope, cont) yields an instance whose receiver is
     * scope, and the original instance's receiver is not used.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val receiver = receiver
        val argument = argument
        return when (taskKind.toInt()) {
            0 -> MultiTaskSuspendLambda(receiver, argument, completion, 0)
            1 -> MultiTaskSuspendLambda(receiver, argument, completion, 1)
            2 -> MultiTaskSuspendLambda(receiver, argument, completion, 2)
            3 -> MultiTaskSuspendLambda(receiver, argument, completion, 3)
            4 -> MultiTaskSuspendLambda(receiver, argument, completion, 4)
            5 -> MultiTaskSuspendLambda(receiver, argument, completion, 5)
            6 -> MultiTaskSuspendLambda(argument, completion, 6).apply {
                this.receiver = value
            }
            7 -> MultiTaskSuspendLambda(argument, completion, 7).apply {
                this.receiver = value
            }
            8 -> MultiTaskSuspendLambda(argument, completion, 8).apply {
                this.receiver = value
            }
            9 -> MultiTaskSuspendLambda(argument, completion, 9).apply {
                this.receiver = value
            }
            10 -> MultiTaskSuspendLambda(receiver, argument, completion, 10)
            11 -> MultiTaskSuspendLambda(argument, completion, 11).apply {
                this.receiver = value
            }
            12 -> MultiTaskSuspendLambda(receiver, argument, completion, 12)
            13 -> MultiTaskSuspendLambda(receiver, argument, completion, 13)
            14 -> MultiTaskSuspendLambda(argument, completion, 14)
            15 -> MultiTaskSuspendLambda(receiver, argument, completion, 15)
            else -> MultiTaskSuspendLambda(receiver, argument, completion, 16)
        } as Continuation<Unit>
    }

    /**
     * p2 must be a Continuation, or the cast throws ClassCastException. The outcome is either the
     * body's result or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val outcome = (create(p1, p2 as Continuation<*>) as MultiTaskSuspendLambda).invokeSuspend(
            Result.success(Unit)
        )
        // Task 6 never completes normally, so its caller always sees a suspension.
        return if (taskKind.toInt() == 6) COROUTINE_SUSPENDED else outcome
    }

    /**
     * Called first with Result.success(Unit) and later with the suspended callee's result. Calling
     * getOrThrow on entry makes a failure thrown by the callee propagate to the completion instead
     * of being ignored.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val kind = taskKind
        val owner = receiver
        val argument = argument

        var value: Any? = Unit
        when (kind.toInt()) {
            0 -> {
                if(invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // A null owner, or any mode other than 1, skips scrolling, and the body then
                    // returns Unit at once.
                    val list = owner as TrackList?
                    if (list != null && list.mode == 1) {
                        val scroller = argument as ListScroller
                        invoked = true
                        // Scrolls to index 0. Since invoked is already set, a resumption only
                        // checks the result and returns Unit.
                        if(ListScroller.scrollToIndex(scroller, 0, this) === COROUTINE_SUSPENDED) {
                            value = COROUTINE_SUSPENDED
                        }
                    }
                }
                return value
            }
            1 -> {
                if(invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val source = argument as TextFieldState
                    // Builds a flow that reads the text field state. Each emission is passed
                    // through the ValueCollector around the listener, and the body only continues
                    // once collect ends.
                    val flow = FlowOperators.distinctChanges(StateFlows.observe(ReaderLambda(source, 15)))
                    val listener = owner as ValueListener
                    val collector = ValueCollector(listener)
                    invoked = true
                    if(flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        value = COROUTINE_SUSPENDED
                    }
                }
                return value
            }
            2 -> {
                if(invoked) {
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val client = (owner as TrackerConnector).client
                    val request = RequestMapper.toPayload(argument as PlaybackRequest)
                    invoked = true
                    // The client's reply becomes the task's own result, so the caller receives the
                    // send value rather than Unit. On resumption, the resumed value takes its
                    // place.
                    value = client.send(request, true, this)
                    if(value === COROUTINE_SUSPENDED) {
                        value = COROUTINE_SUSPENDED
                    }
                }
                return value
            }
            3 -> {
                val progress = owner as UpdateProgress
                val isBuffering = progress.inProgress
                if(invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The progress flag is raised before the mutation starts. It is lowered at the
                    // shared exit below, which both a direct return and a resumption reach.
                    isBuffering.value = true
                    val mutator = progress.mutator
                    val target = progress.target
                    val block = argument as MutationBlock
                    invoked = true
                    if(ScopeRunner.run(
                            MutateLambda(InputMode.UserInput, mutator, block, target, null),
                            this
                        ) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                isBuffering.value = false
                return value
            }
            4 -> {
                if(invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val animator = owner as Animator
                    val spec = argument as MotionSpec
                    invoked = true
                    // Animates toward 1.0f, the opposite end from kind 5's 0.0f.
                    if(Animator.animateTo(animator, 1.0f, spec, null, this, 12) === COROUTINE_SUSPENDED) {
                        value = COROUTINE_SUSPENDED
                    }
                }
                return value
            }
            5 -> {
                if(invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The holder's animator field is cast to Animator here, so a holder carrying
                    // any other type fails with ClassCastException.
                    val animator = (owner as SuspendLambdaHolder).animator as Animator
                    val spec = argument as Duration2
                    invoked = true
                    if(Animator.animateTo(animator, 0.0f, spec, null, this, 12) === COROUTINE_SUSPENDED) {
                        value = COROUTINE_SUSPENDED
                    }
                }
                return value
            }
            6 -> {
                val viewModel = argument as LoginViewModel
                if(invoked) {
                    result.getOrThrow()
                    // This is reached only when InputSessions.start resumes this instance with a
                    // success. A failure is rethrown by the line above instead.
                    NothingGuard.fail()
                    return null
                } else {
                    result.getOrThrow()
                    val session = owner as InputScope
                    val channel = viewModel.selectOption
                    val focusManager = viewModel.focusManager
                    val text = viewModel.login.resolve(viewModel.initialFocus)
                    // Wraps the view model's IME action handler as a one-argument function for the
                    // input session.
                    val onImeAction = MethodReferenceLambda(
                        1,
                        viewModel,
                        LoginViewModel::class.java,
                        "onImeActionPerformed",
                        "onImeActionPerformed-KlQnJC8(I)Z",
                        8,
                        2
                    )
                    val onLoginClick = TaskLambda(viewModel, 12)
                    val onReauthStateChange = viewModel.onReAuth
                    val onViewCreated = Observers.valueOf(viewModel, CompositionKeys.inputKey) as InputService
                    val clearErrorIfNeeded = ViewModelCallback(viewModel, 7)
                    invoked = true
                    // The return value is discarded. The body reports suspension regardless, which
                    // matches the special case for kind 6 in invoke.
                    InputSessions.start(
                        session,
                        channel,
                        focusManager,
                        text,
                        onImeAction,
                        onLoginClick,
                        onReauthStateChange,
                        onViewCreated,
                        clearErrorIfNeeded,
                        this
                    )
                }
                return COROUTINE_SUSPENDED
            }
            7 -> {
                val model = argument as ObservedModel
                if(invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val group = owner as CoroutineScope
                    val flow = StateFlows.observe(ReaderLambda(model, 29))
                    // Collected values are dispatched together with the model and the owning
                    // scope, so the collector can act in that scope.
                    val collector = FlowDispatcher(model, group, 14)
                    invoked = true
                    if(flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        value = COROUTINE_SUSPENDED
                    }
                }
                return value
            }
            8 -> {
                val other = argument as DatabaseHolder
                if(invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val entry = owner as EntryPair
                    val sent = entry.first as String
                    // The pair's second element must be a Boolean and its first a String. When the
                    // flag is false, the body returns Unit at once without watching anything.
                    if (entry.second as Boolean) {
                        val tables = other.database.invalidationTracker
                            .a(arrayOf("anime_list", "watch_progress", "cloud_sync_workspace"))
                        // Watches the three named tables, and emissions go through distinctChanges
                        // before retry handling is merged in.
                        val monitoredTables = FlowOperators.distinctChanges(InvalidationFlow(tables, other, 10))
                        val retry = RetryHandler(3, null, 4)
                        val syncedTables = MergedFlow(monitoredTables, retry, 1)
                        val collector = FlowDispatcher(other, sent, 15)
                        // Drops the reference to the pair before the long collection. Only the
                        // extracted string is kept, through the collector.
                        receiver = null
                        invoked = true
                        if(syncedTables.collect(collector, this) === COROUTINE_SUSPENDED) {
                            value = COROUTINE_SUSPENDED
                        }
                    }
                }
                return value
            }
            9 -> {
                if(invoked) {
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val source = owner as PlaybackSourceIdentity
                    val listener = argument as ChangeListener
                    invoked = true
                    // The listener's own result becomes the task's result, unchanged.
                    value = listener.collectChanges(source, this)
                    if(value === COROUTINE_SUSPENDED) {
                        value = COROUTINE_SUSPENDED
                    }
                }
                return value
            }
            10 -> {
                if(invoked) {
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val listener = owner as ChangeListener
                    invoked = true
                    // Waits for the pending changes. The value must be a Set, or the cast below
                    // throws, but the task itself completes with Unit.
                    value = listener.pendingChanges(this)
                    if(value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val changes = value as Set<*>
                return Unit
            }
            11 -> {
                val lock = argument as FlowCollector2

                if(invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The owner is already held in a local variable, so clearing the field does
                    // not affect the emit below.
                    receiver = null
                    invoked = true
                    // Emits the owner value into the collector taken from argument.
                    val crawler = lock.emit(owner, this)
                    if(crawler === COROUTINE_SUSPENDED) {
                        value = COROUTINE_SUSPENDED
                    }
                }
                return value
            }
            12 -> {
                val result2 = argument as MutableState2

                if(invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val controller = (owner as Gate).lock
                    invoked = true
                    // The state is reset to false only after the gate's lock has been awaited, on
                    // both the direct path and the resumed path.
                    if(controller.await(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                result2.value = false
                return Unit
            }
            13 -> {
                if(invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val play = owner as FlowHolder
                    val flow = StateFlows.observe(HolderLambda(play, 9))
                    val collector = StateCollector(argument as MutableState2, 15)
                    invoked = true
                    if(flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        value = COROUTINE_SUSPENDED
                    }
                }
                return value
            }
            14 -> {
                val result2 = argument as MutableState2
                val lock: LockState?
                if(invoked) {
                    lock = owner as LockState?
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    MotionDefaults.defaultSpec
                    // Reads the current lock value. If it is null, there is nothing to expire and
                    // the body returns Unit.
                    lock = result2.value as LockState?
                    if (lock == null) {
                        return value
                    }
                    val timeout = 1600L.toDuration(DurationUnit.MILLISECONDS)
                    // Kept in receiver so that the resumed run, which starts with fresh locals,
                    // can compare against the same value.
                    receiver = lock
                    invoked = true
                    if(Delays.delayFor(timeout, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                MotionDefaults.defaultSpec
                // Clears the state only if it still equals the value seen before the delay. For
                // example, if L1 was stored at start and L2 replaced it during the 1600 ms wait,
                // then L2 == L1 is false and L2 stays.
                if ((result2.value as LockState?) == lock) {
                    result2.value = null
                }
                return value
            }
            15 -> {
                val viewModel = owner as PlayerViewModel
                val key = argument as CastRequest
                if(invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // A 30000 ms, or 30 s, timeout for a cast attempt.
                    val timeout = 30000L.toDuration(DurationUnit.MILLISECONDS)
                    invoked = true
                    if(Delays.delayFor(timeout, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The timeout is treated as consumed whether or not the checks below pass.
                viewModel.pendingTimeout = null
                // Acts only if this request is still the current one, its generation matches, and
                // the UI still shows casting. A request superseded during the wait therefore does
                // nothing.
                if (key == viewModel.currentCastRequest && key.generation == viewModel.castGeneration &&
                    (viewModel.uiState.value as WatchUiState).isCasting
                ) {
                    Log.w(
                        "WatchViewModel",
                        "Cast playback timed out on ${key.deviceName} (attempt ${key.attempt})."
                    )
                    // Retries from the current position when no session is active, and otherwise
                    // stops casting.
                    if (viewModel.activeSession == null) {
                        viewModel.retryCast(key, viewModel.playbackPosition())
                    } else {
                        viewModel.stopCasting(true)
                    }
                }
                return Unit
            }
            else -> {
                val container = owner as ViewComposition
                val view = argument as View
                // A failed initial result is thrown here, outside the try, so the view's tag is
                // left untouched in that case.
                if(!invoked) {
                    result.getOrThrow()
                }
                try {
                    if(invoked) {
                        result.getOrThrow()
                    } else {
                        invoked = true
                        // Runs the wait inside the container's own context. A failure on
                        // resumption is rethrown by getOrThrow inside the try.
                        if(ContextRunner.runIn(container.runContext, AwaitLambda(2, null, 8), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    // On any failure, the tag is removed only if it still points at this
                    // container, so a context set by a different container is kept. The error is
                    // then rethrown.
                    if (ViewTags.compositionContextOf(view) === container) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                    throw e
                }
                // The same conditional clear runs after normal completion, so the tag is cleared
                // at most once per run.
                if (ViewTags.compositionContextOf(view) === container) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return value
            }
        }
    }
}
