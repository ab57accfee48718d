/*
 * Routes one-argument callbacks for many unrelated features through a single switch on the tag
 * field. Each branch reads first and second as its own captured values and the argument as the
 * per-call input. The branches cover layout placement, font resolution through a shared typeface
 * cache, subtitle cue restyling and merging, header URI rewriting, effect registration with
 * cleanup, and touch dispatch. Most branches return Unit.INSTANCE, but some return a value the
 * caller consumes: a Choice, a ScreenState, a font result, a list of constraint pairs or a Boolean
 * traversal flag. All three fields are final, so any mutable state lives in the captured objects,
 * such as the argument memo map in tag 3 or the typeface cache in tag 5.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.MotionEvent;
import android.view.SurfaceView;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * One lambda class serving many call sites: tag selects the branch in invoke, and first and second
 * hold that branch's two captured values. Each branch casts them to the types it expects, so a tag
 * must only ever be paired with the values its branch reads.
 */
public final class TaggedLambda2 implements Lambda {
    /**
     * Casts first, second and input to the types the tag's branch expects and runs that branch. If
     * a tag is paired with the wrong value types, the first cast in its branch throws
     * ClassCastException before any side effect happens.
     */
    @Override
    public final Object invoke(Object input) {
        // A tag with no case of its own falls through to the default branch, which treats first
        // and second as pointer-dispatch state and an interop filter.
        switch (this.tag) {
            case 0: {
                // Calls the captured lambda with the captured string, not with the input. The
                // input is only null-checked.
                Lambda lambda2 = (Lambda) this.first;
                String string2 = (String) this.second;
                ((String) input).getClass();
                // The captured lambda's own return value is discarded. This branch returns Unit
                // whatever the lambda produced.
                lambda2.invoke(string2);
                return Unit.INSTANCE;
            }
            case 1: {
                // The callback's result is cast to Boolean and unboxed, so a callback that returns
                // anything else throws ClassCastException, and one that returns null throws
                // NullPointerException.
                SelectionCallback selectionCallback = (SelectionCallback) this.first;
                Choice choice = (Choice) this.second;
                // Returns the captured choice when the callback accepts the option, and null when
                // it rejects it.
                return ((Boolean) selectionCallback.invoke((Option) input)).booleanValue() ? choice : null;
            }
            case 2: {
                // The watcher's holder.current is read fresh on every call, so each invocation
                // copies whatever builder is current at that moment, not the one current when this
                // lambda was created.
                IdleTimeoutWatcher idleTimeoutWatcher2 = (IdleTimeoutWatcher) this.first;
                String string3 = (String) this.second;
                ResultBuilder resultBuilder = (ResultBuilder) input;
                resultBuilder.getClass();
                // Copies the lines, extras and title from the watcher's current builder into the
                // input builder.
                ResultBuilder resultBuilder2 = idleTimeoutWatcher2.holder.current;
                // The input builder keeps its own lines list and has the current lines copied into
                // it. Extras, by contrast, are replaced by the current builder's list object
                // itself, so both builders then share one extras list and a later change through
                // either is seen by both.
                ArrayList arrayList = resultBuilder.lines;
                ListUtils.copyAll(resultBuilder2.lines, arrayList);
                ArrayList arrayList2 = resultBuilder2.extras;
                arrayList2.getClass();
                resultBuilder.extras = arrayList2;
                String string4 = resultBuilder2.title;
                resultBuilder.title = string4;
                // The captured string stands in for the title only when the current builder has
                // none.
                if (string4 == null) {
                    // For example, a current title of null with a captured string "Home" leaves
                    // the title as "Home", while a current title "Inbox" keeps "Inbox" and the
                    // captured string is ignored.
                    string4 = string3;
                }
                resultBuilder.title = string4;
                return Unit.INSTANCE;
            }
            case 3: {
                // screenFactory.first maps a class object to its ScreenEntry, and the captured
                // linkedHashMap is the per-input argument cache that persists across every call on
                // this instance.
                FrameProcessorConfig screenFactory = (FrameProcessorConfig) this.first;
                LinkedHashMap linkedHashMap = (LinkedHashMap) this.second;
                // Screen entries are looked up by the runtime class of the input. A value that is
                // not a ScreenEntry counts as not found.
                Object found = ((LinkedHashMap) screenFactory.first).get(Reflection.classOf(input.getClass()));
                ScreenEntry screenEntry;
                if (found instanceof ScreenEntry) {
                    screenEntry = (ScreenEntry) found;
                } else {
                    screenEntry = null;
                }
                ((LinkedHashMap) screenFactory.second).get(input);
                // The cache is keyed by the input object itself, so two inputs of the same class
                // that are not equal get separate argument maps, while equal inputs share one.
                Object object2 = linkedHashMap.get(input);
                // Arguments are computed once per input and memoized in the captured map. When
                // there is no entry, or the mapper returns null, an empty map is stored, so the
                // mapper never runs twice for the same input.
                if (object2 == null) {
                    if (screenEntry == null || (object2 = (Map) screenEntry.mapper.invoke(input)) == null) {
                        object2 = EmptyMap.INSTANCE;
                    }
                    linkedHashMap.put(input, object2);
                }
                // Example: the first call with input A whose mapper returns null stores EmptyMap
                // under A. A second call with A finds that non-null entry and skips both the
                // lookup fallback and the mapper.
                Map map2 = (Map) object2;
                if (screenEntry != null) {
                    // Unlike the arguments, the factory runs on every call, so each ScreenState
                    // gets a fresh factory result paired with the memoized argument map and the
                    // entry's content lambda.
                    Object object3 = screenEntry.factory.invoke(input);
                    ComposableLambda2 object4 = screenEntry.content;
                    return new ScreenState(input, object3, map2, object4);
                }
                // An input whose class has no ScreenEntry ends here with an "Unknown screen"
                // error. The return below is reached only if that call does not throw.
                SwitchingHandler.throwIllegalStateAppended(input, "Unknown screen ");
                return null;
            }
            case 4: {
                Channel channel = (Channel) this.first;
                Failure failure = (Failure) this.second;
                Throwable th = (Throwable) input;
                // The throwable is ignored, and the same captured failure is sent on every call.
                channel.send(failure);
                return Unit.INSTANCE;
            }
            case 5: {
                // The captured config supplies the fetch scope, which holds both the typeface
                // cache and the coroutine scope, the dispatcher that holds the Context, and the
                // fallback function. The fallback is used whenever no entry matches or loading
                // fails. The input lambda is passed on only to a FetchJob.
                FetchConfig fetchConfig = (FetchConfig) this.first;
                FontRequest fontRequest = (FontRequest) this.second;
                Lambda lambda3 = (Lambda) input;
                FetchScope fetchScope = fetchConfig.fetchScope;
                Dispatcher dispatcher = fetchConfig.dispatcher;
                DispatchFunction4 dispatchFunction4 = fetchConfig.fallback;
                FontFamilies fontFamilies = fontRequest.family;
                Object fontResult;
                // Only a FamilyList goes through matching and loading here. Every other family
                // type is resolved at the fontResult == null step below.
                if (!(fontFamilies instanceof FamilyList)) {
                    // Leaving fontResult null here is what sends GenericFamily, DefaultFamily,
                    // LoadedFamily and null families to the second stage at the end of this
                    // branch.
                    fontResult = null;
                } else {
                    List fonts = ((FamilyList) fontFamilies).entries;
                    Weight weight = fontRequest.weight;
                    int style = fontRequest.style;
                    // Sized for the whole list, but it holds only exact matches. For example,
                    // style 0 with a requested weight equal to two of three entries' weights keeps
                    // those two entries in list order.
                    ArrayList matches = new ArrayList<>(fonts.size());
                    int fontCount = fonts.size();
                    for (int i = 0; i < fontCount; i++) {
                        Object font = fonts.get(i);
                        // First pass keeps exact weight matches, and only when the requested style
                        // is 0. For any other style this list stays empty and the fallback search
                        // runs.
                        if (Intrinsics.areEqual(((FontEntry) font).weight, weight) && style == 0) {
                            matches.add(font);
                        }
                    }
                    if (matches.isEmpty()) {
                        ArrayList styleMatches = new ArrayList<>(fonts.size());
                        int styleCount = fonts.size();
                        for (int i = 0; i < styleCount; i++) {
                            Object font = fonts.get(i);
                            ((FontEntry) font).getClass();
                            if (style == 0) {
                                styleMatches.add(font);
                            }
                        }
                        // Narrows the candidates to style matches only when at least one exists,
                        // so the list never shrinks to empty.
                        if (!styleMatches.isEmpty()) {
                            fonts = styleMatches;
                        }
                        // Weights below THRESHOLD_LOW look for the nearest lighter weight, weights
                        // above THRESHOLD_HIGH look for the nearest heavier weight, and weights in
                        // between search up to THRESHOLD_HIGH first, then above it.
                        int order = weight.compareTo(Weight.THRESHOLD_LOW);
                        int target = weight.value;
                        if (order < 0) {
                            // Requested weight below the lower threshold: prefer the closest lighter weight
                            int candidateCount = fonts.size();
                            Weight lighter = null;
                            Weight heavier = null;
                            // One scan tracks the heaviest weight below the target as lighter and
                            // the lightest weight above it as heavier. Example: a target of 250
                            // with candidates 100, 200, 300 and 400 ends with lighter 200 and
                            // heavier 300. A candidate of exactly 250 would stop the scan with
                            // both set to it.
                            for (int i = 0; i < candidateCount; i++) {
                                Weight candidate = ((FontEntry) fonts.get(i)).weight;
                                int value = candidate.value;
                                if (Intrinsics.compare(value, target) < 0) {
                                    if (lighter == null || Intrinsics.compare(value, lighter.value) > 0) {
                                        lighter = candidate;
                                    }
                                } else {
                                    // Here value >= target, so value <= target means an exact
                                    // match. Both bounds take that match and the search stops.
                                    if (Intrinsics.compare(value, target) <= 0) {
                                        lighter = candidate;
                                        heavier = lighter;
                                        break;
                                    }
                                    if (heavier == null || Intrinsics.compare(value, heavier.value) < 0) {
                                        heavier = candidate;
                                    }
                                }
                            }
                            // With no lighter candidate, falls back to the nearest heavier one.
                            if (lighter == null) {
                                lighter = heavier;
                            }
                            // Every entry whose weight equals the chosen weight is collected, so
                            // fonts sharing that weight all match. With an empty candidate list no
                            // weight is chosen, matches ends up empty, and the request goes to the
                            // fallback below.
                            matches = new ArrayList<>(fonts.size());
                            int count = fonts.size();
                            for (int i = 0; i < count; i++) {
                                Object font = fonts.get(i);
                                if (Intrinsics.areEqual(((FontEntry) font).weight, lighter)) {
                                    matches.add(font);
                                }
                            }
                        } else {
                            // Say the target is 700 and lies above THRESHOLD_HIGH. Candidates 300
                            // and 800 pick 800, the nearest heavier weight. Candidates 300 and 500
                            // have nothing heavier, so 500, the nearest lighter weight, is used.
                            Weight upper = Weight.THRESHOLD_HIGH;
                            if (weight.compareTo(upper) > 0) {
                                // Requested weight above the upper threshold: prefer the closest heavier weight
                                int candidateCount = fonts.size();
                                Weight lighter = null;
                                Weight heavier = null;
                                for (int i = 0; i < candidateCount; i++) {
                                    Weight candidate = ((FontEntry) fonts.get(i)).weight;
                                    int value = candidate.value;
                                    if (Intrinsics.compare(value, target) < 0) {
                                        if (lighter == null || Intrinsics.compare(value, lighter.value) > 0) {
                                            lighter = candidate;
                                        }
                                    } else {
                                        if (Intrinsics.compare(value, target) <= 0) {
                                            lighter = candidate;
                                            heavier = lighter;
                                            break;
                                        }
                                        if (heavier == null || Intrinsics.compare(value, heavier.value) < 0) {
                                            heavier = candidate;
                                        }
                                    }
                                }
                                // The heavier candidate wins whenever one exists. The lighter one
                                // is used only when nothing is heavier.
                                if (heavier != null) {
                                    lighter = heavier;
                                }
                                matches = new ArrayList<>(fonts.size());
                                int count = fonts.size();
                                for (int i = 0; i < count; i++) {
                                    Object font = fonts.get(i);
                                    if (Intrinsics.areEqual(((FontEntry) font).weight, lighter)) {
                                        matches.add(font);
                                    }
                                }
                            } else {
                                // Requested weight between the thresholds: search up to the upper threshold first
                                int candidateCount = fonts.size();
                                Weight lighter = null;
                                Weight heavier = null;
                                // Candidates above THRESHOLD_HIGH are skipped entirely in this
                                // scan. A heavier font beyond the threshold therefore cannot be
                                // chosen here, even when it is nearer than every in-range font.
                                for (int i = 0; i < candidateCount; i++) {
                                    Weight candidate = ((FontEntry) fonts.get(i)).weight;
                                    // Only candidates at or below THRESHOLD_HIGH count in this
                                    // first pass.
                                    if (Intrinsics.compare(candidate.value, upper.value) <= 0) {
                                        int value = candidate.value;
                                        if (Intrinsics.compare(value, target) < 0) {
                                            if (lighter == null || Intrinsics.compare(value, lighter.value) > 0) {
                                                lighter = candidate;
                                            }
                                        } else {
                                            if (Intrinsics.compare(value, target) <= 0) {
                                                lighter = candidate;
                                                heavier = lighter;
                                                break;
                                            }
                                            if (heavier == null || Intrinsics.compare(value, heavier.value) < 0) {
                                                heavier = candidate;
                                            }
                                        }
                                    }
                                }
                                // As in the upper branch, a heavier candidate wins when one
                                // exists. For example, a target of 450 with in-range candidates
                                // 400 and 500 picks 500, and 400 is used only if nothing in range
                                // is heavier.
                                if (heavier != null) {
                                    lighter = heavier;
                                }
                                matches = new ArrayList<>(fonts.size());
                                int count = fonts.size();
                                for (int i = 0; i < count; i++) {
                                    Object font = fonts.get(i);
                                    if (Intrinsics.areEqual(((FontEntry) font).weight, lighter)) {
                                        matches.add(font);
                                    }
                                }
                                // Nothing matched up to THRESHOLD_HIGH, so the search repeats over
                                // candidates at or above it.
                                if (matches.isEmpty()) {
                                    // This pass runs only when no candidate is at or below
                                    // THRESHOLD_HIGH, because any such candidate would have
                                    // produced a match above. Every remaining weight therefore
                                    // exceeds a target that is at most the threshold, so the scan
                                    // picks the lightest of them.
                                    Weight lowerBound = Weight.THRESHOLD_HIGH;
                                    int remainingCount = fonts.size();
                                    Weight lighter2 = null;
                                    Weight heavier2 = null;
                                    for (int i = 0; i < remainingCount; i++) {
                                        Weight candidate = ((FontEntry) fonts.get(i)).weight;
                                        if (lowerBound == null || Intrinsics.compare(candidate.value, lowerBound.value) >= 0) {
                                            int value = candidate.value;
                                            if (Intrinsics.compare(value, target) < 0) {
                                                if (lighter2 == null || Intrinsics.compare(value, lighter2.value) > 0) {
                                                    lighter2 = candidate;
                                                }
                                            } else {
                                                if (Intrinsics.compare(value, target) <= 0) {
                                                    lighter2 = candidate;
                                                    heavier2 = lighter2;
                                                    break;
                                                }
                                                if (heavier2 == null || Intrinsics.compare(value, heavier2.value) < 0) {
                                                    heavier2 = candidate;
                                                }
                                            }
                                        }
                                    }
                                    if (heavier2 != null) {
                                        lighter2 = heavier2;
                                    }
                                    matches = new ArrayList<>(fonts.size());
                                    int count2 = fonts.size();
                                    for (int i = 0; i < count2; i++) {
                                        Object font = fonts.get(i);
                                        if (Intrinsics.areEqual(((FontEntry) font).weight, lighter2)) {
                                            matches.add(font);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // cache.first is an LRU cache of loaded typefaces, cache.second holds keys
                    // that resolved to null, and cache.third is the lock that both the read and
                    // the write synchronize on. These belong to the fetch scope, not to this
                    // lambda.
                    ObjectTriple cache = fetchScope.cache;
                    EntryPair resolveFontValue;
                    // Only the first match is used. An empty match list goes straight to the
                    // fallback function.
                    if (matches.size() > 0) {
                        FontEntry font = (FontEntry) matches.get(0);
                        font.getClass();
                        PlatformTypefaces lock = (PlatformTypefaces) cache.third;
                        Object typeface;
                        lookup: {
                            // The cache is read under the lock held in cache.third. The LRU cache
                            // is checked first, then the secondary store. A hit, even one that
                            // holds null, skips loading entirely.
                            synchronized (lock) {
                                FontKey key = new FontKey(font);
                                CachedTypeface cached = (CachedTypeface) ((LruTypefaceCache) cache.first).get(key);
                                if (cached == null) {
                                    cached = (CachedTypeface) ((KeyValueStore) cache.second).get(key);
                                }
                                if (cached != null) {
                                    typeface = cached.value;
                                    break lookup;
                                }
                            }
                            // Loading runs outside the lock, so two threads may load the same font
                            // at once. The later put simply overwrites the earlier one.
                            try {
                                Context context = dispatcher.context;
                                if (font instanceof FontEntry) {
                                    // The font is loaded by resource id and the entry's variation
                                    // settings are then applied. Any exception from either step,
                                    // including the null check on the loaded typeface, is caught
                                    // below and replaced by the fallback result.
                                    Typeface loaded = ResourceFonts.load(context, font.resId);
                                    loaded.getClass();
                                    typeface = TypefaceVariations.apply(loaded, font.settings, context);
                                } else {
                                    typeface = null;
                                }
                            } catch (Exception e) {
                                // A failed load uses the fallback result, and that result is
                                // cached as if it had loaded.
                                typeface = dispatchFunction4.invoke(fontRequest);
                            }
                            cache.getClass();
                            FontKey key = new FontKey(font);
                            synchronized ((PlatformTypefaces) cache.third) {
                                // Null results go to the secondary store and real typefaces go to
                                // the LRU cache. Either way the key counts as resolved on the next
                                // lookup.
                                if (typeface == null) {
                                    ((KeyValueStore) cache.second).put(key, new CachedTypeface(null));
                                } else {
                                    ((LruTypefaceCache) cache.first).put(key, new CachedTypeface(typeface));
                                }
                            }
                        }
                        // A cached or loaded null still resolves to the fallback value before
                        // synthesis.
                        Object loadedValue = typeface == null ? dispatchFunction4.invoke(fontRequest) : typeface;
                        Object synthesized = SynthesisHelper.apply(fontRequest.synthesis, loadedValue, font, fontRequest.weight, fontRequest.style);
                        resolveFontValue = new EntryPair(null, synthesized);
                    } else {
                        // No entry survived matching, so the fallback result is used directly.
                        // This path never touches the cache, so nothing is stored for such a
                        // request.
                        Object fallbackValue = dispatchFunction4.invoke(fontRequest);
                        resolveFontValue = new EntryPair(null, fallbackValue);
                    }
                    // Both branches above build the pair with a null list, so this path yields an
                    // immediate FontResultFailed. The async FetchJob branch runs only when a list
                    // is present.
                    List list = (List) resolveFontValue.first;
                    Object obj3 = resolveFontValue.second;
                    if (list == null) {
                        fontResult = new FontResultFailed(obj3, true);
                    } else {
                        FetchJob fetchJob = new FetchJob(list, obj3, fontRequest, fetchScope.cache, lambda3, dispatcher);
                        CoroutineLauncher.launch$default(fetchScope.scope, null, StartMode2.UNDISPATCHED, new TaskCoroutine2(fetchJob, null, (byte) 14), 1);
                        fontResult = new FontResultPending(fetchJob);
                    }
                }
                if (fontResult == null) {
                    FontResultFailed immediate;
                    resolve: {
                        Typeface typeface;
                        // A null family or a DefaultFamily both use the platform default typeface
                        // with the requested weight and style.
                        if (fontFamilies != null && !(fontFamilies instanceof DefaultFamily)) {
                            if (fontFamilies instanceof GenericFamily) {
                                typeface = PlatformTypefaces.create(((GenericFamily) fontFamilies).name, fontRequest.weight, fontRequest.style);
                            } else {
                                // Family types this code does not handle only log a warning, and
                                // null is returned.
                                if (!(fontFamilies instanceof LoadedFamily)) {
                                    immediate = null;
                                    break resolve;
                                }
                                // A LoadedFamily already carries its typeface, so nothing is
                                // matched, loaded or cached for it; the held value is just
                                // wrapped.
                                typeface = (Typeface) ((LoadedFamily) fontFamilies).typefaceHolder.value;
                            }
                        } else {
                            typeface = PlatformTypefaces.create(null, fontRequest.weight, fontRequest.style);
                        }
                        immediate = new FontResultFailed(typeface, true);
                    }
                    if (immediate != null) {
                        fontResult = immediate;
                    } else {
                        Logger.warn("Could not load font");
                    }
                }
                // The possible results are a FontResultFailed that wraps a typeface or fallback
                // value, a FontResultPending that holds a launched FetchJob, or null for family
                // types no branch handles.
                return fontResult;
            }
            case 6: {
                // indexOf compares with equals and returns the first occurrence. For example, a
                // list a, b, a with input a stores 0.
                List list2 = (List) this.first;
                IndexSink indexSink = (IndexSink) this.second;
                String string5 = (String) input;
                string5.getClass();
                // Stores -1 when the string is absent from the list.
                indexSink.setIntValue(list2.indexOf(string5));
                return Unit.INSTANCE;
            }
            case 7: {
                SeekController seekController = (SeekController) this.first;
                MutableState2 mutableState2 = (MutableState2) this.second;
                Boolean bool = (Boolean) input;
                boolean booleanValue = bool.booleanValue();
                // Acts only when the value actually changes, so repeated calls with the same flag
                // do nothing.
                if (((Boolean) mutableState2.getValue()).booleanValue() != booleanValue) {
                    // Reads both positions before the state flips, then reapplies them after the
                    // optional launch.
                    int position = seekController.position();
                    int bufferedPosition = seekController.bufferedPosition();
                    if (seekController.gate.isEnabled()) {
                        CoroutineLauncher.launch$default(((SeekState) seekController.stateHolder.getValue()).scope, null, null, new TaskCoroutine2(seekController, null, (byte) 19), 3);
                    }
                    seekController.applyPosition(position, bufferedPosition, false);
                    // The new flag is stored last, so until this line, including during
                    // applyPosition, the state still reports the old value.
                    mutableState2.setValue(bool);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // Removing a runnable that is no longer queued on the handler has no effect, so
                // this also works when the task already ran.
                Message2 message2 = (Message2) this.first;
                TaskRunnable2 taskRunnable2 = (TaskRunnable2) this.second;
                Throwable th2 = (Throwable) input;
                // Runs on completion or cancellation, whatever the throwable, and removes the
                // pending runnable so it cannot fire afterwards.
                message2.handler.removeCallbacks(taskRunnable2);
                return Unit.INSTANCE;
            }
            case 9: {
                // The captured state is compared by identity (==), so a host holding an equal but
                // distinct object does not match. If the captured state is null, the first node
                // that is not a FragmentHost matches, which stores null and stops the traversal.
                ObjectTriple nodeState = (ObjectTriple) this.first;
                ValueHolder2 valueHolder2 = (ValueHolder2) this.second;
                Node node = (Node) input;
                node.getClass();
                FragmentHost host;
                if (node instanceof FragmentHost) {
                    host = (FragmentHost) node;
                } else {
                    host = null;
                }
                // Returns FALSE to stop the traversal once a FragmentHost sharing the captured
                // state is found, storing that host. TRUE means keep searching.
                if ((host != null ? host.state : null) == nodeState) {
                    valueHolder2.value = host;
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            }
            case 10: {
                // Both the host's state.third list and its isLoadingMoreBottom items are read on
                // each call, so the choice between layered and plain placement follows their
                // current contents.
                FragmentHost fragmentHost = (FragmentHost) this.first;
                GridCell gridCell = (GridCell) this.second;
                PlaceScope drawWithContent2 = (PlaceScope) input;
                drawWithContent2.getClass();
                // Places with a layer only when both lists are non-empty. Otherwise it uses a
                // plain placement with no z-index.
                if (!((SnapshotList) fragmentHost.state.third).isEmpty() && !fragmentHost.isLoadingMoreBottom.items.isEmpty()) {
                    PlaceScope.placeWithLayer$default(drawWithContent2, gridCell, 0, 0, null, 12);
                } else {
                    drawWithContent2.place(gridCell, 0, 0, 0.0f);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                URI uri = (URI) this.first;
                TriFunction rewriter = (TriFunction) this.second;
                HeaderInput headerInput = (HeaderInput) input;
                headerInput.getClass();
                HeaderList headerList = headerInput.headers;
                // Header 1 takes priority over header 2. When neither is present, an empty string
                // resolves to the base URI itself.
                HeaderValue ch = headerList.get(1);
                String str;
                if (ch != null) {
                    str = ch.value;
                } else {
                    HeaderValue ch2 = headerList.get(2);
                    if (ch2 != null) {
                        str = ch2.value;
                    } else {
                        str = null;
                    }
                    if (str == null) {
                        str = "";
                    }
                }
                String uri2 = uri.resolve(str).toString();
                uri2.getClass();
                // The rewriter receives the resolved absolute URI as a string together with two
                // false flags. Its result is cast to String, so it must return one.
                String str2 = (String) rewriter.invoke(uri2, Boolean.FALSE, Boolean.FALSE);
                // Quotes the result only when the value came from header 1. Otherwise it is
                // written unquoted.
                if (headerList.get(1) != null) {
                    // For example, when header 1 is present the output has the form
                    // URI="rewritten", and when only header 2 is present it has the form
                    // URI=rewritten with no quotes.
                    return BuilderUtils.join("URI=\"", str2, "\"");
                }
                return StringsKt2.join("URI=", str2);
            }
            case 12: {
                QueryConfig queryConfig = (QueryConfig) this.first;
                QueryItem queryItem = (QueryItem) this.second;
                EffectScope effectScope = (EffectScope) input;
                // Each call creates its own CleanupAction holding the same config and item, so
                // every run of the effect gets its own disposer for what that run registered.
                queryConfig.registry.register(queryItem);
                queryConfig.active.setValue(Boolean.TRUE);
                // Registers the item and marks the config active. The returned CleanupAction
                // undoes both when the effect leaves.
                return new CleanupAction(queryConfig, queryItem, (byte) 6);
            }
            case 13: {
                RequestParams requestParams = (RequestParams) this.first;
                SpanLayout spanLayout = (SpanLayout) this.second;
                // The input is the line number. Each pair in the returned list holds a child's
                // item index and its packed constraints.
                PageInfo lineInfo = requestParams.lineInfo((Integer) input);
                // Item indexes start at the line's first index and rise by one per span. Column
                // offsets accumulate the spans. For example, spans 1, 2 and 1 starting at index 5
                // give (5, offset 0), (6, offset 1) and (7, offset 3).
                int i = lineInfo.firstIndex;
                List list4 = lineInfo.spans;
                ArrayList arrayList3 = new ArrayList(list4.size());
                int size3 = list4.size();
                int i2 = 0;
                int i3 = 0;
                while (i3 < size3) {
                    int i5 = (int) ((SpanItem) list4.get(i3)).span;
                    Integer valueOf = Integer.valueOf(i);
                    // childConstraints receives the running column offset and the child's span
                    // count, so each child is measured for the span columns that start where the
                    // previous child ended.
                    long constraints = spanLayout.childConstraints(i2, i5);
                    arrayList3.add(new EntryPair(valueOf, new PackedConstraints(constraints)));
                    i++;
                    i2 += i5;
                    i3++;
                }
                return arrayList3;
            }
            case 14: {
                SpanLayout spanLayout2 = (SpanLayout) this.first;
                ItemFactory itemFactory = (ItemFactory) this.second;
                int intValue = ((Integer) input).intValue();
                RequestParams requestParams2 = spanLayout2.lines;
                int lineCount = requestParams2.lineCount;
                // Each item starts at column 0 and uses its own span. lineCount is read but not
                // used.
                int span = requestParams2.spanOf(intValue);
                // The factory gets the item index, column offset 0, the item's span, constraints
                // for that span from column 0, and the factory's own slots.
                return itemFactory.createItem(intValue, 0, span, spanLayout2.childConstraints(0, span), itemFactory.slots);
            }
            case 15: {
                StateRegistryHolder registryHolder = (StateRegistryHolder) this.first;
                // The key is whatever second holds. The same key is passed both to register and to
                // the CleanupAction that undoes it.
                Object obj4 = this.second;
                EffectScope effectScope2 = (EffectScope) input;
                // Registers the key, and the returned CleanupAction undoes that when the effect is
                // disposed.
                registryHolder.keys.register(obj4);
                return new CleanupAction(registryHolder, obj4, (byte) 7);
            }
            case 16: {
                // A new holder is built on every call, with the input map placed between the
                // captured parent registry and the captured entry in the argument order.
                return new StateRegistryHolder((ParentRegistry) this.first, (Map) input, (RegistryEntry) this.second);
            }
            case 17: {
                List list = (List) this.first;
                MeasureState measureState = (MeasureState) this.second;
                PlaceScope placeScope = (PlaceScope) input;
                // collectPlacements may return null, and then nothing is placed on this call.
                ArrayList placements = Duration3.collectPlacements(list, (ClickAction) measureState.offsetProvider);
                if (placements != null) {
                    int size4 = placements.size();
                    for (int i6 = 0; i6 < size4; i6++) {
                        EntryPair entryPair = (EntryPair) placements.get(i6);
                        GridCell gridCell3 = (GridCell) entryPair.first;
                        // The offset action is invoked at placement time, so each call places the
                        // cell at the action's current value.
                        ClickAction clickAction = (ClickAction) entryPair.second;
                        // Cells without an offset action are placed at a packed offset of 0.
                        PlaceScope.placeAt(placeScope, gridCell3, clickAction != null ? ((Velocity2) clickAction.invoke()).packed : 0L);
                    }
                }
                return Unit.INSTANCE;
            }
            case 18: {
                KSerializer kSerializer = (KSerializer) this.first;
                KSerializer kSerializer2 = (KSerializer) this.second;
                Builder2 buildSchema = (Builder2) input;
                buildSchema.getClass();
                // The descriptor gets two elements, key first and value second, each using its own
                // serializer's descriptor. The order of these calls fixes element indexes 0 and 1.
                Builder2.element(buildSchema, "key", kSerializer.getDescriptor());
                Builder2.element(buildSchema, "value", kSerializer2.getDescriptor());
                return Unit.INSTANCE;
            }
            case 19: {
                Gate gate = (Gate) this.first;
                OffsetAnimator offsetAnimator = (OffsetAnimator) this.second;
                CornerOffsetPair cornerOffsetPair = (CornerOffsetPair) input;
                float h = gate.layoutState.textLayout.lineHeight();
                // Low 32 bits of the packed size hold the height
                float y = Float.intBitsToFloat((int) (cornerOffsetPair.size & 0xffffffffL));
                // Skips the transform when either height is NaN or the size height is 0, which
                // avoids dividing by zero. With a line height of 20 and a size height of 10, the
                // origin y comes out as 3.0.
                if (!Float.isNaN(h) && !Float.isNaN(y) && y != 0.0f) {
                    float floatValue = ((Number) offsetAnimator.getValue()).floatValue();
                    // Both scales come from the animator's current value and the pair, so each
                    // call applies the transform for the animation's present state.
                    cornerOffsetPair.setScaleX(TextFieldDrawer.scaleXFor(cornerOffsetPair, floatValue));
                    cornerOffsetPair.setScaleY(TextFieldDrawer.scaleYFor(cornerOffsetPair, floatValue));
                    // The horizontal origin stays at the center (0.5). Only the vertical origin
                    // depends on the line height and the size height.
                    cornerOffsetPair.setTransformOrigin(ParcelWriter.pack(0.5f, (h + y) / y));
                }
                return Unit.INSTANCE;
            }
            case 20: {
                ResultCache resultCache = (ResultCache) this.first;
                CacheKey cacheKey = (CacheKey) this.second;
                // Nothing is computed here. Each call queues one PendingEntry that pairs the input
                // with the captured key.
                resultCache.pending.add(new PendingEntry(input, cacheKey));
                return Unit.INSTANCE;
            }
            case 21: {
                Job movePlayerToLive = (ChildJob) this.first;
                StateHolder channel2 = (StateHolder) this.second;
                UpdateValue update = (UpdateValue) input;
                // Cancels the job before completing the holder with the update.
                movePlayerToLive.cancel(null);
                ((StateFlowHolder) channel2).complete(update);
                return Unit.INSTANCE;
            }
            case 22: {
                OffsetAnimator2 offsetAnimator2 = (OffsetAnimator2) this.first;
                GridCell gridCell4 = (GridCell) this.second;
                PlaceScope drawWithContent22 = (PlaceScope) input;
                // When rtlAware is set, placement mirrors in right-to-left layouts. Otherwise the
                // offset stays absolute.
                if (offsetAnimator2.rtlAware) {
                    // x and y are rounded to whole pixels through the scope on each call, so a
                    // change to the animator's offsets takes effect on the next placement.
                    PlaceScope.placeRelative(drawWithContent22, gridCell4, drawWithContent22.roundToPx(offsetAnimator2.x), drawWithContent22.roundToPx(offsetAnimator2.y));
                } else {
                    drawWithContent22.place(gridCell4, drawWithContent22.roundToPx(offsetAnimator2.x), drawWithContent22.roundToPx(offsetAnimator2.y), 0.0f);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                LayoutSizeModifier layoutSizeModifier = (LayoutSizeModifier) this.first;
                GridCell gridCell5 = (GridCell) this.second;
                PlaceScope drawWithContent23 = (PlaceScope) input;
                // The offset function receives the scope and is invoked on every placement,
                // returning its x and y packed into one long.
                long j2 = ((Velocity2) layoutSizeModifier.offset.invoke(drawWithContent23)).packed;
                boolean z = layoutSizeModifier.rtlAware;
                // The high 32 bits give x and the low 32 bits give y.
                long j3 = j2 >> 32;
                // For example, a packed value of 0x0000000A00000014 gives x 10 and y 20. The
                // arithmetic shift keeps a negative x: high bits of all ones give -1.
                if (z) {
                    PlaceScope.placeRelativeWithLayer(drawWithContent23, gridCell5, (int) j3, (int) (j2 & 4294967295L));
                } else {
                    PlaceScope.placeWithLayer$default(drawWithContent23, gridCell5, (int) j3, (int) (j2 & 4294967295L), null, 12);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                LayoutSpec generatedLayoutSpec = (LayoutSpec) this.first;
                GridCell gridCell6 = (GridCell) this.second;
                PlaceScope drawWithContent24 = (PlaceScope) input;
                // Follows the same rule as tag 22, but reads rtlAware, x and y from a LayoutSpec
                // instead of an animator.
                if (generatedLayoutSpec.rtlAware) {
                    PlaceScope.placeRelative(drawWithContent24, gridCell6, drawWithContent24.roundToPx(generatedLayoutSpec.x), drawWithContent24.roundToPx(generatedLayoutSpec.y));
                } else {
                    drawWithContent24.place(gridCell6, drawWithContent24.roundToPx(generatedLayoutSpec.x), drawWithContent24.roundToPx(generatedLayoutSpec.y), 0.0f);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Lambda lambda4 = (Lambda) this.first;
                DimensionState dimensionState = (DimensionState) this.second;
                float floatValue2 = ((Float) input).floatValue();
                // The state keeps the exact float while the lambda gets the truncated long. For
                // example, 3.9 is stored as 3.9 but passed on as 3, and -3.9 is passed on as -3.
                dimensionState.setFloatValue(floatValue2);
                // The float is truncated toward zero before it is passed on as a long. For
                // example, 3.9 becomes 3.
                lambda4.invoke(Long.valueOf((long) floatValue2));
                return Unit.INSTANCE;
            }
            case 27: {
                // first is the list of cues and second the style settings. The input supplies the
                // primary view, the outline view and the scale used for outline width.
                Iterable iterable2 = (List) this.first;
                StyleSettings styleSettings = (StyleSettings) this.second;
                ImageLayout imageLayout = (ImageLayout) input;
                imageLayout.getClass();
                Rect rectB = imageLayout.primaryView;
                Rect rectE = imageLayout.outlineView;
                iterable2.getClass();
                styleSettings.getClass();
                // Works on a copy, so the caller's settings are never changed.
                StyleSettings styleSettings2 = styleSettings.copy();
                // The outline color is read from the copy and used twice: to style the outline
                // view and to color every outline span.
                int i7 = styleSettings2.outlineColor;
                int sizeOrDefault = CollectionUtils.sizeOrDefault(iterable2, 10);
                ArrayList arrayList4 = new ArrayList(sizeOrDefault);
                for (Cue cue : (Iterable<Cue>) iterable2) {
                    CharSequence text = cue.text;
                    // Text that is null or not Spanned passes through unchanged, keeping any
                    // bitmap the cue had.
                    if (text != null && (text instanceof Spanned)) {
                        // Drop color, size and typeface spans, and turn bold styling into plain or italic
                        SpannableString stripped = new SpannableString(text);
                        // Example: a cue with a red color span on "Hi" and a bold-italic span on
                        // "there" ends up with no color span and a plain italic span on "there".
                        Object[] spans = stripped.getSpans(0, stripped.length(), Object.class);
                        ArrayList removable = new ArrayList();
                        for (Object span : spans) {
                            if (span instanceof ForegroundColorSpan || span instanceof BackgroundColorSpan
                                    || span instanceof AbsoluteSizeSpan || span instanceof RelativeSizeSpan
                                    || span instanceof TypefaceSpan) {
                                removable.add(span);
                            }
                        }
                        int removableCount = removable.size();
                        for (int k = 0; k < removableCount; k++) {
                            stripped.removeSpan(removable.get(k));
                        }
                        Object[] styleSpans = stripped.getSpans(0, stripped.length(), StyleSpan.class);
                        ArrayList boldSpans = new ArrayList();
                        for (Object span : styleSpans) {
                            // Style bit 1 is bold and bit 2 is italic. A bold span is removed, and
                            // a bold-italic span is replaced by a plain italic span over the same
                            // range with the same flags.
                            if ((((StyleSpan) span).getStyle() & 1) != 0) {
                                boldSpans.add(span);
                            }
                        }
                        int boldCount = boldSpans.size();
                        for (int k = 0; k < boldCount; k++) {
                            StyleSpan span = (StyleSpan) boldSpans.get(k);
                            // The range and flags are read before removeSpan, because they can no
                            // longer be read once the span is detached.
                            int spanStart = stripped.getSpanStart(span);
                            int spanEnd = stripped.getSpanEnd(span);
                            int spanFlags = stripped.getSpanFlags(span);
                            stripped.removeSpan(span);
                            if ((span.getStyle() & 2) != 0) {
                                stripped.setSpan(new StyleSpan(2), spanStart, spanEnd, spanFlags);
                            }
                        }
                        CueBuilder cueBuilder = cue.buildUpon();
                        cueBuilder.text = stripped;
                        // Clearing the bitmap makes the rebuilt cue text-only.
                        cueBuilder.bitmap = null;
                        cue = cueBuilder.build();
                    }
                    arrayList4.add(cue);
                }
                float f = styleSettings2.linePosition;
                ArrayList arrayList5 = new ArrayList();
                // Each cue is paired with its position in the restyled list, so candidates keep
                // their original index for the merge below.
                IndexingIterator indexed = new IndexingIterator(arrayList4.iterator());
                while (indexed.source.hasNext()) {
                    Object obj5 = indexed.next();
                    if (Duration3.isMergeCandidate((Cue) ((Pair2) obj5).value)) {
                        arrayList5.add(obj5);
                    }
                }
                ComparatorLambda comparatorLambda = new ComparatorLambda((byte) 7);
                // The candidates are sorted with a comparator built from ComparatorLambda tag 7
                // wrapped in FilterLambda. This sort order decides the order in which their texts
                // are joined.
                List sortedWith = CollectionsKt.sortedWith(arrayList5, new FilterLambda(comparatorLambda, (byte) 9));
                List list7;
                // With zero or one merge candidate, nothing is merged. Each candidate is only
                // moved to the clamped line position with anchor 2.
                if (sortedWith.size() <= 1) {
                    ArrayList arrayList6 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList4, 10));
                    list7 = arrayList6;
                    int cueCount = arrayList4.size();
                    for (int k = 0; k < cueCount; k++) {
                        Cue cue2 = (Cue) arrayList4.get(k);
                        if (Duration3.isMergeCandidate(cue2)) {
                            CueBuilder cueBuilder2 = cue2.buildUpon();
                            // Keeps the line fraction within 0.05 to 0.95, so the cue never sits
                            // at the very edge.
                            cueBuilder2.line = MathUtil.clamp(f, 0.05f, 0.95f);
                            cueBuilder2.lineType = 0;
                            cueBuilder2.lineAnchor = 2;
                            cue2 = cueBuilder2.build();
                        }
                        arrayList6.add(cue2);
                    }
                } else {
                    // Merge all candidate cues into one centered cue at the position of the first of them
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    // i8 counts the texts already appended, so a separator goes only between
                    // texts. Three cues A, B and C give A, a blank line, B, a blank line, then C.
                    int i8 = 0;
                    for (Object obj6 : sortedWith) {
                        int i9 = i8 + 1;
                        if (i8 < 0) {
                            UiHelpers.throwIndexOverflow();
                            throw null;
                        }
                        Pair2 bookmark = (Pair2) obj6;
                        if (i8 > 0) {
                            // Separates the merged cue texts with a blank line.
                            spannableStringBuilder.append((CharSequence) "\n\n");
                        }
                        spannableStringBuilder.append(((Cue) bookmark.value).text);
                        i8 = i9;
                    }
                    Layout.Alignment centered = Layout.Alignment.ALIGN_CENTER;
                    float line = MathUtil.clamp(f, 0.05f, 0.95f);
                    Cue a3 = new Cue(spannableStringBuilder, centered, null, null, line, 0, 2, 0.5F, 1, Integer.MIN_VALUE,
                            -3.4028235E38F, 0.94F, -3.4028235E38F, false, -16777216, Integer.MIN_VALUE, 0.0F, 0);
                    // The original indexes of all candidates are collected so the rebuild below
                    // can skip every one except the slot that takes the merged cue.
                    LinkedHashSet hashSet = new LinkedHashSet();
                    Iterator it4 = sortedWith.iterator();
                    while (it4.hasNext()) {
                        hashSet.add(Integer.valueOf(((Pair2) it4.next()).index));
                    }
                    Iterator it5 = sortedWith.iterator();
                    if (!it5.hasNext()) {
                        ObjectUtils2.noSuchElement();
                        return null;
                    }
                    // Finds the smallest index among the candidates whatever their sorted order.
                    // For example, candidates in sorted order 4, 1 and 3 give 1.
                    int intValue2 = ((Pair2) it5.next()).index;
                    while (it5.hasNext()) {
                        int nextIndex = ((Pair2) it5.next()).index;
                        if (intValue2 > nextIndex) {
                            intValue2 = nextIndex;
                        }
                    }
                    // The merged cue takes the slot of the smallest original index among the
                    // candidates. The other candidates are dropped, and non-candidates keep their
                    // order.
                    CueList cueList = new CueList(arrayList4.size() - sortedWith.size() + 1);
                    // Example: five cues at indexes 0 to 4 with candidates 1, 3 and 4 give a
                    // capacity of 5 - 3 + 1 = 3 and an output of cue 0, the merged cue, then cue
                    // 2.
                    int i10 = 0;
                    for (Object obj7 : arrayList4) {
                        int i11 = i10 + 1;
                        if (i10 < 0) {
                            UiHelpers.throwIndexOverflow();
                            throw null;
                        }
                        Cue cue3 = (Cue) obj7;
                        if (i10 == intValue2) {
                            cueList.add(a3);
                        } else if (!hashSet.contains(Integer.valueOf(i10))) {
                            cueList.add(cue3);
                        }
                        i10 = i11;
                    }
                    list7 = UiHelpers.markAsStarted(cueList);
                }
                // The opacity fraction is scaled to 0 to 255. For example, 0.5 becomes 128.
                int argb = Color.argb(NumberUtils.roundToInt(styleSettings2.backgroundOpacity * 255.0f), 0, 0, 0);
                ArrayList arrayList7 = new ArrayList(CollectionUtils.sizeOrDefault(list7, 10));
                for (Object obj8 : list7) {
                    Cue cue4 = (Cue) obj8;
                    CharSequence text2 = cue4.text;
                    // A background span is added only when the text is non-empty, the cue has no
                    // bitmap and the background alpha is above zero.
                    if (text2 != null && cue4.bitmap == null && text2.length() != 0 && Color.alpha(argb) != 0) {
                        SpannableString spannableString = new SpannableString(text2);
                        Layout.Alignment alignment;
                        // Cues with a vertical type always center their background. Other cues use
                        // their own text alignment, or center when it is null.
                        if (cue4.verticalType != Integer.MIN_VALUE) {
                            alignment = Layout.Alignment.ALIGN_CENTER;
                        } else {
                            alignment = cue4.textAlignment;
                            if (alignment == null) {
                                alignment = Layout.Alignment.ALIGN_CENTER;
                            }
                        }
                        // 33 is SPAN_INCLUSIVE_EXCLUSIVE.
                        spannableString.setSpan(new CueBackgroundSpan(argb, alignment), 0, spannableString.length(), 33);
                        CueBuilder cueBuilder3 = cue4.buildUpon();
                        cueBuilder3.text = spannableString;
                        cueBuilder3.bitmap = null;
                        cue4 = cueBuilder3.build();
                    }
                    arrayList7.add(cue4);
                }
                // Keeps only text cues without a bitmap, taken from the list that already has
                // background spans.
                ArrayList arrayList8 = new ArrayList();
                for (Object obj9 : arrayList7) {
                    Cue cue5 = (Cue) obj9;
                    if (cue5.bitmap == null && cue5.text != null) {
                        arrayList8.add(obj9);
                    }
                }
                float outlineWidth = styleSettings2.outlineWidth * imageLayout.scale;
                // The outline view is shown only when the scaled outline width is positive and
                // some cues are text-only.
                boolean z2 = outlineWidth > 0.0f && !arrayList8.isEmpty();
                if (z2) {
                    imageLayout.applyStyle(rectE, i7, styleSettings2);
                    ArrayList arrayList9 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList8, 10));
                    for (Object obj10 : arrayList8) {
                        Cue cue6 = (Cue) obj10;
                        // The stroke is twice the scaled outline width. For example, a width of
                        // 1.5 at scale 2 gives 3.0 and a stroke of 6.0.
                        float f2 = 2.0f * outlineWidth;
                        CharSequence text3 = cue6.text;
                        if (text3 != null) {
                            // Spanned text keeps its spans in the copy. Other text is copied as a
                            // plain string. An empty text gets no outline span but is still
                            // rebuilt without a bitmap.
                            SpannableString spannableString2 = text3 instanceof Spanned ? new SpannableString(text3) : new SpannableString(text3.toString());
                            if (spannableString2.length() > 0) {
                                spannableString2.setSpan(new OutlineSpan(i7, f2), 0, spannableString2.length(), 33);
                            }
                            CueBuilder cueBuilder4 = cue6.buildUpon();
                            cueBuilder4.text = spannableString2;
                            cueBuilder4.bitmap = null;
                            cue6 = cueBuilder4.build();
                        }
                        arrayList9.add(cue6);
                    }
                    // 0 is View.VISIBLE and 8, used below, is View.GONE, so a hidden outline view
                    // also takes no layout space and holds an empty cue list.
                    rectE.setVisibility(0);
                    rectE.setCues(arrayList9);
                } else {
                    rectE.setVisibility(8);
                    rectE.setCues(EmptyList2.EMPTY);
                }
                // The primary view is styled with the text color, while the outline view above was
                // styled with the outline color from the same copied settings.
                imageLayout.applyStyle(rectB, styleSettings2.textColor, styleSettings2);
                // With an outline, the primary view shows the cues without background spans, so
                // the backing appears only once.
                rectB.setCues(z2 ? list7 : arrayList7);
                // Moves the primary view to the front of its parent's drawing order, so it draws
                // over its siblings.
                rectB.bringToFront();
                return Unit.INSTANCE;
            }
            case 28: {
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                MutableState2 mutableState = (MutableState2) this.second;
                SurfaceView surfaceView = (SurfaceView) input;
                // The API level test is an exact match, so devices on other levels skip the task.
                // The fingerprint check ignores case.
                surfaceView.getClass();
                // Only on API 34 devices, not under Robolectric
                if (Build.VERSION.SDK_INT == 34 && !StringUtils2.contains(Build.FINGERPRINT, "robolectric", true)) {
                    BaseDispatcher defaultDispatcher = DispatcherDefaults.DEFAULT;
                    // The task runs on the main dispatcher inside the captured scope, which means
                    // it is tied to that scope's lifetime. It receives the surface view and the
                    // captured state.
                    CoroutineLauncher.launch$default(coroutineScope, UiDispatchers.MAIN, null, new SurfaceWorkaroundTask(surfaceView, mutableState, null), 2);
                }
                return Unit.INSTANCE;
            }
            // Tag 26 has no case above, so it lands here along with any other tag value that has
            // no case.
            default: {
                PointerDispatchState dispatchState = (PointerDispatchState) this.first;
                InteropFilter filter = (InteropFilter) this.second;
                MotionEvent event = (MotionEvent) input;
                // Only ACTION_DOWN (0) decides whether the gesture is dispatched to the view.
                // Later events are still passed to the callback, but their result is ignored.
                if (event.getActionMasked() == 0) {
                    // The callback is invoked exactly once per event. On down its result is
                    // unboxed, so it must return a non-null Boolean.
                    dispatchState.state = ((Boolean) ((TouchCallback) filter.getOnTouchEvent()).invoke(event)).booleanValue()
                            ? DispatchToViewState.Dispatching
                            : DispatchToViewState.NotDispatching;
                } else {
                    ((TouchCallback) filter.getOnTouchEvent()).invoke(event);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Generic constructor. Here obj becomes first and obj2 becomes second, in argument order,
     * unlike the tag-26 constructor above.
     */
    public TaggedLambda2(Object obj, Object obj2, byte tag) {
        // Each field is assigned once. The tag passed in must select a branch whose casts fit obj
        // and obj2.
        this.tag = tag;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Selects the branch in invoke. Values with no case, such as 26, run the default branch.
     */
    public final byte tag;
    /**
     * Its meaning depends on tag. Each branch casts it to its own expected type, for example a
     * Lambda for tag 0 or a SelectionCallback for tag 1.
     */
    public final Object first;
    /**
     * Like first, it is reinterpreted per tag. Tag 15 uses it directly as a registry key, while
     * the other branches cast it first.
     */
    public final Object second;
}
