/*
 * Bundles many unrelated one-argument callbacks into one class: each instance holds two captured
 * values and a byte tag, and invoke switches on the tag and casts the captured values and the
 * argument to the types that branch expects. The branches update graphics layers, draw, call DAO
 * helpers over a SQLiteConnection, launch coroutines, register observers and listeners, swap
 * atomic state, and start a hidden activity for credential sign-in. Most branches return Unit. The
 * rest return a DAO result, a new action or flow, or a rewritten event. Non-null values of the
 * wrong types fail with ClassCastException at the first cast.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;
import androidx.work.impl.model.DependencyDao_Impl;

import com.soltetor.local.dao.AnimeListDao_Impl;
import com.soltetor.local.dao.CloudSyncDao_Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Single-argument function whose behaviour is selected by {@link #kind}; {@link #first} and
 * {@link #second} hold the captured values of the selected branch.
 */
public final class DispatchFunction2 implements SuspendFunction1 {
    /**
     * Picks the branch in invoke. Values 0 through 28 have their own cases, and any other byte
     * value, negative ones included, falls to the default translation branch.
     */
    public final byte kind;
    /**
     * Its type depends on kind. In the DAO branches it is usually the DAO, but case 9 puts the id
     * string here and the DAO in second.
     */
    public final Object first;
    public final Object second;

    /**
     * The tag is the last argument, after the two captured values, which is the reverse of the
     * field order.
     */
    public DispatchFunction2(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Sends the captured packet on the channel. The Throwable argument is cast but never
            // read.
            case 0:
                {
                    Channel channel = (Channel) first;
                    Packet packet = (Packet) second;
                    Throwable cause = (Throwable) arg;
                    channel.send(packet);
                    return unit;
                }
            case 1:
                {
                    ScrollState scroll = (ScrollState) first;
                    Scroller scroller = (Scroller) second;
                    // The argument is a Velocity whose two float components are packed into one
                    // long.
                    long velocity = ((Velocity) arg).packedValue;
                    // Reversed scrolling scales by -1 and otherwise by 1, so the sign of both
                    // packed halves follows the scroll direction.
                    long scaled = VectorUtils.scale(scroll.isReversed() ? -1.0F : 1.0F, velocity);
                    // Vertical orientation reads the low 32 bits of the scaled value as a float,
                    // and any other orientation reads the high 32 bits. The chosen float then goes
                    // through scaleMapper before it reaches the scroller.
                    float delta = Float.intBitsToFloat(
                            (int) (scroll.orientation == Orientation.Vertical ? scaled & 0xffffffffL : scaled >> 32));
                    Scroller.dispatch(scroller, scroll.scaleMapper.map(delta));
                    return unit;
                }
            case 2:
                {
                    Source source = (Source) first;
                    Selector selector = (Selector) second;
                    CoroutineScope scope = (CoroutineScope) arg;
                    // The coroutine scope argument is not used. The result is a new flow over the
                    // source, with the selector wrapped by tag 14.
                    return new CollectingFlow(source, new SelectorWrapper(selector, (byte) 14));
                }
            case 3:
                {
                    PopupState popup = (PopupState) first;
                    ValueCombiner positionProvider = (ValueCombiner) second;
                    LayoutScope scope = (LayoutScope) arg;
                    // The provider is stored before update is called, and a fresh DisposableResult
                    // is returned every time.
                    popup.setPositionProvider(positionProvider);
                    popup.update();
                    return new DisposableResult((byte) 0);
                }
            case 4:
                {
                    LayoutNode node = (LayoutNode) first;
                    ImageSpec spec = (ImageSpec) second;
                    // The argument spec is merged with the captured spec, and the result replaces
                    // the node's modifier.
                    node.setModifier(((ImageSpec) arg).merge(spec));
                    return unit;
                }
            case 5:
                {
                    AnimatedFloat scale = (AnimatedFloat) first;
                    AnimatedFloat alpha = (AnimatedFloat) second;
                    Transform transform = (Transform) arg;
                    // Calling getClass() on a null argument throws NullPointerException, so a null
                    // transform fails before any setter runs. Several later branches repeat this
                    // check.
                    transform.getClass();
                    // Both scale axes read the same animated value, so the layer always scales
                    // uniformly.
                    transform.setScaleX(((Number) scale.valueState.getValue()).floatValue());
                    transform.setScaleY(((Number) scale.valueState.getValue()).floatValue());
                    transform.setAlpha(((Number) alpha.valueState.getValue()).floatValue());
                    return unit;
                }
            case 6:
                {
                    Activity activity = (Activity) first;
                    Float value = (Float) second;
                    ((LayoutScope) arg).getClass();
                    return new CallbackAction(activity, value, (byte) 1);
                }
            case 7:
                {
                    Spec spec = (Spec) first;
                    FlowHolder progress = (FlowHolder) second;
                    Transform transform = (Transform) arg;
                    transform.getClass();
                    // With no alphaOverride, progress p maps to p * 0.4 + 0.6. For example, 0
                    // gives 0.6, 0.5 gives 0.8 and 1 gives 1.0. With an override set, p is used as
                    // is.
                    transform.setAlpha(spec.alphaOverride == null
                            ? ((Number) progress.getValue()).floatValue() * 0.4F + 0.6F
                            : ((Number) progress.getValue()).floatValue());
                    return unit;
                }
            case 8:
                // The DAO branches (8, 9, 10, 24 and 28) pass the two captured values and the
                // connection argument to a static helper and return what it returns unchanged.
                return AnimeListDao_Impl.upsertRow((AnimeListDao_Impl) first, (AnimeListItem) second, (SQLiteConnection) arg);
            case 9:
                return AnimeListDao_Impl.queryByAnimeId((String) first, (AnimeListDao_Impl) second, (SQLiteConnection) arg);
            case 10:
                return AnimeListDao_Impl.upsertAllRows((AnimeListDao_Impl) first, (List) second, (SQLiteConnection) arg);
            case 11:
                {
                    String animeId = (String) first;
                    ArrayList syncEntries = (ArrayList) second;
                    Event2 event = (Event2) arg;
                    event.getClass();
                    // Only an event for the captured anime id is rewritten. Any other event is
                    // returned as it came in.
                    if (ObjectUtils2.areEqual(event.animeId, animeId)) {
                        Map entries = event.entries;
                        // The LinkedHashMap keeps the iteration order of event.entries and is
                        // presized from its entry count.
                        Map updated = new LinkedHashMap<>(CollectionCapacity.mapCapacity(entries.size()));
                        for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                            Object key = entry.getKey();
                            TrackerService tracker = (TrackerService) entry.getKey();
                            SyncItem2 item = (SyncItem2) entry.getValue();
                            ArrayList pairs = new ArrayList<>();
                            int size = syncEntries.size();
                            int i = 0;
                            while (i < size) {
                                Object element = syncEntries.get(i);
                                i++;
                                SyncEntry syncEntry = (SyncEntry) element;
                                // Sync entries that give no key for this tracker are skipped. With
                                // three entries of which two yield keys, pairs holds two
                                // ValuePairs.
                                String trackerKey = syncEntry.keyFor(tracker);
                                ValuePair pair;
                                if (trackerKey != null) {
                                    pair = new ValuePair(trackerKey, syncEntry);
                                } else {
                                    pair = null;
                                }
                                if (pair != null) {
                                    pairs.add(pair);
                                }
                            }
                            Map keyed = CollectionCapacity.toMap(pairs);
                            // The item is copied with its entries replaced by the old entries
                            // combined with the new key-to-entry map, and stored under the
                            // original map key.
                            updated.put(key,
                                    SyncItem2.copy(item, null, null, 0L, false, null, null, null,
                                            CollectionCapacity.plusMap(item.entries, keyed), null, null, 1791));
                        }
                        // The event is replaced by a copy that carries the rebuilt per-tracker
                        // map.
                        event = Event2.copy(event, updated, null, 13);
                    }
                    return event;
                }
            case 12:
                {
                    CompositionLocal host = (CompositionLocal) first;
                    UpdateFlows flows = (UpdateFlows) second;
                    ((LayoutScope) arg).getClass();
                    // The observer is added to the host's lifecycle. The returned CallbackAction
                    // keeps both the host and the observer.
                    ObserverAdapter observer = new ObserverAdapter(flows, (byte) 0);
                    host.getLifecycle().addObserver(observer);
                    return new CallbackAction(host, observer, (byte) 2);
                }
            case 13:
                {
                    UpdateFlows flows = (UpdateFlows) first;
                    UpdateResult update = (UpdateResult) second;
                    int index = (Integer) arg;
                    AtomicRef state = flows.state;
                    Object current;
                    // This compare-and-set loop installs a new Transition whatever the current
                    // value is. It retries only when another writer changes the state between the
                    // read and the swap, so no update is lost.
                    do {
                        current = state.getValue();
                    } while (!state.compareAndSet(current, new Transition(update, index)));
                    return unit;
                }
            case 14:
                {
                    Slot slot = (Slot) first;
                    Session session = (Session) second;
                    Token token = (Token) arg;
                    // Any pending node is cancelled and the slot is cleared, so a second call
                    // finds null and does nothing.
                    DrawNode pending = slot.pending;
                    if (pending != null) {
                        pending.cancel();
                    }
                    slot.pending = null;
                    ChannelSignal signal = session.signal;
                    if (signal != null) {
                        // The session's signal fires once with Unit and is then dropped. A
                        // repeated call skips it because the field is null.
                        signal.signal(unit);
                    }
                    session.signal = null;
                    return unit;
                }
            case 15:
                {
                    Pending pendingTarget = (Pending) first;
                    Config config = (Config) second;
                    LayoutScope scope = (LayoutScope) arg;
                    Dispatcher dispatcher = pendingTarget.dispatcher;
                    // When a dispatcher is already present, the receiver is dispatched directly
                    // and no listener is created.
                    if (dispatcher != null) {
                        Dispatcher.dispatch(dispatcher, config.receiver);
                    } else {
                        Target target = pendingTarget.target;
                        if (target == null) {
                            // Reached when neither a dispatcher nor a target exists. If
                            // Errors.raise returns, the branch returns null and no CallbackAction
                            // is built.
                            Errors.raise("Unreachable");
                            return result;
                        }
                        Broadcaster broadcaster = config.broadcaster;
                        broadcaster.getClass();
                        Subscription subscription = new Subscription(null, broadcaster);
                        Listener listener = new Listener(broadcaster, subscription);
                        // The new listener is added to the broadcaster's list before it is
                        // dispatched to the dispatcher resolved from the target.
                        broadcaster.listeners.add(listener);
                        Dispatcher.dispatch(target.resolve().dispatcher, listener);
                    }
                    // Both the dispatcher path and the target path end with the same
                    // CallbackAction over the pending target and the config.
                    result = new CallbackAction(pendingTarget, config, (byte) 3);
                    return result;
                }
            case 16:
                {
                    UiTheme current = (UiTheme) first;
                    SuspendFunction1 onChange = (SuspendFunction1) second;
                    UiTheme next = (UiTheme) arg;
                    // onChange runs only when the new theme differs from the captured one, so
                    // repeated equal themes cause no call.
                    if (!ObjectUtils2.areEqual(current, next)) {
                        onChange.invoke(next);
                    }
                    return unit;
                }
            case 17:
                {
                    CoroutineScope scope = (CoroutineScope) first;
                    ActionSink sink = (ActionSink) second;
                    FlagState flag = (FlagState) arg;
                    // Launches the task in the captured scope and returns at once, without waiting
                    // for the task.
                    CoroutineLauncher.launch(scope, null, null, new SuspendTask(flag, sink, null, (byte) 14), 3);
                    return unit;
                }
            case 18:
                {
                    GridCell cell = (GridCell) first;
                    GridSpec spec = (GridSpec) second;
                    // The cell is laid out at 0, 0 using the spec's padding.
                    GridLayout.layout((GridLayout) arg, cell, 0, 0, spec.padding, 4);
                    return unit;
                }
            case 19:
                {
                    Bubble bubble = (Bubble) first;
                    ImageRequest request = (ImageRequest) second;
                    DrawContext context = (DrawContext) arg;
                    // prepare() runs on the draw context before painting. The same order holds in
                    // cases 20 and 25.
                    context.prepare();
                    ImagePainter.paint(context, bubble, request, 0.0F, null, 60);
                    return unit;
                }
            case 20:
                {
                    AnimatedSprite sprite = (AnimatedSprite) first;
                    ImageRequest request = (ImageRequest) second;
                    DrawContext context = (DrawContext) arg;
                    context.prepare();
                    // Unlike case 19, this paints the sprite's source, not the captured object
                    // itself.
                    ImagePainter.paint(context, sprite.source, request, 0.0F, null, 60);
                    return unit;
                }
            case 21:
                {
                    CoroutineScope scope = (CoroutineScope) first;
                    Gate gate = (Gate) second;
                    float value = (Float) arg;
                    CoroutineLauncher.launch(scope, null, null, new GateTask(gate, value, null, (byte) 0), 3);
                    return unit;
                }
            case 22:
                {
                    Responder responder = (Responder) first;
                    Observer observer = (Observer) second;
                    Throwable cause = (Throwable) arg;
                    // The observer is removed from the responder's delegate. The Throwable
                    // argument is not read.
                    responder.delegate.unregister(observer);
                    return unit;
                }
            case 23:
                {
                    Seekable player = (PlayerHolder) first;
                    Measurement measurement = (Measurement) second;
                    // The float position is rounded to an int, so 12.6 becomes 13. That same value
                    // is stored in the measurement before the player seeks to it.
                    int position = NumberUtils.roundToInt((Float) arg);
                    measurement.set(position);
                    player.seek(position, 0);
                    return unit;
                }
            case 24:
                return CloudSyncDao_Impl.upsertWorkspace((CloudSyncDao_Impl) first, (SyncState) second, (SQLiteConnection) arg);
            case 25:
                {
                    PlaybackInfo info = (PlaybackInfo) first;
                    ProgressCallback progress = (ProgressCallback) second;
                    DrawContext context = (DrawContext) arg;
                    context.prepare();
                    // The progress indicator is painted only while the player is buffering or
                    // seeking. Otherwise nothing is drawn after prepare().
                    if ((Boolean) info.buffering.getValue() || (Boolean) info.seeking.getValue()) {
                        ImagePainter.paintProgress(context, progress, 0L, 0L, 0.0F, null, 0, 126);
                    }
                    return unit;
                }
            case 26:
                {
                    CancellationSignal signal = (CancellationSignal) first;
                    CredentialsRequest request = (CredentialsRequest) second;
                    Context context = request.context;
                    Outcome outcome = (Outcome) arg;
                    CredentialProviderPlayServicesImpl.Companion.getClass();
                    // Nothing starts if the request was cancelled before the outcome arrived.
                    if (!CancellationUtils.isCanceled(signal)) {
                        Intent intent = new Intent(context, HiddenActivity.class);
                        IntentTagger.tag(request.logger, intent, "BEGIN_SIGN_IN");
                        // The pending intent comes from the outcome and travels to HiddenActivity
                        // as an intent extra.
                        intent.putExtra("EXTRA_FLOW_PENDING_INTENT", outcome.pendingIntent);
                        try {
                            context.startActivity(intent);
                        } catch (Exception e) {
                            CredentialProviderPlayServicesImpl.Companion.getClass();
                            // Cancellation is checked again after a failed start, so a request
                            // cancelled meanwhile gets no retry. Otherwise a RetryTask is posted
                            // to the request's executor.
                            if (!CancellationUtils.isCanceled(signal)) {
                                request.executor().execute(new RetryTask(request, (byte) 14));
                            }
                        }
                    }
                    return unit;
                }
            case 27:
                {
                    CancellationSignal signal = (CancellationSignal) first;
                    SignInIntentRequest request = (SignInIntentRequest) second;
                    Context context = request.context;
                    PendingIntent pendingIntent = (PendingIntent) arg;
                    // Throws NullPointerException for a null pending intent before any
                    // cancellation check or activity start.
                    pendingIntent.getClass();
                    CredentialProviderPlayServicesImpl.Companion.getClass();
                    if (!CancellationUtils.isCanceled(signal)) {
                        Intent intent = new Intent(context, HiddenActivity.class);
                        // This branch mirrors case 26 with a different tag string. The pending
                        // intent here is the argument itself, and the retry task uses tag 15.
                        IntentTagger.tag(request.logger, intent, "SIGN_IN_INTENT");
                        intent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntent);
                        try {
                            context.startActivity(intent);
                        } catch (Exception e) {
                            CredentialProviderPlayServicesImpl.Companion.getClass();
                            if (!CancellationUtils.isCanceled(signal)) {
                                request.executor().execute(new RetryTask(request, (byte) 15));
                            }
                        }
                    }
                    return unit;
                }
            case 28:
                return DependencyDao_Impl.c((DependencyDao_Impl) first, (WorkDependency) second, (SQLiteConnection) arg);
            default:
                {
                    ListState listState = (ListState) first;
                    Measurement measurement = (Measurement) second;
                    Transform transform = (Transform) arg;
                    transform.getClass();
                    float intBitsToFloat;
                    float translation;
                    // An empty list skips the header lookup and offsets by the negated estimated
                    // height.
                    if (listState.count() != 0) {
                        // Align to the "details-header" item when it is laid out.
                        Iterator iterator = listState.layoutInfo().items.iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            if (((Item) next).key.equals("details-header")) {
                                // The result local, still null from the start of invoke, holds the
                                // first item whose key matches, and stays null when no item
                                // matches.
                                result = next;
                                break;
                            }
                        }
                        Item header = (Item) result;
                        if (header != null) {
                            // The layer moves to the header's offset minus the measured size. For
                            // example, an offset of 120 and a size of 40 give a translation of 80.
                            translation = (float) header.offset - measurement.size();
                        } else {
                            // With no header laid out, the low 32 bits of pivotBits are read as a
                            // float and negated.
                            intBitsToFloat = Float.intBitsToFloat((int) (transform.pivotBits & 0xffffffffL));
                            translation = -intBitsToFloat;
                        }
                    } else {
                        intBitsToFloat = listState.estimatedHeight();
                        translation = -intBitsToFloat;
                    }
                    transform.setTranslationY(translation);
                    return unit;
                }
        }
    }
}
