/*
 * Bundles a small integer tag and two untyped references into one no-argument closure, so many
 * call sites can share a single class. invoke switches on the tag, casts target and payload to the
 * chosen helper's parameter types, and calls one private static helper that does the work. Most
 * helpers forward a value, or a field derived from it, to a one-argument callback and return Unit.
 * Others read state holders, update fields, reload ads, compute a packed text offset or rewrite
 * line breaks. Instances share no state of their own; each call reads whatever the two references
 * hold at that moment, so repeated invokes can give different results.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.textclassifier.TextClassification;

import com.unity3d.ads.RewardedAd;
import com.unity3d.ads.ShowFinishState;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * One closure type for many call sites: tag picks which static helper runs, and target and payload
 * are cast to that helper's argument types, so a wrong pairing fails with ClassCastException only
 * when invoked.
 */
public final class TaskDispatcher implements Function0 {
    /**
     * Cast to the first parameter type of the helper chosen by tag. It is final and set only by
     * the constructors, so one dispatcher always acts on the same object, though that object's own
     * state may change between calls.
     */
    public final Object target;
    /**
     * Cast to the second parameter type of the helper: the callback for tag 15, a ResultHolder for
     * the default branch.
     */
    public final Object payload;
    /**
     * Read on every invoke to choose the branch. Only values 0 to 6 and 8 to 25 have their own
     * case.
     */
    public final byte tag;

    /**
     * This form always uses tag 15 (openLink); the LinkScope argument is not stored.
     */
    public TaskDispatcher(LinkScope linkScope, CueBox cueBox, Callback callback) {
        tag = 15;
        target = cueBox;
        payload = callback;
    }

    /**
     * Stores the three values without checking that their types suit the tag. For example, tag 4
     * needs a RegexHolder target and a String payload, and tag 17 needs a RewardedAdManager and a
     * RewardedAd.
     */
    public TaskDispatcher(Object obj, Object obj2, byte b) {
        tag = b;
        target = obj;
        payload = obj2;
    }
    /**
     * Returns the helper's result unchanged, boxed where needed: a Float for tag 1, an Integer for
     * 12, a VectorUtils for 14, a TransformedText or null for 16, a String for 19, the match
     * result for 4, and Unit for the rest. Each call runs the helper again, so side effects such
     * as sign flips, ad reloads or callback invocations repeat on every invoke.
     */
    @Override
    public final Object invoke() {
        switch (tag) {
            case 0:
                return forwardReaction((SuspendFunction1) target, (ReactionToken) payload);
            case 1:
                return animatedValueOrZero((Animator) target, (MutableState2) payload);
            case 2:
                return forwardName((SuspendFunction1) target, (NamedValue) payload);
            case 3:
                return visitOccupiedSlots((ControlTable) target, (Visitor) payload);
            case 4:
                return findFirstMatch((RegexHolder) target, (String) payload);
            case 5:
                return assignAccessor((AccessorHolder) target, (ValueAccessor) payload);
            case 6:
                return forwardLabel((SuspendFunction1) target, (LabelEntry) payload);
            case 8:
                return unregisterSharedCallback((TaggedLambda2) target, (ConnectivityManager) payload);
            case 9:
                return forwardTimestamp((SuspendFunction1) target, (TimedValue) payload);
            case 10:
                return forwardFontFamily((SuspendFunction1) target, (FontFamily) payload);
            case 11:
                return launchClassificationIntent((Context) target, (TextClassification) payload);
            case 12:
                return toggleSign((ToggleState) target, (UpdateSource) payload);
            case 13:
                return cancelHostJob((NoticeState) target, (LoginViewModel) payload);
            case 14:
                return computeHorizontalTarget((TextLayoutState) target, (MutableState2) payload);
            case 15:
                return openLink((CueBox) target, (Callback) payload);
            case 16:
                return transformLineBreaks((SuspendBridge) target, (CharMapper) payload);
            case 17:
                return onAdDismissed((RewardedAdManager) target, (RewardedAd) payload);
            case 18:
                return onAdFinished((RewardedAdManager) target, (ShowFinishState) payload);
            case 19:
                return extractPath((ArrayList) target, (RequestInfo) payload);
            case 20:
                return forwardList((SuspendFunction1) target, (ArrayList) payload);
            case 21:
                return forwardMediaEntry((SuspendFunction1) target, (MediaEntry) payload);
            case 22:
                return forwardDownloadInfo((SuspendFunction1) target, (DownloadInfo) payload);
            case 23:
                return loadLanguage((PlayerViewModel) target, (ConnectionInfo) payload);
            case 24:
                return resumeIfNeeded((Flag2) target, (PlayerHolder) payload);
            case 25:
                return applyLockState((PlayerViewModel) target, (MutableState2) payload);
            // Any tag outside 0 to 25 falls through to forwardResult.
            default:
                // Tag 7, which has no case of its own, also lands here, so its payload must be a
                // ResultHolder too.
                return forwardResult((SuspendFunction1) target, (ResultHolder) payload);
        }
    }
    /**
     * The callback's own return value is dropped and Unit returned instead; the other forward
     * helpers below follow the same pattern.
     */
    private static Unit forwardReaction(SuspendFunction1 suspendFunction1, ReactionToken reactionToken) {
        suspendFunction1.invoke(reactionToken);
        return Unit.INSTANCE;
    }
    /**
     * Yields the animated value only while the flag state is true, otherwise 0.
     */
    private static float animatedValueOrZero(Animator animator, MutableState2 mutableState2) {
        // The ternary reads the animator only when the flag is true. Example: flag true and an
        // animated value of 0.75 give 0.75f; flag false gives 0 whatever the animator holds.
        return ((Boolean) mutableState2.getValue()).booleanValue() ? ((Number) animator.getValue()).floatValue() : 0.0f;
    }
    private static Unit forwardName(SuspendFunction1 suspendFunction1, NamedValue namedValue) {
        // A null name falls back to the text form of the value, so the callback never receives a
        // null string here.
        String name = namedValue.name;
        if (name == null) {
            // Example: a null name with value 42 forwards "42". When value is also null,
            // String.valueOf yields the text "null".
            name = String.valueOf(namedValue.value);
        }
        suspendFunction1.invoke(name);
        return Unit.INSTANCE;
    }
    /**
     * Walks a group-of-eight control word table: each long holds eight control bytes, and a byte
     * below 128 (high bit clear) marks an occupied slot whose object is passed to the visitor.
     */
    private static Unit visitOccupiedSlots(ControlTable controlTable, Visitor visitor) {
        Object[] objArr = controlTable.slots;
        long[] jArr = controlTable.control;
        // The last control word is not scanned as a group; length is the index of the final group
        // visited.
        int length = jArr.length - 2;
        // A control array with fewer than two words leaves length negative, so nothing is visited.
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = jArr[i];
                // Skips a group whose eight bytes all look empty or deleted by the high-bit mask
                // test.
                if ((((~j) << 7) & j & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    // Gives 8 for every group before the last and 7 for the last one, which then
                    // ends the loop after its bytes.
                    int i3 = 8 - ((~(i - length)) >>> 31);
                    // Example with three control words: length is 1. Group 0 gives ~(0 - 1) >>> 31
                    // = 0 and scans 8 bytes. Group 1 gives ~0 >>> 31 = 1, scans 7 bytes, and then
                    // the loop stops.
                    for (int i4 = 0; i4 < i3; i4++) {
                        if ((j & 255) < 128) {
                            // Slot index is group index times 8 plus the byte position within the
                            // group.
                            visitor.visit(objArr[(i << 3) + i4]);
                        }
                        // Moves the next slot's control byte into the low 8 bits. Sign bits filled
                        // in by the arithmetic shift land only above the bytes still to be tested.
                        j >>= 8;
                    }
                    if (i3 != 8) {
                        break;
                    }
                }
                // This exit is needed for a skipped final group, which never reaches the inner
                // break; either exit stops after the group at index length.
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        return Unit.INSTANCE;
    }
    /**
     * The search always starts at index 0 of the full input. Whatever findMatchFrom returns,
     * including its no-match value, is passed back as is.
     */
    private static Object findFirstMatch(RegexHolder regexHolder, String input) {
        Matcher matcher;
        matcher = regexHolder.pattern.matcher(input);
        matcher.getClass();
        return ParcelWriter.findMatchFrom(matcher, 0, input);
    }
    /**
     * Overwrites any accessor already held; a null payload leaves the field null.
     */
    private static Unit assignAccessor(AccessorHolder accessorHolder, ValueAccessor valueAccessor) {
        accessorHolder.accessor = valueAccessor;
        return Unit.INSTANCE;
    }
    /**
     * The name alone is not forwarded: textOrDefault receives the code and the name, and only its
     * result reaches the callback.
     */
    private static Unit forwardLabel(SuspendFunction1 suspendFunction1, LabelEntry labelEntry) {
        String name = labelEntry.name;
        suspendFunction1.invoke(MediaFilters.textOrDefault(labelEntry.code, name));
        return Unit.INSTANCE;
    }
    /**
     * Every read and write of the registry's map and fields here happens under its lock. Removal,
     * the emptiness check and the reset therefore form one step with respect to other code holding
     * the same lock.
     */
    private static Unit unregisterSharedCallback(TaggedLambda2 taggedLambda2, ConnectivityManager connectivityManager) {
        synchronized (NetworkCallbackRegistry.lock) {
            Map requests = NetworkCallbackRegistry.requests;
            requests.remove(taggedLambda2);
            // The shared callback is dropped once no request uses it
            if (requests.isEmpty()) {
                WorkLogger.get().debug(ConstraintTags.TAG, "NetworkRequestConstraintController unregister shared callback");
                connectivityManager.unregisterNetworkCallback(NetworkCallbackRegistry.callback);
                // The cached network and capabilities are cleared together with the unregister, so
                // no values from the stopped callback remain in the registry.
                NetworkCallbackRegistry.lastCapabilities = null;
                NetworkCallbackRegistry.lastNetwork = null;
                NetworkCallbackRegistry.registered = false;
            }
        }
        return Unit.INSTANCE;
    }
    private static Unit forwardTimestamp(SuspendFunction1 suspendFunction1, TimedValue timedValue) {
        // A new ColorFormat wraps the timestamp on each invoke, so the callback never receives the
        // TimedValue itself.
        suspendFunction1.invoke(new ColorFormat(timedValue.timestamp));
        return Unit.INSTANCE;
    }
    private static Unit forwardFontFamily(SuspendFunction1 suspendFunction1, FontFamily fontFamily) {
        suspendFunction1.invoke(fontFamily);
        return Unit.INSTANCE;
    }
    /**
     * The pending intent is built fresh on each invoke and handed to ActionLauncher.launch. Its
     * request code depends on the text alone, so two classifications with equal text get the same
     * request code.
     */
    private static Unit launchClassificationIntent(Context context, TextClassification textClassification) {
        String text = textClassification.getText();
        // The request code comes from the text hash (0 for null text) so different texts get
        // distinct pending intents; 201326592 is FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE.
        ActionLauncher.launch(PendingIntent.getActivity(context, text != null ? text.hashCode() : 0, textClassification.getIntent(), 201326592));
        return Unit.INSTANCE;
    }
    /**
     * Returns 1 or 2 times the current sign, then flips the stored sign, so successive calls
     * alternate between a positive and a negative result.
     */
    private static int toggleSign(ToggleState toggleState, UpdateSource updateSource) {
        toggleState.state.refresh();
        boolean active = toggleState.active;
        // 1 only when active and the looked-up enablement is on, otherwise 2.
        int i2 = (!active || !((Enablement) (Resolved) Observers.lookup(toggleState, CompositionLocals.LOCAL)).enabled()) ? 2 : 1;
        // Example: active, enablement on and sign 1 return 1 and store -1, so the next call
        // returns -1. With enablement off, the same pair of calls gives 2 and then -2.
        int i3 = updateSource.sign;
        updateSource.sign = i3 * (-1);
        return i2 * i3;
    }
    private static Unit cancelHostJob(NoticeState noticeState, LoginViewModel loginViewModel) {
        // Cancels the host job only if the notice is not dismissed and the host is active.
        if (!noticeState.dismissed) {
            // The host is read only when the notice is not dismissed; an inactive host leaves its
            // job running.
            CoroutineHost coroutineHost = loginViewModel.host;
            if (coroutineHost.active) {
                Jobs.cancel(coroutineHost.job);
            }
        }
        return Unit.INSTANCE;
    }
    /**
     * Computes a horizontal target for the selection end chosen by the mode; the result stays
     * unspecified when any layout piece is missing or the cursor strays too far from its line.
     */
    private static VectorUtils computeHorizontalTarget(TextLayoutState textLayoutState, MutableState2 mutableState2) {
        // The high 32 bits of this packed size are read later as an integer width for the distance
        // test.
        long j = ((PackedOffset) mutableState2.getValue()).packed;
        VectorUtils cursorOffset = textLayoutState.getCursorOffset();
        // Unspecified offset (both coordinates NaN) unless a target is found
        long result = 9205357640488583168L;
        if (cursorOffset != null) {
            long packed3 = cursorOffset.packed;
            TextStyle textStyle = textLayoutState.getTextStyle();
            if (textStyle != null && textStyle.text.length() != 0) {
                SelectionMode selectionMode = (SelectionMode) textLayoutState.modeState.getValue();
                // A null mode maps to -1, which skips all work and returns the unspecified offset.
                // Otherwise the enum ordinal is translated through SwitchMaps.modeIndex.
                int i = selectionMode == null ? -1 : SwitchMaps.modeIndex[selectionMode.ordinal()];
                if (i != -1) {
                    long packed2;
                    // Modes 1 and 2 take the high 32 bits of the packed selection (start), mode 3
                    // the low 32 bits (end); any other index throws.
                    if (i != 1 && i != 2) {
                        if (i != 3) {
                            DebugShaderListener.throwUnsupported();
                            return null;
                        }
                        long packed = textLayoutState.getSelection().selected;
                        int i3 = PackedRange.BITS;
                        packed2 = packed & 0xffffffffL;
                    } else {
                        long packed = textLayoutState.getSelection().selected;
                        int i4 = PackedRange.BITS;
                        packed2 = packed >> 32;
                    }
                    // Example: a selection packed as 0x0000000500000009 gives offset 5 in modes 1
                    // and 2, and offset 9 in mode 3.
                    int i2 = (int) packed2;
                    PlaybackInfo playbackInfo = textLayoutState.playback;
                    if (playbackInfo != null) {
                        LayoutData layout = playbackInfo.getLayout();
                        if (layout != null) {
                            PlaybackInfo playbackInfo2 = textLayoutState.playback;
                            if (playbackInfo2 != null) {
                                TextStyle textStyle2 = (TextStyle) playbackInfo2.holder.value;
                                if (textStyle2 != null) {
                                    // The request is sent with the raw offset, before it is
                                    // clamped into the text.
                                    textLayoutState.requester.request(i2);
                                    // Clamps the offset into the text so the line lookup cannot go
                                    // out of range.
                                    int coerceIn = MathUtil.coerceIn(i2, 0, textStyle2.text.length());
                                    // The cursor x is the high 32 bits of the layout position,
                                    // reinterpreted as float bits rather than converted.
                                    float intBitsToFloat = Float.intBitsToFloat((int) (layout.positionOf(packed3) >> 32));
                                    TextLayoutMetrics textLayoutMetrics = layout.metrics;
                                    LineMetrics lineMetrics = textLayoutMetrics.lines;
                                    int lineIndex = lineMetrics.getLineIndex(coerceIn);
                                    float lineLeft = textLayoutMetrics.getLineLeft(lineIndex);
                                    float lineRight = textLayoutMetrics.getLineRight(lineIndex);
                                    // Keeps the cursor x inside the line's horizontal bounds; min
                                    // and max handle right-to-left lines where left exceeds right.
                                    float clamp = MathUtil.clamp(intBitsToFloat, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                                    // A zero size accepts any distance; otherwise a clamp that
                                    // moves x more than half the packed width rejects the target.
                                    if (PackedOffset.equalsPacked(j, 0L)
                                            || !(Math.abs(intBitsToFloat - clamp) > ((int) (j >> 32)) / 2)) {
                                        // Example of the distance test: a width of 41 gives a
                                        // limit of 20 by integer division. An x of 130 clamped to
                                        // a right edge of 115 moves 15 and is accepted. With a
                                        // right edge of 100 it would move 30, and the result would
                                        // stay unspecified.
                                        float lineTop = lineMetrics.getLineTop(lineIndex);
                                        // Example: a line with top 20 and bottom 50 gives a center
                                        // of (50 - 20) / 2 + 20 = 35.
                                        float lineCenter = (lineMetrics.getLineBottom(lineIndex) - lineTop) / 2.0f + lineTop;
                                        // Packs x in the high 32 bits and the line's vertical
                                        // center in the low 32 bits, matching the packed offset
                                        // layout.
                                        result = ((long) Float.floatToRawIntBits(clamp) << 32)
                                                | (Float.floatToRawIntBits(lineCenter) & 0xffffffffL);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A new VectorUtils is returned on every path that gets here, holding either the packed
        // target or the unspecified value.
        return new VectorUtils(result);
    }
    private static Unit openLink(CueBox cueBox, Callback callback) {
        // A null annotation fails both instanceof tests, and the call then does nothing.
        LinkAnnotation linkAnnotation = (LinkAnnotation) cueBox.annotation;
        if (linkAnnotation instanceof UrlAnnotation) {
            try {
                // An IllegalArgumentException from the callback is swallowed so invoke still
                // returns Unit; other exceptions propagate.
                callback.accept(((UrlAnnotation) linkAnnotation).url);
            } catch (IllegalArgumentException unused) {
            }
        } else if (linkAnnotation instanceof ClickableLinkAnnotation) {
            ClickListener clickListener = ((ClickableLinkAnnotation) linkAnnotation).listener;
            // A clickable annotation without a listener is ignored; the listener receives the
            // annotation itself.
            if (clickListener != null) {
                clickListener.onClick(linkAnnotation);
            }
        }
        return Unit.INSTANCE;
    }
    /**
     * Returns null when no line breaks occur, so callers keep the source text untouched.
     */
    private static TransformedText transformLineBreaks(SuspendBridge suspendBridge, CharMapper charMapper) {
        TransformedText transformedText;
        TextBlock text = suspendBridge.source.getText();
        DensityValue densityValue = (DensityValue) suspendBridge.mode.getValue();
        // Collects one span per replaced code point. The span list becomes part of the result, so
        // ranges can be mapped between source and output.
        SpanList spanList = new SpanList((byte) 2);
        StringBuilder sb = new StringBuilder();
        boolean changed = false;
        int i = 0;
        while (i < text.text.length()) {
            // Walks by code point, so a surrogate pair advances i by two and is copied whole.
            int codePointAt = Character.codePointAt(text, i);
            charMapper.getClass();
            // Line feed becomes a space, carriage return a zero-width no-break space
            int i2 = codePointAt == 10 ? 32 : codePointAt == 13 ? 65279 : codePointAt;
            int charCount = Character.charCount(codePointAt);
            // sb.length() can serve as the source index because each replacement swaps one char
            // for one char, keeping output and input offsets equal. Example: "a\r\nb" records
            // spans at 1 and 2 and outputs a, U+FEFF, a space and b.
            if (i2 != codePointAt) {
                int charCount2 = Character.charCount(i2);
                // Each replacement records its source range and output length so selection and
                // highlight ranges can be remapped below.
                spanList.record(sb.length(), sb.length() + charCount, charCount2);
                changed = true;
            }
            sb.appendCodePoint(i2);
            i += charCount;
        }
        String sb2 = sb.toString();
        // When nothing changed, sequence is the original object, so the reference test sends that
        // case to null. A changed string is always a new object.
        CharSequence sequence = changed ? sb2 : text;
        if (sequence != text) {
            // The selection and the optional highlight are moved through the same spans and
            // density value; the other TextBlock fields take fixed arguments.
            long mapPacked = TextRangeMapper.mapPacked(text.packed, spanList, densityValue);
            PackedRange packedRange = text.highlight;
            PackedRange packedRange2 = null;
            if (packedRange != null) {
                packedRange2 = new PackedRange(TextRangeMapper.mapPacked(packedRange.value, spanList, densityValue));
            }
            transformedText = new TransformedText(new TextBlock(sequence, mapPacked, packedRange2, null, null, null, null, 120), spanList);
        } else {
            transformedText = null;
        }
        return transformedText;
    }
    /**
     * Only the ad this manager still holds is cleared and reloaded; a stale dismissal for another
     * ad is ignored.
     */
    private static Unit onAdDismissed(RewardedAdManager rewardedAdManager, RewardedAd rewardedAd) {
        RewardedAd rewardedAd2 = rewardedAdManager.rewardedAd;
        // Compared by reference, so only the exact ad object held counts as current.
        if (rewardedAd2 == rewardedAd) {
            rewardedAdManager.rewardedAd = null;
            rewardedAdManager.loadAd();
        }
        return Unit.INSTANCE;
    }
    private static Unit onAdFinished(RewardedAdManager rewardedAdManager, ShowFinishState showFinishState) {
        // A reward counts only if the user-closed flag is set and the show completed.
        RewardAdOutcome rewardAdOutcome = (rewardedAdManager.userClosed && showFinishState == ShowFinishState.COMPLETED) ? RewardAdOutcome.RewardEarned : RewardAdOutcome.Skipped;
        // Finishing outside a show in progress delivers nothing, so one show yields at most one
        // result; flags reset before delivery and reload.
        if (rewardedAdManager.showInProgress) {
            rewardedAdManager.showInProgress = false;
            rewardedAdManager.rewardGranted = false;
            rewardedAdManager.userClosed = false;
            // The outcome was computed before the flags were reset, so userClosed is read first,
            // and rewardGranted is cleared even when RewardEarned is delivered. Example:
            // userClosed true, COMPLETED and a show in progress deliver RewardEarned; a second
            // finish then delivers nothing.
            rewardedAdManager.deliverResult(rewardAdOutcome);
            rewardedAdManager.loadAd();
        }
        return Unit.INSTANCE;
    }
    /**
     * The list is only tested for emptiness; its elements are never read.
     */
    private static String extractPath(ArrayList arrayList, RequestInfo requestInfo) {
        String request = requestInfo.url;
        String path = "";
        // An empty list always yields an empty path.
        if (!arrayList.isEmpty()) {
            // The path starts at the first '/' after the scheme's "://"
            int start = StringUtils.indexOfChar(request, '/', requestInfo.origin.value.length() + 3, 4);
            if (start != -1) {
                // The path stops before any query or fragment.
                int end = StringUtils.indexOfAny(request, new char[]{'?', '#'}, start, false);
                // Without a query or fragment, the path runs to the end of the url.
                path = end == -1 ? request.substring(start) : request.substring(start, end);
            }
        }
        return path;
    }
    private static Unit forwardList(SuspendFunction1 suspendFunction1, ArrayList arrayList) {
        suspendFunction1.invoke(arrayList);
        return Unit.INSTANCE;
    }
    private static Unit forwardMediaEntry(SuspendFunction1 suspendFunction1, MediaEntry mediaEntry) {
        String name = mediaEntry.name;
        suspendFunction1.invoke(MediaFilters.textOrDefault(mediaEntry.code, name));
        return Unit.INSTANCE;
    }
    private static Unit forwardDownloadInfo(SuspendFunction1 suspendFunction1, DownloadInfo downloadInfo) {
        suspendFunction1.invoke(downloadInfo);
        return Unit.INSTANCE;
    }
    private static Unit loadLanguage(PlayerViewModel playerViewModel, ConnectionInfo connectionInfo) {
        // The language is read from the connection info when invoke runs, not when the dispatcher
        // is built.
        playerViewModel.loadLanguage(connectionInfo.getLanguage());
        return Unit.INSTANCE;
    }
    private static Unit resumeIfNeeded(Flag2 flag2, PlayerHolder playerHolder) {
        // Records whether playback should resume before resuming, so the flag mirrors the
        // decision.
        boolean shouldResume = playerHolder.player.shouldResume();
        // The flag is written even when false, so a true value left by an earlier call is cleared.
        flag2.value = shouldResume;
        if (shouldResume) {
            playerHolder.resume();
        }
        return Unit.INSTANCE;
    }
    private static Unit applyLockState(PlayerViewModel playerViewModel, MutableState2 mutableState2) {
        // The lock state is read on every invoke, so repeating the call repeats the same resume or
        // pause.
        boolean locked = ((LockState) mutableState2.getValue()).locked;
        PlaybackPlayer playbackPlayer = playerViewModel.playerWrapper;
        // Locked state resumes playback and unlocked pauses it.
        if (locked) {
            playbackPlayer.resume();
        } else {
            playbackPlayer.pause();
        }
        return Unit.INSTANCE;
    }
    private static Unit forwardResult(SuspendFunction1 suspendFunction1, ResultHolder resultHolder) {
        // Only the held value is forwarded, not the holder.
        suspendFunction1.invoke(resultHolder.value);
        return Unit.INSTANCE;
    }
}
