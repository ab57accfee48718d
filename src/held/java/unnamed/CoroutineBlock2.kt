/*
 * Runs one of several suspendable bodies as a resumable state machine, with kind choosing the
 * body. create copies the captured slots into a fresh block bound to a new completion, and invoke
 * builds that block and starts it with Unit. On first entry each body checks result, does its
 * setup, sets started just before the call that may suspend, and saves into slot0..slot2 any
 * locals it needs later. If that call returns COROUTINE_SUSPENDED, the body returns it too; on
 * resumption the same body reads those slots back and continues after that point. The bodies cover
 * a text input session, drag scrolling, locked item processing, a text cursor request,
 * serialization, a restore, recomposition, lifecycle-bound work, gestures, and HTTP download and
 * response parsing.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.EOFException
import java.nio.charset.Charset
import java.util.concurrent.CancellationException

/**
 * Suspend block shared by several call sites; [kind] selects the body that runs and
 * [slot0]..[slot4] hold its captured values and the values kept across a suspension.
 */
class CoroutineBlock2 : SuspendBlock, BinaryFunction {
    /**
     * Flag for which half of a body runs: false means the setup runs from the start; true means
     * the block is being resumed after its suspending call. Every body sets it before that call,
     * so a synchronous return and a later resumption both see true.
     */
    @JvmField var started = false
    /**
     * Fixed at construction; invokeSuspend and create dispatch on it. Kinds 0 to 11 have their own
     * branch, and any other value runs the HTTP response parsing branch, which create rebuilds as
     * kind 12.
     */
    @JvmField val kind: Byte
    /**
     * slot0..slot2 are mutable because several bodies overwrite them with locals (scope, mutex,
     * holders, handlers) before suspending and read them back on resumption.
     */
    @JvmField var slot0: Any? = null
    @JvmField var slot1: Any? = null
    @JvmField var slot2: Any? = null
    /**
     * slot3 and slot4 are set only by the constructors, so they hold captured inputs that stay the
     * same across suspensions.
     */
    @JvmField val slot3: Any?
    @JvmField val slot4: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
        // Fills all five slots. create uses this constructor for kinds 1, 3, 4, 7 and the fallback
        // kind, which keep every captured value including slot0.
        this.kind = kind
        slot0 = first
        slot1 = second
        slot2 = third
        slot3 = fourth
        slot4 = fifth
    }

    /**
     * Leaves slot0 and slot1 null. create uses it for kinds 8, 9 and 11; kinds 8 and 11 then put
     * the create value into slot0, and all three write their own locals there before suspending.
     */
    constructor(third: Any?, fourth: Any?, fifth: Any?, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        slot2 = third
        slot3 = fourth
        slot4 = fifth
    }

    /**
     * Leaves only slot0 null. create uses it for kinds 0, 5, 6 and 10; kinds 0, 5 and 10 then fill
     * slot0 with the create value.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, fifth: Any?, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        slot1 = second
        slot2 = third
        slot3 = fourth
        slot4 = fifth
    }

    /**
     * Kind 2 only: the store and the list go to slot3 and slot4, and slot0..slot2 stay empty until
     * the body saves the mutex, list and store before locking.
     */
    constructor(store: ItemStore, items: ArrayList<*>, completion: CoroutineContinuation?) : super(2, completion) {
        this.kind = 2
        slot3 = store
        slot4 = items
    }

    // Body of kind 11: scrolls by each received drag event until the final one arrives.
    private fun runDragLoop(result: Any?): Any? {
        // Captured inputs: slot3 converts positions, slot4 holds the current drag event, and slot2
        // owns the target scroll logic, the event channel and the velocity trackers.
        val logic = slot3 as ScrollLogic
        val eventRef = slot4 as ValueHolder
        val controller = slot2 as DragController
        val marker = CoroutineMarker.COROUTINE_SUSPENDED
        val scope: ScrollRunner
        var holder: ValueHolder
        var received: Any?
        if (started) {
            holder = slot1 as ValueHolder
            scope = slot0 as ScrollRunner
            ResultChecks.throwOnFailure(result)
            received = result
        } else {
            ResultChecks.throwOnFailure(result)
            scope = slot0 as ScrollRunner
            // The event position is turned into a float by logic and reversed. targetLogic then
            // turns it back into an offset, scrollBy consumes it, and the consumed amount is
            // applied to targetLogic.
            val delta = logic.reverseValue(logic.offsetToFloat((eventRef.element as DragEvent).position))
            val targetLogic = controller.scrollLogic
            targetLogic.applyValue(targetLogic.offsetToFloat(scope.scrollBy(1, targetLogic.reverseOffset(targetLogic.floatToOffset(delta)))))
            // A final event ends the loop right after its scroll is applied, so nothing is awaited
            // after it.
            if ((eventRef.element as DragEvent).isFinal) {
                return UnitValue.INSTANCE
            }
            val channel = controller.channel
            // The scope and the event holder are saved before the await, because the resumption
            // path rebuilds its locals only from slot0 and slot1.
            slot0 = scope
            slot1 = eventRef
            started = true
            // Waits for the next event from the controller channel. If the wait suspends, the
            // event is later delivered to this block as result on resumption.
            received = ScopeBuilders.runScoped(ChannelLambda(channel, null, 16.toByte()), this)
            if (received === marker) {
                return marker
            }
            // On both paths holder and eventRef are the same object, so storing received into
            // holder.element at the top of the loop makes it the current event.
            holder = eventRef
        }
        // Each turn handles one received event and at most one extra polled event, then either
        // returns on a final event or suspends for the next one.
        while (true) {
            // The newly received event replaces the previous one, and its position and time are
            // then fed to the velocity trackers.
            holder.element = received
            val event = eventRef.element as DragEvent
            val tracker = controller.velocityTracker
            val time = event.timeMillis
            val position = event.position
            (tracker.first as AxisVelocityTracker).addSample(Float.fromBits((position shr 32).toInt()), time)
            (tracker.second as AxisVelocityTracker).addSample(Float.fromBits((position and 0xffffffffL).toInt()), time)
            // A non-blocking poll: if another event is already queued, it is taken now instead of
            // after another suspension.
            val next = DragController.pollEvent(controller.channel)
            if (next != null) {
                val nextTracker = controller.velocityTracker
                val nextTime = next.timeMillis
                val nextPosition = next.position
                (nextTracker.first as AxisVelocityTracker).addSample(Float.fromBits((nextPosition shr 32).toInt()), nextTime)
                (nextTracker.second as AxisVelocityTracker).addSample(Float.fromBits((nextPosition and 0xffffffffL).toInt()), nextTime)
                // The polled event is also sampled for velocity. It is then merged into the
                // current event, so the single scroll below covers both events.
                eventRef.element = (eventRef.element as DragEvent).merge(next)
            }
            // Same scroll step as in the first pass, now using the position of the possibly merged
            // event.
            val delta = logic.reverseValue(logic.offsetToFloat((eventRef.element as DragEvent).position))
            val targetLogic = controller.scrollLogic
            targetLogic.applyValue(targetLogic.offsetToFloat(scope.scrollBy(1, targetLogic.reverseOffset(targetLogic.floatToOffset(delta)))))
            if ((eventRef.element as DragEvent).isFinal) {
                return UnitValue.INSTANCE
            }
            val channel = controller.channel
            slot0 = scope
            slot1 = eventRef
            started = true
            // Suspends again for the next event. slot0 and slot1 were rewritten just above with
            // the same scope and holder.
            received = ScopeBuilders.runScoped(ChannelLambda(channel, null, 16.toByte()), this)
            if (received === marker) {
                return marker
            }
            holder = eventRef
        }
    }

    /**
     * Builds the block that actually runs. The captured slots are copied by kind, and started is
     * false again in the copy. For kinds 0, 5, 8, 10 and 11 the value argument lands in slot0;
     * other kinds ignore it.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val fifth = slot4
        val fourth = slot3
        when (kind.toInt()) {
            0 -> {
                val block = CoroutineBlock2(slot1, slot2, fourth, fifth, completion, 0.toByte())
                block.slot0 = value
                return block
            }
            1 -> return CoroutineBlock2(slot0, slot1, slot2, fourth, fifth, completion, 1.toByte())
            2 -> return CoroutineBlock2(fourth as ItemStore, fifth as ArrayList<*>, completion)
            3 -> return CoroutineBlock2(slot0, slot1, slot2, fourth, fifth, completion, 3.toByte())
            4 -> return CoroutineBlock2(slot0, slot1, slot2, fourth, fifth, completion, 4.toByte())
            5 -> {
                val block = CoroutineBlock2(slot1, slot2, fourth, fifth, completion, 5.toByte())
                block.slot0 = value
                return block
            }
            // Kind 6 takes slot1..slot4 only; slot0 starts empty because the body uses it to save
            // the result handler across its suspension.
            6 -> return CoroutineBlock2(slot1, slot2, fourth, fifth, completion, 6.toByte())
            7 -> return CoroutineBlock2(slot0, slot1, slot2, fourth, fifth, completion, 7.toByte())
            8 -> {
                val block = CoroutineBlock2(slot2, fourth, fifth, completion, 8.toByte())
                block.slot0 = value
                return block
            }
            // Kind 9 keeps only slot2..slot4, because slot0 and slot1 are filled with fresh job
            // and observer holders in the body.
            9 -> return CoroutineBlock2(slot2, fourth, fifth, completion, 9.toByte())
            10 -> {
                val block = CoroutineBlock2(slot1, slot2, fourth, fifth, completion, 10.toByte())
                block.slot0 = value
                return block
            }
            11 -> {
                val block = CoroutineBlock2(slot2, fourth, fifth, completion, 11.toByte())
                block.slot0 = value
                return block
            }
            else -> return CoroutineBlock2(slot0, slot1, slot2, fourth, fifth, completion, 12.toByte())
        }
    }

    /**
     * Each call runs a new block from create, so a started flag or saved slots from an earlier run
     * never leak into it.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (kind.toInt()) {
            // For kind 0 the outcome of invokeSuspend is discarded and COROUTINE_SUSPENDED is
            // always returned. The body itself returns that marker after handing the session to
            // runSession, or throws.
            0 -> {
                (create(value, completion as CoroutineContinuation) as CoroutineBlock2).invokeSuspend(unit)
                return CoroutineMarker.COROUTINE_SUSPENDED
            }
            else -> return (create(value, completion as CoroutineContinuation) as CoroutineBlock2).invokeSuspend(unit)
        }
    }

    /**
     * Dispatches on kind. Every branch first passes result through throwOnFailure, so a failed
     * resumption throws at its suspension point.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val marker = CoroutineMarker.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            // Kind 0 opens an input session on the host view and publishes it in holder.current
            // for as long as the session runs.
            0 -> {
                val holder = slot3 as SessionHolder
                val host = slot1 as ViewHost
                val failure: Throwable
                // A resumption never finishes normally here: either result carries a failure or
                // UnreachableError is thrown. Both are caught so that holder.current is cleared
                // below before rethrowing.
                if (started) {
                    try {
                        ResultChecks.throwOnFailure(result)
                        throw UnreachableError(5.toByte())
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = slot0 as TaskScope
                    // The tracker and the wrapped input config are built around the same host view
                    // that the session is created for.
                    val tracker = PairHolder(host.view)
                    val config = slot4 as InputConfig
                    val wrapper = InputConfigWrapper(config)
                    val session = InputSession(host.view, wrapper, tracker)
                    // Only when DebugFlags is on, a side task is launched in the captured scope
                    // with the holder and tracker.
                    if (DebugFlags.isEnabled) {
                        Launchers.launch(scope, null, null, SuspendAction(holder, tracker, null, 1.toByte()), 3)
                    }
                    // The callback in slot2 is optional; when present it sees the session before
                    // it is published.
                    val callback = slot2 as SessionCallback?
                    if (callback != null) {
                        callback.invoke(session)
                    }
                    // The session is published before runSession is called, so it is visible while
                    // the session runs. The catch below and the path after a resumption both reset
                    // it to null.
                    holder.current = session
                    try {
                        started = true
                        // The block is passed as the continuation, and the marker is returned at
                        // once whatever runSession does.
                        host.runSession(session, this)
                        return marker
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                holder.current = null
                throw failure
            }
            // Kind 1 performs a GET for the URL in slot1 on the service client and hands the
            // response to a handler that writes to the destination with progress reports. On
            // resumption, the result of execute is returned as is.
            1 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return result
                }
                ResultChecks.throwOnFailure(result)
                val client = (slot0 as HttpService).client
                val url = slot1 as String
                val builder = RequestBuilder()
                // The URL string is parsed into the builder before prepare, so the request uses
                // that URL.
                UrlParsing.takeFrom(builder.url, url)
                val request = RequestFactory.prepare(builder, HttpMethodValue.GET, builder, client)
                val context = slot2 as Context
                val destination = slot3 as String
                val callback = slot4 as ProgressCallback
                val handler = DownloadHandler(context, destination, callback, null)
                started = true
                return request.execute(handler, this)
            }
            // Kind 2 processes every item in the list while holding the store mutex.
            2 -> {
                val store: ItemStore
                val lock: MutexLock
                val items: ArrayList<*>
                // Resumption after waiting for the lock: by then the mutex is held, and the store,
                // list and mutex come back from slot2, slot1 and slot0.
                if (started) {
                    store = slot2 as ItemStore
                    items = slot1 as ArrayList<*>
                    lock = slot0 as SimpleMutex
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    store = slot3 as ItemStore
                    val mutex = store.mutex
                    items = slot4 as ArrayList<*>
                    // These are saved before lock is called, because if lock suspends, the
                    // resumption path reads them back from slot0..slot2.
                    slot0 = mutex
                    slot1 = items
                    slot2 = store
                    started = true
                    if (mutex.lock(this) === marker) {
                        return marker
                    }
                    lock = mutex
                }
                // Items are read by index up to the size taken at the start. Each is cast to
                // StoreItem, so a non-StoreItem element throws ClassCastException, which still
                // reaches the unlock.
                try {
                    val size = items.size
                    var index = 0
                    while (index < size) {
                        val item = items[index]
                        index++
                        store.process(item as StoreItem)
                    }
                } finally {
                    // The finally releases the lock whether processing ends normally or throws,
                    // and before the Unit result is returned.
                    lock.unlock(null)
                }
                return UnitValue.INSTANCE
            }
            // Kind 3 collects a snapshot-state flow built from slot1 into a collector over the
            // host, value holder, edit buffer and input method handle. The host is released on
            // every exit except suspension.
            3 -> {
                val host = slot0 as TextLayoutHost
                if (started) {
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        // A failure delivered on resumption still releases the host before it
                        // propagates.
                        StateCleanup.release(host)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        val source = slot1 as SnapshotSource
                        val flow = SnapshotFlows.fromState(SourceLambda(source, 17.toByte()))
                        val valueHolder = slot2 as TextValueHolder
                        val buffer = slot3 as EditBuffer
                        val inputMethod = slot4 as InputMethodHandle
                        val collector = CollectorLambda(host, valueHolder, buffer, inputMethod, 2.toByte())
                        started = true
                        // When collect suspends, the host stays held; it is released only when the
                        // block is resumed and finishes or fails.
                        if (flow.collect(collector, this) === marker) {
                            return marker
                        }
                    } catch (e: Throwable) {
                        StateCleanup.release(host)
                        throw e
                    }
                }
                StateCleanup.release(host)
                return UnitValue.INSTANCE
            }
            // Kind 4 stores the selection end in the offset sink and asks the requester to bring
            // that offset's cursor rectangle into view.
            4 -> {
                val unit = UnitValue.INSTANCE
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val requester = slot0 as BringIntoViewRequester
                    val editorValue = slot1 as EditorValue
                    val params = (slot2 as TextLayoutHost).layoutInput
                    val layout = (slot3 as LayoutResultHolder).value
                    val offsetSink = slot4 as OffsetSink
                    started = true
                    val offset = TextRangeUtils.end(editorValue.selection)
                    offsetSink.setOffset(offset)
                    val bounds: Bounds
                    // The rectangle is chosen by where the offset falls. For text "abc", offset 1
                    // uses cursorRect(1), offset 3 is past the last character and uses
                    // cursorRect(2), and offset 0 in empty text falls to the measured fallback
                    // below.
                    if (offset < layout.input.text.content.length) {
                        bounds = layout.cursorRect(offset)
                    } else if (offset != 0) {
                        bounds = layout.cursorRect(offset - 1)
                    } else {
                        // Lower 32 bits of the measured size hold the line height.
                        val height = (TextSizing.computeSize(params.style as TextStyleSpec, params.density as DensitySpec, params.fontResolver as FontResolverSpec) and 0xffffffffL).toInt().toFloat()
                        // Fallback for empty text: a box 1 wide at the origin, as tall as one
                        // measured line.
                        bounds = Bounds(0.0f, 0.0f, 1.0f, height)
                    }
                    // The layout-derived bounds are the only argument beyond the continuation. If
                    // the request suspends, the resumption just returns Unit.
                    val outcome = requester.bringIntoView(bounds, this)
                    if (outcome === marker) {
                        return marker
                    }
                }
                return unit
            }
            // Kind 5 serializes a value with the given spec, type and charset into the write
            // channel.
            5 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val channel = slot0 as WriteChannel
                    val serializer = slot1 as BodySerializer
                    val spec = slot2 as SerializerSpec
                    val type = slot3 as ValueType
                    val charset = slot4 as Charset
                    // The channel reference in slot0 is cleared before serialize takes it, and the
                    // resumption path never reads slot0 again.
                    slot0 = null
                    started = true
                    if (serializer.serialize(spec, type, charset, channel, this) === marker) {
                        return marker
                    }
                }
                return UnitValue.INSTANCE
            }
            // Kind 6 sets a flag in the view model UI state, restores from the URI, passes the
            // outcome to the handler in slot2, and clears the flag again. The flag is cleared on
            // success, on reported errors and on any rethrown throwable.
            6 -> {
                val viewModel = slot1 as BackupViewModel
                val state = viewModel.uiState
                // Read once: it selects both the flag-setting step and the resumption path in the
                // try below.
                val resumed = started
                if (!resumed) {
                    ResultChecks.throwOnFailure(result)
                    // Marks the restore as running.
                    while (true) {
                        // Compare-and-set loop: a copy of the current state is written only if
                        // nothing changed meanwhile; otherwise it rereads and retries.
                        val value = state.getValue()
                        if (state.compareAndSet(value, UiState.copyDefault(value as UiState, false, null, false, false, false, null, null, null,
                                        null, null, false, false, false, null, false, false, false, false, null,
                                        null, false, null, null, null, null, null, null, false, null, null,
                                        false, null, null, false, false, false, true, false, false, false, -1,
                                        959))) {
                            break
                        }
                    }
                }
                // Returning the marker from inside this try skips both the outer catch and the
                // reset after it. The flag stays set while the restore is suspended.
                try {
                    try {
                        val handler: Callback1
                        val restored: Any?
                        if (resumed) {
                            handler = slot0 as RestoreResultHandler
                            ResultChecks.throwOnFailure(result)
                            restored = result
                        } else {
                            handler = slot2 as RestoreResultHandler
                            val repository = viewModel.repository
                            val uri = slot3 as Uri
                            // The handler is saved in slot0 because after a resumption slot2 is
                            // not reread on this path.
                            slot0 = handler
                            started = true
                            restored = repository.restore(uri, this)
                            if (restored === marker) {
                                return marker
                            }
                        }
                        handler.invoke(restored)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // Other exceptions are not rethrown: their message, or "Restore failed"
                        // when the message is null, goes to the handler in slot4, and the flag is
                        // then cleared below.
                        val onError = slot4 as ErrorMessageHandler
                        val message = e.message
                        onError.invoke(message ?: "Restore failed")
                    }
                } catch (e: Throwable) {
                    // Reached for throwables that are not ordinary exceptions, for cancellation,
                    // and for failures thrown from the error handler. The flag is cleared before
                    // rethrowing.
                    while (true) {
                        val value = state.getValue()
                        if (state.compareAndSet(value, UiState.copyDefault(value as UiState, false, null, false, false, false, null, null, null,
                                        null, null, false, false, false, null, false, false, false, false, null,
                                        null, false, null, null, null, null, null, null, false, null, null,
                                        false, null, null, false, false, false, false, false, false, false, -1,
                                        959))) {
                            break
                        }
                    }
                    throw e
                }
                // Marks the restore as finished.
                while (true) {
                    // Same compare-and-set loop with the same arguments as the reset in the outer
                    // catch.
                    val value = state.getValue()
                    if (state.compareAndSet(value, UiState.copyDefault(value as UiState, false, null, false, false, false, null, null, null,
                                    null, null, false, false, false, null, false, false, false, false, null,
                                    null, false, null, null, null, null, null, null, false, null, null,
                                    false, null, null, false, false, false, false, false, false, false, -1,
                                    959))) {
                        break
                    }
                }
                return UnitValue.INSTANCE
            }
            // Kind 7 runs an items processor over the model data with the host, settings and
            // formatter. Its result, immediate or delivered on resumption, is returned unchanged.
            7 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return result
                }
                ResultChecks.throwOnFailure(result)
                val host = slot0 as ContentHost
                val items = (slot1 as ItemsModel).data.items
                val settings = slot2 as ItemSettings
                val formatter = slot3 as ItemFormatter
                // Only whether slot4 is null is passed on, not its value.
                val hasSelection = slot4 != null
                val processor = ItemsProcessor(host, items, 0, host, settings, formatter, hasSelection)
                started = true
                return processor.run(this)
            }
            // Kind 8 registers the current job as the recomposer runner, installs an apply
            // observer, and runs the recompose block until it ends. Afterwards it undoes each
            // registration and rethrows any failure.
            8 -> {
                val job: JobRef
                val handle: ObserverHandle
                var failure: Throwable? = null
                if (!started) {
                    ResultChecks.throwOnFailure(result)
                    // The job of the scope in slot0 becomes the runner identity. It is later
                    // compared by reference so that only this run clears it.
                    job = CoroutineHelpers.jobOf((slot0 as TaskScope).getCoroutineContext())
                    val recomposer = slot2 as RecomposerHost
                    // Under the state lock, a stored close cause is rethrown first, then the state
                    // check, then the check for an existing runner. A second concurrent run
                    // therefore fails instead of replacing the first.
                    synchronized(recomposer.stateLock) {
                        val cause = recomposer.closeCause
                        if (cause != null) {
                            throw cause
                        }
                        // Any state that compares at or below ShuttingDown is refused.
                        if ((recomposer.state.getValue() as RecomposerState).compareTo(RecomposerState.ShuttingDown) <= 0) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (recomposer.runnerJob != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        recomposer.runnerJob = job
                        if (recomposer.pendingContinuation() != null) {
                            RuntimeChecks.reportError("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    // The merged callback is added to the global apply observers under the
                    // registry lock, after the default observer is advanced. The handle created
                    // next is what removes it.
                    val callback = MergedCallback(slot2 as RecomposerHost, 26.toByte())
                    SnapshotRegistry.advance(SnapshotRegistry.defaultObserver)
                    synchronized(SnapshotRegistry.lock) {
                        SnapshotRegistry.applyObservers = CollectionUtils.plus(SnapshotRegistry.applyObservers, callback)
                    }
                    handle = ObserverHandle(callback, 18.toByte())
                    val info = (slot2 as RecomposerHost).info
                    // Adds this recomposer's info to the shared running set without a lock. The
                    // loop stops when the set already held the info (the set is unchanged) or the
                    // compare-and-set succeeds.
                    do {
                        val running = RecomposerHost.runningRecomposers
                        val current = running.getValue() as InfoSet
                        val updated = current.add(info)
                    } while (current !== updated && !running.compareAndSet(current, updated))
                    try {
                        val owner = slot2 as RecomposerHost
                        // The known compositions are read under the state lock and then walked
                        // outside it.
                        val compositions = synchronized(owner.stateLock) {
                            owner.knownCompositions()
                        }
                        val size = compositions.size
                        for (index in 0 until size) {
                            // Each table entry that is a ScopeEntry with an owner is released by
                            // that owner before the recompose block starts.
                            for (entry in (compositions[index] as CompositionRecord).table.entries) {
                                val scopeEntry: ScopeEntry? = if (entry is ScopeEntry) entry else null
                                if (scopeEntry != null) {
                                    val scopeOwner = scopeEntry.owner
                                    if (scopeOwner != null) {
                                        scopeOwner.release(scopeEntry, null)
                                    }
                                }
                            }
                        }
                        val recomposeBlock = slot3 as RecomposeBlock
                        val clock = slot4 as FrameClock
                        // The recompose block and frame clock are wrapped and run in a child
                        // scope. The job and observer handle are saved first, because the cleanup
                        // after a resumption needs them.
                        val block = RecomposeLambda(recomposeBlock, clock, null, 9.toByte())
                        slot0 = job
                        slot1 = handle
                        started = true
                        if (ScopeBuilders.runScoped(block, this) === marker) {
                            return marker
                        }
                    } catch (e: Throwable) {
                        // A setup or run failure is held rather than thrown at once, so that the
                        // cleanup below always runs before it is rethrown.
                        failure = e
                    }
                } else {
                    handle = slot1 as ObserverHandle
                    job = slot0 as JobRef
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Cleanup runs on normal completion and after any held failure, but not while
                // suspended. The observer is disposed first, then the runner is released, then the
                // info is removed.
                handle.dispose()
                val recomposer = slot2 as RecomposerHost
                synchronized(recomposer.stateLock) {
                    // The runner is cleared only if it is still this run's job, so a runner
                    // registered by another run is left in place.
                    if (recomposer.runnerJob === job) {
                        recomposer.runnerJob = null
                    }
                    if (recomposer.pendingContinuation() != null) {
                        RuntimeChecks.reportError("called outside of runRecomposeAndApplyChanges")
                    }
                }
                val info = (slot2 as RecomposerHost).info
                // Mirrors the insertion loop; it stops once the info is absent or the
                // compare-and-set succeeds.
                do {
                    val running = RecomposerHost.runningRecomposers
                    val current = running.getValue() as InfoSet
                    val updated = current.remove(info)
                } while (current !== updated && !running.compareAndSet(current, updated))
                if (failure != null) {
                    throw failure
                }
                return UnitValue.INSTANCE
            }
            // Kind 9 waits while an observer on the lifecycle reacts to its events with the action
            // in slot4. On every exit except suspension it cancels any launched job and removes
            // the observer.
            9 -> {
                val unit = UnitValue.INSTANCE
                val lifecycle = slot2 as LifecycleHost
                val jobRef: ValueHolder
                val observerRef: ValueHolder
                var failure: Throwable? = null
                if (!started) {
                    ResultChecks.throwOnFailure(result)
                    // An already destroyed lifecycle returns at once, without creating an observer
                    // or a continuation.
                    if ((lifecycle as LifecycleRegistryImpl).currentState == LifecycleStage.DESTROYED) {
                        return unit
                    }
                    jobRef = ValueHolder()
                    observerRef = ValueHolder()
                    try {
                        val targetStage = LifecycleStage.STARTED
                        val scope = slot3 as TaskScope
                        val action = slot4 as SuspendAction
                        slot0 = jobRef
                        slot1 = observerRef
                        started = true
                        // A cancellable continuation wraps this block. The observer receives it
                        // and resumes it, and getResult below returns the marker while it is still
                        // pending.
                        val continuation = SuspendableContinuation(1, Launchers.intercepted(this))
                        continuation.initCancellability()
                        val startEvent = LifecycleEventKind.ON_START
                        // The observer is given the start event, the event derived from STARTED by
                        // downFrom, the job holder, the scope, a fresh mutex and the action.
                        val targetEvent = LifecycleEventCompanion.downFrom(targetStage)
                        val mutex = SimpleMutex()
                        val observer = LifecycleStepObserver(startEvent, jobRef, scope, targetEvent, continuation, mutex, action)
                        // The observer is stored before addObserver, so the cleanup can remove it
                        // even if registration or waiting throws.
                        observerRef.element = observer
                        lifecycle.addObserver(observer)
                        if (continuation.getResult() === marker) {
                            return marker
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    observerRef = slot1 as ValueHolder
                    jobRef = slot0 as ValueHolder
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // The job holder may still be empty; a job is cancelled only if the observer
                // stored one.
                val job = jobRef.element as JobRef?
                if (job != null) {
                    job.cancel(null)
                }
                val observer = observerRef.element as LifecycleObserverRef?
                if (observer != null) {
                    lifecycle.removeObserver(observer)
                }
                if (failure != null) {
                    throw failure
                }
                return unit
            }
            // Kind 10 waits for gestures from the input source with a handler built from the
            // scope, the two callbacks and the gesture state, and finishes with Unit.
            10 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = slot0 as TaskScope
                    val source = slot1 as InputSource
                    val onEvent = slot2 as Callback0
                    val callback = slot3 as Callback1
                    val gestureState = slot4 as GestureState
                    val handler = GestureLambda(null, scope, callback, onEvent, gestureState)
                    started = true
                    if (GestureDetection.awaitGestures(source, handler, this) === marker) {
                        return marker
                    }
                }
                return UnitValue.INSTANCE
            }
            // Kind 11 keeps its body in runDragLoop because that body loops over events and
            // suspends once per event.
            11 -> return runDragLoop(result)
            else -> {
                // Fallback kind parses an HTTP response from the channel in slot0 and turns it
                // into response data whose body is read by a separate writer coroutine.
                val parsed: Any?
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    parsed = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val input = slot0 as ByteChannelImpl
                    started = true
                    // The parse may suspend; the parsed value, immediate or resumed, is handled in
                    // the same way below.
                    parsed = HttpParser.parseResponse(input, this)
                    if (parsed === marker) {
                        return marker
                    }
                }
                val raw = parsed as RawResponse?
                if (raw == null) {
                    val e = EOFException("Failed to parse HTTP response: the server prematurely closed the connection")
                    throw ChannelClosedException(e)
                }
                val headers = raw.headers
                val request = slot1 as HttpRequestData
                val input = slot0 as ByteChannelImpl
                val context = slot3 as CoroutineContextRef
                val requestTime = slot4 as RequestTime
                val response: HttpResponseData
                try {
                    val statusValue = raw.status
                    val status = StatusCode(statusValue, raw.statusText.toString())
                    // A missing or non-numeric Content-Length becomes -1; for example, "512" gives
                    // 512 and "abc" gives -1.
                    val contentLength = headers.get("Content-Length")?.toString()?.let { StringParsing.toLongOrNull(it) } ?: -1L
                    val encodingHeader = headers.get("Transfer-Encoding")
                    var transferEncoding: String? = null
                    if (encodingHeader != null) {
                        transferEncoding = encodingHeader.toString()
                    }
                    // Connection and Transfer-Encoding are extracted here for the body reader,
                    // which receives them together with the protocol version and content length.
                    val connection = ConnectionHeaders.parse(headers.get("Connection"))
                    val responseHeaders = ResponseHeaders(HeaderConversion.toMap(headers), true)
                    val version = ProtocolVersions.parse(raw.version)
                    if (status == StatusCode.SWITCHING_PROTOCOLS) {
                        (request.attributes as AttributeMap).getValue(UpgradeAttributes.key)
                        throw ClassCastException()
                    }
                    val body: ReadChannel
                    // HEAD requests, bodiless statuses and 1xx responses carry no body.
                    if (!CoroutineHelpers.areEqual(request.method as HttpMethodValue, HttpMethodValue.HEAD)
                            && !ArrayUtils.listOf(StatusCode.NOT_MODIFIED, StatusCode.NO_CONTENT).contains(status)
                            && statusValue / 100 != 1) {
                        // A body reader is started only when a body can exist. For example, GET
                        // with 200 starts one, while HEAD, 204, 304 and any status from 100 to 199
                        // (statusValue / 100 == 1) get the shared empty channel.
                        val bodyScope = ScopeBuilders.scopeOf(context.plus(CoroutineNameElement("cio-client-body-reader")))
                        val reader = BodyReaderLambda(version, contentLength, transferEncoding, connection, input, null)
                        body = ChannelWriters.writer(bodyScope, ContextConstants.EMPTY, ByteChannelImpl(true), reader).channel
                    } else {
                        body = ReadChannelCompanion.EMPTY
                    }
                    if ((request.attributes as AttributeMap).getOrNull(ResponseAttributes.responseTypeKey) != null) {
                        throw ClassCastException()
                    }
                    // The response carries the status, the request time, the converted headers,
                    // the version, the body channel and the context from slot3.
                    response = HttpResponseData(status, requestTime, responseHeaders, version, body, context)
                } catch (e: Throwable) {
                    // On any failure the raw response is closed with the failure attached, and
                    // that same failure is rethrown.
                    try {
                        throw e
                    } finally {
                        Closeables.closeFinally(raw, e)
                    }
                }
                // On success the raw response is closed before the response data is returned; the
                // body reader was handed the input channel separately.
                raw.close()
                return response
            }
        }
    }
}
