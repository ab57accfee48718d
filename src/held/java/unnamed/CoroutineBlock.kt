/*
 * Packs many small suspending blocks into one class: the variant byte selects the body that
 * invokeSuspend runs, and the first, second and third slots hold its captured values. first is
 * also reused for the block's argument or for values that must survive a suspension. invoke uses
 * create to copy the captures into a new instance bound to the given continuation, then starts
 * that instance with unit as its first result. When a body suspends it returns the shared marker,
 * and the same instance is re-entered with the resumed result; started tells the body whether this
 * entry is a resume. Bodies cover channel sends, gesture callbacks, playback polling,
 * bring-into-view queueing, mutex-guarded mutation, byte copying, folder and subtitle storage,
 * download completion and snapshot advancing.
 */
package unnamed

import android.content.ClipData
import com.soltetor.download.service.ExternalDownloadService
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

/**
 * One class for many small suspend blocks: [variant] picks the block that [invokeSuspend] runs,
 * and [first], [second] and [third] hold what that block captured.
 */
class CoroutineBlock : SuspendLambda2, Function2 {
    /**
     * Fixed per instance and passed on by create, so the copy runs the same body. Any value create
     * does not list is rebuilt as 29, which invokeSuspend handles in its fallback branch.
     */
    @JvmField
    val variant: Byte

    /**
     * For variants that take an argument, this holds the value given to create. Several bodies
     * clear it to null before suspending, and variants 10, 21 and the fallback overwrite it with
     * state they need back on resume.
     */
    @JvmField
    var first: Any? = null

    /**
     * Mutable because variant 10 and the fallback body store the task or iterator here before
     * suspending; most variants only read it.
     */
    @JvmField
    var second: Any? = null

    /**
     * A val, so a resumed entry can always re-read the capture it was created with; bodies that
     * need changing state on resume use first or second instead.
     */
    @JvmField
    val third: Any?

    /** Set before the block suspends; variant 5 keeps its own flag here instead. */
    @JvmField
    var started: Boolean = false

    /**
     * The visible flag is stored in started, which variant 5 reads as data rather than as a resume
     * marker.
     */
    constructor(
        visible: Boolean,
        state: ViewState,
        next: Function0,
        lastCall: MutableState,
        completion: Continuation?,
    ) : super(2, completion) {
        // invoke checks for this value to discard variant 5's result.
        this.variant = 5
        this.started = visible
        this.first = state
        this.second = next
        this.third = lastCall
    }

    /**
     * The action goes in first and the transform in second, the slots create reads back when it
     * rebuilds variant 14.
     */
    constructor(
        input: DownloadAction,
        marker: Marker?,
        connection: Function2,
        message: StoreData,
        completion: Continuation?,
    ) : super(2, completion) {
        this.variant = 14
        this.first = input
        this.second = connection
        this.third = message
    }

    /**
     * Only third is set and first and second start null, so variants built this way, such as 10
     * and the fallback, begin with only third to read.
     */
    constructor(captured: Any?, completion: Continuation?, variant: Byte) : super(2, completion) {
        this.variant = variant
        this.third = captured
    }

    /**
     * Used by the variants that take an argument: create calls this and then assigns the incoming
     * value to first of the new block.
     */
    constructor(captured: Any?, extra: Any?, completion: Continuation?, variant: Byte) : super(2, completion) {
        this.variant = variant
        this.second = captured
        this.third = extra
    }

    /**
     * Fills all three slots, used by variants whose body reads first as a capture rather than as
     * an argument.
     */
    constructor(
        captured: Any?,
        extra: Any?,
        last: Any?,
        completion: Continuation?,
        variant: Byte,
    ) : super(2, completion) {
        this.variant = variant
        this.first = captured
        this.second = extra
        this.third = last
    }

    /**
     * The action goes in second and the transform in third, leaving first for the scope that
     * create stores from its argument.
     */
    constructor(
        input: DownloadAction,
        connection: Function2,
        marker: Marker?,
        completion: Continuation?,
    ) : super(2, completion) {
        this.variant = 15
        this.second = input
        this.third = connection
    }

    /**
     * Builds a fresh block for one run, so each call gets its own state and the block can be
     * invoked again. Variants whose block takes an argument store the incoming value in first; the
     * others copy first, second and third as they are.
     */
    override fun create(value: Any?, completion: Continuation): Continuation {
        // third is read once here. Every copy shares the same captured object rather than a
        // duplicate of it.
        val saved = third
        when (variant.toInt()) {
            0 -> return CoroutineBlock(first, second, saved, completion, 0)
            // For variants 1 to 4, the event or pair passed to invoke becomes first of the copy,
            // while second and third carry over unchanged.
            1 -> {
                val block = CoroutineBlock(second, saved, completion, 1)
                block.first = value
                return block
            }
            2 -> {
                val block = CoroutineBlock(second, saved, completion, 2)
                block.first = value
                return block
            }
            3 -> {
                val block = CoroutineBlock(second, saved, completion, 3)
                block.first = value
                return block
            }
            4 -> {
                val block = CoroutineBlock(second, saved, completion, 4)
                block.first = value
                return block
            }
            // The current started flag is passed as the visible value, so the copy keeps the
            // visibility it was created with.
            5 -> return CoroutineBlock(
                started,
                first as ViewState,
                second as Function0,
                saved as MutableState,
                completion,
            )
            7 -> return CoroutineBlock(first, second, saved, completion, 7)
            8 -> return CoroutineBlock(first, second, saved, completion, 8)
            9 -> {
                val block = CoroutineBlock(second, saved, completion, 9)
                block.first = value
                return block
            }
            // The copy of variant 10 carries only third. Its first and second start null and are
            // filled by the body before it waits on the lock.
            10 -> return CoroutineBlock(saved, completion, 10)
            11 -> return CoroutineBlock(first, second, saved, completion, 11)
            12 -> {
                val block = CoroutineBlock(second, saved, completion, 12)
                block.first = value
                return block
            }
            13 -> {
                val block = CoroutineBlock(second, saved, completion, 13)
                block.first = value
                return block
            }
            // The slot contents are cast back to the constructor's types, so slots holding other
            // types fail here with ClassCastException.
            14 -> return CoroutineBlock(
                first as DownloadAction,
                null,
                second as Function2,
                saved as StoreData,
                completion,
            )
            15 -> {
                // The incoming value becomes first of the copy; the body reads it as the scope
                // used for the update message.
                val block = CoroutineBlock(second as DownloadAction, saved as Function2, null, completion)
                block.first = value
                return block
            }
            16 -> {
                val block = CoroutineBlock(second, saved, completion, 16)
                block.first = value
                return block
            }
            17 -> return CoroutineBlock(first, second, saved, completion, 17)
            18 -> {
                val block = CoroutineBlock(second, saved, completion, 18)
                block.first = value
                return block
            }
            19 -> return CoroutineBlock(first, second, saved, completion, 19)
            20 -> return CoroutineBlock(first, second, saved, completion, 20)
            // Unlike the other argument-free variants, first is not copied: the body fills it with
            // the result holder only when it runs.
            21 -> return CoroutineBlock(second, saved, completion, 21)
            22 -> return CoroutineBlock(first, second, saved, completion, 22)
            23 -> {
                val block = CoroutineBlock(second, saved, completion, 23)
                block.first = value
                return block
            }
            24 -> {
                val block = CoroutineBlock(second, saved, completion, 24)
                block.first = value
                return block
            }
            25 -> return CoroutineBlock(first, second, saved, completion, 25)
            26 -> {
                val block = CoroutineBlock(second, saved, completion, 26)
                block.first = value
                return block
            }
            27 -> {
                val block = CoroutineBlock(second, saved, completion, 27)
                block.first = value
                return block
            }
            28 -> return CoroutineBlock(first, second, saved, completion, 28)
            else -> return CoroutineBlock(saved, completion, 29)
        }
    }

    /**
     * Variant 5 always returns unit even if its run suspends, so a caller never sees the suspended
     * marker from it; every other variant returns what invokeSuspend returns.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        // unit serves both as the initial result handed to invokeSuspend and as the value returned
        // for variant 5.
        val unit = UnitValue.INSTANCE
        if (variant.toInt() == 5) {
            (create(value, completion as Continuation) as CoroutineBlock).invokeSuspend(unit)
            return unit
        }
        // For every other variant the caller receives either the body's result or the suspended
        // marker.
        return (create(value, completion as Continuation) as CoroutineBlock).invokeSuspend(unit)
    }

    /**
     * Each suspending variant follows one pattern: on the first entry started is false, so it
     * reads its captures, sets started and calls the suspending function. If that returns the
     * suspended marker, control leaves here, and the resumed call re-enters with started true, so
     * it skips straight to the code after the suspension point. started must be set before the
     * call, or a resume would repeat the work.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // The marker is compared by identity with ===, because it is a single shared object rather
        // than an ordinary value.
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val unit = UnitValue.INSTANCE
        when (variant.toInt()) {
            0 -> {
                if (started) {
                    // Resuming after a suspension: rethrows a failure delivered by the awaited
                    // call, then continues as if the send had returned.
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The channel and the press are read only on the first entry. A resumed entry
                    // needs nothing but the handle in third.
                    val channel = first as Channel
                    val press = second as PressRelease
                    started = true
                    if (channel.send(press, this) === suspended) return suspended
                }
                // The handle is disposed after the send has finished, on both the direct and the
                // resumed path; a null handle is skipped.
                val handle = third as DisposableHandle?
                handle?.dispose()
                return unit
            }
            1 -> {
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The event is the argument create stored in first; the action and the node
                    // are captures.
                    val event = first as DragEvent
                    val action = second as ScopedAction
                    // The scope is read from the node when the block runs, not when it is created,
                    // so it is the node's scope at that moment.
                    val scope = (third as DragNode).scope
                    started = true
                    // The action receives the scope, then the event, then this block as its
                    // continuation. If it suspends, its result reaches the block through the
                    // resumed entry.
                    if (action.invoke(scope, event, this) === suspended) return suspended
                }
                return unit
            }
            2 -> {
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Same steps as variant 1, but with an anchor event and an anchor node
                    // supplying the scope.
                    val event = first as AnchorEvent
                    val block = second as ScopedBlock
                    val scope = (third as AnchorNode).scope
                    started = true
                    if (block.invoke(scope, event, this) === suspended) return suspended
                }
                return unit
            }
            3 -> {
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The argument arrives as a pair; the first element must be the event and the
                    // second is passed through as-is.
                    val pair = first as ValuePair
                    // A pair whose first element is not a DragEvent fails this cast before started
                    // is set, so the block is never marked as begun.
                    val event = pair.first as DragEvent
                    val extra = pair.second
                    val callback = second as ScopedCallback
                    val scope = (third as DragNode).scope
                    started = true
                    // The callback receives four arguments: the scope, the event, the pair's
                    // second element and the continuation.
                    if (callback.invoke(scope, event, extra, this) === suspended) return suspended
                }
                return unit
            }
            4 -> {
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Mirrors variant 3 for anchor events, taking the scope from an anchor node
                    // instead of a drag node.
                    val pair = first as ValuePair
                    val event = pair.first as AnchorEvent
                    val extra = pair.second
                    val callback = second as ScopedCallback
                    val scope = (third as AnchorNode).scope
                    started = true
                    if (callback.invoke(scope, event, extra, this) === suspended) return suspended
                }
                return unit
            }
            // Variant 5 never suspends, so started here is the captured visibility flag, not a
            // resume marker. While visible it only records that a call is pending; once hidden it
            // fires next at most once, and only after the state has settled and is not being
            // dragged.
            5 -> {
                // Example trace: a run with visible true sets lastCall to true. A later run with
                // visible false, a settled state and no drag sets it back to false and calls next.
                // A third hidden run then finds lastCall false and does nothing.
                val state = first as ViewState
                ResultUtils.throwOnFailure(result)
                val visible = started
                val lastCall = third as MutableState
                if (visible) {
                    lastCall.value = true
                } else if (lastCall.value as Boolean && state.isSettled() && !(state.dragging.value as Boolean)) {
                    // Clearing the flag before invoking next means a second run with the same
                    // state does not call it again.
                    lastCall.value = false
                    (second as Function0).invoke()
                }
                return unit
            }
            // This variant has no started branch. A resumed entry starts again from the top,
            // rereads the playback state and reports once more, so one report follows each
            // finished delay.
            7 -> {
                ResultUtils.throwOnFailure(result)
                var pause: Long
                // Reports the playback position every 200 ms while playback is active.
                do {
                    val playback = first as PlaybackState
                    // The loop ends only when playback becomes inactive. Seeking or buffering
                    // skips the report but keeps the 200 ms wait going.
                    if (!playback.active) return unit
                    if (!playback.seeking && !playback.buffering) {
                        val callback = second as ValueCallback
                        var position = (third as PlayerHolder).player.currentPosition()
                        // Example: a position of -1 is reported as 0. Callers never see a negative
                        // position.
                        if (position < 0L) {
                            position = 0L
                        }
                        callback.invoke(position)
                    }
                    pause = Extensions.toDuration(200L, DurationUnitKind.MILLISECONDS)
                    started = true
                } while (CoroutineUtils.delay(pause, this) !== suspended)
                // Reached only when delay suspended; the resumed entry re-enters the loop from its
                // start.
                return suspended
            }
            8 -> {
                // The label state is taken from third on every entry, so a resumed entry can clear
                // it without the other captures.
                val label = third as MutableState
                // Reached only after the 3-second wait finished by suspending; the label is
                // cleared on resume.
                if (started) {
                    ResultUtils.throwOnFailure(result)
                    label.value = null
                } else {
                    ResultUtils.throwOnFailure(result)
                    // While the label should show, the text is set at once and nothing waits. With
                    // the label hidden and already null, nothing happens.
                    if ((first as PlaybackState).showLabel) {
                        // The text comes from second. Showing the label leaves started false, so
                        // no clear is pending on this path.
                        label.value = second as String
                    } else if (label.value as String? != null) {
                        // Clears the label after 3 seconds.
                        val wait = Extensions.toDuration(3000L, DurationUnitKind.MILLISECONDS)
                        started = true
                        if (CoroutineUtils.delay(wait, this) === suspended) return suspended
                        // Reached when the delay completed without suspending, so the clear
                        // happens on this path too.
                        label.value = null
                    }
                }
                return unit
            }
            9 -> {
                // The model is read before the branch, but only the first entry uses it to build
                // the flow.
                val model = second as PagerModel
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = first as ProduceScope
                    // Collects a snapshot flow over the model; the collector writes into the
                    // captured state within the producer scope.
                    val flow = Flows.snapshotFlow(ValueReader(model, 1))
                    // The collector receives the producer scope, the model and the captured state,
                    // and does the writes on each emitted value.
                    val collector = ValueCollector(scope, model, third as MutableState, 0)
                    started = true
                    // The block finishes only when the collect call returns, either directly or on
                    // a later resume.
                    if (flow.collect(collector, this) === suspended) return suspended
                }
                return unit
            }
            10 -> {
                val lock: AsyncLock
                val task: LockedTask
                // On resume the lock and task are restored from first and second, stored there
                // before suspending, because third alone cannot give back the lock that was taken.
                if (started) {
                    task = second as LockedTask
                    lock = first as AsyncLock
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The task comes from third and the lock from the task, so both belong to the
                    // same captured object.
                    task = third as LockedTask
                    lock = task.lock
                    first = lock
                    second = task
                    started = true
                    // If lock returns the marker, the lock is not yet held. The resumed entry
                    // proceeds with the lock and task saved in first and second.
                    if (lock.lock(this) === suspended) return suspended
                }
                // The task runs only while holding the lock, and the finally block releases it
                // even if the task throws.
                try {
                    LockedTask.perform(task, null)
                } finally {
                    lock.unlock(null)
                }
                return unit
            }
            11 -> {
                // The node is read from first on both entries. The responder and the bounds lambda
                // are built only on the first entry.
                val node = first as BringIntoViewNode
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The responder owns the queue of pending requests and the animating flag
                    // checked after queueing.
                    val responder = node.responder
                    val bounds = BoundsLambda(node, second as LayoutCoords, third as BoundsSource)
                    started = true
                    // The target bounds are computed before the in-view check; a null target or
                    // one already in view finishes at once without queueing.
                    val target = bounds.invoke() as RectValue?
                    var outcome: Any?
                    if (target != null && !ContentInViewNode.isInView(responder, target, 0L, 0L, 3)) {
                        // The caller waits on this continuation until the responder resumes or
                        // cancels the queued request.
                        val continuation = CancellableCont(1, CoroutineHelpers.intercepted(this))
                        // The continuation is made cancellable before it is put into the request,
                        // so the cancel handler below can take effect.
                        continuation.initCancellability()
                        val request = ViewRequest(bounds, continuation)
                        val queue = responder.requests
                        val items = queue.items
                        // The bounds are read a second time; if they became null in between, the
                        // request resumes immediately and is never queued.
                        val current = bounds.invoke() as RectValue?
                        if (current == null) {
                            continuation.resumeWith(unit)
                        } else {
                            // Cancelling the caller removes the request from the queue through
                            // this handler.
                            continuation.invokeOnCancellation(CancelHandler(queue, request, 22))
                            val range = Ranges.until(0, items.size)
                            val start = range.first
                            var index = range.last
                            // Inserts after the newest queued request whose bounds contain this one,
                            // otherwise at the front.
                            placement@ do {
                                if (start <= index) {
                                    while (true) {
                                        // Bounds of a queued request are re-evaluated now rather
                                        // than taken from when it was queued. A queued request
                                        // whose bounds are now null is passed over.
                                        val other = (items.content[index] as ViewRequest).bounds.invoke() as RectValue?
                                        if (other != null) {
                                            val overlap = current.intersect(other)
                                            // Equal to current means the other bounds fully
                                            // contain these bounds.
                                            if (overlap == current) {
                                                items.add(index + 1, request)
                                                break@placement
                                            }
                                            // Example: if current lies inside other, the overlap
                                            // equals current and the request goes after other. If
                                            // other lies inside current, the overlap equals other
                                            // and nothing is cancelled. Only a partial or empty
                                            // overlap reaches the cancellation.
                                            if (overlap != other) {
                                                val cause = CancellationException(
                                                    "bringIntoView call interrupted by a newer, non-overlapping call"
                                                )
                                                var last = items.size - 1
                                                if (last <= index) {
                                                    while (true) {
                                                        (items.content[index] as ViewRequest).continuation.cancel(cause)
                                                        if (last == index) break
                                                        last++
                                                    }
                                                }
                                            }
                                        }
                                        // The scan runs from the newest request at the highest
                                        // index back to the oldest at start.
                                        if (index == start) break
                                        index--
                                    }
                                }
                                // Reached when no queued request contains these bounds, including
                                // an empty queue.
                                items.add(0, request)
                            } while (false)
                            // The animation is started only when the responder is not already
                            // running one.
                            if (!responder.animating) {
                                // Zero is passed as the argument when starting the animation.
                                responder.startAnimation(0L)
                            }
                        }
                        // getResult returns the suspended marker while the request waits; any
                        // other result means it already resumed and is mapped to unit.
                        outcome = continuation.getResult()
                        if (outcome !== suspended) {
                            outcome = unit
                        }
                    } else {
                        outcome = unit
                    }
                    // Only a waiting request suspends the block; an already-resumed continuation
                    // or an in-view target ends with unit.
                    if (outcome === suspended) return suspended
                }
                return unit
            }
            12 -> {
                // The scope is read before the branch because the first entry needs it to build
                // the channel.
                val scope = first as Scope
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val sink = second as FlowSink
                    // The channel is created in the captured scope before first is cleared, so the
                    // scope is still at hand for this call.
                    val channel = (third as ChannelFlowSource).produceIn(scope)
                    // first is cleared before suspending so the scope is not held while emitAll
                    // runs; it is not read again on resume.
                    first = null
                    started = true
                    // The true flag is passed through with the channel into emitAll.
                    val emitted = ChannelFlows.emitAll(sink, channel, true, this)
                    if (emitted === suspended) return suspended
                }
                return unit
            }
            // A send failure is not rethrown: both the direct and the resumed path turn a thrown
            // error into a failure, and the block returns a closed channel result carrying it.
            // Success returns a channel result wrapping unit.
            13 -> {
                // Example: a send that throws e produces ChannelResultBox(ChannelClosed(e)), and a
                // finished send produces ChannelResultBox(unit). The block itself does not throw
                // for a failed send.
                val attempt: Any
                if (started) {
                    attempt = try {
                        ResultUtils.throwOnFailure(result)
                        unit
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val channel = second as SendChannelRef
                    val element = third
                    attempt = try {
                        // first is cleared before the send; this body never reads it, and the
                        // element comes from third.
                        first = null
                        started = true
                        if (channel.send(this, element) === suspended) return suspended
                        unit
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                }
                var outcome: Any = unit
                if (attempt is ResultFailure) {
                    // exceptionOrNull extracts the error held in the failure, which becomes the
                    // cause of the closed result.
                    val error = ResultBox.exceptionOrNull(attempt)
                    outcome = ChannelClosed(error)
                }
                return ChannelResultBox(outcome)
            }
            14 -> {
                if (started) {
                    ResultUtils.throwOnFailure(result)
                    // On resume the result of the scope is returned as the block's value.
                    return result
                }
                ResultUtils.throwOnFailure(result)
                // The scope block takes the transform from second and the data from third. The
                // action in first is not read by this body.
                val block = ScopeBlock(second as Function2, third as StoreData, null, 5)
                started = true
                // coroutineScope either returns the result at once or the suspended marker, which
                // is passed up unchanged.
                return Scopes.coroutineScope(block, this)
            }
            15 -> {
                val action = second as DownloadAction
                val scope = first as Scope
                if (started) {
                    ResultUtils.throwOnFailure(result)
                    return result
                }
                ResultUtils.throwOnFailure(result)
                // The actor completes this deferred for the message, and its value becomes the
                // block's result.
                val deferred = Deferreds.completable()
                val transform = third as Function2
                // A plain data state is replaced by a read snapshot of its value before it goes
                // into the message; other states are sent as they are.
                val state = action.stateFlow.current()
                // Example: a StoreData holding v is sent as ReadState(v), so the message carries a
                // snapshot of the value rather than the data object itself.
                val snapshot: StoreState = if (state is StoreData) ReadState(state.value) else state
                val message = UpdateMessage(transform, deferred, snapshot, scope.coroutineContext, null)
                val actor = action.actor
                // trySend does not suspend. Its result is checked for a closed channel, then for a
                // plain failure, and otherwise counts as a success.
                val sent = (actor.messages as ChannelImpl).trySend(message)
                // A closed channel throws its cause, or a closed-send error when it closed without
                // one.
                if (sent is ChannelClosed) {
                    val cause = sent.cause
                    throw cause ?: ClosedSendException("Channel was closed normally")
                }
                if (sent !is ChannelFailed) {
                    // Starts the actor loop when the first message is queued.
                    if (((actor.counter as AtomicBox).count as AtomicInteger).getAndIncrement() == 0) {
                        CoroutineHelpers.launch(actor.scope as LaunchScope, null, null, SuspendBlock(actor, null, 23), 3)
                    }
                    // The scope in first is no longer needed once the message is sent, so it is
                    // cleared before waiting.
                    first = null
                    started = true
                    // The block then waits for the actor to complete the deferred and returns its
                    // value.
                    return deferred.await(this)
                }
                // Reached when trySend fails without the channel being closed.
                Checks.fail("Check failed.")
                // Only a path that reaches fail without throwing would get here.
                return null
            }
            16 -> {
                // busy is true exactly while the block runs: it is set before the call and cleared
                // on normal completion and on any failure, whether thrown directly or delivered on
                // resume, before the error propagates.
                val busy = (second as MutationController).busy
                if (started) {
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        busy.value = false
                        throw e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The receiver is the argument create put in first. third is the caller's
                    // block, placed there by variant 17.
                    val receiver = first as MutationReceiver
                    busy.value = true
                    try {
                        val block = third as Function2
                        started = true
                        // On a direct return the flag is cleared below. On suspension it stays
                        // true until the resumed entry finishes or fails.
                        if (block.invoke(receiver, this) === suspended) return suspended
                    } catch (e: Throwable) {
                        busy.value = false
                        throw e
                    }
                }
                busy.value = false
                return unit
            }
            17 -> {
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The controller supplies both the mutex and the receiver; the priority and
                    // the caller's block are captures.
                    val controller = first as MutationController
                    val mutex = controller.mutex
                    val receiver = controller.receiver
                    val priority = second as MutatePriority
                    // Wraps the caller's block as variant 16, so the controller's busy flag is
                    // kept while it runs under the mutex at the given priority.
                    val block = CoroutineBlock(controller, third as Function2, null, 16)
                    started = true
                    // The scoped run may suspend while waiting for the mutex or while the block
                    // runs. Its value is dropped and unit is returned either way.
                    if (ScopeUtils.runScoped(MutateBlock(priority, mutex, block, receiver, null), this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Any failure while copying, on resume, or from a closed cause cancels the job before
            // rethrowing. A cancellation is passed through as it is; other errors are wrapped as a
            // cancellation with the message "Receive failed".
            18 -> {
                // The job, the source and the scope are read before the branch, so the catch
                // blocks on every path can cancel the same job.
                val job = third as ReadJob
                val source = second
                val scope = first as WriterScope
                if (started) {
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: CancellationException) {
                        ScopeUtils.cancel(job, e)
                        throw e
                    } catch (e: Throwable) {
                        ScopeUtils.cancel(job, CoroutineUtils.cancellationException("Receive failed", e))
                        throw e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    try {
                        val channel = source as ByteChannelRef
                        // The target is the writer scope's own channel, taken before the scope
                        // reference is cleared.
                        val target = scope.channel
                        // first is cleared before suspending; the scope is only needed to get the
                        // target channel.
                        first = null
                        started = true
                        // Long.MAX_VALUE makes the copy run until the source ends.
                        if (Extensions.copyTo(channel, target, Long.MAX_VALUE, this) === suspended) return suspended
                    } catch (e: CancellationException) {
                        ScopeUtils.cancel(job, e)
                        throw e
                    } catch (e: Throwable) {
                        ScopeUtils.cancel(job, CoroutineUtils.cancellationException("Receive failed", e))
                        throw e
                    }
                }
                // After the copy, a cause recorded on the source channel is rethrown, so a channel
                // closed with an error fails the block instead of completing.
                try {
                    val channel = source as ByteChannelRef
                    // A channel closed without error yields no cause here, and the block then ends
                    // with unit.
                    val cause = channel.closedCause()
                    if (cause != null) {
                        throw cause
                    }
                } catch (e: CancellationException) {
                    ScopeUtils.cancel(job, e)
                    throw e
                } catch (e: Throwable) {
                    ScopeUtils.cancel(job, CoroutineUtils.cancellationException("Receive failed", e))
                    throw e
                }
                return unit
            }
            19 -> {
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The copy goes through the clipboard manager without suspending; started is
                    // set only for the shared pattern.
                    val clip: ClipData = ClipData.newPlainText("Crypto Address", first as String)
                    val holder = second as ClipHolder
                    started = true
                    (holder as AndroidClipboard).host.clipboardManager().setPrimaryClip(clip)
                }
                // The toast is shown after the clip is set, with the captured text.
                Toaster.show(third as String)
                // The toast text comes from third and is separate from the copied text in first.
                return unit
            }
            20 -> {
                val outcome: Any?
                if (started) {
                    ResultUtils.throwOnFailure(result)
                    // On resume the selection result is unwrapped from the box before it is
                    // checked for an error.
                    outcome = (result as ResultBox).value
                } else {
                    ResultUtils.throwOnFailure(result)
                    val repository = (first as FolderViewModel).repository
                    val path = second as String
                    started = true
                    // On a direct return, the value from selectFolder is checked for an error as
                    // it is. Only the resumed entry unwraps a box first.
                    outcome = (repository as FolderRepositoryImpl).selectFolder(path, this)
                    if (outcome === suspended) return suspended
                }
                val onError = third as ErrorCallback
                // A null error means the selection succeeded, and the error callback is not
                // called.
                val error = ResultBox.exceptionOrNull(outcome)
                if (error != null) {
                    val message = error.message
                    // The error's own message is used when present, otherwise the fixed text.
                    onError.invoke(message ?: "Could not use the selected folder")
                }
                return unit
            }
            21 -> {
                val holder: ResultHolder
                val value: Any?
                if (started) {
                    holder = first as ResultHolder
                    ResultUtils.throwOnFailure(result)
                    value = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    holder = second as ResultHolder
                    // The producer is read only on the first entry; a resumed entry takes its
                    // value from result instead.
                    val producer = third as SuspendProducer
                    // The holder is kept in first because third is not re-read on resume; the
                    // produced value is written only after the producer finishes.
                    first = holder
                    started = true
                    value = producer.invoke(this)
                    if (value === suspended) return suspended
                }
                // Whether produced directly or on resume, the value is written to the same holder.
                holder.value = value
                return unit
            }
            22 -> {
                // The source is taken from the state captured when the block was created, so the
                // later check compares it with the current state.
                val uiState = third as PlayerUiState
                val source = uiState.source
                val episode = second as Episode
                val model = first as PlayerViewModel
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The progress store comes from the view model captured in first.
                    val store = model.progressStore
                    // Without a progress store nothing is awaited and the check below runs at
                    // once.
                    if (store != null) {
                        // The episode id, as a string, is the key under which the progress task
                        // works.
                        val key = episode.id.asString()
                        started = true
                        val context = Contexts.primary
                        // The progress task runs on the combined context, and the block waits for
                        // it before checking the state.
                        val outcome = CoroutineHelpers.withContext(
                            context.plus(ContextParts.secondary),
                            ProgressTask(store, key, null),
                            this,
                        )
                        if (outcome === suspended) return suspended
                    }
                }
                // The current state is read after any wait, so updates made during the progress
                // task are taken into account.
                val value = model.uiState.value as PlayerUiState
                // The episode loads only when the current state is ready with auto load on, still
                // shows the same episode and source, has no error and a non-null source; a state
                // that changed while waiting is left alone.
                if (value.ready && value.autoLoad && Equality.areEqual(value.episode, episode) &&
                    Equality.areEqual(value.source, source) && value.error == null && source != null
                ) {
                    // The position comes from the captured state, not the current one, while the
                    // source passed is the one captured before waiting.
                    PlayerViewModel.loadEpisode(
                        first as PlayerViewModel,
                        source,
                        second as Episode,
                        null,
                        uiState.position,
                        true,
                        4,
                    )
                }
                return unit
            }
            23 -> {
                // The track and trackId are read on both entries, but only the first entry
                // resolves and saves the language.
                val track = third as SubtitleTrack
                var language = track.language
                val trackId = first as String
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val repository = (second as PlayerViewModel).subtitleRepo
                    // A resolved code wins. With none, a language equal to "Native", ignoring
                    // case, is stored as "ja"; any other value is stored unchanged.
                    val resolved = LanguageCodes.resolve(track.label, language)
                    if (resolved == null) {
                        if (StringMatch.sameText(language, "Native", true)) {
                            language = "ja"
                        }
                    } else {
                        language = resolved
                    }
                    // first is cleared before suspending; trackId was read into a local first.
                    first = null
                    started = true
                    // The language is saved under the track id, through the repository's store.
                    val outcome = (repository as SubtitleRepositoryImpl).store.saveLanguage(language, trackId, this)
                    if (outcome === suspended) return suspended
                }
                return unit
            }
            24 -> {
                val trackId = first as String
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val repository = (second as PlayerViewModel).subtitleRepo
                    // The selection text comes from third and is saved under the track id from
                    // first.
                    val selection = third as String
                    first = null
                    started = true
                    val outcome = (repository as SubtitleRepositoryImpl).store.saveSelection(selection, trackId, this)
                    if (outcome === suspended) return suspended
                }
                return unit
            }
            25 -> {
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // A null job means nothing to wait for; the flag reset and completion action
                    // then run without suspending.
                    val isActive: CancellableJob? = first as DownloadJob?
                    if (isActive != null) {
                        started = true
                        if (isActive.join(this) === suspended) return suspended
                    }
                }
                (second as ExternalDownloadService).separateEpisodeThread = false
                (third as CompletionAction).invoke()
                return unit
            }
            26 -> {
                val scope = first as Scope
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The flow block is called with the scope, then the sink, then the
                    // continuation; first is cleared before the call.
                    val block = second as FlowBlock
                    val sink = third as FlowSink
                    first = null
                    started = true
                    if (block.invoke(scope, sink, this) === suspended) return suspended
                }
                return unit
            }
            27 -> {
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = first as ProduceScope
                    val lifecycle = second as LifecycleRef
                    // The upstream flow and the producer scope are wrapped into one block, which
                    // runs under the lifecycle.
                    val block = SuspendBlock(third as UpstreamFlow, scope, null, 15)
                    started = true
                    var outcome: Any? = unit
                    // Skips the work once the lifecycle is destroyed.
                    if ((lifecycle as LifecycleRegistryRef).state != LifecycleStateKind.DESTROYED) {
                        // Only a suspended result is kept; any other value from runScoped is
                        // replaced by unit.
                        val launched = ScopeUtils.runScoped(LifecycleBlock(lifecycle, block, null, 10), this)
                        if (launched === suspended) {
                            outcome = launched
                        }
                    }
                    if (outcome === suspended) return suspended
                }
                return unit
            }
            28 -> {
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val sender = first as Channel
                    val element = second as HoverExit
                    started = true
                    // The hover exit is sent to the channel held in first before the handle from
                    // third is disposed.
                    if (sender.send(element, this) === suspended) return suspended
                }
                // As in variant 0, the handle is disposed only after the hover exit was sent.
                val handle = third as DisposableHandle?
                handle?.dispose()
                return unit
            }
            else -> {
                val channel: ChannelImpl
                // On resume the channel comes from first; on the first run it comes from third and
                // is stored in first with the iterator in second before each suspension.
                if (started) {
                    channel = first as ChannelImpl
                } else {
                    ResultUtils.throwOnFailure(result)
                    channel = third as ChannelImpl
                }
                try {
                    val iterator: ChannelIteratorRef
                    var hasNext: Any?
                    if (started) {
                        iterator = second as ChannelIteratorRef
                        ResultUtils.throwOnFailure(result)
                        hasNext = result
                    } else {
                        // A new iterator is created on the first entry only. It is then saved in
                        // second with the channel in first, so each resume continues the same
                        // iteration.
                        iterator = ChannelIteratorRef(channel)
                        first = channel
                        second = iterator
                        started = true
                        hasNext = iterator.hasNext(this)
                        if (hasNext === suspended) return suspended
                    }
                    // Advances the global snapshot whenever a signal arrives and it has changes.
                    while (hasNext as Boolean) {
                        iterator.next()
                        // The pending flag is cleared for every signal received, before the
                        // modified set is examined.
                        ApplyObserver.pending.set(false)
                        // The modified set is read under the snapshot lock. A null or empty set
                        // means the snapshot is not advanced.
                        val changed = synchronized(Snapshots.lock) {
                            val modified = Snapshots.global.modified
                            modified != null && modified.isNotEmpty()
                        }
                        if (changed) {
                            Snapshots.advanceGlobal()
                        }
                        // Channel and iterator are stored again before each wait, so the resumed
                        // entry finds them in first and second.
                        first = channel
                        second = iterator
                        started = true
                        hasNext = iterator.hasNext(this)
                        if (hasNext === suspended) return suspended
                    }
                } catch (e: Throwable) {
                    // On failure the channel is cancelled with that error before rethrowing.
                    ChannelUtils.cancelConsumed(channel, e)
                    throw e
                }
                // The loop ends when the channel has no more elements; the channel is then
                // cancelled.
                channel.cancel(null)
                return unit
            }
        }
    }
}
