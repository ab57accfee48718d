/*
 * Coroutine body that reacts to one emitted playback state for a source request. invoke copies the
 * captured arguments into a fresh instance holding that state and runs it. invokeSuspend ignores
 * the state unless requestId still equals the view model's sessionEpoch; then it plays the
 * returned sources, sends empty results and failures to reportSourceError, or marks the UI as
 * pending. reportSourceError records the failed server and tries an alternate, otherwise it either
 * shows an error or reloads the episode at the resolved position. Shared state flows are changed
 * only through compareAndSet retry loops.
 */
package unnamed;

import com.soltetor.model.Episode;
import com.soltetor.model.Server;
import com.soltetor.model.watch.SourcesResponse;

import java.util.Collection;
import java.util.concurrent.CancellationException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PlaybackSourceLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value given to create, which is the playback state that invokeSuspend reads.
     */
    public Object continuationValue;

    /**
     * Compared with viewModel.sessionEpoch; on a mismatch the result is dropped.
     */
    public final long requestId;
    public final PlayerViewModel viewModel;
    public final Episode sourceLoader;
    public final int trackIndex;
    /**
     * A shared mutable box, read each time a position is resolved, so a change to its element made
     * before then is picked up.
     */
    public final Ref.ObjectRef seekTarget;
    public final boolean useCache;
    public final String sourceId;
    public final boolean allowFallback;
    public final Server availableSources;
    public final boolean preferEnglish;

    public PlaybackSourceLoader(long requestId, PlayerViewModel viewModel, Episode sourceLoader, int trackIndex, Ref.ObjectRef seekTarget, boolean useCache, String sourceId, boolean allowFallback, Server availableSources, boolean preferEnglish, Continuation completion) {
        // The 2 is the lambda's arity, matching Function2.
        super(2, completion);
        this.requestId = requestId;
        this.viewModel = viewModel;
        this.sourceLoader = sourceLoader;
        this.trackIndex = trackIndex;
        this.seekTarget = seekTarget;
        this.useCache = useCache;
        this.sourceId = sourceId;
        this.allowFallback = allowFallback;
        this.availableSources = availableSources;
        this.preferEnglish = preferEnglish;
    }

    /**
     * Shared failure path. While casting, it only saves progress for the current track,
     * if there is one. Otherwise it records the failed server, tries another source, and then
     * either gives up with a message or reloads the episode.
     */
    public static final void reportSourceError(PlayerViewModel vm, String sourceId, long requestId, boolean allowFallback, Server availableSources, boolean preferEnglish, int trackIndex, Ref.ObjectRef seekTarget, String fallbackMessage) {
        MutableStateFlow stateFlow = vm.playbackState;
        MutableStateFlow uiState = vm.uiState;
        // While casting, no fallback or message is attempted.
        if (((LockState) stateFlow.getValue()).isCasting) {
            // When casting without a current track key, the method ends without saving or
            // reporting anything.
            ProgressSnapshot trackKey = vm.currentTrackKey;
            if (trackKey != null) {
                vm.saveProgress(trackKey, vm.getCurrentPositionMs());
                return;
            }
        } else {
            // Written before tryAlternateSource runs, so both fields are set even when an
            // alternate is found.
            vm.pendingServerName = sourceId;
            vm.pendingServerId = requestId;
            String preferredMessage = null;
            // If an alternate source is taken, nothing else happens here.
            boolean advanced = vm.tryAlternateSource(null);
            if (!advanced) {
                // Passed to the UI state in the reload branch as the inverse of allowFallback.
                boolean allowAudioFallback = !allowFallback;
                boolean hasAlternateForAudio = false;
                // Which list is checked depends on allowFallback: getSub when it is true, getDub
                // when it is false. A null source set or an empty list counts as no alternate.
                if (allowFallback) {
                    Server sourceCollection = availableSources;
                    Collection list2 = sourceCollection != null ? sourceCollection.getSub() : null;
                    if (!(list2 == null || list2.isEmpty())) {
                        hasAlternateForAudio = true;
                    }
                } else {
                    Server sourceCollection = availableSources;
                    Collection list2 = sourceCollection != null ? sourceCollection.getDub() : null;
                    if (!(list2 == null || list2.isEmpty())) {
                        hasAlternateForAudio = true;
                    }
                }
                java.util.List list3 = CollectionsKt.emptyList();
                // Gives up when English was preferred or the checked list is empty; otherwise
                // control falls to the reload branch.
                if (preferEnglish || !hasAlternateForAudio) {
                    Object lockValue;
                    // Retry until the compare-and-set on the shared state succeeds
                    while (!stateFlow.compareAndSet(lockValue = stateFlow.getValue(), LockState.copy((LockState) lockValue, false, false, false, vm.resolvePosition(trackIndex, (Long) seekTarget.element), 0L, null, false, null, false, false, null, 1783))) {
                    }
                    String message = preferEnglish ? "Japanese and English audio sources are unavailable."
                            : "No servers available for this episode yet.";
                    Object uiStateValue;
                    UiState selectedSource;
                    // The copy resets the selected source to "Auto" and passes the empty list for
                    // two list fields. The loop retries when another writer changed the value
                    // between the read and the compare.
                    do {
                        uiStateValue = uiState.getValue();
                        selectedSource = UiState.copy((UiState) uiStateValue, null, null, null, null, null, null, "Auto", null, false, 0.0f, false, null, null, null, list3, null, null, false, false, false, null, null, null, null, list3, null, null, false, false, false, null, false, false, false, false, false, false, false, -16826449, 11);
                    } while (!uiState.compareAndSet(uiStateValue, selectedSource));
                    kotlinx.coroutines.flow.MutableSharedFlow messenger = vm.messenger;
                    // The caller's message replaces the default only when preferEnglish is true.
                    // With preferEnglish false and a message of "x", the no-servers text is still
                    // shown.
                    if (fallbackMessage != null) {
                        if (preferEnglish) {
                            preferredMessage = fallbackMessage;
                        }
                        if (preferredMessage != null) {
                            message = preferredMessage;
                        }
                    }
                    // tryEmit never suspends; it returns false when the shared flow cannot take
                    // the event.
                    messenger.tryEmit(new ErrorEvent(message));
                    return;
                }
                // Resolved once and reused for lastPosition, the playback state and the reload, so
                // all three agree.
                long fallbackTime = vm.resolvePosition(trackIndex, (Long) seekTarget.element);
                // If the request id no longer matches sessionEpoch, nothing is reloaded and the
                // method ends.
                if (requestId == vm.sessionEpoch) {
                    vm.lastPosition = fallbackTime;
                    Object lockValue;
                    LockState updated;
                    do {
                        lockValue = stateFlow.getValue();
                        // Unlike the copy in the give-up branch, this one passes true in the ninth
                        // position.
                        updated = LockState.copy((LockState) lockValue, false, false, false, fallbackTime, 0L, null, false, null, true, false, null, 1783);
                    } while (!stateFlow.compareAndSet(lockValue, updated));
                    Object uiStateValue;
                    while (!uiState.compareAndSet(uiStateValue = uiState.getValue(), UiState.copy((UiState) uiStateValue, null, null, null, null, null, null, "Auto", null, allowAudioFallback, 0.0f, false, null, null, null, list3, null, null, false, false, false, null, null, null, null, list3, null, null, false, false, false, null, false, false, false, true, false, true, true, -16826705, 11))) {
                    }
                    PlayerViewModel.loadEpisodeWithDefaults(vm, trackIndex, fallbackTime, true, null, 120);
                    return;
                }
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies every captured argument into a new instance bound to the new completion. The
        // value becomes the state that invokeSuspend reads.
        PlaybackSourceLoader invokeSuspend = new PlaybackSourceLoader(this.requestId, this.viewModel, this.sourceLoader, this.trackIndex, this.seekTarget, this.useCache, this.sourceId, this.allowFallback, this.availableSources, this.preferEnglish, completion);
        invokeSuspend.continuationValue = value;
        return invokeSuspend;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Casts the first argument to PlaybackState and runs the body directly with Unit as the
        // resume value. Unit is returned whatever invokeSuspend gives back.
        PlaybackSourceLoader loader = (PlaybackSourceLoader) this.create((PlaybackState) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        PlaybackState state = (PlaybackState) this.continuationValue;
        // Rethrows if the resume value is a failed Kotlin Result, before any state is touched.
        ResultKt.throwOnFailure(value);
        PlayerViewModel viewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        // Every branch below runs only for the current request; otherwise the call returns Unit
        // with no effect.
        if (this.requestId == viewModel.sessionEpoch) {
            if (state instanceof PlaybackStateActive) {
                SourcesResponse response = (SourcesResponse) ((PlaybackStateActive) state).data;
                if (response != null) {
                    Collection sources = response.getSources();
                    // A null or empty source list goes to reportSourceError with no message.
                    if (sources != null && !sources.isEmpty()) {
                        try {
                            Episode loader = this.sourceLoader;
                            // The start position is resolved from trackIndex and the current
                            // seekTarget element at the moment of playing.
                            long position = viewModel.resolvePosition(this.trackIndex, (Long) this.seekTarget.element);
                            viewModel.playSource(response, loader, Long.valueOf(position), this.useCache);
                        } catch (CancellationException e) {
                            // Cancellation is rethrown, so the coroutine is cancelled normally
                            // instead of being reported as a source failure.
                            throw e;
                        } catch (Throwable e) {
                            String errorMessage = e.getMessage();
                            // Any other failure is reported with its message, or with the fixed
                            // text when the throwable has none, and the UI update below is
                            // skipped.
                            reportSourceError(this.viewModel, this.sourceId, this.requestId, this.allowFallback, this.availableSources, this.preferEnglish, this.trackIndex, this.seekTarget, errorMessage != null ? errorMessage : "Failed to prepare video source");
                            return unit;
                        }

                        MutableStateFlow uiState = viewModel.uiState;
                        Object uiStateValue;
                        // Runs only after playSource returns, storing the response in the UI state
                        // through the read, copy and compareAndSet retry.
                        while (!uiState.compareAndSet(uiStateValue = uiState.getValue(), UiState.copy((UiState) uiStateValue, null, null, null, null, response, null, null, null, false, 0.0f, false, null, null, null, null, null, null, false, false, false, null, null, null, null, null, null, null, false, false, false, null, false, false, false, false, false, false, false, -134217745, 59))) {
                        }
                        return unit;
                    }
                }

                reportSourceError(this.viewModel, this.sourceId, this.requestId, this.allowFallback, this.availableSources, this.preferEnglish, this.trackIndex, this.seekTarget, null);
                return unit;
            }
            // An error state forwards its own message, which may be null.
            if (state instanceof PlaybackStateError) {
                String errorMessage = ((PlaybackStateError) state).message;
                reportSourceError(viewModel, this.sourceId, this.requestId, this.allowFallback, this.availableSources, this.preferEnglish, this.trackIndex, this.seekTarget, errorMessage);
                return unit;
            }
            // Only loading and idle states reach the code below; any other state throws, as an
            // exhaustive when would.
            if (!(state instanceof PlaybackStateLoading) && !Intrinsics.areEqual(state, UpdateIdle.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            MutableStateFlow uiState = viewModel.uiState;
            MutableStateFlow playbackState = viewModel.playbackState;
            Object uiStateValue;
            UiState current;
            // Pending or idle state. The last flag is false only when casting, the
            // default source is selected and embedded audio tracks exist.
            do {
                uiStateValue = uiState.getValue();
                current = (UiState) uiStateValue;
            } while (!uiState.compareAndSet(uiStateValue, UiState.copy(current, null, null, null, null, null, null, null, null, false, 0.0f, false, null, null, null, null, null, null, false, false, false, null, null, null, null, null, null, null, false, false, false, null, false, false, false, true, false, true, !((LockState) playbackState.getValue()).isCasting || !current.isSelectedSourceDefault() || current.embeddedAudioTracks.isEmpty(), -1, 11)));
            Object lockValue;
            // After the UI update, the playback state takes the resolved position through the same
            // retry pattern.
            while (!playbackState.compareAndSet(lockValue = playbackState.getValue(), LockState.copy((LockState) lockValue, false, false, false, viewModel.resolvePosition(this.trackIndex, (Long) this.seekTarget.element), 0L, null, false, null, true, false, null, 1783))) {
            }
        }
        return unit;
    }
}
