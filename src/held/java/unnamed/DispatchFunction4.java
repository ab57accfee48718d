/*
 * Runs one of twenty-nine small callbacks, chosen by the kind byte and applied to the object held
 * in manifestRef together with the single argument passed to invoke. Many branches are completion
 * handlers that take a Throwable, null on normal completion, and then close, cancel or fail the
 * held job, signal, session or client. Others walk view or node trees, format text edit commands,
 * copy download records, install client features or encode name and value pairs. Both fields are
 * final and set together by the constructors, so an instance always runs the same branch against
 * the same object.
 */
package unnamed;

import android.os.CancellationSignal;
import android.view.View;
import android.view.ViewParent;

import com.soltetor.download.service.ExternalDownloadService;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each instance runs one branch of invoke, picked by kind; manifestRef holds the object that
 * branch casts and works on, so kind and manifestRef must be set in matching pairs.
 */
public final class DispatchFunction4 implements SuspendFunction1 {

    /**
     * Values 1 to 28 each have a case. Zero, negative values and values above 28 run the default
     * branch, which treats manifestRef as an HttpRequest.
     */
    public final byte kind;

    /**
     * The reference is final, but several branches change the object it points to (the session
     * state's cache, the stream's closed flag, the host's flags, the drag state). Instances
     * holding the same object therefore see each other's changes.
     */
    public final Object manifestRef;

    public DispatchFunction4(ParameterSource owner, QuotingStyle quoting) {
        // This constructor always selects branch 23, so the quoting style stored here is what that
        // branch casts manifestRef to; the owner argument is not kept.
        this.kind = (byte) 23;
        this.manifestRef = quoting;
    }

    @Override
    public final Object invoke(Object obj) {
        // Read only by kind 4 and never reassigned, so that branch returns true whenever no entry
        // matches.
        boolean left = true;

        switch (this.kind) {
            case 1:
                // Lets a completion callback pass a failure on to an Android CancellationSignal.
                CancellationSignal signal = (CancellationSignal) this.manifestRef;
                Throwable it = (Throwable) obj;
                // A null throwable means normal completion, which leaves the signal alone; any
                // error cancels it.
                if (it != null) {
                    signal.cancel();
                }
                return Unit.a;
            case 2:
                SessionState sessionState = (SessionState) this.manifestRef;

                SessionCache sessionCache = sessionState.sessionCache;
                // Built lazily on first use and stored back, so later calls share one cache per
                // session state.
                if (sessionCache == null) {
                    // The cache is built from the state's owner, so the owner must be set before
                    // the first call that reaches here.
                    sessionCache = new SessionCache(sessionState.owner);
                    sessionState.sessionCache = sessionCache;
                }
                return sessionCache;
            case 3:
                ViewKey tagKey = (ViewKey) this.manifestRef;
                ComponentScope componentScope = (ComponentScope) obj;
                LocalKey viewLocal = LocalKeys.viewHolder;
                // The walk starts at the view read from the component scope's viewHolder local. If
                // that view is null, the loop never runs and null is returned.
                View view = ((ViewRef) LocalReader.read(componentScope, viewLocal)).view;
                // Walk up the view hierarchy until a view carries the tag.
                while (view != null) {
                    Object tag = view.getTag(tagKey.tagId());
                    if (tag != null) {
                        return tag;
                    }
                    ViewParent parent = ViewParents.getParent(view);
                    // A parent that is not a View, such as the view root, ends the walk with null,
                    // so only View ancestors are searched.
                    view = parent instanceof View ? (View) parent : null;
                }
                return null;
            case 4:
                RangeList rangeList = (RangeList) this.manifestRef;
                Range range = (Range) obj;

                // Forces a NullPointerException on a null argument before any entry is read.
                range.getClass();
                // Entries are checked in the range list's iteration order, and the first entry
                // that contains the range decides the result.
                Iterator it2 = new RangeIterator(rangeList);
                while (it2.hasNext()) {
                    Entry entry = (Entry) it2.next();
                    boolean matches = false;
                    try {
                        Range.EMPTY.getClass();
                        Range range2 = RangeParser.parse(entry.value);
                        matches = new Range(range2.start, range2.end, entry.params).contains(range);
                    } catch (RangeException unused) {
                    }
                    // An entry whose value fails to parse leaves matches false, so it counts as
                    // not containing the range and the scan goes on.
                    if (matches) {
                        // Returns false as soon as one entry's range contains the argument; true
                        // only when none do, including when the list is empty.
                        return false;
                    }
                }
                return left;
            case 5:
                Dispatcher dispatcher = (Dispatcher) this.manifestRef;
                Event event = (Event) obj;

                // Throws NullPointerException on a null event before anything is queued.
                event.getClass();
                // Handing off to the dispatcher's executor means the event runs there, not on the
                // calling thread.
                dispatcher.getExecutor().execute(new DispatchRunnable(dispatcher, event, (byte)1));
                return Unit.a;
            case 6:
                Dispatcher2 dispatcher2 = (Dispatcher2) this.manifestRef;
                Event event2 = (Event) obj;

                event2.getClass();
                // Mirrors kind 5 for the second dispatcher type, with runnable variant 2.
                dispatcher2.getExecutor().execute(new DispatchRunnableTwo(dispatcher2, event2, (byte)2));
                return Unit.a;
            case 7:
                DownloadAction action = (DownloadAction) this.manifestRef;
                Lazy session = action.sessionLazy;
                Throwable error = (Throwable) obj;
                // The error event is sent before the session is closed, so receivers learn of the
                // failure before the close happens.
                if (error != null) {
                    action.events.send(new ErrorEvent(error));
                }
                // Checking isInitialized first closes a session only if one was created, instead
                // of building one just to close it.
                if (session.isInitialized()) {
                    ((DownloadSession) session.getValue()).close();
                }
                return Unit.a;
            case 8:
                Job job = (Job) this.manifestRef;

                job.close();
                return Unit.a;
            case 9:
                Stream stream = (Stream) this.manifestRef;
                // Only the flag is set; this branch does nothing else to the stream.
                stream.closed = true;
                return Unit.a;
            case 10:
                Node node = (Node) this.manifestRef;
                Walker walker = (Walker)obj;

                // When the owner's flag is off, the walker is left untouched and this node's
                // subtree is skipped.
                if (!walker.owner.flag) {
                    return TraversalResult.SkipSubtreeAndContinueTraversal;
                } else {
                    // Only reached when the owner's flag is on; a null cache skips the release but
                    // still clears both walker fields.
                    Cache walkerCache = walker.cache;
                    if (walkerCache != null) {
                        walkerCache.release(node);
                    }
                    // Cleared after release so the walker keeps no reference to the released cache
                    // or its current node.
                    walker.cache = null;
                    walker.current = null;
                    return TraversalResult.ContinueTraversal;
                }
            case 11:
                Predicate predicate = (Predicate) this.manifestRef;
                Labeled labeled = (Labeled) obj;

                // Only Inner values go to the predicate; every other label passes as true.
                return labeled instanceof Inner? (Boolean)predicate.invoke(labeled) : true;
            case 12:
                TextEditCommand current = (TextEditCommand) this.manifestRef;
                TextEditCommand command = (TextEditCommand) obj;

                // The arrow marks the command that is the captured current one; the three spaces
                // keep the other lines aligned.
                String marker = current == command? " > " : "   ";
                String editItem =
                        command instanceof CommitTextCommand? HashCombiner.format(
                                "CommitTextCommand(text.length=",
                                ((CommitTextCommand)command).annotated.text.length(),
                                ", newCursorPosition=", ((CommitTextCommand)command).cursor, ")"
                        ) : command instanceof SetComposingTextCommand? HashCombiner.format(
                                "SetComposingTextCommand(text.length=",
                                ((SetComposingTextCommand)command).annotated.text.length(),
                                ", newCursorPosition=", ((SetComposingTextCommand)command).cursor, ")"
                        ) : command instanceof DeleteCommand? ((DeleteCommand)command).toString()
                        : command instanceof DeleteSurroundingTextCommand? ((DeleteSurroundingTextCommand)command).toString()
                        : command instanceof SelectCommand? ((SelectCommand)command).toString()
                        : command instanceof SetSelectionCommand? ((SetSelectionCommand)command).toString()
                        : command instanceof FinishComposingTextCommand? "FinishComposingTextCommand()"
                        : command instanceof DeleteAllCommand? "DeleteAllCommand()"
                        : "Unknown EditCommand: ".concat(Objects.toString(TypeRef.of(command.getClass()).name(), "{anonymous EditCommand}")
                        );

                return marker.concat(editItem);
            case 13:
                AtomicBoolean flag = (AtomicBoolean) this.manifestRef;
                // The flag itself is not touched here. Each call returns a new BoolSetter over the
                // same flag, with variant 9.
                return new BoolSetter(flag, (byte)9);
            case 14:
                Settings2 mediaSettings = (Settings2) this.manifestRef;
                ExternalDownloadRecord base = (ExternalDownloadRecord) obj;
                int i = ExternalDownloadService.STABILITY;
                base.getClass();
                ExternalDownloadRequest cell = base.request;
                PlaybackRequest meta = cell.metadata;
                // The trailing numbers are bit masks that pick which arguments replace fields and
                // which are kept from the source; they must stay in step with the arguments
                // passed.
                PlaybackRequest updatedMeta = PlaybackRequest.copy(meta,
                        null, mediaSettings.playbackSetting, null, null,
                        null, null, null, null,
                        0, -2097153, 3);
                ExternalDownloadRequest updatedRequest = ExternalDownloadRequest.copy(cell, updatedMeta, null, mediaSettings.subtitle, 53);
                return ExternalDownloadRecord.copy(
                        base, updatedRequest, null, 0.0f, 0, 0, 0, null,
                        null, null, 0, null, 0, 0, 8190);
            case 15:
                Update update = (Update) this.manifestRef;
                ExternalDownloadRecord record = (ExternalDownloadRecord) obj;

                // A null subtitle in the update keeps the record's current subtitle, while
                // playback and items are passed on exactly as given, even when null.
                ExternalDownloadRequest request = ExternalDownloadRequest.copy(record.request,
                        update.playback, update.items,
                        update.subtitle == null ? record.request.subtitle : update.subtitle, 49);
                // The record restarts as DOWNLOADING with its progress values reset; 7136 selects
                // which of these arguments take effect.
                return ExternalDownloadRecord.copy(record, request,
                        DownloadState2.DOWNLOADING,
                        0.0f, 0, -1, 0, null,
                        null, null, 0, null, 0, 0, 7136);
            case 16:
                CueInfo cueInfo = (CueInfo) this.manifestRef;

                Object[] items = cueInfo.content;
                int size = cueInfo.size;
                // Only the first size slots are disposed; slots past size in the content array are
                // left alone.
                for (int index = 0; index < size; index ++) {
                    ((MeasureResult) items[index]).dispose();
                }
                return Unit.a;
            case 17:
                Selector selector = (Selector) this.manifestRef;
                Key key = (Key) obj;

                // The lookup uses a copy of the key with its first field set to null, so keys
                // differing only there select the same entry.
                return selector.select(new Key(null, key.spec, key.style, key.flags)).getValue();
            case 18:
                EventChannel channel = (EventChannel) this.manifestRef;

                // The shared flag makes only the first call in the process offer to a channel;
                // every later call does nothing.
                if (Guard.once.compareAndSet(false, true)) {
                    channel.offer(Unit.a);
                }

                return Unit.a;
            case 19:
                Listener3 listener = (Listener3) this.manifestRef;
                Holder2 holder = (Holder2) obj;

                // The snapshot is taken even when no callback is set. When one is set, it receives
                // the snapshot and the owner's state cast to OwnerState.
                Value mutableSnapshot = holder.getOwner().snapshot();
                Function2 callback = listener.callback;
                if (callback != null) {
                    callback.invoke(mutableSnapshot, (OwnerState) holder.getOwner().state);
                }

                return Unit.a;
            case 20:
                Binder binder = (Binder) this.manifestRef;
                Event3 bindEvent = (Event3) obj;

                // Binding happens before the listener runs, so the listener sees the bound state.
                binder.bind(bindEvent);

                SuspendFunction1 function1 = binder.listener;
                // With no listener, the bind still happens and nothing is notified.
                if (function1 != null) {
                    function1.invoke(bindEvent);

                }
                return Unit.a;
            case 21:
                FragmentHost host = (FragmentHost) this.manifestRef;
                boolean invalidateAll = host.invalidateAll;
                boolean checkWindow = host.checkWindow;
                // Both flags are read and then reset before the loop, so each request is handled
                // once even if a callback sets them again.
                host.invalidateAll = false;
                host.checkWindow = false;

                HazeArea hazeArea = host.hazeArea;
                hazeArea.getClass();
                Iterator areaIterator = hazeArea.areas.iterator();

                while (areaIterator.hasNext()) {
                    Area area = (Area) areaIterator.next();
                    // The callback gets true only when window checking was asked for and this
                    // area's window differs from the haze area's.
                    boolean windowChanged = checkWindow && (!ObjectUtils2.equal(hazeArea.windowId, area.node.state.windowId));
                    // Example: with invalidateAll true and checkWindow false, every area's
                    // callback runs with false. With only checkWindow true, just the areas whose
                    // window id differs run, each with true.
                    if (invalidateAll || windowChanged) {
                        area.callback.invoke(windowChanged);
                    }
                }

                return Unit.a;
            case 22:
                DragState state = (DragState) this.manifestRef;
                Touch pointerInputChange = (Touch) obj;
                // A cancelled touch ends the drag and stops the traversal; other touches let it go
                // on.
                if (pointerInputChange.cancelled) {
                    state.active = false;
                    return TraversalResult.CancelTraversal;
                }
                return TraversalResult.ContinueTraversal;
            case 23:
                QuotingStyle quotingStyle = (QuotingStyle) this.manifestRef;
                Named namedValue = (Named) obj;

                // The name is always written unquoted and followed by '='; only the value is
                // changed by the quoting style.
                String encoded;
                namedValue.getClass();
                StringBuilder sb = new StringBuilder();
                sb.append(namedValue.name);
                sb.append('=');
                String value = namedValue.value;
                int ordinal = quotingStyle.ordinal();
                // Style 0 quotes only when the value needs it, style 1 always quotes, style 2
                // encodes, and any other style is rejected as unsupported.
                if (ordinal == 0) {
                    CharTable reserved = Quoting.reserved;
                    value.getClass();

                    encoded = Quoting.needsQuoting(value) ? Quoting.quote(value) : value;
                } else if (ordinal != 1) {
                    if (ordinal != 2) {
                        DebugShaderListener.throwUnsupported();
                        return null;
                    } else {
                        encoded = Encoder.encode(value, false);
                    }
                } else {
                    encoded = Quoting.quote(value);
                }
                return sb.append(encoded).toString();
            case 24:
                Client client = (Client) this.manifestRef;
                Throwable cause = (Throwable) obj;
                // The scope closes only when the count reaches zero; the cancellation reason is
                // reused as is, otherwise the cause is wrapped.
                if (RefCounter.UPDATER.decrementAndGet(client) <= 0) {
                    if (cause == null) {
                        client.close();
                    } else {
                        CancellationException cancellationException = cause instanceof CancellationException ? (CancellationException) cause : null;
                        ViewUtils.cancel(client, cancellationException != null ? cancellationException : ContextKt.cancelledError("Client scope is canceled", cause));
                    }
                }
                return Unit.a;
            case 25:
                Feature feature = (Feature) this.manifestRef;
                HttpClient scope = (HttpClient) obj;
                // Throws NullPointerException on a null client before the registry is touched.
                scope.getClass();
                // The registry is created on first install and then shared by all features of this
                // client.
                InstanceRegistry registry = ((InstanceRegistry) scope.attributes.getOrCreate(AttributeKeys.REGISTRY, new Factory((byte)21)));
                Object block = scope.config.map.get(feature.getKey());
                // Fails with a NullPointerException when no config block was given for this
                // feature's key.
                block.getClass();
                Object featureInstance = feature.install((SuspendFunction1)block);
                // configure gets the new instance together with the same client that it was
                // installed for.
                feature.configure(featureInstance, scope);
                // Registered only after install and configure succeed, so a failure leaves no
                // entry.
                registry.put(feature.getKey(), featureInstance);
                return Unit.a;
            case 26:
                HttpClient httpClient = (HttpClient) this.manifestRef;
                Throwable failure = (Throwable) obj;
                if (failure != null) {
                    // Only a failure emits the event; normal completion emits nothing.
                    httpClient.eventBus.emit(Durations.ON_ERROR);
                }
                return Unit.a;
            case 27:
                // The held object is cast to Request but kept as a Job, and only Job operations
                // are used on it below.
                Job requestJob = (Request) this.manifestRef;
                Throwable engineError = (Throwable)obj;

                Logger2 logger = LogTags.LOGGER;
                // An engine failure fails the request with that cause; normal engine completion
                // just closes it.
                if (engineError != null) {
                    // The failure is logged at trace level only when trace is enabled, while the
                    // completion message always goes to debug.
                    if (ViewUtils.isTraceEnabled(logger)) {
                        logger.trace("Cancelling request because engine Job failed with error", engineError);
                    }
                    ObjectUtils2.fail(requestJob, "Engine failed", engineError);
                } else {
                    logger.debug("Cancelling request because engine Job completed");
                    requestJob.close();
                }
                return Unit.a;
            case 28:
                Disposable disposable = (Disposable) this.manifestRef;

                disposable.dispose();
                return Unit.a;
            default:
                // Also reached by kind 0 and by any kind outside 1 to 28, so instances created
                // with those kinds must hold an HttpRequest.
                HttpRequest httpRequest = (HttpRequest) this.manifestRef;
                Throwable requestError = (Throwable) obj;
                Request pendingJob = httpRequest.job;
                if (requestError == null) {
                    // The job is read from the request at call time, so whatever job the request
                    // holds then is the one finished.
                    pendingJob.close();
                } else {
                    // A failed request completes its job with the error instead of closing it
                    // normally.
                    pendingJob.complete(new Failure(requestError, false));
                }
                return Unit.a;

        }

    }

    /**
     * The caller picks the kind and must pass an object of the type that branch casts manifestRef
     * to. Otherwise the first invoke fails with ClassCastException.
     */
    public DispatchFunction4(Object captured, byte kind) {
        this.kind = kind;
        this.manifestRef = captured;
    }

    /**
     * The extra argument is not stored.
     */
    public DispatchFunction4(Object captured, Object extra, byte kind) {
        // Apart from ignoring the extra argument, this behaves the same as the two-argument
        // constructor.
        this.kind = kind;
        this.manifestRef = captured;
    }

}
