/*
 * A resumable coroutine body with four variants, chosen by the variant byte that each constructor
 * sets. invoke builds a fresh instance through create and then runs invokeSuspend on it.
 * invokeSuspend saves its live values into primary, secondary and tertiary and sets flag before
 * each suspension; when flag is true on re-entry, it restores those values instead of starting
 * over. Variant 1 launches a handler for each queue element, preferring the newest one. Variant 2
 * awaits a delegated worker's future while a constraint watcher runs beside it. Variants 3 and 4
 * build a player, wait for it to be ready, read its tracks or stream result, and release it.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

// BackgroundWorkTask's variants 1-4, moved out of the first commit's merged file (src/main/java/unnamed/BackgroundWorkTask.kt keeps
// variant 0, PlayerScreen's track panel effect): a queue collector, WorkManager's constraint watcher, a download load and a stream
// load, which nothing in the build starts.
/**
 * Suspend lambda shared by five coroutines; [variant] selects the body that runs.
 */
class BackgroundWorkTaskHeldVariants : SuspendLambdaImpl, TwoArgFunction {
    /**
     * Set by the constructor: 1 is the queue, 2 the worker, 3 the track listing, 4 the stream.
     * create and invokeSuspend send anything other than 1 to 3 to the stream branch.
     */
    @JvmField
    val variant: Byte

    /**
     * The constructor arguments, typed per variant. For variant 2 they are the worker, its
     * constraints and the tracker; for variant 4 they are the options map, buffer override and
     * retry policy.
     */
    @JvmField
    val firstArg: Any?

    @JvmField
    val secondArg: Any?

    @JvmField
    val thirdArg: Any?

    @JvmField
    var primary: Any? = null

    /**
     * primary, secondary and tertiary serve two roles. They hold constructor arguments, such as
     * the queue in primary for variant 1, and they carry locals across suspension, such as the
     * iterator in tertiary.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * False on a fresh instance. It is set just before the first suspension point, so a resume
     * takes the restore branch.
     */
    @JvmField
    var flag: Boolean = false

    @JvmField
    var tertiary: Any? = null

    /**
     * The new instance is built from the same slots the constructors filled. Variants 1 and 2 keep
     * value as the coroutine scope, in secondary and primary respectively, while 3 and 4 ignore
     * it. The new instance always starts with flag false.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        when (variant.toInt()) {
            1 -> {
                val task = BackgroundWorkTaskHeldVariants(
                    primary as BufferedQueue,
                    thirdArg as ItemHandler,
                    firstArg as MutableValue,
                    secondArg as MutableValue,
                    completion
                )
                task.secondary = value
                return task
            }
            2 -> {
                val task = BackgroundWorkTaskHeldVariants(
                    firstArg as WorkerTask,
                    secondArg as WorkConstraints,
                    thirdArg as ConstraintTracker,
                    completion
                )
                task.primary = value
                return task
            }
            3 -> return BackgroundWorkTaskHeldVariants(
                primary as String,
                firstArg as PlaybackRequest,
                secondArg as DownloadSource,
                thirdArg as LoadSettings,
                completion
            )
            else -> return BackgroundWorkTaskHeldVariants(
                secondary as StreamSource,
                primary as StreamLoader,
                firstArg as Map<*, *>,
                secondArg as BufferOverride?,
                thirdArg as RetryPolicy?,
                completion
            )
        }
    }

    /**
     * Every call works on a new instance from create, so concurrent invocations never share saved
     * state. The when has only an else branch, so every variant goes the same way.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val continuation = completion as CoroutineContinuation
        when (variant.toInt()) {
            else -> return (create(value, continuation) as BackgroundWorkTaskHeldVariants).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            1 -> {
                val queue: ReceiveQueue = primary as BufferedQueue
                val iterator: QueueIterator
                val scope: CoroutineScopeHandle
                var hasNext: Any?
                if (flag) {
                    iterator = tertiary as QueueIterator
                    scope = secondary as CoroutineScopeHandle
                    CommonHelpers.throwOnFailure(result)
                    hasNext = result
                } else {
                    CommonHelpers.throwOnFailure(result)
                    scope = secondary as CoroutineScopeHandle
                    iterator = queue.iterator()
                    secondary = scope
                    tertiary = iterator
                    flag = true
                    // hasNext may suspend; the scope and iterator were saved first so the resume
                    // branch can pick them up.
                    hasNext = iterator.hasNext(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                do {
                    if (!(hasNext as Boolean)) {
                        return unit
                    }
                    val element = iterator.next()
                    // Skip ahead to the newest queued item when one is already waiting
                    val latest = ReceiveResults.getOrNull(queue.tryReceive())
                    // Worked example: if the queue holds A then B, next returns A and tryReceive
                    // returns B, so B is launched and A is dropped. With nothing waiting, A is
                    // launched.
                    val item = latest ?: element
                    // Each item gets its own launched job, and the loop does not wait for it, so
                    // handlers for successive items can run at the same time.
                    CoroutineBuilders.launch(
                        scope,
                        null,
                        null,
                        MergedLaunchBlock(
                            item,
                            thirdArg as ItemHandler,
                            firstArg as MutableValue,
                            secondArg as MutableValue,
                            null,
                            2.toByte()
                        ),
                        3
                    )
                    secondary = scope
                    tertiary = iterator
                    flag = true
                    // The loop continues while hasNext answers without suspending. A suspension
                    // returns the marker, and the next resume enters through the flag branch.
                    hasNext = iterator.hasNext(this)
                } while (hasNext !== suspended)
                return suspended
            }
            2 -> {
                val worker = firstArg as WorkerTask
                // resumed selects between restoring the saved job, future and stop reason and
                // starting the work for the first time.
                val resumed = flag
                val job: JobHandle
                val future: WorkFuture
                val stopReason: AtomicInteger
                if (resumed) {
                    job = secondary as StandaloneJob
                    future = tertiary as WorkFuture
                    stopReason = primary as AtomicInteger
                } else {
                    CommonHelpers.throwOnFailure(result)
                    val scope = primary as CoroutineScopeHandle
                    // -256 is the sentinel for "no stop reason yet". The launched constraint
                    // watcher may store a real reason before cancellation.
                    stopReason = AtomicInteger(-256)
                    // startWork runs before the watcher is launched, so the watcher receives the
                    // same future and stop-reason holder that this body checks.
                    future = worker.startWork()
                    job = CoroutineBuilders.launch(
                        scope,
                        null,
                        null,
                        MergedLaunchBlock(
                            secondArg as WorkConstraints,
                            thirdArg as ConstraintTracker,
                            stopReason,
                            future,
                            null,
                            4.toByte()
                        ),
                        3
                    )
                }
                val value: Any? = try {
                    if (resumed) {
                        CommonHelpers.throwOnFailure(result)
                        result
                    } else {
                        // State is saved before awaiting, so the resumed branch can recover the
                        // job, future and stop reason.
                        primary = stopReason
                        tertiary = future
                        secondary = job
                        flag = true
                        FutureAwait.await(future, this)
                    }
                } catch (e: CancellationException) {
                    try {
                        val tag = WorkerTags.DELEGATE_TAG
                        val logger = WorkLogger.get()
                        val message = "Delegated worker " + worker.javaClass.toString() + " was cancelled"
                        // Logging happens only when the logger's minimum level is 3 or lower, 3
                        // being Log.d's debug level.
                        if (logger.minLevel <= 3) {
                            Log.d(tag, message, e)
                        }
                        // -256 means no stop reason was recorded
                        val stopped = stopReason.get() != -256
                        // A cancelled future with a recorded stop reason becomes a
                        // StoppedException carrying that reason. Otherwise the original
                        // cancellation is rethrown.
                        if (future.isCancelled && stopped) {
                            // Worked example: if the watcher stored 5 and the future was
                            // cancelled, the caller gets StoppedException(5). If the holder still
                            // reads -256, the original CancellationException is rethrown.
                            throw StoppedException(stopReason.get())
                        }
                        throw e
                    } finally {
                        // The constraint watcher job is cancelled on every exit path: failure,
                        // cancellation, and the normal return below.
                        job.cancel(null)
                    }
                } catch (e: Throwable) {
                    // Any other failure from startWork or the await is logged and rethrown
                    // unchanged. A StoppedException thrown by the handler above does not reach
                    // this catch.
                    try {
                        val tag = WorkerTags.DELEGATE_TAG
                        val logger = WorkLogger.get()
                        val message = "Delegated worker " + worker.javaClass.toString() + " threw exception in startWork."
                        if (logger.minLevel <= 3) {
                            Log.d(tag, message, e)
                        }
                        throw e
                    } finally {
                        job.cancel(null)
                    }
                }
                // While the await is suspended, the watcher job is left running. It is cancelled
                // only when the body resumes and finishes.
                if (value === suspended) {
                    return suspended
                }
                val workResult = value as WorkResult
                // On the normal path the watcher is cancelled before the worker's result is
                // returned.
                job.cancel(null)
                return workResult
            }
            3 -> {
                // The label passed to the constructor is used as the media id for both the entry
                // and the track lookup.
                val mediaId = primary as String
                val request = firstArg as PlaybackRequest
                val player: TrackPlayer
                val params: TrackParameters
                if (flag) {
                    player = secondary as TrackPlayer
                    params = tertiary as TrackParameters
                    // If resumption fails, the player created before suspension is released so it
                    // is not leaked.
                    try {
                        CommonHelpers.throwOnFailure(result)
                    } catch (e: Throwable) {
                        player.release()
                        throw e
                    }
                } else {
                    CommonHelpers.throwOnFailure(result)
                    val defaults = TrackPlayer.DEFAULT_PARAMETERS
                    val builder = TrackParametersBuilder(defaults)
                    // Quality labels look like "720p"; the number limits the video height
                    val height = NumberParsing.parseIntOrNull(10, StringHelpers.substringBefore(request.quality, "p"))
                    if (height != null) {
                        val intValue = height.toInt()
                        builder.maxWidth = Int.MAX_VALUE
                        builder.maxHeight = intValue
                        builder.limitsSet = true
                    }
                    var preferred = request.preferredTrack
                    if (preferred != null) {
                        // A blank preferred track is treated as no preference.
                        if (StringHelpers.isBlank(preferred)) {
                            preferred = null
                        }
                        if (preferred != null) {
                            builder.preferTrack(preferred)
                        }
                    }
                    params = TrackParameters(builder)
                    val itemBuilder = MediaEntryBuilder()
                    itemBuilder.id = mediaId
                    itemBuilder.setSource(request.url)
                    itemBuilder.sourceType = request.mimeType
                    val entry = itemBuilder.build()
                    val factory = PlayerFactory(16.toByte())
                    factory.dataSource = DataSourceAdapter((secondArg as DownloadSource).cache)
                    factory.loadControl = thirdArg as LoadSettings
                    factory.trackParameters = params
                    // From here on, every path that throws releases this player before leaving.
                    player = factory.create(entry)
                    try {
                        // The parameters and player are saved before prepare, because the resume
                        // branch restores both.
                        tertiary = params
                        secondary = player
                        flag = true
                        // The waiter is resumed by the prepare callback. Cancellation of this
                        // coroutine is honoured while waiting.
                        val waiter = CancellableWaiter(1, CoroutineBuilders.intercepted(this))
                        waiter.initCancellability()
                        player.prepare(ResumeCallback(waiter))
                        // The waiter returns the suspension marker until the prepare callback
                        // resumes it. The resume then re-enters through the flag branch above.
                        if (waiter.getResult() === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        player.release()
                        throw e
                    }
                }
                val tracks = try {
                    val count = player.groupCount()
                    // The parameters are applied to every group before tracks are read, so the
                    // listed tracks reflect the height and preference limits.
                    for (i in 0 until count) {
                        player.applyParameters(i, params)
                    }
                    val iterable = player.tracksFor(mediaId, null).entries
                    // The list is presized from the entries' size, or 10 when sizeOrDefault has no
                    // size to give.
                    val list = ArrayList<TrackInfo>(CollectionHelpers.sizeOrDefault(iterable, 10))
                    for (track in iterable as Iterable<TrackEntry>) {
                        list.add(TrackInfo(track.id, track.label, track.details))
                    }
                    list
                } catch (e: Throwable) {
                    player.release()
                    throw e
                }
                // The player is released on both the success and failure paths. Only the plain
                // track data escapes.
                player.release()
                // The caller receives only TrackInfo values built from each entry's id, label and
                // details.
                return tracks
            }
            else -> {
                // The stream constructor put the source in secondary and the loader in primary,
                // and this branch reads them from there.
                val source = secondary as StreamSource
                val loader = primary as StreamLoader
                val player: TrackPlayer
                if (flag) {
                    player = tertiary as TrackPlayer
                    try {
                        CommonHelpers.throwOnFailure(result)
                    } catch (e: Throwable) {
                        player.release()
                        throw e
                    }
                } else {
                    CommonHelpers.throwOnFailure(result)
                    val itemBuilder = MediaEntryBuilder()
                    itemBuilder.setSource(source.uri)
                    itemBuilder.sourceType = StreamLoader.mimeTypeOf(source)
                    val entry = itemBuilder.build()
                    val factory = PlayerFactory(16.toByte())
                    factory.dataSource = DataSourceAdapter(loader.sourceFactory)
                    val config = loader.config
                    val options = firstArg as Map<*, *>
                    val override = secondArg as BufferOverride?
                    val retry = thirdArg as RetryPolicy?
                    val loadControl = LoadControls.build(config.settings, config.defaults, options, override, retry, 96)
                    // The load control is marked as customized only when a buffer override or
                    // retry policy was supplied.
                    if (override != null || retry != null) {
                        loadControl.customized = true
                    }
                    factory.loadControl = loadControl
                    // The player takes the load control chosen above, so the override or retry
                    // policy applies to this load.
                    player = factory.create(entry)
                    try {
                        tertiary = player
                        flag = true
                        // The player is saved before awaitReady; a suspension returns here and the
                        // resume restores it from tertiary.
                        if (loader.awaitReady(player, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        player.release()
                        throw e
                    }
                }
                val output = try {
                    // As with the track listing above, the player is released whether or not
                    // result collection throws.
                    StreamLoader.collectResult(player)
                } catch (e: Throwable) {
                    player.release()
                    throw e
                }
                // Released after a successful collection as well, so no path out of this variant
                // keeps the player.
                player.release()
                return output
            }
        }
    }

    /**
     * Variant 2 leaves primary empty; create later fills it with the scope that invokeSuspend
     * reads.
     */
    constructor(
        worker: WorkerTask,
        constraints: WorkConstraints,
        tracker: ConstraintTracker,
        completion: CoroutineContinuation
    ) : super(2, completion) {
        variant = 2
        firstArg = worker
        secondArg = constraints
        thirdArg = tracker
    }

    /**
     * Variant 4 stores the source in secondary and the loader in primary instead of the arg
     * fields, so create must read those same slots.
     */
    constructor(
        source: StreamSource,
        loader: StreamLoader,
        options: Map<*, *>,
        override: BufferOverride?,
        retry: RetryPolicy?,
        completion: CoroutineContinuation
    ) : super(2, completion) {
        variant = 4
        secondary = source
        primary = loader
        firstArg = options
        secondArg = override
        thirdArg = retry
    }

    /**
     * Variant 3 stores the label in primary, where invokeSuspend reads it back as the media id.
     */
    constructor(
        label: String,
        request: PlaybackRequest,
        downloadSource: DownloadSource,
        loadSettings: LoadSettings,
        completion: CoroutineContinuation
    ) : super(2, completion) {
        variant = 3
        primary = label
        firstArg = request
        secondArg = downloadSource
        thirdArg = loadSettings
    }

    /**
     * Variant 1 stores the queue in primary and the handler in thirdArg, matching the casts in
     * create and in the launched MergedLaunchBlock.
     */
    constructor(
        queue: BufferedQueue,
        handler: ItemHandler,
        firstValue: MutableValue,
        secondValue: MutableValue,
        completion: CoroutineContinuation
    ) : super(2, completion) {
        variant = 1
        primary = queue
        thirdArg = handler
        firstArg = firstValue
        secondArg = secondValue
    }
}
