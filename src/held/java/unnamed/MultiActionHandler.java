/*
 * Bundles many small callbacks into one class. The byte kind, fixed at construction, picks which
 * branch of each multi-way interface method runs. first and second hold that branch's two captured
 * objects and are cast back to the types the branch expects. Branches cover codec scoring, media
 * session parameters, surfaces and commands, subtitle chunk collection, stream position checks,
 * analytics forwarding, cancellable task launch, event-store cleanup, download failure retries,
 * traced component creation, pending-map removal and credential failure reporting. The only state
 * is kind, first and second, all final. A handler must therefore be built with the kind and field
 * types that the invoked branch assumes, or the casts fail.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.os.CancellationSignal;
import android.os.Trace;
import android.view.Surface;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.soltetor.download.service.ExternalDownloadService;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class MultiActionHandler implements CodecScorer, StopCondition, EventForwarder, ValueCallback, InstanceProvider, CancellableTask, ThrowingRunnable, SessionCommandHandler, Consumer2, TaskContinuation, Consumer, CompletionListener, FailureListener {
    /**
     * Values handled explicitly are 0, 1, 4, 9, 10, 11, 12, 14 and 20; any other value takes each
     * switching method's default branch. Methods without a switch ignore kind.
     */
    public final byte kind;
    /**
     * The types of first and second depend on kind; removeEntry, for example, expects a String key
     * here and a MultiHandler in second.
     */
    public final Object first;
    public final Object second;

    /**
     * Builds the kind 16 variant read by removeEntry. name is the key to drop, and handler owns
     * both the map and the lock.
     */
    public MultiActionHandler(MultiHandler handler, String name) {
        this.kind = 16;
        this.second = handler;
        this.first = name;
    }

    /**
     * A codec scores 0 when CodecSelector.isCodecMatch accepts it for the stored name and input,
     * and Integer.MAX_VALUE otherwise. The getClass call makes a null input throw
     * NullPointerException before matching.
     */
    @Override
    public final int score(MediaCodecInfo info) {
        String name = (String) this.first;
        FrameInput input = (FrameInput) this.second;
        input.getClass();
        if (CodecSelector.isCodecMatch(info, name, input)) {
            return 0;
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public final void accept(Object o) {
        byte k = kind;
        Object o1 = this.second;
        Object o2 = this.first;
        switch (k) {
            case 10:
                {
                    PlayerSessionState sessionState = (PlayerSessionState) o2;
                    EventData eventData = (EventData) o1;
                    MediaItem item = (MediaItem) o;
                    OverrideMap events = eventData.overrides;
                    // With no overrides, the rebuild is skipped and eventData passes through
                    // unchanged.
                    if (!events.isEmpty()) {
                        // Re-point each override at the session's current group with the same id.
                        ParametersBuilder builder = eventData.buildUpon().clearOverrides();
                        // The builder's overrides were cleared first, so each stored override is
                        // added back exactly once, either re-pointed or as it was.
                        Iterator iterator = events.valueCollection().unmodifiableIterator();
                        while (iterator.hasNext()) {
                            TrackOverride event = (TrackOverride) iterator.next();
                            MediaTrackGroup key = event.group;
                            MediaTrackGroup existing = (MediaTrackGroup) sessionState.mediaState.trackGroupsById.get(key.id);
                            // An override is re-pointed only when the session knows a group with
                            // the same id and the same kind. For example, a stored group with id 7
                            // and kind 2 moves only if the session's group 7 also has kind 2;
                            // otherwise the original override is kept.
                            if (existing != null && event.group.kind == existing.kind) {
                                builder.addOverride(new TrackOverride(existing, event.trackIndices));
                                continue;
                            }
                            builder.addOverride(event);
                        }
                        eventData = builder.build();
                    }
                    item.applyParameters(eventData);
                    return;
                }
            case 11:
                {
                    PlayerSessionState sessionState = (PlayerSessionState) o2;
                    SessionCallback callback = (SessionCallback) o1;
                    MediaItem item = (MediaItem) o;
                    MediaSessionHost host = (MediaSessionHost) sessionState.hostRef.get();
                    // A missing or released host drops the command. Otherwise an already-completed
                    // TRUE future gets a ProtoTask listener submitted through the host's
                    // SessionExecutor, so the command is handed off rather than run inline.
                    if (host != null && !host.isReleased()) {
                        Result result = IoUtils.immediateFuture(Boolean.TRUE);
                        ControllerCommand command = new ControllerCommand(host, callback, false);
                        SessionExecutor onError = new SessionExecutor(host, (byte) 1);
                        result.addListener(new ProtoTask(result, command, (byte) 0), onError);
                    }
                    return;
                }
            case 12:
                {
                    PlayerSessionState sessionState = (PlayerSessionState) o2;
                    Surface surface = (Surface) o1;
                    MediaItem item = (MediaItem) o;
                    ((MediaSessionHost) sessionState.hostRef.get()).getClass();
                    // A null surface clears both the item's surface and the stored wrapper.
                    // Otherwise the new wrapper is stored in the session state before that same
                    // instance is given to the item, so the two stay in step.
                    if (surface == null) {
                        item.setSurface(null);
                        sessionState.surfaceWrapper = null;
                    } else {
                        item.setSurface(sessionState.surfaceWrapper = new SurfaceWrapper(surface));
                    }
                    return;
                }
            case 14:
                {
                    // Splits the tuple into the visitor's first and period arguments and forwards
                    // loadInfo unchanged.
                    TupleHolder tuple = (TupleHolder) o2;
                    LoadInfo loadInfo = (LoadInfo) o1;
                    ((MessageFieldVisitor) o).handle(tuple.first, (PeriodId) tuple.second, loadInfo);
                    return;
                }
            default:
                {
                    ChunkCollector target = (ChunkCollector) o2;
                    AtomicLong latest = (AtomicLong) o1;
                    CueEvent cue = (CueEvent) o;
                    // Each cue batch becomes one chunk, keyed by the cue's timestamp, with the
                    // cues and the duration encoded into the payload. The chunk is always appended
                    // to the collector, even when it is not emitted.
                    TimedChunk chunk = new TimedChunk(cue.timestamp, CueEncoder.encode(cue.cues, cue.duration));
                    target.chunks.add(chunk);
                    long time = cue.endTime;
                    // An end time equal to the sentinel leaves latest untouched. Otherwise latest
                    // takes the time directly while it still holds the sentinel, or the larger of
                    // the two values; latest 5000 with time 3000 stays 5000.
                    if (time != -9223372036854775807L) {
                        latest.set(latest.get() == -9223372036854775807L ? time : Math.max(latest.get(), time));
                    }
                    long limit = target.startTime;
                    // With a sentinel start time, every chunk is emitted. Otherwise a chunk is
                    // emitted only when its end time reaches the start: start 4000 with end 3000
                    // stores the chunk without emitting it, while end 4000 also emits it.
                    if (limit == -9223372036854775807L || time >= limit) {
                        target.emit(chunk);
                    }
                    return;
                }
        }
    }

    /**
     * Once ended is true, the source is not updated again and true is returned. Otherwise the
     * source is refreshed, the cursor is advanced from its old position toward the read position
     * and the new position is stored. ended then becomes the negation of reached for target and
     * position plus offset. That stored flag is the result, so later calls short-circuit once it
     * turns true.
     */
    @Override
    public final boolean isDone() {
        StreamSource source = (StreamSource) this.first;
        SeekCursor cursor = (SeekCursor) this.second;
        boolean done = source.ended;
        if (!done) {
            source.update();
            long position = cursor.position = SeekCursor.advance(source.readPosition, cursor.position);
            return source.ended = !source.reached(source.target, position + cursor.offset);
        }
        return done;
    }

    /**
     * Tags the payload with the source's tag and hands it, with the stored player, to the
     * collector passed as o; o must be an AnalyticsCollector or the cast fails.
     */
    @Override
    public final void forwardTo(Object o, EventPayload payload) {
        EventSource source = (EventSource) this.first;
        Player player = (Player) this.second;
        AnalyticsSink target = (AnalyticsSink) o;
        TaggedHolder holder = new TaggedHolder(payload, source.tag);
        ((AnalyticsCollector) target).onEvents(player, holder);
    }

    /**
     * One AtomicBoolean goes to both the ModeRunnable and the CancellableRunnable, so the listener
     * on the holder's pending future and the task on the executor share that flag. With no pending
     * future, only the task is submitted. The listener runs on InlineExecutor and is registered
     * before the task is queued. Unit.INSTANCE is returned at once, without waiting for the task.
     */
    @Override
    public final Object executeCancellable(FutureHolder holder) {
        Executor executor = (Executor) this.first;
        Function0 task = (Function0) this.second;
        AtomicBoolean cancelled = new AtomicBoolean(false);
        ModeRunnable runnable = new ModeRunnable(cancelled, (byte) 1);
        ResultSink callback = holder.pendingFuture;
        if (callback != null) {
            callback.addListener(runnable, InlineExecutor.INSTANCE);
        }
        executor.execute(new CancellableRunnable(cancelled, holder, task, (byte) 1));
        return Unit.INSTANCE;
    }

    @Override
    public final Object flush() {
        byte k = this.kind;
        Object o = this.second;
        EventUploader holder = (EventUploader) this.first;
        switch (k) {
            case 20:
                {
                    ArrayList list = (ArrayList) o;
                    EventDatabase database = (EventDatabase) holder.eventStore;
                    database.getClass();
                    // An empty id list runs no statement, so an empty IN clause is never compiled.
                    // Otherwise every listed id is deleted from events in one statement built by
                    // EventDatabase.toInClause.
                    if (list.iterator().hasNext()) {
                        String s = "DELETE FROM events WHERE _id in ".concat(EventDatabase.toInClause(list));
                        database.getWritableDatabase().compileStatement(s).execute();
                    }
                    return null;
                }
            // Every other kind treats second as a map from key string to Integer. Each entry
            // records one drop in metricsStore, with the Integer widened to long; an empty map
            // records nothing.
            default:
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) o).entrySet()) {
                    EventDatabase database = (EventDatabase) holder.metricsStore;
                    long id = ((Integer) entry.getValue()).intValue();
                    String key = (String) entry.getKey();
                    database.recordDrop(id, DropReason.INVALID_PAYLOD, key);
                }
                return null;
        }
    }

    @Override
    public final void invoke(Object o) {
        byte k = this.kind;
        Object o1 = this.second;
        Object o2 = this.first;
        switch (k) {
            // The getClass calls make a null target or frame throw NullPointerException.
            case 4:
                {
                    EventContext request = (EventContext) o2;
                    LoadInfo config = (LoadInfo) o1;
                    AnalyticsCollector target = (AnalyticsCollector) (AnalyticsSink) o;
                    target.getClass();
                    PeriodId period = request.periodId;
                    // No period means nothing is recorded. Otherwise the format, the index and the
                    // session id for the timeline and period form one entry, which overwrites the
                    // slot chosen by type.
                    if (period != null) {
                        FormatInfo frame = config.frame;
                        frame.getClass();
                        int index = config.index;
                        SessionIdManager formatter = target.sessionManager;
                        TimelineSnapshot handle = request.timeline;
                        period.getClass();
                        String value = formatter.getSessionId(handle, period);
                        TupleHolder entry = new TupleHolder(frame, index, value, (byte) 5);
                        int type = config.type;
                        // Types 0 and 2 both land in pendingVideo: type 2 passes the first test,
                        // fails the type-1 test, skips the inner block and falls through. Type 1
                        // goes to pendingAudio, type 3 to pendingText, and any other type is
                        // dropped.
                        if (type != 0) {
                            if (type == 1) {
                                target.pendingAudio = entry;
                                return;
                            }
                            if (type != 2) {
                                if (type == 3) {
                                    target.pendingText = entry;
                                }
                                return;
                            }
                        }
                        target.pendingVideo = entry;
                    }
                    return;
                }
            default:
                {
                    MultiTypeHolder holder = (MultiTypeHolder) o2;
                    DownloadError editError = (DownloadError) o1;
                    DownloadCallbackInfo download = (DownloadCallbackInfo) o;
                    ((DownloadConfig) holder.payload).settings.getClass();
                    download.getClass();
                    ExternalDownloadService service = download.service;
                    String id = download.id;
                    long generation = download.generation;
                    int zero = ExternalDownloadService.ZERO;
                    // A callback whose generation no longer matches the service's current one for
                    // this id is ignored entirely, so a stale failure touches neither progress,
                    // temp file nor queue.
                    if (service.isCurrentGeneration(generation, id)) {
                        // Progress updates stop and the partial temp file is deleted before any
                        // retry or failure handling.
                        service.cancelProgressUpdate();
                        download.tempFile.delete();
                        if (TypeUtils.isRetryable(download.result)) {
                            // An authorization failure (401/403) gets a limited number of source refreshes.
                            LazySequence flow = SequenceBuilders.generate(new Event4((byte) 7), editError);
                            ValueConverter converter = ValueConverter.KIND_10;
                            FilteredSequence wrapper = new FilteredSequence(flow, true, converter);
                            FilteredIterator iterator = new FilteredIterator(wrapper);
                            // Failures other than 401 and 403 are skipped. The first authorization
                            // failure found decides the outcome, because both of its paths leave
                            // the loop.
                            while (iterator.hasNext()) {
                                int code = ((HttpFailure) iterator.next()).statusCode;
                                if (code != 401 && code != 403) {
                                    continue;
                                }
                                ExternalDownloadRecord record = service.getDownloadStore().find(id);
                                // A stored record with fewer than two source refreshes is updated
                                // and requeued: with a count of 0 or 1 the download restarts. At
                                // 2, or with no record, the loop breaks and the download is marked
                                // failed.
                                if (record != null && record.sourceRefreshCount < 2) {
                                    service.getDownloadStore().update(id, new Event4((byte) 15));
                                    ArrayDeque deque = service.pendingQueue;
                                    deque.remove(id);
                                    // Removing the id before addFirst keeps it in the queue only
                                    // once, at the head.
                                    deque.addFirst(id);
                                    ExternalDownloadService.restartCurrent(service);
                                    return;
                                }
                                break;
                            }
                        }
                        // Reached when the error is not retryable, contains no authorization
                        // failure, or has used up its refresh limit.
                        service.markFailed(editError.cause, id);
                    }
                    return;
                }
        }
    }

    @Override
    public final Object applyIfAlive(MediaSessionHost host, SessionCallback callback, int index) {
        byte k = kind;
        Object o = this.second;
        SessionCommandHandler inner = (SessionCommandHandler) this.first;
        // A released host short-circuits to an immediate SessionResult(-100) without calling the
        // inner handler. Otherwise the inner handler's future is chained through transformAsync
        // with a HostCallback: kind 9 passes a CommandFallback with variant 1, and every other
        // kind passes a SerializationUtils with variant 0.
        switch (k) {
            case 9:
                {
                    CommandFallback fallback = (CommandFallback) o;
                    return host.isReleased() ? IoUtils.immediateFuture(new SessionResult(-100)) : ThreadNames.transformAsync((ListenableResult) inner.applyIfAlive(host, callback, index), new HostCallback(host, callback, fallback, (byte) 1));
                }
            default:
                {
                    SerializationUtils serializer = (SerializationUtils) o;
                    return host.isReleased() ? IoUtils.immediateFuture(new SessionResult(-100)) : ThreadNames.transformAsync((ListenableResult) inner.applyIfAlive(host, callback, index), new HostCallback(host, callback, serializer, (byte) 0));
                }
        }
    }

    @Override
    public final Object provide(Bridge container) {
        byte k = kind;
        Object o = this.second;
        String name = (String) this.first;
        switch (k) {
            case 0:
                {
                    ComponentEntry tracer = (ComponentEntry) o;
                    try {
                        // The try/finally pairs every beginSection with endSection on this thread,
                        // even when the factory throws, so trace sections stay balanced.
                        Trace.beginSection(name);
                        return tracer.factory.provide(container);
                    } finally {
                        Trace.endSection();
                    }
                }
            // Other kinds read a label from the container's Context and pair it with the stored
            // name.
            default:
                {
                    String label = ((ContextLabelProvider) o).getLabel((Context) container.get(Context.class));
                    return new NamedValue(name, label);
                }
        }
    }

    @Override
    public final Object removeEntry(Task task) {
        MultiHandler handler = (MultiHandler) second;
        String key = (String) this.first;
        // The removal holds the handler's monitor, so it is serialized with other code that
        // synchronizes on the same handler. The task is returned unchanged so a continuation chain
        // passes it on.
        synchronized (handler) {
            ((PendingMap) handler.secondary).remove(key);
        }
        return task;
    }

    @Override
    public final void onComplete(Task task) {
        ((FirebaseMessagingService) this.first).a((Intent) this.second);
    }

    @Override
    public final void onFailure(Exception e) {
        byte k = this.kind;
        Object o = this.second;
        Object o1 = this.first;
        switch (k) {
            case 1:
                {
                    BeginSignInController owner = (BeginSignInController) o1;
                    CancellationSignal signal = (CancellationSignal) o;
                    String errorCode;
                    // An ApiFailure whose status code is in RETRYABLE_CODES becomes
                    // GET_INTERRUPTED. Any other exception, including an ApiFailure with another
                    // code, becomes GET_NO_CREDENTIALS.
                    if (e instanceof ApiFailure && CredentialErrors.RETRYABLE_CODES.contains(((ApiFailure) e).status.statusCode)) {
                        errorCode = "GET_INTERRUPTED";
                    } else {
                        errorCode = "GET_NO_CREDENTIALS";
                    }
                    String message = "During begin sign in, failure response from one tap: " + e.getMessage();
                    // The string is matched by its hashCode and confirmed with equals.
                    // GET_NO_CREDENTIALS yields NoCredentialFailure, GET_INTERRUPTED a
                    // GenericCredentialFailure with variant 1, and GET_CANCELED_TAG a
                    // CancelledCredentialFailure; anything unmatched falls out to variant 3.
                    int hashCode = errorCode.hashCode();
                    CredentialFailure error;
                    l1: {
                        if (hashCode != -1567968963) {
                            if (hashCode != -154594663) {
                                if (hashCode == 1996705159 && errorCode.equals("GET_NO_CREDENTIALS")) {
                                    error = new NoCredentialFailure(message);
                                    break l1;
                                }
                            } else if (errorCode.equals("GET_INTERRUPTED")) {
                                error = new GenericCredentialFailure(message, (byte) 1);
                                break l1;
                            }
                        } else if (errorCode.equals("GET_CANCELED_TAG")) {
                            error = new CancelledCredentialFailure(message);
                            break l1;
                        }
                        error = new GenericCredentialFailure(message, (byte) 3);
                    }
                    CredentialProviderPlayServicesImpl.Companion.getClass();
                    // The error is posted on the owner's executor only while the signal is not
                    // cancelled, so a cancelled request gets no callback.
                    if (!CancellationChecks.isCancelled(signal)) {
                        owner.getExecutor().execute(new DispatchRunnable(owner, error, (byte) 0));
                    }
                    return;
                }
            // Same mapping as kind 1, for the sign-in intent flow, with its own message prefix and
            // a ResultDispatchRunnable for delivery.
            default:
                {
                    SignInIntentController owner = (SignInIntentController) o1;
                    CancellationSignal signal = (CancellationSignal) o;
                    String errorCode;
                    if (e instanceof ApiFailure && CredentialErrors.RETRYABLE_CODES.contains(((ApiFailure) e).status.statusCode)) {
                        errorCode = "GET_INTERRUPTED";
                    } else {
                        errorCode = "GET_NO_CREDENTIALS";
                    }
                    String message = "During get sign-in intent, failure response from one tap: " + e.getMessage();
                    int hashCode = errorCode.hashCode();
                    CredentialFailure error;
                    l2: {
                        if (hashCode != -1567968963) {
                            if (hashCode != -154594663) {
                                if (hashCode == 1996705159 && errorCode.equals("GET_NO_CREDENTIALS")) {
                                    error = new NoCredentialFailure(message);
                                    break l2;
                                }
                            } else if (errorCode.equals("GET_INTERRUPTED")) {
                                error = new GenericCredentialFailure(message, (byte) 1);
                                break l2;
                            }
                        } else if (errorCode.equals("GET_CANCELED_TAG")) {
                            error = new CancelledCredentialFailure(message);
                            break l2;
                        }
                        error = new GenericCredentialFailure(message, (byte) 3);
                    }
                    CredentialProviderPlayServicesImpl.Companion.getClass();
                    if (!CancellationChecks.isCancelled(signal)) {
                        owner.getExecutor().execute(new ResultDispatchRunnable(owner, error, (byte) 0));
                    }
                    return;
                }
        }
    }

    @Override
    public final void run() {
        PlaybackScheduler scheduler = (PlaybackScheduler) first;
        TaggedHolder holder = (TaggedHolder) second;
        // Schedules the stored holder on the scheduler's handler with a final argument of 0, and
        // stores the returned value in pendingTask, replacing what it held.
        scheduler.pendingTask.set(scheduler.schedule(holder, scheduler.handler, 0));
    }

    /**
     * Builds the kind 19 variant read by invoke's default branch, with holder as first and
     * editError as second.
     */
    public MultiActionHandler(MultiTypeHolder holder, EditState editState, DownloadError editError) {
        this.kind = 19;
        this.first = holder;
        this.second = editError;
    }

    /**
     * The caller must pair kind with first and second values of the types that kind's branches
     * cast to.
     */
    public MultiActionHandler(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
