/*
 * Runs one of 26 coroutine bodies chosen by `variant`, and keeps each body's inputs and progress
 * in the shared fields `payload`, `firstArg`, `secondArg` and `started`. A call goes through
 * `invoke`, which calls `create` to build a fresh instance with the captured values and the call
 * argument, then calls `invokeSuspend` once with Unit. Most bodies work in two phases. On first
 * entry they set `started` and make one suspending call. If that call returns the suspension
 * marker, the marker is passed up. Resumption later re-enters `invokeSuspend` with the call's
 * result, takes the `started` branch and finishes. The bodies cover request timeouts, future
 * completion, flow collection, network-constraint tracking, preference and settings edits, backup
 * actions, keyed loads, subtitle lookup, animations, gestures and a lock-guarded value refresh.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.Log
import com.soltetor.navigation.Route
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

// Several suspend lambda bodies share this class; [variant] selects the body that runs.
class CoroutineTask2 : SuspendLambdaBase, SuspendFunction2 {
    /**
     * Chooses the body in both `create` and `invokeSuspend`. Values 0 to 24 have their own
     * branches, and every other value goes to the final branch, which `create` rebuilds with 25.
     */
    @JvmField
    val variant: Byte
    /**
     * Holds a captured value, or the argument handed to `create`. Variants 5, 11 and 21 overwrite
     * it before suspending so the resumed branch can find their working object. Variant 8 clears
     * it once the scope is used.
     */
    @JvmField
    var payload: Any?
    @JvmField
    var firstArg: Any?

    // Set once the body has passed its suspension point.
    @JvmField
    var started: Boolean
    /**
     * Never reassigned after construction. For variant 21 it holds the node, and for variants 5
     * and 21 it is filled by the single-value constructor.
     */
    @JvmField
    val secondArg: Any?

    constructor(variant: Byte, completion: ContinuationHandle?, firstArg: Any?, secondArg: Any?, started: Boolean) : super(2, completion) {
        // This constructor is the only one that takes `started` from the caller. `create` uses it
        // for variants 20 and 22, whose bodies read `started` as a captured flag and not as a
        // progress marker.
        this.variant = variant
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.started = started
        this.payload = null
    }

    /**
     * The single value goes to `secondArg`, not `firstArg`. `payload` and `firstArg` start null so
     * the body or `create` can fill them.
     */
    constructor(arg: Any?, completion: ContinuationHandle?, variant: Byte) : super(2 , completion) {
        this.variant = variant
        this.secondArg = arg
        this.payload = null
        this.firstArg = null
        this.started = false
    }

    /**
     * Two captured values fill `firstArg` and `secondArg`. `payload` stays null here so that
     * `create` can put the call argument there.
     */
    constructor(arg: Any?, arg2: Any?, completion: ContinuationHandle?, variant: Byte) : super(2 , completion) {
        this.variant = variant
        this.firstArg = arg
        this.secondArg = arg2
        this.payload = null
        this.started = false
    }

    /**
     * Three captured values fill all slots. Variants built this way ignore the argument passed to
     * `create`.
     */
    constructor(arg: Any?, arg2: Any?, arg3: Any?, completion: ContinuationHandle?, variant: Byte) : super(2 , completion) {
        this.variant = variant
        this.payload = arg
        this.firstArg = arg2
        this.secondArg = arg3
        this.started = false
    }

    /**
     * Builds a new instance for each call, so every run has its own `started` flag and slots and
     * the template instance is never advanced. Three-value variants drop `value`. Two-value
     * variants place it in `payload`, and variant 5 places it in `firstArg`. The casts are to
     * nullable types, so null slots pass through, but a value of another type throws
     * ClassCastException here rather than in the body.
     */
    public override fun create(value: Any?, completion: ContinuationHandle?): ContinuationHandle {
        // Read once so that every branch takes the same captured second value.
        val other = secondArg
        when (variant.toInt()) {
            // Example: for variant 0 the call argument is discarded, and the new instance receives
            // `payload` as the timeout, `firstArg` as the request context and `other` as the job.
            0 -> return CoroutineTask2(payload as Long?, firstArg as HttpRequestContext?, other as CancellableJob?, completion, 0)
            1 -> {
                val task = CoroutineTask2(firstArg as SuspendFunction2?, other as FutureCompleter?, completion, 1)
                task.payload = value
                return task
            }
            2 -> return CoroutineTask2(payload as EventHub?, firstArg as String?, other as String?, completion, 2)
            3 -> return CoroutineTask2(payload as ObservedModel?, firstArg as ObservedTarget?, other as ObservedHolder?, completion, 3)
            4 -> {
                val task = CoroutineTask2(firstArg as WorkConstraints?, other as NetworkRequestController?, completion, 4)
                task.payload = value
                return task
            }
            5 -> {
                // Variant 5 keeps the call argument in `firstArg` because its body reads the
                // preference snapshot from there.
                val task = CoroutineTask2(other as SuspendFunction2?, completion, 5)
                task.firstArg = value
                return task
            }
            6 -> return CoroutineTask2(payload as AnimatorController?, firstArg as SuccessCallback?, other as DependentController?, completion, 6)
            7 -> return CoroutineTask2(payload as AnimatorController?, firstArg as BackupSchedule?, other as DependentController?, completion, 7)
            8 -> {
                val task = CoroutineTask2(firstArg as ResourceLoader?, other as LoadKey?, completion, 8)
                task.payload = value
                return task
            }
            9 -> {
                val task = CoroutineTask2(firstArg as ScopedHandler?, other as HandlerContext?, completion, 9)
                task.payload = value
                return task
            }
            10 -> {
                val task = CoroutineTask2(firstArg as UiTarget?, other as UiAction?, completion, 10)
                task.payload = value
                return task
            }
            11 -> {
                val task = CoroutineTask2(firstArg as CompletableResult?, other as SuspendFunction2?, completion, 11)
                task.payload = value
                return task
            }
            12 -> return CoroutineTask2(payload as List<*>?, firstArg as SelectedItem?, other as ListScrollState?, completion, 12)
            13 -> {
                val task = CoroutineTask2(firstArg as DragBlock?, other as DragController?, completion, 13)
                task.payload = value
                return task
            }
            14 -> {
                val task = CoroutineTask2(firstArg as DragController?, other as SuspendFunction2?, completion, 14)
                task.payload = value
                return task
            }
            15 -> {
                val task = CoroutineTask2(firstArg as ValueState?, other as Animator?, completion, 15)
                task.payload = value
                return task
            }
            16 -> return CoroutineTask2(payload as DownloadItem?, firstArg as SubtitleTrack?, other as StreamRepository?, completion, 16)
            17 -> return CoroutineTask2(payload as Animator?, firstArg as MotionSpec?, other as Action0?, completion, 17)
            18 -> return CoroutineTask2(payload as ItemFlow?, firstArg as Route?, other as StateFlowHolder?, completion, 18)
            19 -> return CoroutineTask2(payload as AppManager?, firstArg as PointerScope?, other as DeferredAction?, completion, 19)
            20 -> {
                // Copies the current `started` value into the new instance, because variant 20
                // passes it on to the tasks it launches.
                val task = CoroutineTask2(20, completion, firstArg as AppManager?, other as PointerScope?, started)
                task.payload = value
                return task
            }
            // Only the node is carried over; the call argument is dropped.
            21 -> return CoroutineTask2(other as ModifierNodeBase?, completion, 21)
            22 -> {
                // As with variant 20, `started` is copied because variant 22 writes it into the
                // settings it stores.
                val task = CoroutineTask2(22, completion, firstArg as SettingsStore?, other as String?, started)
                task.payload = value
                return task
            }
            23 -> return CoroutineTask2(payload as SearchViewModel?, firstArg as StateFlowHolder?, other as RotationState?, completion, 23)
            24 -> return CoroutineTask2(payload as Animator?, firstArg as PlaybackViewModel?, other as Action0?, completion, 24)
            else -> return CoroutineTask2(payload as StreamSource?, firstArg as StreamKey?, other as StreamConsumer?, completion, 25)
        }
    }

    /**
     * `p1` becomes the body's argument and `p2` its completion. The body runs at once with Unit as
     * the incoming result, so its first-entry checks see success.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (variant.toInt()) {
            // Variant 22 discards whatever its body returns and always reports Unit to the caller.
            22 -> {
                (create(p1, p2 as ContinuationHandle?) as CoroutineTask2).invokeSuspend(unit)
                return unit
            }
            else -> return (create(p1, p2 as ContinuationHandle?) as CoroutineTask2).invokeSuspend(unit)
        }
    }

    /**
     * Every branch follows the same protocol. The first entry calls `throwOnFailure` and sets
     * `started` before its suspending call, so that a later resumption skips the setup. On
     * resumption, `throwOnFailure` rethrows any failure carried in `result` before the remaining
     * steps run.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        when (variant.toInt()) {
            // Waits for the timeout, then cancels the captured job with a timeout exception that
            // carries the request URL and the configured timeout.
            0 -> {
                val context = firstArg as HttpRequestContext
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val companion = DurationSupport.COMPANION
                    // `payload` is read as a count of milliseconds; for example, 5000 becomes a
                    // five-second duration for the delay.
                    val timeout = CoroutineExtras.toDuration(payload as Long, TimeUnit2.MILLISECONDS)
                    // Set before the delay so that, once the delay resumes, the body continues
                    // straight to the cancellation instead of waiting again.
                    started = true
                    if (CoroutineUtils.delay(timeout, this) === suspended) {
                        return suspended
                    }
                }
                val url = context.url
                val urlText = url.urlString()
                val capability = TimeoutCapability.INSTANCE
                // The capabilities map may be missing, or may lack the timeout entry; in either
                // case the timeout passed to the exception is null.
                val capabilities = context.attributes.getOrNull(CapabilityKeys.ENGINE_CAPABILITIES) as Map<*, *>?
                val config = (if (capabilities != null) capabilities.get(capability) else null) as TimeoutConfig?
                val timeoutMillis = if (config != null) config.requestTimeoutMillis else null
                val error: Throwable = RequestTimeoutException(urlText, timeoutMillis, null)
                val logger = TimeoutLogging.LOGGER
                // The URL is logged only when trace logging is enabled for this logger.
                if (LogChecks.isTraceEnabled(logger)) {
                    logger.trace("Request timeout: " + url)
                }
                val job = secondArg as CancellableJob
                val message = error.message!!
                // Cancelling the job with this exception is the whole effect of the body; the body
                // then reports Unit.
                JobUtils.cancel(job, message, error)
                return UnitValue.INSTANCE
            }

            // Runs the block with the task scope and passes its outcome to the future completer: a
            // value is set, a CancellationException cancels the backing future, and any other
            // throwable is set as its exception.
            1 -> {
                val completer = secondArg as FutureCompleter
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                }
                // The scope is needed only on first entry; a resumed run already has the block's
                // result.
                val scope = if (resumed) null else payload as TaskScope?
                try {
                    val value: Any?
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                        value = result
                    } else {
                        val block = firstArg as SuspendFunction2
                        started = true
                        // `started` is set before the block runs, so a resumption treats `result`
                        // as the block's value.
                        value = block.invoke(scope, this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    // Reached from both branches, so a value returned directly and a value
                    // delivered on resumption are handled alike.
                    completer.set(value)
                } catch (e: CancellationException) {
                    // Marked before the cancel attempt. The tag and future references are cleared
                    // only when the delegate's cancel returns true, and a future already finished
                    // keeps them.
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.cancel(true)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                } catch (e: Throwable) {
                    // Exceptions thrown by the block, and failures rethrown on resumption by
                    // `throwOnFailure`, both end up here.
                    completer.setException(e)
                }
                return UnitValue.INSTANCE
            }

            // Collects the hub's event stream into a collector built from the two captured
            // strings. The body ends when collection ends.
            2 -> {
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val events = (payload as EventHub).events
                    val first = firstArg as String
                    val second = secondArg as String
                    val collector = MergedCollector(first, second, 8)
                    started = true
                    if (events.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }

            // Turns reads of the model into a snapshot flow and sends each emitted value to a
            // handler built from the model, target and holder.
            3 -> {
                val unit = UnitValue.INSTANCE
                val model = payload as ObservedModel
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val flow = SnapshotFlows.snapshotFlow(ModelReader(model, 0))
                    val target = firstArg as ObservedTarget
                    val holder = secondArg as ObservedHolder
                    val handler = ModelChangeHandler(model, target, holder)
                    started = true
                    val outcome = flow.collect(CollectorAdapter(handler, 6), this)
                    // Any outcome other than the suspension marker becomes Unit, so only a real
                    // suspension is passed up.
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            // Tracks whether a network matching the work constraints is available, sends met or
            // not-met states into the producer, and keeps its network callback registered until
            // the producer's channel closes.
            4 -> {
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val producer = payload as ChannelProducer
                    val constraints = firstArg as WorkConstraints
                    // An explicit request in the constraints takes precedence; the builder below
                    // runs only when there is none.
                    var request: NetworkRequest? = constraints.networkRequestCompat.networkRequest
                    if (request == null) {
                        val networkType = constraints.requiredNetworkType
                        // A network type of NOT_REQUIRED produces no request, and the channel is
                        // then closed at once without an error.
                        if (networkType == NetworkKind.NOT_REQUIRED) {
                            request = null
                        } else {
                            // Base request, then the capability or transport the network type asks for.
                            var builder = NetworkRequest.Builder().addCapability(12)
                                .addCapability(16).removeCapability(15).removeCapability(13)
                            // On API 30 and above, TEMPORARILY_UNMETERED gets its own added
                            // capability and the ordinal switch is skipped.
                            if (Build.VERSION.SDK_INT >= 30 && networkType == NetworkKind.TEMPORARILY_UNMETERED) {
                                request = builder.addCapability(25).build()
                            } else {
                                // For other types, the enum ordinal selects one addition. Ordinal
                                // 2 adds capability 11, ordinal 3 adds capability 18, and ordinal
                                // 4 adds transport type 0; other ordinals keep only the base
                                // request. Example: ordinal 3 builds the base request plus
                                // capability 18.
                                val ordinal = networkType.ordinal
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal == 4) {
                                            builder = builder.addTransportType(0)
                                        }
                                    } else {
                                        builder = builder.addCapability(18)
                                    }
                                } else {
                                    builder = builder.addCapability(11)
                                }
                                request = builder.build()
                            }
                        }
                    }
                    // A null request means nothing needs watching, so the channel is closed
                    // normally and the body ends.
                    if (request == null) {
                        val channel: SendChannelBase = producer as ChannelProducerImpl
                        channel.close(null)
                        return UnitValue.INSTANCE
                    }
                    val required: NetworkRequest = request
                    val controller = secondArg as NetworkRequestController
                    // A child job runs the controller's block in the producer's scope; the state
                    // callback below holds this job and the producer.
                    val job = CoroutineBuilders.launch(producer, null, null, ControllerLaunchBlock(controller, producer, null, 14), 3)
                    val callback = ConstraintStateCallback(job, producer, 21)
                    val unregister: Action0
                    // On API 30 and above, one shared default-network callback serves every
                    // request. Requests are kept in a shared map, and the system callback is
                    // registered only when that map is empty.
                    if (Build.VERSION.SDK_INT >= 30) {
                        val shared = SharedNetworkCallback.INSTANCE
                        val connectivityManager: ConnectivityManager = (secondArg as NetworkRequestController).connectivityManager
                        var registrationFailed = false
                        // The emptiness check, the registration and the map insert are done under
                        // one lock, so that concurrent subscribers cannot both register or miss
                        // the first registration.
                        synchronized(SharedNetworkCallback.lock) {
                            val requests = SharedNetworkCallback.requests
                            if (requests.isEmpty()) {
                                WorkLogger.get().debug(NetworkConstraintTags.TAG,
                                    "NetworkRequestConstraintController register shared callback")
                                try {
                                    connectivityManager.registerDefaultNetworkCallback(shared)
                                } catch (e: SecurityException) {
                                    WorkLogger.get().error(NetworkConstraintTags.TAG,
                                        "NetworkRequestConstraintController couldn't register callback", e)
                                    // If registration is refused, the subscriber is told at once
                                    // that its constraints are not met and is not added to the
                                    // map.
                                    callback.invoke(ConstraintsNotMet(7))
                                    registrationFailed = true
                                }
                            } else if (SharedNetworkCallback.hasCapabilities && SharedNetworkCallback.isBlocked != null) {
                                WorkLogger.get().debug(NetworkConstraintTags.TAG,
                                    "NetworkRequestConstraintController send initial capabilities")
                                val capabilities: NetworkCapabilities? = SharedNetworkCallback.capabilities
                                val blocked = SharedNetworkCallback.isBlocked
                                // Met only when the network is not blocked and the stored
                                // capabilities satisfy this request; otherwise not met.
                                callback.invoke(if (!blocked && required.canBeSatisfiedBy(capabilities)) ConstraintsMet.INSTANCE
                                    else ConstraintsNotMet(7))
                            }
                            if (!registrationFailed) {
                                requests.put(callback, required)
                            }
                        }
                        // After a failed registration there is nothing to undo, so a no-op is
                        // used; otherwise the deferred action is given the callback and the
                        // manager.
                        unregister = if (registrationFailed) NoOpAction(7) else DeferredAction(callback, connectivityManager, 8)
                    } else {
                        val count = NetworkStateCallback.instanceCount
                        val connectivityManager: ConnectivityManager = (secondArg as NetworkRequestController).connectivityManager
                        // Below API 30, each subscriber registers its own callback for the request
                        // it built.
                        val networkCallback = NetworkStateCallback(callback)
                        val registered = BooleanHolder()
                        try {
                            WorkLogger.get().debug(NetworkConstraintTags.TAG, "NetworkRequestConstraintController register callback")
                            connectivityManager.registerNetworkCallback(required, networkCallback)
                            // Set only after registration succeeds, so that the remover can tell
                            // whether there is anything to unregister.
                            registered.value = true
                        } catch (e: SecurityException) {
                            WorkLogger.get().error(NetworkConstraintTags.TAG,
                                "NetworkRequestConstraintController couldn't register callback", e)
                            callback.invoke(ConstraintsNotMet(7))
                        } catch (e: RuntimeException) {
                            // Only an exception whose class name contains TooManyRequestsException
                            // is absorbed; every other RuntimeException is rethrown.
                            if (!StringChecks.contains(e.javaClass.name, "TooManyRequestsException", false)) {
                                throw e
                            }
                            val logger = WorkLogger.get()
                            val tag = NetworkConstraintTags.TAG
                            // The debug log is written only when the logger's minimum level allows
                            // it; the subscriber is still told that its constraints are not met.
                            if (logger.minLevel <= 3) {
                                Log.d(tag, "NetworkRequestConstraintController couldn't register callback", e)
                            }
                            callback.invoke(ConstraintsNotMet(7))
                        }
                        unregister = CallbackRemover(registered, connectivityManager, networkCallback, 12)
                    }
                    // `awaitClose` suspends until the producer's channel closes and then runs this
                    // handler, which calls the unregister action chosen above.
                    val closeHandler = CloseHandler(unregister, 2)
                    started = true
                    if (CoroutineExtras.awaitClose(producer, closeHandler, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }

            // Copies the current preferences into a new editable snapshot, runs the transform on
            // that copy, and returns the copy, so the original map is never edited.
            5 -> {
                val prefs = firstArg as PreferenceSnapshot?
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val out: Any?
                if (started) {
                    if (started) {
                        out = payload as PreferenceSnapshot?
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        out = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val map = prefs!!.asMap()
                    // Copied into a LinkedHashMap so that the edits are made on a separate map
                    // with the same iteration order.
                    val copy = LinkedHashMap(map)
                    val editable = PreferenceSnapshot(copy, false)
                    val transform = secondArg as SuspendFunction2
                    // The input is dropped and the copy is kept in `payload`, so a resumed run
                    // returns the same edited object from `payload`.
                    firstArg = null
                    payload = editable
                    started = true
                    if (transform.invoke(editable, this) === suspended) {
                        out = suspended
                    } else {
                        out = editable
                    }
                }
                return out
            }

            // Restores a backup from the cloud. It updates the view model's UI state before the
            // call, records an error message if the call fails, and writes a final state on both
            // the normal and the throwing paths.
            6 -> {
                val viewModel = payload as AnimatorController
                val state = viewModel.uiState
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                // Captured once, because `started` changes before the suspending call while the
                // later branches must test the state at entry.
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The compare-and-set retry loop re-reads the state until no other writer has
                    // changed it between the read and the write. On resumption this first update
                    // is skipped because it already ran.
                    while (true) {
                        val current = state.getValue()
                        if (state.compareAndSet(current,
                                BackupUiState.copyWith(current as BackupUiState, false, null, false, false, false, null, null, null,
                                null, null, false, false, false, null, false, false, false, false, null,
                                null, false, null, null, null, null, null, null, false, null, null,
                                false, null, null, false, false, false, false, true, false, false,
                                Int.MAX_VALUE, 895))) {
                            break
                        }
                    }
                }
                // The outer try covers everything in the inner try, including a
                // CancellationException it rethrows, so that the state is reset before any
                // throwable leaves the body.
                try {
                    try {
                        if (resumed) {
                            ResultUtils.throwOnFailure(result)
                        } else {
                            val service = viewModel.backupService
                            started = true
                            if (service.restoreFromCloud(this) === suspended) {
                                return suspended
                            }
                        }
                        (firstArg as SuccessCallback).invoke()
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that it is never reported to the user as a
                        // restore error.
                        throw e
                    } catch (e: Exception) {
                        val stored = e.message
                        // Prefers the exception's own message, falling back to a fixed text when
                        // it carries none.
                        val message = if (stored == null) "Cloud backup could not be restored. Please try again." else stored
                        // The same compare-and-set retry pattern, now storing the message in the
                        // state. The message is passed to the dependent controller only after the
                        // state has been written.
                        do {
                            val current = state.getValue()
                            val updated = BackupUiState.copyWith(current as BackupUiState, false, null, false, false, false, null, null, null,
                                null, null, false, false, false, null, false, false, false, false, null,
                                null, false, null, null, null, null, null, null, false, null, message, false,
                                null, null, false, false, false, false, false, false, false,
                                Int.MAX_VALUE, 1023)
                        } while (!state.compareAndSet(current, updated))
                        (secondArg as DependentController).invoke(message)
                    }
                } catch (e: Throwable) {
                    // Resets the state in the same way as the normal path below, then rethrows, so
                    // that callers still see the failure.
                    while (true) {
                        val current = state.getValue()
                        if (state.compareAndSet(current,
                                BackupUiState.copyWith(current as BackupUiState, false, null, false, false, false, null, null, null, null,
                                null, false, false, false, null, false, false, false, false, null, null,
                                false, null, null, null, null, null, null, false, null, null, false, null,
                                null, false, false, false, false, false, false, false, -1, 895))) {
                            break
                        }
                    }
                    throw e
                }
                // Reached after success or after a handled Exception, so both end in the same
                // state as the throwing path.
                while (true) {
                    val current = state.getValue()
                    if (state.compareAndSet(current,
                            BackupUiState.copyWith(current as BackupUiState, false, null, false, false, false, null, null, null, null,
                            null, false, false, false, null, false, false, false, false, null, null,
                            false, null, null, null, null, null, null, false, null, null, false, null,
                            null, false, false, false, false, false, false, false, -1, 895))) {
                        break
                    }
                }
                return UnitValue.INSTANCE
            }

            // Asks the backup service to update its schedule. Any non-cancellation Exception is
            // passed to the dependent controller as a message, and the body still returns Unit.
            7 -> {
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                }
                try {
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        val service = (payload as AnimatorController).backupService
                        val schedule = firstArg as BackupSchedule
                        started = true
                        if (service.updateSchedule(schedule, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    val callback = secondArg as DependentController
                    val message = e.message
                    // A null exception message is replaced by the fixed text before it is passed
                    // on.
                    callback.invoke(if (message == null) "Unable to update the backup schedule" else message)
                }
                return UnitValue.INSTANCE
            }

            // Starts an async load for the key in the given scope and registers it in the load
            // cache under that key, then awaits the deferred the cache returns and passes the
            // loaded value on as the body's result.
            8 -> {
                val key = secondArg as LoadKey
                val loader = firstArg as ResourceLoader
                val scope = payload as TaskScope?
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                var out: Any?
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(result)
                        out = result
                    } else {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        out = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The async block runs with the context element taken from the loader's lazily
                    // created config context.
                    val deferred = LoadCache.register(key, CoroutineBuilders.async(scope,
                        loader.config.contextLazy.getValue() as ContextElement, LoadTask(loader, key, null, 1), 2))
                        .deferred()
                    // The scope is released before suspending, because the resumed branch only
                    // needs `result`.
                    payload = null
                    started = true
                    out = deferred.await(this)
                    if (out === suspended) {
                        out = suspended
                    }
                }
                return out
            }

            // Hands the scope, context and this continuation to the handler. It returns the
            // suspension marker whatever the handler returns, so the body finishes only through a
            // later resumption, which yields Unit.
            9 -> {
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                var out: Any? = null
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(result)
                        out = UnitValue.INSTANCE
                    } else {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = payload as TaskScope
                    val handler = firstArg as ScopedHandler
                    val context = secondArg as HandlerContext
                    started = true
                    handler.invoke(scope, context, this)
                    out = suspended
                }
                return out
            }

            // Runs the UI block on the main dispatcher's immediate variant and suspends until that
            // block finishes.
            10 -> {
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = payload as TaskScope
                    val defaultDispatcher = DispatcherRegistry.DEFAULT
                    val immediate = MainDispatcherLoader.dispatcher.immediate
                    val target = firstArg as UiTarget
                    val action = secondArg as UiAction
                    val block = MainThreadBlock(target, scope, action, null, 9)
                    started = true
                    if (CoroutineBuilders.withContext(immediate, block, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }

            // Runs the block and completes the captured result with its outcome. A value completes
            // it normally; a throwable, whether thrown on first entry or delivered on resumption,
            // completes it exceptionally.
            11 -> {
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val outcome: Any?
                val target: DeferredBase
                if (started) {
                    if (!started) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resumption the completable target is read back from `payload`, where the
                    // first entry put it before suspending.
                    target = payload as DeferredBase
                    outcome = try {
                        ResultUtils.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        // Failures are wrapped rather than thrown, so the completable is always
                        // completed.
                        FailureResult(e)
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = payload as TaskScope
                    target = firstArg as CompletableResult
                    val block = secondArg as SuspendFunction2
                    outcome = try {
                        // The scope in `payload` is replaced by the target before the block runs,
                        // because only the target is needed after resumption.
                        payload = target
                        started = true
                        val value = block.invoke(scope, this)
                        if (value === suspended) {
                            return suspended
                        }
                        value
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                }
                // `exceptionOrNull` is non-null only for a wrapped failure, and that choice picks
                // between `complete` and `completeExceptionally`.
                val error = ResultChecks.exceptionOrNull(outcome)
                val completable = target as CompletableResult
                if (error == null) {
                    completable.complete(outcome)
                } else {
                    completable.completeExceptionally(error)
                }
                return UnitValue.INSTANCE
            }

            // Scrolls the list state to the position of the selected item within the captured
            // list.
            12 -> {
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val index = (payload as List<*>).indexOf((firstArg as SelectedItem).item)
                    val scrollState = secondArg as ListScrollState
                    // `indexOf` gives -1 when the item is absent, so the clamp scrolls to the
                    // first item in that case. Example: index 7 scrolls to 7, and -1 scrolls to 0.
                    val targetIndex = Math.max(0, index)
                    started = true
                    val saver = ListScrollState.SAVER
                    if (scrollState.scrollToItem(targetIndex, 0, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }

            // Runs the drag block against an adapter that wraps the incoming drag scope together
            // with the controller.
            13 -> {
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = payload as DragScope
                    val block = firstArg as DragBlock
                    val controller = secondArg as DragController
                    val adapter = DragScopeAdapter(scope, controller, 11)
                    started = true
                    if (block.invoke(adapter, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }

            14 -> {
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The outer scope is stored on the controller before the block runs, so the
                    // controller's drag scope can use it while the block is active.
                    val outer = payload as OuterScope
                    val controller = firstArg as DragController
                    controller.currentScope = outer
                    val block = secondArg as SuspendFunction2
                    val dragScope = controller.dragScope
                    started = true
                    if (block.invoke(dragScope, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }

            // Turns reads of the value state into a snapshot flow and collects it with a collector
            // built from the animator and the task scope.
            15 -> {
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = payload as TaskScope
                    val state = firstArg as ValueState
                    val flow = SnapshotFlows.snapshotFlow(ValueReader(state, 0))
                    val animator = secondArg as Animator
                    val collector = MergedCollector(animator, scope, 11)
                    started = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }

            // Fetches stream details on the IO dispatcher and looks for the subtitle that matches
            // the selected track. On a match it returns that track with the new source URL,
            // together with the request headers.
            16 -> {
                val track = firstArg as SubtitleTrack
                val item = payload as DownloadItem
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val fetched: Any?
                if (started) {
                    if (!started) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    fetched = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val defaultDispatcher = DispatcherRegistry.DEFAULT
                    val io = IoDispatcher.INSTANCE
                    val repository = secondArg as StreamRepository
                    val block = StreamFetchBlock(repository, item, null, 2)
                    started = true
                    fetched = CoroutineBuilders.withContext(io, block, this)
                    if (fetched === suspended) {
                        return suspended
                    }
                }
                val details = fetched as StreamDetails
                val subtitles = details.subtitles
                // Null subtitles or null headers are replaced by empty holders, so the matcher and
                // the result always receive a collection.
                val candidates = if (subtitles == null) EmptyListHolder.INSTANCE else subtitles
                val sourceId = item.sourceId
                val format = track.format
                val language = track.language
                val label = track.label
                val origin = track.origin
                // The query is built from the item's source id and the track's format, language,
                // label and origin; the source id is also passed as a separate argument.
                val source = SubtitleMatcher.findMatch(candidates, SubtitleQuery(sourceId, format, language, label, origin), sourceId)
                if (source != null) {
                    // Only the URL comes from the matched source; the other track fields are
                    // copied from the selected track.
                    val resolved = SubtitleTrack(source.url, track.trackId, track.language, track.label, track.isDefault,
                        track.format, track.origin)
                    val headers = details.headers
                    val headerMap = if (headers == null) EmptyMapHolder.INSTANCE else headers
                    return ResolvedSubtitle(resolved, headerMap)
                } else {
                    // With no match, `Failures.error` is called with a message telling the user to
                    // retry the download; the null return follows that call.
                    Failures.error("The selected subtitle is no longer available. Retry this download.")
                }
                return null
            }

            // Animates the animator to 1.0 with the captured spec, then runs the action. The
            // action also runs after a resumption, because the call sits after both branches.
            17 -> {
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val animator = payload as Animator
                    val spec = firstArg as MotionSpec
                    started = true
                    if (Animator.animateTo(animator, 1.0f, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                (secondArg as Action0).invoke()
                return UnitValue.INSTANCE
            }

            // Collects the item flow with a collector built from the route and the state holder.
            18 -> {
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val flow = payload as ItemFlow
                    val route = firstArg as Route
                    val holder = secondArg as StateFlowHolder
                    val collector = MergedCollector(route, holder, 13)
                    started = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }

            // Runs gesture detection on the pointer scope, with start and end handlers that share
            // the manager and the deferred action.
            19 -> {
                val unit = UnitValue.INSTANCE
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val manager = payload as AppManager
                    val scope = firstArg as PointerScope
                    val action = secondArg as DeferredAction
                    started = true
                    var outcome = GestureDetection.detectGestures(scope, GestureStartHandler(manager, action),
                        GestureEndHandler(manager, action), this)
                    if (outcome !== suspended) {
                        outcome = unit
                    }
                    if (outcome !== suspended) {
                        outcome = unit
                    }
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            // Runs without suspending. It launches three undispatched children in the scope and
            // returns the last job. Here `started` is the captured flag passed to both tracking
            // tasks, not a progress marker.
            20 -> {
                ResultUtils.throwOnFailure(result)
                val scope = payload as TaskScope
                val mode = StartMode.UNDISPATCHED
                val manager = firstArg as AppManager
                val pointerScope = secondArg as PointerScope
                CoroutineBuilders.launch(scope, null, mode, PointerTask(manager, pointerScope, null, 4), 1)
                val flag = started
                CoroutineBuilders.launch(scope, null, mode, PointerTrackingTask(pointerScope, manager, flag, null), 1)
                    .onCompletion(CompletionHandler(manager, 2))
                return CoroutineBuilders.launch(scope, null, mode, PointerTrackingTask(manager, pointerScope, flag, null), 1)
            }

            // Takes the node's lock, copies the source's current value into the node's cache,
            // resumes any pending continuation with that value and clears it. The lock is always
            // released, even when these steps throw.
            21 -> {
                var node = secondArg as ModifierNodeBase
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val lock: LockBase
                if (started) {
                    if (!started) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resumption the node and the lock come back from `firstArg` and `payload`,
                    // where the first entry stored them before waiting on the lock.
                    node = firstArg as ModifierNodeBase
                    lock = payload as SuspendLock
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val observing = node as ObservingNode
                    val observer = observing.observer
                    if (observer != null) {
                        // When the node has an observer, the node's read block is run under
                        // observation with the shared change callback before the lock is taken.
                        observer.observeReads(observing, CoroutineUtils.changeCallback, observing.readBlock)
                    }
                    val mutex = observing.lock
                    payload = mutex
                    firstArg = node
                    started = true
                    // `lock` may suspend until the mutex is free; the cache update happens only
                    // after the mutex has been acquired.
                    if (mutex.lock(this) === suspended) {
                        return suspended
                    }
                    lock = mutex
                }
                try {
                    (node as ObservingNode).cachedValue = (node as ObservingNode).source.getValue()
                    val pending = (node as ObservingNode).pendingContinuation
                    if (pending != null) {
                        pending.resumeWith((node as ObservingNode).source.getValue())
                    }
                    (node as ObservingNode).pendingContinuation = null
                } finally {
                    // Unlocked with a null owner, inside finally, so a failure in the update
                    // cannot leave the mutex held.
                    lock.unlock(null)
                }
                return UnitValue.INSTANCE
            }

            // Reads the stored settings JSON for the key built from the captured string, copies it
            // with `started` as the new value, and writes the encoded result back into the same
            // preferences.
            22 -> {
                val prefs = payload as PreferenceSnapshot
                ResultUtils.throwOnFailure(result)
                val store = firstArg as SettingsStore
                val key = SettingsStore.keyFor(secondArg as String)
                val json = store.json
                // A missing entry yields a null string, which is passed to `decodeSettings` as it
                // is.
                val updated = SyncSettings.copy(store.decodeSettings(prefs.get(key) as String?), started, null, 6)
                prefs.set(key, json.encode(SyncSettings.Companion.serializer(), updated))
                return UnitValue.INSTANCE
            }

            // Delegated to a helper that keeps `sheetState`, the job holder and the rotation state
            // apart from the main switch.
            23 -> {
                return expandIfMinimized(result)
            }

            24 -> {
                return animateAndFinish(result)
            }

            else -> {
                // Observes the source for the key and collects it with a collector built from the
                // consumer and that same key.
                val key = firstArg as StreamKey
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val flow = (payload as StreamSource).observe(key)
                    val consumer = secondArg as StreamConsumer
                    val collector = MergedCollector(consumer, key, 17)
                    started = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
        }
    }

    /**
     * Cancels any job held in the state, resets the rotation to 0, and animates the sheet to
     * Expanded unless its current value is Minimized. When the sheet is minimized it returns Unit
     * at once, and `started` stays false.
     */
    private fun expandIfMinimized(result: Any?): Any? {
        val sheetState = payload as SearchViewModel
        val unit = UnitValue.INSTANCE

        if (started) {
            if (started) {
                ResultUtils.throwOnFailure(result)
                return unit
            }
            Logger.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultUtils.throwOnFailure(result)
        val state: ValueState = firstArg as StateFlowHolder
        val standard = MotionDefaults.STANDARD
        // The holder may be empty; only a job that is present is cancelled.
        val job = state.getValue() as RunningJob?
        if (job != null) {
            job.cancel(null)
        }
        (secondArg as RotationState).setValue(0.0f)
        if (sheetState.currentValue.getValue() !== PlayerState.Minimized) {
            // Set only on the animating path, since that is the only place this helper can
            // suspend.
            started = true
            val motion = SheetMotion(4, null, 0)
            val mode = InputMode.Default
            val outcome = sheetState.animateTo(PlayerState.Expanded, mode, motion, this)
            val suspended = CoroutineSignal.COROUTINE_SUSPENDED
            // Any outcome other than the suspension marker is treated as Unit.
            if ((if (outcome !== suspended) unit else outcome) === suspended) {
                return suspended
            }
        }
        return unit
    }

    /**
     * Fades the animator to 0 with the fade motion, then finishes the playback transition and runs
     * the action. Both calls also run after a resumption, because they sit after both branches.
     */
    private fun animateAndFinish(result: Any?): Any? {
        if (started) {
            if (!started) {
                Logger.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            val animator = payload as Animator
            val fade = MotionDefaults.FADE
            // Set before the animation so that a resumption goes straight to the finishing calls.
            started = true
            val outcome = Animator.animateTo(animator, 0.0f, fade, null, this, 12)
            val suspended = CoroutineSignal.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        (firstArg as PlaybackViewModel).finishTransition()
        (secondArg as Action0).invoke()
        return UnitValue.INSTANCE
    }

}
