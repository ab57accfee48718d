/*
 * A single Function0 whose invoke runs one of many small UI, playback, network and ad actions,
 * chosen by the type byte: cases 0 to 28, with any other value going to the default branch. Each
 * action reads its inputs by casting the untyped fields first, second and third, so which field
 * holds which argument depends on the constructor and the case. Two constructors fix the type (10
 * and 28); the two byte-taking ones let the caller pick it. Most actions return Unit, but a few
 * return a value: bounds or null, a result object, a byte array or Boolean.TRUE. Any throwable is
 * rethrown unchanged.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.collection.MutableVector;
import androidx.lifecycle.ViewModelKt;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import com.unity3d.ads.RewardedAd;
import com.unity3d.ads.UnityAdsError;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.io.TextStreamsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineScope;

public final class MultiActionTask implements Function0<Object> {
    /**
     * Chooses the branch in invoke; it is set once in a constructor and must match how the three
     * fields were filled, or the casts in that branch throw ClassCastException.
     */
    public final byte type;
    public final Object second;
    public final Object first;
    public final Object third;

    /**
     * Fixes type 10: first holds the action run when not editing, third the editing flag and
     * second the text state cleared when editing ends.
     */
    public MultiActionTask(Function0 action, MutableState isEditing, MutableState editText) {
        this.type = 10;
        this.first = action;
        this.third = isEditing;
        this.second = editText;
    }

    @Override
    public final Object invoke() {
        // Everything, including the IOException that case 22 can raise, passes through
        // sneakyThrow, so checked exceptions leave invoke unwrapped even though invoke declares
        // none.
        try {
            byte kind = this.type;
            switch (kind) {
                // Hands the item in second to the function in third, then runs the follow-up in
                // first; the order matters if the follow-up depends on the item being handled.
                case 0: {
                    Function1 suspendFunction1 = (Function1) this.third;
                    ItemEntry hotItem = (ItemEntry) this.second;
                    Function0 function02 = (Function0) this.first;
                    suspendFunction1.invoke(hotItem);
                    function02.invoke();
                    return Unit.INSTANCE;
                }
                case 1: {
                    Function1 callback = (Function1) this.third;
                    MutableState showVerticalMenu = (MutableState) this.first;

                    // The callback runs before the menu state is set to false, so it still sees
                    // the menu open.
                    callback.invoke(this.second);
                    showVerticalMenu.setValue(Boolean.FALSE);

                    return Unit.INSTANCE;
                }
                case 2: {
                    String mode = (String) this.second;
                    Function1 onModeChange = (Function1) this.third;
                    MutableState modeState = (MutableState) this.first;
                    List modes = PlayerScreen.scaleModes;
                    int index = modes.indexOf(mode);
                    // Cycle to the next mode, wrapping around to the first one
                    String next;
                    // Example with modes [a, b, c]: b at index 1 gives c; c at index 2 is the
                    // last, so a is chosen; a mode not in the list gives index -1 and also falls
                    // back to a. An empty mode list makes CollectionsKt.first throw.
                    if (index != -1 && index != modes.size() - 1) {
                        next = (String) modes.get(index + 1);
                    } else {
                        next = (String) CollectionsKt.first(modes);
                    }
                    // The state is updated before the listener is told, so the listener sees the
                    // new mode already stored.
                    modeState.setValue(next);
                    onModeChange.invoke(next);
                    return Unit.INSTANCE;
                }
                case 3: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.third;
                    Gate topPickerState = (Gate) this.second;
                    UpdateFlows getLatestState = (UpdateFlows) this.first;

                    // Launches a SuspendTask in the scope from third with the gate in second and
                    // the update flows in first; the default dispatcher and start arguments are
                    // selected through the trailing mask 3.
                    CoroutineLauncher.launch(coroutineScope, null, null, new SuspendTask(
                            topPickerState, 
                            getLatestState, 
                            null, 
                            (byte) 11
                    ), 3);

                    return Unit.INSTANCE;
                }
                case 4: {
                    Releasable function0 = (Releasable) this.third;
                    Bridge column = (Bridge) this.second;
                    UpdateSource row = (UpdateSource) this.first;
                    // The release runs first; the counter is only touched afterwards.
                    function0.release();
                    AtomicInteger atomicInteger = column.counter;
                    int tag = row.tag;
                    // Decrement only while the 4-bit tag stored in bits 27..30 still matches
                    int current;
                    // The compare-and-set loop repeats if another thread changed the counter
                    // between the read and the write. Example with tag 3: a value of (3 << 27) + 5
                    // becomes (3 << 27) + 4, while a value whose bits 27..30 hold another tag is
                    // written back as it was.
                    do {
                        current = atomicInteger.get();
                    } while (!atomicInteger.compareAndSet(current, (current >>> 27 & 0xf) == tag ? current - 1 : current));
                    return Unit.INSTANCE;
                }
                case 5: {
                    ActionSink sink = (ActionSink) this.third;
                    CoroutineScope coroutineScope4 = (CoroutineScope) this.second;
                    MutableState isInputEnabled = (MutableState) this.first;
                    // When the sink is disabled nothing happens; otherwise the task is launched
                    // and input is switched off right after launching, not after it finishes.
                    if (sink.isEnabled()) {
                        CoroutineLauncher.launch(coroutineScope4, null, null, new TaskSuspendLambda(
                            sink, null, (byte) 3), 3);
                        isInputEnabled.setValue(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    BringIntoViewNode node = (BringIntoViewNode) this.third;
                    Bounds bounds = BringIntoViewNode.localBounds(node, (Fragment) this.second, (BoundsSource) this.first);
                    Object result = null;
                    // A null from localBounds makes this branch return null instead of bounds.
                    if (bounds != null) {
                        ScrollContainerNode container = node.container;
                        // A viewport size of -1 means the container has not been measured yet, so
                        // no relocation can be computed and the request fails fast. With a size,
                        // the bounds are moved by the relocation offset with both components
                        // negated.
                        if (container.viewportSize == -1L) {
                            throw new IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.");
                        }
                        // The XOR flips the sign bits of both packed float components
                        result = bounds.offsetBy(container.relocationOffset(bounds, container.containerSize(), 0L) ^ 0x8000000080000000L);
                    }
                    return result;
                }
                case 7: {
                    ScrollContainerNode container = (ScrollContainerNode) this.third;
                    OffsetRef target = (OffsetRef) this.second;
                    ScrollCalculator calculator = (ScrollCalculator) this.first;
                    RequestQueue queue = container.requests;
                    // Walks the request queue from its end: each request whose bounds are visible
                    // (or which has no bounds) is removed and resumed, and the loop stops at the
                    // first one still not visible, leaving it and all before it queued.
                    while (true) {
                        MutableVector items = queue.items;
                        int size = items.getSize();
                        if (size == 0) {
                            break;
                        }
                        if (size == 0) {
                            throw new java.util.NoSuchElementException("MutableVector is empty.");
                        }
                        size--;
                        Bounds bounds = (Bounds) ((BringRequest) items.getContent()[size]).boundsProvider.invoke();
                        boolean visible;
                        if (bounds == null) {
                            visible = true;
                        } else {
                            visible = ScrollContainerNode.isVisible(container, bounds, 0L, 0L, 3);
                        }
                        if (!visible) {
                            break;
                        }
                        MutableVector current = queue.items;
                        ((BringRequest) current.removeAt(current.getSize() - 1)).continuation.resumeWith(Unit.INSTANCE);
                    }
                    // Focus tracking stays on until the focused bounds become fully visible in the
                    // container.
                    if (container.trackingFocus) {
                        Bounds focused = (Bounds) container.focusedBoundsProvider.invoke();
                        if (focused != null && ScrollContainerNode.isVisible(container, focused, 0L, 0L, 3)) {
                            container.trackingFocus = false;
                        }
                    }
                    // Stores the scroll offset computed by the calculator so the caller can read
                    // it from target after invoke returns.
                    target.value = container.computeOffset(calculator, 0L);
                    return Unit.INSTANCE;
                }
                case 8: {
                    Function1 onComplete = (Function1) this.third;
                    List data = (List) this.second;
                    MutableState isProcessing = (MutableState) this.first;

                    // The state value is cast to String; a non-string value throws
                    // ClassCastException, and null simply matches no chunk key.
                    String str = (String) isProcessing.getValue();

                    List limitedData = CollectionsKt.emptyList();
                    // Lists of at most 100 items are passed on unchanged. Longer ones are sorted
                    // and cut into chunks of 100, so 250 items give chunks of 100, 100 and 50; the
                    // chunk whose key equals the stored string is chosen, else the first chunk.
                    if (data.size() > 100) {
                        List top100 = CollectionsKt.chunked(CollectionsKt.sortedWith(data, new SortComparator((byte) 26)), 100);

                        List filtered = null;
                        int size = top100.size();
                        for (int i = 0; i < size; i++) {
                            List sublist = (List) top100.get(i);
                            if (Intrinsics.areEqual(CombineKt.keyOf(sublist), str)) {
                                filtered = sublist;
                                break;
                            }
                        }

                        if (filtered == null) {
                            List firstChunk = (List) CollectionsKt.firstOrNull(top100);
                            if (firstChunk != null) {
                                limitedData = firstChunk;
                            }
                        } else {
                            limitedData = filtered;
                        }
                    } else {
                        limitedData = data;
                    }

                    onComplete.invoke(limitedData);
                    return Unit.INSTANCE;
                }
                case 9: {
                    OpenTarget target = (OpenTarget) this.second;
                    Function1 onPrimary = (Function1) this.third;
                    Function1 onSecondary = (Function1) this.first;
                    String value = target.value;
                    // A null value calls neither handler; otherwise the primary flag picks which
                    // one receives it.
                    if (value != null) {
                        if (target.primary) {
                            onPrimary.invoke(value);
                        } else {
                            onSecondary.invoke(value);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    Function0 function0 = (Function0) this.first;
                    MutableState onSubTrack = (MutableState) this.third;
                    MutableState state = (MutableState) this.second;
                    // The state is unboxed to boolean, so a null value here throws
                    // NullPointerException. When editing, leaving edit mode also clears the text;
                    // otherwise the action runs.
                    if ((Boolean) onSubTrack.getValue()) {
                        onSubTrack.setValue(Boolean.FALSE);
                        state.setValue("");
                    } else {
                        function0.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    DownloadsState selectionState = (DownloadsState) this.second;
                    Function1 enableBack = (Function1) this.third;
                    Function0 action = (Function0) this.first;
                    // The action only runs when selection mode is off and nothing is selected; in
                    // every other case enableBack receives false instead.
                    if (!selectionState.selectionMode && ((Collection) selectionState.selected).isEmpty()) {
                        action.invoke();
                    } else {
                        enableBack.invoke(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    Ref.BooleanRef dragState = (Ref.BooleanRef) this.third;
                    ConnectivityManager connectivityManager = (ConnectivityManager) this.second;
                    ConnectivityManager.NetworkCallback networkCallbackImpl = (ConnectivityManager.NetworkCallback) this.first;
                    // The callback is unregistered only when the flag records that it was
                    // registered, so unregisterNetworkCallback is never called for a callback that
                    // was not added.
                    if (dragState.element) {
                        ConfigSource.getInstance().debug("NetworkRequestConstraintController", "NetworkRequestConstraintController unregister callback");
                        connectivityManager.unregisterNetworkCallback(networkCallbackImpl);
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    TreeNode replacer = (TreeNode) this.second;
                    Scope isScrollButtonEnabled = (Scope) this.first;
                    // Reads the current values of the scrollbar state and the layout state at the
                    // moment of the call, so the ScrollResult reflects that snapshot.
                    ScrollbarState scrollbarState = (ScrollbarState) ((State) this.third).getValue();
                    ListHolder listHolder = new ListHolder((LayoutInfo) replacer.state.layout.getValue(), scrollbarState);
                    return new ScrollResult(replacer, scrollbarState, isScrollButtonEnabled, listHolder);
                }
                case 14: {
                    Function2 function2 = (Function2) this.third;
                    ValueHolder2 holder = (ValueHolder2) this.second;
                    Key key = (Key) this.first;
                    Node node = (Node) holder.value;
                    NodeMap extras = node.extras;
                    // The extras map and the entry for the key are created lazily on first use, so
                    // repeated calls with the same key reuse one entry, which is marked not valid
                    // before function2 receives it with the key.
                    if (extras == null) {
                        extras = new NodeMap();
                        node.extras = extras;
                    }
                    Object nodeMapEntry = extras.get(key);
                    if (nodeMapEntry == null) {
                        nodeMapEntry = new Entry(node);
                        extras.set(key, nodeMapEntry);
                    }
                    Entry entry = (Entry) nodeMapEntry;
                    entry.valid = false;
                    function2.invoke(entry, key);
                    return Unit.INSTANCE;
                }
                case 15: {
                    Gate topPickerState2 = (Gate) this.third;
                    CoroutineScope coroutineScope2 = (CoroutineScope) this.second;
                    Gate topPickerState3 = (Gate) this.first;
                    // The job is launched only when the sheet may change to Expanded; the gate
                    // checked is the one in third, while the one in first is passed to the job.
                    // Boolean.TRUE is returned either way.
                    if ((Boolean) topPickerState2.draggable.canChangeTo.invoke(SheetValue.Expanded)) {
                        CoroutineLauncher.launch(coroutineScope2, null, null, new GateJob(topPickerState3, null, (byte) 12), 3);
                    }
                    return Boolean.TRUE;
                }
                // Same pattern as case 0: the item in second goes to the function in third, then
                // the follow-up in first runs.
                case 16: {
                    Function1 suspendFunction1 = (Function1) this.third;
                    PickedItem item = (PickedItem) this.second;
                    Function0 function0 = (Function0) this.first;
                    suspendFunction1.invoke(item);
                    function0.invoke();
                    return Unit.INSTANCE;
                }
                case 17: {
                    Function1 onUpdate = (Function1) this.third;
                    Fragment bundle = (Fragment) this.second;
                    Ref.BooleanRef state = (Ref.BooleanRef) this.first;
                    // onUpdate writes into the shared DEFAULT_STATE object, and the results are
                    // compared with the last shape, clip and bounds stored on the fragment.
                    NodeState write = Fragment.DEFAULT_STATE;
                    onUpdate.invoke(write);
                    boolean bl = Intrinsics.areEqual(bundle.lastShape, write.shape);
                    boolean bl2 = bundle.lastClip != write.clip;
                    ShapeOutline outline = write.createOutline();
                    write.outline = outline;
                    boolean bl3 = Intrinsics.areEqual(bundle.lastBounds, outline != null ? outline.bounds() : null);
                    // The flag records whether the outline bounds differ from the stored ones.
                    state.element = !bl3;
                    // Stored values are refreshed when the shape, the clip or the bounds changed;
                    // a missing outline or bounds is stored as Bounds.EMPTY, and the integer
                    // bounds are the outline bounds rounded by RectUtils.round.
                    if (!bl || bl2 || !bl3) {
                        bundle.lastShape = write.shape;
                        bundle.lastClip = write.clip;
                        ShapeOutline currentOutline = write.outline;
                        Bounds empty = Bounds.EMPTY;
                        Bounds bounds;
                        if (currentOutline == null || (bounds = currentOutline.bounds()) == null) {
                            bounds = empty;
                        }
                        bundle.lastBounds = bounds;
                        ShapeOutline nextOutline = write.outline;
                        if (nextOutline != null) {
                            Bounds outlineBounds = nextOutline.bounds();
                            if (outlineBounds != null) {
                                IntBounds rounded = RectUtils.round(outlineBounds);
                                empty = new Bounds(rounded.left, rounded.top, rounded.right, rounded.bottom);
                            }
                        }
                        bundle.lastIntBounds = empty;
                        // Only after the first call does a change invalidate the owner: when the
                        // clip flag changed, or when clipping is now on and the shape changed.
                        // lastClip here already holds the new clip.
                        if (bundle.initialized && (bl2 || bundle.lastClip && !bl)) {
                            bundle.owner.invalidate();
                        }
                    }
                    // Set after the comparison, so the very first call stores values without
                    // invalidating.
                    bundle.initialized = true;
                    return Unit.INSTANCE;
                }
                case 18: {
                    Anchor anchor = (Anchor) this.third;
                    Cursor cursor = (Cursor) this.second;
                    EntrySource source = (EntrySource) this.first;
                    // With an anchor, the cursor moves by the difference between the anchor's
                    // position and its own, landing on the anchor.
                    if (anchor != null) {
                        cursor.moveBy(cursor.positionOf(anchor) - cursor.position);
                    }
                    List entries = cursor.collect(null, cursor.position, null);
                    PageEntry last = (PageEntry) CollectionsKt.lastOrNull(entries);
                    Integer key;
                    if (last != null) {
                        key = last.key;
                    } else {
                        key = null;
                    }
                    // When a key exists and earlier entries come back, the head entry is moved to
                    // the end as a new entry with its index, no value and the key: [h, a, b]
                    // becomes [a, b, entry(h.index, null, key)]. The result lists these entries
                    // before the collected ones, with the source's snapshot.
                    List previous = source.entriesFor(key);
                    if (key != null && !previous.isEmpty()) {
                        PageEntry head = (PageEntry) CollectionsKt.first(previous);
                        List rest = CollectionsKt.drop(previous, 1);
                        int index = head.index;
                        previous = CollectionsKt.plus(rest, CollectionsKt.listOf(new PageEntry(index, null, key)));
                    }
                    return new PageResult(CollectionsKt.plus(previous, entries), source.snapshot());
                }
                case 19: {
                    SearchViewModel session = (SearchViewModel) this.third;
                    Context loggedInService = (Context) this.second;
                    String token = (String) this.first;
                    // Wraps the token from first in a supplier, then starts the account task in
                    // the view model's own scope, so it is cancelled with that view model.
                    TokenSupplier sessionTokenSupplier = new TokenSupplier(token, (byte) 5);
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(session), null, null, new AccountTask(
                        session, 
                        loggedInService, 
                        sessionTokenSupplier, 
                        null, 
                        (byte) 10), 3);
                    return Unit.INSTANCE;
                }
                // Sets the state in first to false before launching the task in the view model
                // scope, so the UI changes before the task runs.
                case 20: {
                    SearchViewModel session = (SearchViewModel) this.third;
                    Context loggedInService = (Context) this.second;
                    ((MutableState) this.first).setValue(Boolean.FALSE);
                    
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(session), null, null, new AppCoroutineTask(
                        session, 
                        loggedInService, 
                        null, (byte) 21), 3);
                    
                    return Unit.INSTANCE;
                }
                case 21: {
                    PaneState pane = (PaneState) this.third;
                    ScreenConfig settings = (ScreenConfig) this.second;
                    List seasons = (List) this.first;
                    // Config and items are replaced and the selection is reset to an empty list,
                    // so no old selection survives the new items.
                    pane.config.setValue(settings);
                    pane.items.setValue(seasons);
                    pane.selection.setValue(CollectionsKt.emptyList());
                    return Unit.INSTANCE;
                }
                case 22: {
                    SubtitleDataSource dataSource = (SubtitleDataSource) this.third;
                    DataSource upstream = dataSource.upstream;
                    DataSpec dataSpec = (DataSpec) this.second;
                    DataSpec open = (DataSpec) this.first;
                    byte[] bytes;
                    // Opens the upstream with the spec in second; the reported URI falls back to
                    // the URI of the spec in first when upstream gives none, and both URI and
                    // response headers are stored on the data source.
                    try {
                        upstream.open(dataSpec);
                        Uri subtitleUrl = upstream.getUri();
                        if (subtitleUrl == null) {
                            subtitleUrl = open.uri;
                        }
                        dataSource.subtitleUri = subtitleUrl;
                        Map headers = upstream.getResponseHeaders();
                        dataSource.responseHeaders = headers;

                        SubtitleReader subtitleReader = new SubtitleReader(upstream);
                        // The extension test uses the path of the URI in first, not the resolved
                        // URI, and ignores case, so a path ending in Ep1.ASS is converted while a
                        // null path is passed through.
                        Uri path = open.uri;
                        String subtitleUrl3 = path.getPath();
                        // Only .ass/.ssa subtitles are converted, everything else is passed through as is
                        if (subtitleUrl3 == null || !StringsKt.endsWith(subtitleUrl3, ".ass", true) && !StringsKt.endsWith(subtitleUrl3, ".ssa", true)) {
                            bytes = ByteStreamsKt.readBytes(subtitleReader);
                        } else {
                            Charset charset = Charsets.UTF_8;
                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(subtitleReader, charset), 8192);
                            try {
                                // The lines are read as UTF-8, mapped through a transform sharing
                                // one TimestampHolder, converted as a whole and encoded back to
                                // UTF-8 bytes.
                                TimestampHolder timestampHolder = new TimestampHolder();
                                Sequence lines = TextStreamsKt.lineSequence(bufferedReader);
                                DispatchFunction4 transform = new DispatchFunction4(timestampHolder, (byte) 0);
                                bytes = SubtitleConverter.convertAss(SequencesKt.map(lines, transform)).getBytes(charset);
                            } catch (Throwable throwable) {
                                // On failure the reader is closed with the original throwable kept
                                // as the one rethrown; on success it is closed normally below.
                                CloseableKt.closeFinally(bufferedReader, throwable);
                                throw throwable;
                            }
                            bufferedReader.close();
                        }
                    } catch (Throwable throwable) {
                        // Upstream is closed on both the failure and the success path; a failure
                        // while closing is ignored so it cannot replace the original error or the
                        // read bytes.
                        try {
                            upstream.close();
                        } catch (Throwable ignored) {}
                        throw throwable;
                    }
                    try {
                        upstream.close();
                    } catch (Throwable ignored) {}
                    return bytes;
                }
                case 23: {
                    RewardedAdManager rewardedAdManager = (RewardedAdManager) this.third;
                    RewardedAd rewardedAd = (RewardedAd) this.second;
                    UnityAdsError adError = (UnityAdsError) this.first;
                    // The load has completed, so the pending-load flag is cleared before either
                    // outcome is handled.
                    rewardedAdManager.loadRequested = false;

                    // A loaded ad gets an expiry listener and is stored; it is shown at once only
                    // if a request is waiting. Without an ad, any error is logged and the waiting
                    // request finishes as Unavailable.
                    if (rewardedAd != null) {
                        rewardedAd.setOnAdExpired(new LoadListener(rewardedAdManager));
                        rewardedAdManager.rewardedAd = rewardedAd;

                        if (rewardedAdManager.pendingRequest != null) {
                            rewardedAdManager.showAd();
                        }
                    } else {
                        if (adError != null) {
                            RewardedAdManager.logError("load", adError);
                        }
                        rewardedAdManager.finishRequest(RewardAdOutcome.Unavailable);
                    }
                    return Unit.INSTANCE;
                }
                case 24: {
                    View adView2 = (View) this.third;
                    View.OnAttachStateChangeListener adView = (View.OnAttachStateChangeListener) this.second;
                    ViewKey value = (ViewKey) this.first;
                    // Detaches the attach-state listener from the view and removes its key from
                    // the registry for that view.
                    adView2.removeOnAttachStateChangeListener(adView);
                    WindowRegistry.of(adView2).listeners.remove(value);
                    return Unit.INSTANCE;
                }
                case 25: {
                    FilterStateData editor = (FilterStateData) this.third;
                    MutableState items = (MutableState) this.second;
                    MutableState loaded = (MutableState) this.first;
                    // The selected ids are copied into a list before the loaded flag is set, so a
                    // reader seeing loaded true also sees the items.
                    items.setValue(CollectionsKt.toList((Iterable) editor.selectedIds));
                    loaded.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                case 26: {
                    FilterStateData editor = (FilterStateData) this.second;
                    Function1 onBusy = (Function1) this.third;
                    Function0 action = (Function0) this.first;
                    // In selection mode onBusy receives false; otherwise the action runs.
                    if (editor.selectionMode) {
                        onBusy.invoke(Boolean.FALSE);
                    } else {
                        action.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 27: {
                    EpisodesUiState uiState = (EpisodesUiState) this.second;
                    Function1 updateState = (Function1) this.third;
                    Function3 onEpisodeChanged = (Function3) this.first;
                    PlaybackState bl = uiState.infoState;
                    // Nothing happens unless both the info state and the episodes state are
                    // active.
                    if (bl instanceof PlaybackStateActive && uiState.episodesState instanceof PlaybackStateActive) {
                        if (uiState.editingStatus) {
                            updateState.invoke(ListStatus.WatchStatus);
                        } else {
                            Object aniInfo = ((PlaybackStateActive) bl).data;
                            EpisodeSeries anime = (EpisodeSeries) aniInfo;
                            Integer n = anime != null ? anime.episode : null;
                            int offset = 0;
                            SeasonInfo seasonInfo;
                            Integer number;
                            // The offset is the season number minus one when there is one, else
                            // the episode number, else 0: season 3 gives 2, and no season with
                            // episode 5 gives 5. The episode passed on may be null.
                            if (anime != null && (seasonInfo = anime.season) != null && (number = seasonInfo.number) != null) {
                                offset = number.intValue() - 1;
                            } else if (anime != null && anime.episode != null) {
                                offset = anime.episode;
                            }
                            onEpisodeChanged.invoke(n, offset, uiState.episodes.size());
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 28: {
                    Integer current = (Integer) this.second;
                    IndexedItem item = (IndexedItem) this.first;
                    Function1 onSelect = (Function1) this.third;
                    int index = item.index;
                    // onSelect runs only when the index differs from the current one or there is
                    // none: current 2 and index 2 do nothing.
                    if (current == null || current.intValue() != index) {
                        onSelect.invoke(index);
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    // A null number launches nothing; otherwise a UiUpdate for the tree node and
                    // that number runs in the scope from second.
                    Number number = (Integer) this.third;
                    CoroutineScope coroutineScope3 = (CoroutineScope) this.second;
                    TreeNode treeNode2 = (TreeNode) this.first;
                    if (number != null) {
                        int n = number.intValue();
                        CoroutineLauncher.launch(coroutineScope3, null, null, new UiUpdate(treeNode2, n, null, (byte) 4), 3);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword here only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Fixes type 28: second holds the current index, first the item and third the selection
     * callback.
     */
    public MultiActionTask(Integer current, IndexedItem item, Function1 onSelect) {
        this.type = 28;
        this.second = current;
        this.first = item;
        this.third = onSelect;
    }

    /**
     * Used when the call site passes the Function1 in the middle position; it still goes
     * into third.
     */
    public MultiActionTask(Object second, Function1 callback, Object first, byte type) {
        this.type = type;
        this.second = second;
        this.third = callback;
        this.first = first;
    }

    /**
     * Each argument goes to the field with the same name, with the type given by the caller.
     */
    public MultiActionTask(Object third, Object second, Object first, byte type) {
        this.type = type;
        this.third = third;
        this.second = second;
        this.first = first;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is and
        // is never wrapped.
        throw (T) thrown;
    }
}
