/*
 * Runs one of many small suspend bodies, chosen by kind, against a target object that each body
 * casts to the type it expects. A caller invokes the object with a scope and a completion. invoke
 * asks create for a fresh copy with the same kind and target, then drives that copy's
 * invokeSuspend once. invokeSuspend works as a two-state machine: most bodies set resumed just
 * before their one suspending call. When the coroutine machinery re-enters with the outcome, the
 * flag sends the body past that call. The file-level suppression lets the class extend the
 * internal SuspendLambda base and use COROUTINE_SUSPENDED.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.PowerManager
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.soltetor.download.service.ExternalDownloadService
import com.soltetor.watch.cast.CastRelayService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend body shared by several coroutines; [kind] selects which one runs.
 * [resumed] records that the body has already suspended once, except for kind 23,
 * where it carries the requested enabled flag.
 */
class TaskCoroutine2 private constructor(
    val kind: Byte,
    val target: Any?,
    var resumed: Boolean,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Kind 23 is the only kind whose second argument is real data: the requested enabled flag
     * travels in the resumed field.
     */
    constructor(target: ToggleController, resumed: Boolean, completion: Continuation<Any?>?) :
        this(23.toByte(), target, resumed, completion)

    /**
     * Used for every kind except 23. The kind comes last here, and resumed always starts false, so
     * a body built this way begins on its first-entry path.
     */
    constructor(target: Any?, completion: Continuation<Any?>?, kind: Byte) :
        this(kind, target, false, completion)

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each call builds a fresh instance with the same kind and target, so every run starts
        // with its own state machine.
        val continuation = completion as Continuation<Any?>
        // Each branch below casts the target to the type its kind expects. A target of the wrong
        // type fails with ClassCastException here, when create runs, rather than later inside the
        // body.
        val owner = target
        // Every other kind starts with resumed false; it flips to true only once the body has
        // started its suspending call.
        val next = when (kind.toInt()) {
            0 -> TaskCoroutine2(owner as InactivityMonitor, continuation, 0.toByte())
            1 -> TaskCoroutine2(owner as SocketSession, continuation, 1.toByte())
            2 -> TaskCoroutine2(owner as ResultRelay, continuation, 2.toByte())
            3 -> TaskCoroutine2(owner as LoaderHost, continuation, 3.toByte())
            4 -> TaskCoroutine2(owner as CastRelayService, continuation, 4.toByte())
            5 -> TaskCoroutine2(owner as FlowWatcher, continuation, 5.toByte())
            6 -> TaskCoroutine2(owner as ConstraintTrackingWorker, continuation, 6.toByte())
            7 -> TaskCoroutine2(owner as FeedModel, continuation, 7.toByte())
            8 -> TaskCoroutine2(owner as EventModel, continuation, 8.toByte())
            9 -> TaskCoroutine2(owner as SettingsModel, continuation, 9.toByte())
            10 -> TaskCoroutine2(owner as BoundLoader, continuation, 10.toByte())
            11 -> TaskCoroutine2(owner as ExternalDownloadService, continuation, 11.toByte())
            12 -> TaskCoroutine2(owner as FlowSource, continuation, 12.toByte())
            13 -> TaskCoroutine2(owner as Pipeline, continuation, 13.toByte())
            14 -> TaskCoroutine2(owner as QueuedTask, continuation, 14.toByte())
            15 -> TaskCoroutine2(owner as PendingUpdater, continuation, 15.toByte())
            16 -> TaskCoroutine2(owner as FrameNode, continuation, 16.toByte())
            17 -> TaskCoroutine2(owner as PreferencesSource, continuation, 17.toByte())
            18 -> TaskCoroutine2(owner as SettlingState, continuation, 18.toByte())
            19 -> TaskCoroutine2(owner as ScrollController, continuation, 19.toByte())
            20 -> TaskCoroutine2(owner as SwipeState, continuation, 20.toByte())
            21 -> TaskCoroutine2(owner as ChannelConsumer, continuation, 21.toByte())
            22 -> TaskCoroutine2(owner as StateMirror, continuation, 22.toByte())
            // Kind 23 copies resumed across because there it is the enabled flag, not suspension
            // state.
            23 -> TaskCoroutine2(owner as ToggleController, resumed, continuation)
            24 -> TaskCoroutine2(owner as PendingResult, continuation, 24.toByte())
            25 -> TaskCoroutine2(owner as SearchModel, continuation, 25.toByte())
            26 -> TaskCoroutine2(owner as RefreshingModel, continuation, 26.toByte())
            27 -> TaskCoroutine2(owner as PollingModel, continuation, 27.toByte())
            else -> TaskCoroutine2(owner as DragModel, continuation, 29.toByte())
        }
        // Kinds outside 0 to 27, including negative bytes, all become kind 29. invokeSuspend also
        // sends kind 29 to its else body, so any such kind runs the DragModel snap step.
        return next as Continuation<Unit>
    }

    /**
     * The completion argument must be a Continuation, or the cast in the next line fails. The
     * first step of the body runs right away on the caller's thread, up to its first real
     * suspension.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Running on a new instance keeps this object's resumed flag untouched, so it can be
        // invoked more than once.
        val next = create(scope, completion as Continuation<*>) as TaskCoroutine2
        // For most kinds the caller gets exactly what the body returned: COROUTINE_SUSPENDED if it
        // suspended, or its final value.
        return when (kind.toInt()) {
            // kind 4 never completes, so its caller only ever sees a suspension
            4 -> {
                // The body's own return value is discarded. Even a failure thrown from the body
                // still escapes this call, because invokeSuspend is called directly.
                next.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            // The kind 23 body never suspends, so its result is always reported as Unit.
            23 -> {
                // As with kind 4, the body's return value is dropped. Any exception from
                // task.update still propagates.
                next.invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> next.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Most branches call result.getOrThrow first, so a failure or cancellation delivered on
     * resumption is rethrown before any work. Kinds 3, 6, 10, 21 and 24 call it only on re-entry,
     * because there the result is the value they return. Kind 1 has no try block, so a failed join
     * skips its cleanup.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind.toInt()) {
            0 -> {
                val service = target as InactivityMonitor
                val marker = COROUTINE_SUSPENDED
                try {
                    result.getOrThrow()
                    while (true) {
                        // The deadline is recomputed on every pass, so activity recorded while
                        // waiting pushes it back. For example, last activity 1000, timeout 5000
                        // and now 4000 gives a 2000 ms wait.
                        val deadline = service.lastActivity + service.idleTimeoutMillis
                        val remaining = deadline - System.currentTimeMillis()
                        // A zero or negative remainder means the idle period has already passed,
                        // so no delay is attempted.
                        if (remaining <= 0L) break
                        resumed = true
                        // Kind 0 never reads resumed. Each re-entry after a delay runs the loop
                        // from the top again. For example, last activity 1000, timeout 5000, wake
                        // at 6000: remaining is 0, so the loop breaks. If activity moved to 3000
                        // meanwhile, the deadline is 8000 and the body waits another 2000 ms.
                        if (Delays.delayMillis(remaining, this) == marker) return marker
                    }
                } catch (e: Throwable) {
                    // a failed or cancelled wait still runs the idle cleanup below
                }
                // The idle job is cancelled before the callback runs, and both steps run even when
                // the wait failed.
                service.idleJob.cancel(null)
                // onIdle runs after the idle job has been cancelled.
                service.onIdle.invoke()
                return Unit
            }
            1 -> {
                // Kind 1 has two steps: an optional wait for the reader job, then teardown. Only
                // the wait suspends.
                val service = target as SocketSession
                val marker = COROUTINE_SUSPENDED
                // On resumption this rethrows a failure from the reader join before any cleanup
                // runs.
                result.getOrThrow()
                // After the join resumes, resumed is true, so the body skips straight to cleanup
                // instead of joining again.
                if (!resumed) {
                    val reader = service.readerJob as JoinableJob?
                    if (reader != null) {
                        resumed = true
                        // If the join finishes without suspending, control falls straight through
                        // to the writer cancellation in this same call.
                        if (reader.join(this) == marker) return marker
                    }
                }
                // The writer is cancelled only after the reader has finished, or right away when
                // there is no reader.
                val writer = service.writerJob as CancellableJob?
                if (writer != null) JobCancellation.cancel(writer)
                // Stream teardown is reported on every normal path, with or without a reader or
                // writer.
                service.onStreamsClosed()
                return Unit
            }
            2 -> {
                val task = target as ResultRelay
                // The done signal is read before the try block so the catch can complete it too.
                val channel = task.done
                val marker = COROUTINE_SUSPENDED
                try {
                    result.getOrThrow()
                    if (!resumed) {
                        val source = task.upstream.updates
                        // The collector is built with the task and tag 2. Collection usually
                        // suspends until the upstream flow ends, so done completes only once
                        // forwarding has stopped.
                        val collector = ForwardingCollector(task, 2.toByte())
                        resumed = true
                        if (source.collect(collector, this) == marker) return marker
                    }
                } catch (e: Throwable) {
                    // The done signal is completed even when collection fails, so waiters are
                    // released. The failure is still rethrown.
                    channel.complete(Unit)
                    throw e
                }
                // On re-entry after a successful collection, resumed is true, so the body reaches
                // this line without collecting again.
                channel.complete(Unit)
                return Unit
            }
            3 -> {
                // Kind 3 does not check the incoming result on first entry; that value is only a
                // start signal.
                val marker = COROUTINE_SUSPENDED
                if (!resumed) {
                    val handler = target as LoaderHost
                    resumed = true
                    // The load call's result is passed straight through. If it suspends, the
                    // resumed value comes back on the next entry.
                    val output = handler.loader.load(1, this)
                    if (output != marker) return output
                    return marker
                }
                // On re-entry this returns the load result or rethrows its failure.
                return result.getOrThrow()
            }
            // Kind 4 has no exit other than a suspension or an exception. The wake lock is taken
            // with a 120000 ms timeout and renewed every 60000 ms, so each new hold starts a
            // minute before the previous one would lapse.
            4 -> {
                val marker = COROUTINE_SUSPENDED
                // On re-entry after a delay, this rethrows a cancellation, which is the only way
                // the renewal loop ends. Otherwise the lock is renewed again.
                result.getOrThrow()
                val relay = target as CastRelayService
                while (true) {
                    (relay.wakeLock.getValue() as PowerManager.WakeLock).acquire(2 * 60 * 1000L)
                    // 60 * 1000 gives a 60000 ms interval, half of the lock timeout above.
                    val interval = Durations.toDuration(60 * 1000, TimeScale.MILLISECONDS)
                    resumed = true
                    // A delay that finishes without suspending loops straight back to renew the
                    // lock. Only a real suspension leaves the body.
                    if (Delays.delayFor(interval, this) != marker) continue
                    return marker
                }
            }
            5 -> {
                val task = target as FlowWatcher
                val marker = COROUTINE_SUSPENDED
                result.getOrThrow()
                if (!resumed) {
                    // The repository stream is mapped with tag 8, then filtered so repeats are
                    // skipped, before the update block sees it.
                    val flow = task.repository.observe()
                    resumed = true
                    // Only values that differ from the previous one reach the watcher's update
                    // block.
                    if (FlowCollection.collectWith(
                            FlowOperators.distinct(MappedFlow(flow, 8.toByte())),
                            WatcherUpdateBlock(task, null),
                            this
                        ) == marker
                    ) {
                        return marker
                    }
                }
                // Reached on re-entry after collection ends, or right away when collection returns
                // without suspending.
                return Unit
            }
            // Kind 6 uses the same pass-through pattern as kinds 3 and 10: the worker's result
            // becomes this coroutine's result.
            6 -> {
                val marker = COROUTINE_SUSPENDED
                if (!resumed) {
                    val worker = target as ConstraintTrackingWorker
                    resumed = true
                    val output = worker.b(this)
                    if (output != marker) return output
                    return marker
                }
                // Rethrows the worker's failure, or returns its value, once the suspended call has
                // resumed.
                return result.getOrThrow()
            }
            7 -> {
                val task = target as FeedModel
                val marker = COROUTINE_SUSPENDED
                result.getOrThrow()
                if (!resumed) {
                    // The collector chain is built around a new IntBox each time the body starts,
                    // so its counter does not carry over between runs.
                    val flow = FlowBuilders.fromBlock(OwnerFlowBlock(task, 5.toByte()))
                    resumed = true
                    // The forwarding collector (tag 3) is wrapped twice, first by tag 15, then by
                    // the boxed collector with tag 2, before it receives the flow's values.
                    if (flow.collect(
                            BoxedCollector(
                                IntBox(),
                                WrappingCollector(ForwardingCollector(task, 3.toByte()), 15.toByte()),
                                2.toByte()
                            ),
                            this
                        ) == marker
                    ) {
                        return marker
                    }
                }
                return Unit
            }
            // Kind 8 collects the event stream with three fresh IntBox counters, so counts start
            // over on each run.
            8 -> {
                val marker = COROUTINE_SUSPENDED
                result.getOrThrow()
                if (!resumed) {
                    val source = target as EventModel
                    resumed = true
                    // The marker is returned whatever collect gives back, so kind 8 always reports
                    // a suspension on its first run.
                    source.eventSource.stream.collect(TripleBoxCollector(IntBox(), IntBox(), IntBox(), source, 3.toByte()), this)
                    return marker
                }
                // Reached only on re-entry, after the stream collection has resumed.
                return Unit
            }
            9 -> {
                val task = target as SettingsModel
                val settings = task.settings
                val marker = COROUTINE_SUSPENDED
                result.getOrThrow()
                if (!resumed) {
                    // The three state flows are combined with StateCombiner (tag 3) into one
                    // states stream. It is later used as the third input of the settings
                    // combination.
                    val states = CombinedFlow(
                        arrayOf<FlowSource>(task.firstState, task.secondState, task.thirdState),
                        StateCombiner(4, null),
                        3.toByte()
                    )
                    // Each preference stream is read on the background dispatcher, so data store
                    // reads stay off the caller's thread.
                    val firstProvider = (settings as StoredSettings).storeProvider
                    val preferences = FlowSupport.runOn(
                        MappedFlow(firstProvider.dataStoreFor(firstProvider.context).data, 14.toByte()),
                        BackgroundDispatcher.INSTANCE
                    )
                    // The same store provider is read again. The preferences and options streams
                    // come from the same data store and differ only in their mapping tags, 14 and
                    // 15.
                    val secondProvider = (settings as StoredSettings).storeProvider
                    val options = FlowSupport.runOn(
                        MappedFlow(secondProvider.dataStoreFor(secondProvider.context).data, 15.toByte()),
                        BackgroundDispatcher.INSTANCE
                    )
                    // The combined settings are emitted only when they change, and only after all
                    // three inputs have produced a value.
                    val flow = FlowOperators.distinct(
                        CombinedFlow(
                            arrayOf<FlowSource>(preferences, options, states),
                            SettingsCombiner(task, null),
                            3.toByte()
                        )
                    )
                    resumed = true
                    // The forwarding collector hands every combined settings value on to the
                    // model.
                    if (flow.collect(ForwardingCollector(task, 5.toByte()), this) == marker) return marker
                }
                // Returned once the distinct settings collection has finished and resumed.
                return Unit
            }
            10 -> {
                val marker = COROUTINE_SUSPENDED
                if (!resumed) {
                    val handler = target as BoundLoader
                    resumed = true
                    val output = handler.load(1, this)
                    if (output != marker) return output
                    return marker
                }
                return result.getOrThrow()
            }
            11 -> {
                // Each value of the download policy state is passed to handleDownloadPolicy on the
                // service through a bound reference to that method.
                val service = target as ExternalDownloadService
                val marker = COROUTINE_SUSPENDED
                result.getOrThrow()
                if (!resumed) {
                    val flow = (service.policyManager.getValue() as DownloadPolicyManager).policyState
                    resumed = true
                    if (FlowCollection.collectWith(
                            flow,
                            BoundFunctionReference(2, service, ExternalDownloadService::class.java, "handleDownloadPolicy",
                                "handleDownloadPolicy(Lcom/soltetor/download/model/DownloadPolicyState;)V", 4, 1.toByte()),
                            this
                        ) == marker
                    ) return marker
                }
                return Unit
            }
            12 -> {
                val source = target as FlowSource
                val marker = COROUTINE_SUSPENDED
                result.getOrThrow()
                if (!resumed) {
                    resumed = true
                    // Values are thrown away; this only drives the flow until it completes.
                    if (source.collect(DiscardingCollector.INSTANCE, this) == marker) return marker
                }
                return Unit
            }
            13 -> {
                // Kind 13 drains the pipeline with a null second argument and finishes once the
                // drain completes.
                val pipeline = target as Pipeline
                val marker = COROUTINE_SUSPENDED
                result.getOrThrow()
                if (!resumed) {
                    resumed = true
                    if (FlowSupport.drain(pipeline, null, this) == marker) return marker
                }
                return Unit
            }
            14 -> {
                // Kind 14 runs the queued task once. Re-entry after it suspends only checks for
                // failure and returns Unit.
                val task = target as QueuedTask
                val marker = COROUTINE_SUSPENDED
                result.getOrThrow()
                if (!resumed) {
                    resumed = true
                    if (task.execute(this) == marker) return marker
                }
                return Unit
            }
            15 -> {
                val service = target as PendingUpdater
                val marker = COROUTINE_SUSPENDED
                result.getOrThrow()
                if (!resumed) {
                    resumed = true
                    // Pending changes are applied only after the scheduler grants this coroutine a
                    // turn.
                    if (Scheduling.awaitTurn(this) == marker) return marker
                }
                // applyPending runs on both paths: right after awaitTurn returns without
                // suspending, or on re-entry once it resumes.
                service.applyPending()
                return Unit
            }
            16 -> {
                val task = target as FrameNode
                val marker = COROUTINE_SUSPENDED
                result.getOrThrow()
                if (!resumed) {
                    // The callback built from the node (tag 21) is what withFrame runs when the
                    // frame arrives.
                    val holder = OwnerCallback(task, 21.toByte())
                    resumed = true
                    // The frame clock comes from this coroutine's own context, so a context
                    // without one cannot run this step.
                    if (FrameClocks.clockOf(context).withFrame(holder, this) == marker) return marker
                }
                return Unit
            }
            17 -> {
                // For kind 17, the incoming result is checked only on re-entry. There it carries
                // the first value read from the stream.
                val marker = COROUTINE_SUSPENDED
                val output = if (!resumed) {
                    val source = target as PreferencesSource
                    resumed = true
                    // Only the first value of the data stream is read, and collection stops after
                    // it.
                    FlowTerminals.firstValue(source.dataStore.data, this).let { if (it == marker) return marker else it }
                } else result.getOrThrow()
                // A missing record yields the shared empty default rather than null.
                val record = output as PreferenceRecord?
                return if (record != null) record.value() else DefaultRecords.EMPTY
            }
            18 -> {
                // The body awaits only the end of the animation and adds no work after it.
                val holder = target as SettlingState
                val marker = COROUTINE_SUSPENDED
                result.getOrThrow()
                if (!resumed) {
                    // The value is animated to 0 with the spring spec. Resuming only means the
                    // animation has ended.
                    val animated = holder.value as AnimatedValue
                    resumed = true
                    if (Animations.animateTo(
                            animated,
                            0f,
                            AnimationSpecs.spring(0f, 400f, 0.5f, 1),
                            true,
                            null,
                            this,
                            8
                        ) == marker
                    ) return marker
                }
                return Unit
            }
            19 -> {
                val marker = COROUTINE_SUSPENDED
                result.getOrThrow()
                if (!resumed) {
                    val task = target as ScrollController
                    resumed = true
                    // Scrolling runs at default mutation priority, so a higher-priority scroll can
                    // interrupt it.
                    if (task.scroll(MutationPriority.Default, ScrollBlock(2, null, 2.toByte()), this) == marker) return marker
                }
                return Unit
            }
            20 -> {
                // The swipe offset is animated back to 0 with default settings, and the body ends
                // when that animation ends.
                val task = target as SwipeState
                val marker = COROUTINE_SUSPENDED
                result.getOrThrow()
                if (!resumed) {
                    resumed = true
                    if (AnimatedFloat.animateToDefault(task.offset, 0f, null, null, this, 14) == marker) return marker
                }
                return Unit
            }
            21 -> {
                // The scoped block wraps the task's channel (tag 16). Whatever runScoped produces
                // becomes this coroutine's result.
                val task = target as ChannelConsumer
                val marker = COROUTINE_SUSPENDED
                if (!resumed) {
                    resumed = true
                    val output = Scopes.runScoped(ScopedBlock(task.channel, null, 16.toByte()), this)
                    if (output != marker) return output
                    return marker
                }
                return result.getOrThrow()
            }
            22 -> {
                // The store state is mapped (tag 7) and filtered for changes. Each distinct value
                // is forwarded to the mirror by the collector with tag 11.
                val task = target as StateMirror
                val marker = COROUTINE_SUSPENDED
                result.getOrThrow()
                if (!resumed) {
                    val flow = task.store.state
                    resumed = true
                    if (FlowOperators.distinct(DerivedFlow(flow, 7.toByte())).collect(ForwardingCollector(task, 11.toByte()), this) == marker) {
                        return marker
                    }
                }
                return Unit
            }
            23 -> {
                // Kind 23 has no suspension point. For example, with enabled false, a request
                // carrying true sets enabled and calls update. A second request carrying true then
                // finds the values equal and does nothing.
                val task = target as ToggleController
                result.getOrThrow()
                // The update runs only when the flag actually changes, so repeated requests for
                // the same state do nothing.
                if (this.resumed != task.enabled) {
                    task.enabled = this.resumed
                    // The current value is pushed again so the controller reflects the new enabled
                    // state.
                    task.update(task.current)
                }
                return Unit
            }
            24 -> {
                // The await result passes straight through, the same pattern as kinds 3, 6, 10 and
                // 21.
                val task = target as PendingResult
                val marker = COROUTINE_SUSPENDED
                if (!resumed) {
                    resumed = true
                    // The awaited value becomes this coroutine's result, either directly or
                    // through getOrThrow on re-entry.
                    val output = task.await(this)
                    if (output != marker) return output
                    return marker
                }
                return result.getOrThrow()
            }
            25 -> {
                // The query state feeds a distinct stream (tag 2). Key function 23 transforms that
                // stream, and the result is wrapped with tag 3. Every resulting string goes to
                // loadSuggestions.
                val task = target as SearchModel
                val marker = COROUTINE_SUSPENDED
                result.getOrThrow()
                if (!resumed) {
                    val query = task.query
                    resumed = true
                    // Suggestions load for each distinct query after it has been mapped through
                    // the key function.
                    if (FlowCollection.collectWith(
                            DerivedFlow(TransformedFlow(KeyFunction(23.toByte()), FlowOperators.distinct(StateBackedFlow(query, 2.toByte())), null), 3.toByte()),
                            BoundSuspendFunctionReference(
                                2,
                                task,
                                SearchModel::class.java,
                                "loadSuggestions",
                                "loadSuggestions(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                0,
                                13.toByte()
                            ),
                            this
                        ) == marker
                    ) return marker
                }
                return Unit
            }
            26 -> {
                val task = target as RefreshingModel
                // Kind 26 awaits one refresh and returns Unit. A failed refresh surfaces through
                // getOrThrow on re-entry.
                val marker = COROUTINE_SUSPENDED
                result.getOrThrow()
                if (!resumed) {
                    resumed = true
                    if (task.refresh(this) == marker) return marker
                }
                return Unit
            }
            27 -> {
                // Each run builds its polling block around a new IntBox that starts at 1, so the
                // block's count begins at 1 on every run. PollingUpdate receives each value the
                // block emits.
                val task = target as PollingModel
                val marker = COROUTINE_SUSPENDED
                result.getOrThrow()
                if (!resumed) {
                    resumed = true
                    if (FlowCollection.collectWith(
                            FlowBuilders.fromBlock(
                                PollingBlock(
                                    task,
                                    IntBox().also { it.value = 1 },
                                    12.toByte()
                                )
                            ),
                            PollingUpdate(task, null),
                            this
                        ) == marker
                    ) return marker
                }
                return Unit
            }
            else -> {
                // Any kind not matched above lands here. The offset animator snaps once to the
                // packed value, with no animation to wait for beyond the snap call.
                val task = target as DragModel
                val marker = COROUTINE_SUSPENDED
                result.getOrThrow()
                if (!resumed) {
                    resumed = true
                    // both packed 32-bit halves hold NaN
                    if (task.offsetAnimator.snapTo(this, PackedOffset(9205357640488583168L)) == marker) return marker
                }
                // Returned on the first pass when the snap does not suspend, or on re-entry once
                // it has resumed.
                return Unit
            }
        }
    }
}
