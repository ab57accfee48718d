/*
 * Packs many unrelated callbacks into one function object: invoke switches on kind and casts the
 * four captured slots and its argument to the types that case needs. The cases cover layer
 * transforms during a transition, step registration, sync-state updates, resource closing,
 * picked-Uri handling, drag and animation frame steps, line measuring, HLS playlist line
 * rewriting, a sign-in launch, confirmation handling and prefetch start. The constructors fill the
 * slots in different argument orders, and some fix kind themselves. Mutable holders in the slots,
 * such as flags and float references, keep state between calls, so cases like playlist rewriting
 * depend on invocations arriving in order.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;

import java.io.Serializable;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;

/**
 * Callback whose behaviour is chosen by kind; the four slots hold different captured values for
 * each kind, so a constructor must store them in the slots the matching case reads.
 */
public final class PrefetchEffect implements UnaryFunction {
    /**
     * Selects the case in invoke. Any kind without its own case, such as 0 or 10, runs the default
     * branch, which reads corner and job state.
     */
    public final byte kind;
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 16: {
                final LayerProperties layer = (LayerProperties) p0;
                final ValueSource alpha = (ValueSource) this.first;
                final ValueSource translateY = (ValueSource) this.second;
                final AnimatedValue transitionAnim = (AnimatedValue) this.third;
                final DimensionState translationState = (DimensionState) this.fourth;
                layer.getClass();
                // The first and second slots' values feed only blur, clipping and elevation.
                // Alpha, scale and offset all follow the transition progress read from the third
                // slot.
                final float floatValue = ((Number) alpha.getValue()).floatValue();
                final float floatValue2 = ((Number) translateY.getValue()).floatValue();
                // At full transition progress the scale is 1; at progress 0 it shrinks to 0.85,
                // e.g. progress 0.5 gives 0.925.
                final float transitionScale = Interpolation.lerp(1.0f, 0.85f, 1.0f - ((Number) transitionAnim.current()).floatValue());
                // The dimension scale falls from 1 at fraction 0 to 0.94 at fraction 1, e.g. 0.97
                // at fraction 0.5.
                final float dimensionScale = Interpolation.lerp(1.0f, 0.94f, translationState.fraction());
                // Layer alpha equals the transition progress, so the layer is fully transparent at
                // progress 0 and opaque at 1.
                layer.setAlpha(((Number) transitionAnim.current()).floatValue());
                // Both scales multiply, so a layer mid-transition and fully dimensioned can shrink
                // to 0.85 * 0.94, about 0.80.
                final float totalScale = transitionScale * dimensionScale;
                layer.setScaleX(totalScale);
                layer.setScaleY(totalScale);
                final float offsetFraction = 1.0f - ((Number) transitionAnim.current()).floatValue();
                // Slides the layer down by up to 24 density-scaled units as progress falls, e.g.
                // 72 px at density 3 and progress 0.
                layer.setTranslationY(layer.densityInfo.density() * 24.0f * offsetFraction);
                // While the dimension fraction is above zero the layer scales from its bottom
                // centre instead of its centre.
                layer.setTransformOrigin((translationState.fraction() > 0.0f) ? ParcelWriter.packOrigin(0.5f, 1.0f) : OriginDefaults.CENTER);
                // Blur radius follows the larger of alpha and the dimension fraction, up to 20 at
                // 1.0.
                layer.setRenderEffect(Rounding.of(Math.max(floatValue, translationState.fraction()) * 20.0f));
                // Clipping is only on when one of the three inputs is above 0.01, so tiny float
                // residue does not keep it on.
                layer.setClip(floatValue > 0.01f || floatValue2 > 0.01f || translationState.fraction() > 0.01f);
                // Elevation rises linearly from 0 to 6 density-scaled units with the first slot's
                // value, e.g. 9 px at density 3 and value 0.5.
                layer.setShadowElevation(Interpolation.lerp(0.0f, layer.densityInfo.density() * 6.0f, floatValue));
                return VoidResult.INSTANCE;
            }
            case 15: {
                final Holder holder = (Holder) p0;
                final ConfigState configState = (ConfigState) this.second;
                final UnaryFunction onResult = (UnaryFunction) this.first;
                final BinaryFunction transformation = (BinaryFunction) this.third;
                final TernaryFunction interpolator = (TernaryFunction) this.fourth;
                holder.getClass();
                // The observer is set before the step is added, so it exists when the step list is
                // used.
                holder.observer = new StateObserver(configState, null, (byte) 1);
                new TransitionBlock(2, null, (byte) 1);
                new ClearBlock(1, null, (byte) 0);
                // The schedule, task and provider are added together as one Disposable2, so each
                // invocation appends exactly one entry to holder.steps, and a second call adds a
                // second entry.
                final PrefetchRunnable schedule = new PrefetchRunnable(configState, (byte) 26);
                final ScheduleSource task = new ScheduleSource(onResult, null, (byte) 7);
                final MultiStepCoroutine provider = new MultiStepCoroutine(onResult, transformation, interpolator, null);
                holder.steps.add(new Disposable2(provider, task, schedule));
                return VoidResult.INSTANCE;
            }
            case 14: {
                final String key = (String) this.second;
                final SyncEntry progressEntry = (SyncEntry) this.first;
                final DragState touchedRef = (DragState) this.third;
                final ValueHolder2 valueHolder = (ValueHolder2) this.fourth;
                // Every non-null update pairs key with progressEntry in the entries and drops key
                // from extras, whatever the touched flag. The holder's value is read at call time
                // and passed as a String.
                final SyncItem2 newState = (SyncItem2) p0;
                // A null state stays null instead of a new state being created.
                if (newState == null) {
                    return null;
                }
                // The key is added to the key set when the touched flag is on and removed
                // otherwise; the timestamp is refreshed only in the first case.
                return SyncItem2.copy(newState, null, CollectionCapacity.plus(newState.entries, new CornerOffsetPair(key, progressEntry)), 0L, false, touchedRef.flag ? Long.valueOf(System.currentTimeMillis()) : newState.timestamp, (String) valueHolder.value, touchedRef.flag ? SetOps.plus(newState.keys, key) : SetOps.minus(newState.keys, key), null, null, CollectionCapacity.minus(key, newState.extras), 841);
            }
            case 13: {
                final NullaryFunction onClose = (NullaryFunction) this.first;
                final CloseCondition closeCondition = (CloseCondition) this.second;
                final Flag2 sem = (Flag2) this.third;
                final ResumeToken token = (ResumeToken) this.fourth;
                // onClose runs first, so the close condition is evaluated after it and sees
                // whatever onClose changed.
                final ClosableResource resource = (ClosableResource) p0;
                // onClose runs even when the resource is left open.
                onClose.invoke();
                // A null condition means always close.
                if (closeCondition == null || (Boolean) closeCondition.invoke()) {
                    resource.close();
                }
                // The token is released on every path that gets here, whether or not the resource
                // was closed.
                sem.release(token);
                return VoidResult.INSTANCE;
            }
            case 12: {
                final SearchViewModel viewModel = (SearchViewModel) this.first;
                final Context context = (Context) this.second;
                final Resources resources = (Resources) this.third;
                final NullaryFunction onDone = (NullaryFunction) this.fourth;
                // A picked Uri leads to three steps in order: try to keep read access, build the
                // handlers, then launch the work. invoke returns the same result whether or not a
                // Uri was given.
                final Uri uri = (Uri) p0;
                // A null Uri means nothing was picked, so nothing is launched.
                if (uri != null) {
                    try {
                        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which keeps read access
                        // after restarts.
                        context.getContentResolver().takePersistableUriPermission(uri, 1);
                    } catch (Throwable e) {
                        // The grant is optional; continue without it.
                    }
                    // The result handler wraps the resources and the onDone callback. showMessage
                    // refers to ConnectErrorReporter.show, which takes one String, so the launched
                    // block can report messages through the reporter.
                    final SwitchFunction resultHandler = new SwitchFunction(resources, onDone, (byte) 2);
                    final Reference2 showMessage = new Reference2(1, ConnectErrorReporter.INSTANCE, ConnectErrorReporter.class, "show", "show(Ljava/lang/String;)V", 0, (byte) 18);
                    // The launched block receives the view model, result handler, Uri and message
                    // reference. invoke does not wait for it to finish.
                    CoroutineLauncher.launch(ScopeAccess.scopeOf(viewModel), null, null, new CoroutineBlock2(viewModel, resultHandler, uri, showMessage, null, (byte) 6), 3);
                }
                return VoidResult.INSTANCE;
            }
            case 11: {
                final AuthSession floatRef = (AuthSession) this.first;
                final SwipeState swipeHandler = (SwipeState) this.second;
                final ScrollSource scrollSource = (ScrollSource) this.third;
                final ClickHandler onDragCancel = (ClickHandler) this.fourth;
                final AnimationFrame frame = (AnimationFrame) p0;
                // Delta is the frame's new value minus the value already applied, so each frame
                // dispatches only the increment.
                final float delta = ((Number) frame.currentState.getValue()).floatValue() - floatRef.value;
                if (!AnchorPolicy.isNegligible(delta)) {
                    // Worked case: a frame value of 30 with 20 already applied gives a delta of
                    // 10. If dispatchDelta consumes all 10, remaining is 0 and the applied value
                    // becomes 30. If it consumes only 6, the remaining 4 stops the animation and
                    // the applied value stays 20.
                    final float remaining = delta - swipeHandler.dispatchDelta(scrollSource, delta);
                    // If the consumer did not take the whole delta, the animation is stopped and
                    // the stored value is left unchanged.
                    if (!AnchorPolicy.isNegligible(remaining)) {
                        frame.cancelAnimation();
                        return VoidResult.INSTANCE;
                    }
                    floatRef.value += delta;
                }
                // The stop check runs with the applied value even when the delta was negligible,
                // so a frame that moves nothing can still end the animation.
                if ((Boolean) onDragCancel.invoke(floatRef.value)) {
                    frame.cancelAnimation();
                }
                return VoidResult.INSTANCE;
            }
            case 9: {
                final ArrayList values = (ArrayList) this.first;
                final UpdateSource counter = (UpdateSource) this.second;
                final List items = (List) this.third;
                final MeasureContext measureContext = (MeasureContext) this.fourth;
                final MeasuredLine result = (MeasuredLine) p0;
                final Sizes headerSizes = result.sizes;
                // A null size list counts as zero lines, giving a total of 0.
                final int count = (headerSizes != null) ? headerSizes.count() : 0;
                int total = 0;
                // In a vertical layout, packed sizes whose low halves are 40 and 60 give a total
                // of 100. Horizontally the high halves are summed instead. orientation is read
                // again on each pass.
                for (int i = 0; i < count; ++i) {
                    final LayoutAxis orientation = measureContext.orientation;
                    final Sizes measuredHeaderSize = result.sizes;
                    final long packedSize = (measuredHeaderSize != null) ? measuredHeaderSize.get(i) : 0L;
                    // The size is packed as width in the high and height in the low 32 bits.
                    total += (int) ((orientation == LayoutAxis.Vertical) ? (packedSize & 0xFFFFFFFFL) : (packedSize >> 32));
                }
                // With a null list only the counter advances; otherwise each call appends one
                // total.
                if (values != null) {
                    values.add(Integer.valueOf(total));
                }
                // The counter stops growing once it equals the item count.
                if (counter.value != items.size()) {
                    // With three items, a counter starting at 0 goes 1, 2, 3 over three calls and
                    // then stays at 3.
                    ++counter.value;
                }
                return VoidResult.INSTANCE;
            }
            case 8: {
                final ValueSource progressState = (StateHolder) this.fourth;
                final Holder3 signalMaps = (Holder3) this.first;
                final AuthSession frameTime = (AuthSession) this.second;
                final ScopeHolder scopeHolder = (ScopeHolder) this.third;
                final long frameNanos = (Long) p0;
                final ValueSource timeSource = (ValueSource) progressState.getValue();
                // A supplied time source overrides the frame clock.
                final long now = (timeSource != null) ? ((Number) timeSource.getValue()).longValue() : frameNanos;
                // Long.MIN_VALUE in startTime marks a clock that has not started yet.
                final long startTime = signalMaps.startTime;
                final ItemArray items = signalMaps.items;
                // A first frame or a changed duration scale restarts the clock and makes every
                // item re-base its start offset.
                if (startTime == Long.MIN_VALUE || frameTime.value != AnimationSupport.durationScale(scopeHolder.getCoroutineContext())) {
                    signalMaps.startTime = frameNanos;
                    final Object[] content = items.content;
                    final int size = items.size;
                    for (int index = 0; index < size; ++index) {
                        ((Item) content[index]).needsReset = true;
                    }
                    // The stored scale is refreshed after the restart, so later frames restart
                    // again only if the scale changes.
                    frameTime.value = AnimationSupport.durationScale(scopeHolder.getCoroutineContext());
                }
                final float scale = frameTime.value;
                // A zero duration scale means animations are off, so every item jumps to its
                // target value.
                if (scale == 0.0f) {
                    final Object[] content = items.content;
                    final int size = items.size;
                    for (int index = 0; index < size; ++index) {
                        final Item item = (Item) content[index];
                        item.state.setValue(item.animation.targetValue);
                        // needsReset stays set, so each item rebases its start offset once
                        // animations resume. runningState is not written in this branch.
                        item.needsReset = true;
                    }
                } else {
                    // Play time is stretched by the scale; with scale 2, 1000 ns of wall time is
                    // 500 ns of play time.
                    final long playTime = (long) ((now - signalMaps.startTime) / scale);
                    final Object[] content = items.content;
                    final int size = items.size;
                    boolean finished = true;
                    for (int index = 0; index < size; ++index) {
                        final Item item = (Item) content[index];
                        // Finished items are skipped and keep their last value. finished turns
                        // false if any item is still running after this frame's check.
                        boolean done = item.finished;
                        if (!done) {
                            item.owner.runningState.setValue(Boolean.FALSE);
                            // A reset item starts counting from the current play time, so its
                            // elapsed time begins at zero.
                            if (item.needsReset) {
                                item.needsReset = false;
                                item.startOffset = playTime;
                            }
                            final long elapsed = playTime - item.startOffset;
                            item.state.setValue(item.animation.valueAt(elapsed));
                            done = item.animation.isFinishedAt(elapsed);
                            item.finished = done;
                        }
                        if (!done) {
                            finished = false;
                        }
                    }
                    // Running stays true while any item is unfinished.
                    signalMaps.runningState.setValue(!finished);
                }
                return VoidResult.INSTANCE;
            }
            case 7: {
                final TernaryFunction urlMapper = (TernaryFunction) this.first;
                final URI baseUri = (URI) this.second;
                final DragState segmentFlag = (DragState) this.third;
                final DragState encryptedFlag = (DragState) this.fourth;
                String line = (String) p0;
                CharSequence text = line;
                text.getClass();
                // Only the first RESOLUTION match and the first CODECS match in the line are used.
                // If either is missing, or the width, height or level fails to parse, the codec is
                // left unchanged.
                final Matcher matcher = HlsPatterns.RESOLUTION.pattern.matcher(text);
                matcher.getClass();
                final RegexMatch resolutionMatch = ParcelWriter.findMatchFrom(matcher, 0, text);
                if (resolutionMatch != null) {
                    final Matcher codecMatcher = HlsPatterns.CODECS.pattern.matcher(text);
                    codecMatcher.getClass();
                    final RegexMatch codecMatch = ParcelWriter.findMatchFrom(codecMatcher, 0, text);
                    if (codecMatch != null) {
                        final Integer width = ConfigReader.toIntOrNull((String) ((GroupList) resolutionMatch.groupValues()).get(1));
                        if (width != null) {
                            final int intValue = width;
                            final Integer height = ConfigReader.toIntOrNull((String) ((GroupList) resolutionMatch.groupValues()).get(2));
                            if (height != null) {
                                final int intValue2 = height;
                                // The level is the codec group without its first four characters,
                                // parsed as hexadecimal. The patch applies only when that value is
                                // below 40.
                                final Integer level = ConfigReader.toIntOrNullRadix(16, StringHelpers.drop(4, (String) ((GroupList) codecMatch.groupValues()).get(1)));
                                if (level != null) {
                                    final int levelValue = level;
                                    // For streams of at least 1280x720 the last two characters of
                                    // the codec are replaced with "28", e.g. a level of 0x1F (31)
                                    // gets the suffix "28".
                                    if (intValue >= 1280 && intValue2 >= 720 && levelValue < 40) {
                                        final String codec = (String) ((GroupList) codecMatch.groupValues()).get(1);
                                        codec.getClass();
                                        final int endIndex = codec.length() - 2;
                                        final String patchedCodec = StringHelpers.take(endIndex < 0 ? 0 : endIndex, codec).concat("28");
                                        final MatchRange range = codecMatch.groups.get(1);
                                        range.getClass();
                                        final MatchBounds bounds = range.range;
                                        // The match end is inclusive, hence the +1.
                                        line = StringHelpers.replaceRange(text, bounds.first, bounds.last + 1, patchedCodec).toString();
                                        text = line;
                                    }
                                }
                            }
                        }
                    }
                }
                // A blank line is returned as it is and leaves both flags unchanged.
                if (!StringHelpers.isBlank(text)) {
                    // Tag lines keep their text with the URI attributes rewritten; other non-blank
                    // lines are treated as segment URLs.
                    if (ConfigReader.startsWith(line, "#", false)) {
                        // The rewrite works on line, which already carries any codec patch from
                        // above. Each URI attribute is passed to urlMapper together with the base
                        // URI.
                        final String rewritten = HlsPatterns.URI_ATTRIBUTE.replace(line, new TaggedLambda2(baseUri, urlMapper, (byte) 11));
                        if (ConfigReader.startsWith(line, "#EXT-X-KEY:", false)) {
                            // Attributes are read from the text after the first colon, with
                            // surrounding quotes stripped from each value. If a name repeats, the
                            // later value wins in the map.
                            final KeyPattern matches = ConfigParser.findAll(HlsPatterns.ATTRIBUTE, StringHelpers.substringAfter(':', line, line));
                            final LinkedHashMap<Object, Object> attributes = new LinkedHashMap<>();
                            final KeyIterator it = new KeyIterator(matches);
                            while (it.hasNext()) {
                                final RegexMatch attribute = (RegexMatch) it.next();
                                attributes.put(((GroupList) attribute.groupValues()).get(1), StringHelpers.trimChar((String) ((GroupList) attribute.groupValues()).get(2), '"'));
                            }
                            // The encryption flag only changes for keys with no KEYFORMAT or
                            // "identity"; other key formats leave it as it was.
                            if (ArrayHelpers.toList(new String[] { null, "identity" }).contains(attributes.get("KEYFORMAT"))) {
                                encryptedFlag.flag = ObjectUtils2.areEqual(attributes.get("METHOD"), "AES-128");
                            }
                        }
                        // Marks that the next URL line is a media segment.
                        segmentFlag.flag = ConfigReader.startsWith(line, "#EXTINF:", false);
                        // For a key tag the returned text is the rewritten line, so its key URI
                        // has also gone through the mapper.
                        text = rewritten;
                    } else {
                        // The line is trimmed and then resolved with URI.resolve: a relative
                        // reference becomes absolute against the base URI, and an absolute one
                        // stays as it is.
                        final String resolved = baseUri.resolve(StringHelpers.trim(text).toString()).toString();
                        resolved.getClass();
                        // A URL counts as encrypted only when it is a segment and the last
                        // matching key was AES-128.
                        final Object mapped = urlMapper.invoke(resolved, segmentFlag.flag, segmentFlag.flag && encryptedFlag.flag);
                        // The segment flag applies to a single URL line only.
                        segmentFlag.flag = false;
                        // The mapper's result replaces the line, so it must return a String.
                        text = (String) mapped;
                    }
                }
                return text;
            }
            case 6: {
                final CancellationSignal cancellationSignal = (CancellationSignal) this.first;
                final CancellableQueryHelper cancellableQueryHelper = (CancellableQueryHelper) this.second;
                final Context context = cancellableQueryHelper.context;
                final Executor executor = (Executor) this.third;
                final SignInCallback callback = (SignInCallback) this.fourth;
                final PendingSignIn pendingSignIn = (PendingSignIn) p0;
                CredentialProviderPlayServicesImpl.Companion.getClass();
                // Nothing is launched once the request has been cancelled.
                if (!CancellationChecks.isCancelled(cancellationSignal)) {
                    // The helper supplies the context and result receiver. The sign-in flow's
                    // pending intent is passed to the hidden activity through the intent extras.
                    final Intent intent = new Intent(context, HiddenActivity.class);
                    HiddenActivityIntents.attach(cancellableQueryHelper.resultReceiver, intent, "BEGIN_SIGN_IN");
                    intent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingSignIn.pendingIntent);
                    try {
                        context.startActivity(intent);
                    }
                    catch (Exception failure) {
                        CredentialProviderPlayServicesImpl.Companion.getClass();
                        // The failure callback is skipped if the request was cancelled while the
                        // launch was failing.
                        if (!CancellationChecks.isCancelled(cancellationSignal)) {
                            // The failure callback runs through the caller-supplied executor
                            // rather than being called directly here.
                            executor.execute(new CallbackRunnable(callback, (byte) 7));
                        }
                    }
                }
                return VoidResult.INSTANCE;
            }
            case 5: {
                final String errorMessage = (String) this.second;
                final StateHolder pendingState = (StateHolder) this.fourth;
                final StateHolder visibleState = (StateHolder) this.third;
                final UnaryFunction onConfirm = (UnaryFunction) this.first;
                final boolean confirmed = (Boolean) p0;
                final PendingItem pending = (PendingItem) pendingState.getValue();
                // The pending item is cleared before the outcome is handled, so it is used at most
                // once.
                pendingState.setValue(null);
                if (confirmed) {
                    if (pending != null) {
                        // A confirmation with no pending item does nothing further.
                        onConfirm.invoke(pending);
                    }
                    return VoidResult.INSTANCE;
                }
                // Declining clears visibleState and reports the stored error message. The pending
                // item is dropped in both outcomes.
                visibleState.setValue(Boolean.FALSE);
                final ConnectErrorReporter reporter = ConnectErrorReporter.INSTANCE;
                ConnectErrorReporter.showMessage(errorMessage);
                return VoidResult.INSTANCE;
            }
            case 4: {
                final Object element = this.second;
                final Set visited = (Set) this.first;
                final Set selected = (Set) this.third;
                final StateHolder updateState = (StateHolder) this.fourth;
                // Element is added to the shared visited set before the state is built, so the
                // same set is seen by both.
                visited.add(element);
                // Each call adds to the same visited set, so elements accumulate across calls, and
                // a repeated element leaves the set unchanged.
                return new ProgressState(visited, element, selected, updateState);
            }
            case 3: {
                final PlaybackInfo playbackInfo = (PlaybackInfo) this.first;
                final Reference3 scrollHandler = (Reference3) this.second;
                final Placeholder invalidationController = (Placeholder) this.third;
                final PrefetchOptions options = (PrefetchOptions) this.fourth;
                // When playback is disabled nothing is started but a runner is still returned.
                if (playbackInfo.isEnabled()) {
                    final PrefetchRequest request = playbackInfo.request;
                    final PrefetchSource capabilityUri = playbackInfo.primarySource;
                    final PrefetchSource networkTypeFlow = playbackInfo.secondarySource;
                    final ValueHolder2 ref = new ValueHolder2();
                    // The callback gets the request, the primary source and ref; the secondary
                    // source goes to start itself.
                    final PrefetchCallback callback = new PrefetchCallback(request, capabilityUri, ref, (byte) 1);
                    final Prefetcher delegate = scrollHandler.prefetcher;
                    delegate.start(invalidationController, options, callback, networkTypeFlow);
                    final PrefetchHandle handle = new PrefetchHandle(scrollHandler, delegate);
                    // The new handle replaces whatever scrollHandler.current held, and
                    // playbackInfo keeps the same handle.
                    scrollHandler.current.set(handle);
                    // The handle is stored after start, so the callback sees it only through ref
                    // once it is set.
                    ref.value = handle;
                    playbackInfo.handle = handle;
                }
                return new PrefetchEffectRunner((byte) 2);
            }
            case 2: {
                final ProgressSource progressSource = (ProgressSource) this.second;
                final PlaybackPlayer player = (PlaybackPlayerImpl) this.first;
                final StateHolder firstState = (StateHolder) this.fourth;
                final StateHolder secondState = (StateHolder) this.third;
                // Every invocation registers a new listener, so invoking twice leaves two
                // listeners on the player.
                final TimeCallback timeCallback = new TimeCallback(progressSource, firstState, secondState);
                // The returned step holds the listener, so it can be removed later.
                player.addListener(timeCallback);
                return new PlaybackStep(player, timeCallback, (byte) 4);
            }
            case 1: {
                final AnimatedValue params = (AnimatedValue) this.second;
                final AnimationTarget animationTarget = (AnimationTarget) this.third;
                final UnaryFunction onUpdate = (UnaryFunction) this.first;
                final DragState changedRef = (DragState) this.fourth;
                final AnimationFrame frame = (AnimationFrame) p0;
                AnimationSupport.updateState(frame, params.animationState);
                final ObservableValue currentState = frame.currentState;
                final Object coerced = params.coerce(currentState.getValue());
                // A value changed by coercion means a bound was hit, so the animation stops and
                // the change is flagged.
                if (!ObjectUtils2.areEqual(coerced, currentState.getValue())) {
                    // The animation state and the target both take the coerced value before
                    // onUpdate runs, so the callback sees the bounded value.
                    params.animationState.valueState.setValue(coerced);
                    animationTarget.valueState.setValue(coerced);
                    // onUpdate is optional. When it is given, it runs once per frame whether or
                    // not coercion changed the value.
                    if (onUpdate != null) {
                        onUpdate.invoke(params);
                    }
                    frame.cancelAnimation();
                    changedRef.flag = true;
                }
                else if (onUpdate != null) {
                    onUpdate.invoke(params);
                }
                return VoidResult.INSTANCE;
            }
            default: {
                final ValueHolder2 swipeDirectionRef = (ValueHolder2) this.first;
                final DragState bottomRef = (DragState) this.second;
                final ValueSource jobState = (StateHolder) this.fourth;
                final ValueSource cornerState = (StateHolder) this.third;
                final GeometryConstant origin = Interpolation.DEFAULT;
                final CancellableJob job = (CancellableJob) jobState.getValue();
                // Any running job is cancelled before the corner is updated.
                if (job != null) {
                    job.cancel(null);
                }
                // The direction reference takes the current corner, which may be null. A null
                // corner makes the bottom flag false.
                swipeDirectionRef.value = (Corner) cornerState.getValue();
                final Corner corner = (Corner) cornerState.getValue();
                // The flag is true only for the two bottom corners.
                bottomRef.flag = (corner == Corner.BottomLeft || corner == Corner.BottomRight);
                return VoidResult.INSTANCE;
            }
        }
    }
    
    /**
     * Arguments arrive as first, second, fourth, third, so callers pass the fourth slot's value
     * before the third's. Cases 2, 5 and the default branch read both of those slots as
     * StateHolder.
     */
    public PrefetchEffect(final Object first, final Object second, final StateHolder fourth, final StateHolder third, final byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }
    
    /**
     * General constructor: each argument fills the slot of the same name, in order.
     */
    public PrefetchEffect(final Object first, final Object second, final Object third, final Object fourth, final byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
    
    /**
     * lineCount is not stored.
     */
    public PrefetchEffect(final ArrayList list, final UpdateSource counter, final List items, final int lineCount, final MeasureContext measureContext) {
        // Fixed to kind 9: the list, counter, items and measure context fill slots one to four,
        // which is how case 9 reads them.
        this.kind = 9;
        this.first = list;
        this.second = counter;
        this.third = items;
        this.fourth = measureContext;
    }
    
    /**
     * Fixed to kind 8: the progress state goes to the fourth slot and the frame-time reference to
     * the second, matching case 8's reads.
     */
    public PrefetchEffect(final StateHolder progressState, final Holder3 signalMaps, final AuthSession frameTime, final ScopeHolder scopeHolder) {
        this.kind = 8;
        this.fourth = progressState;
        this.first = signalMaps;
        this.second = frameTime;
        this.third = scopeHolder;
    }
    
    /**
     * Works like the general constructor but is typed so that a Serializable value, such as a
     * String or URI, fills the second slot.
     */
    public PrefetchEffect(final Serializable second, final Object first, final Object third, final Object fourth, final byte kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
    }
    
    /**
     * call is not stored.
     */
    public PrefetchEffect(final HttpCall call, final SearchViewModel controller, final Context receiver, final Resources resources, final NullaryFunction onDone) {
        // Fixed to kind 12; the controller, context, resources and onDone fill slots one to four.
        this.kind = 12;
        this.first = controller;
        this.second = receiver;
        this.third = resources;
        this.fourth = onDone;
    }
    
    /**
     * Fixed to kind 1; onUpdate goes to the first slot and the animated value to the second, as
     * case 1 expects, and onUpdate may be null.
     */
    public PrefetchEffect(final AnimatedValue animatedValue, final AnimationTarget target, final UnaryFunction onUpdate, final DragState changedRef) {
        this.kind = 1;
        this.second = animatedValue;
        this.third = target;
        this.first = onUpdate;
        this.fourth = changedRef;
    }
}
