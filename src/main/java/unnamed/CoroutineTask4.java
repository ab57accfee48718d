/*
 * Attaches the episode list from a playback state to the watch session held in a player view
 * model's UI state. invoke builds a fresh task through create, which stores the playback state as
 * receiver, and then runs invokeSuspend once. The body first checks that the session still matches
 * the id string the task was built with. It then retries a compare-and-set on uiState until the
 * new session and playback state are written. Finally, if the state is active and no current
 * episode is set, it calls onPlaybackReady.
 */
package unnamed;

import com.soltetor.model.watch.WatchSession;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One class serves 27 coroutine bodies, selected by caseIndex. create() copies the fields for that
 * case, and invokeSuspend runs the body. Cases that set receiver after construction receive the
 * coroutine's input value, such as a scope, preferences, a playback state or a session.
 *
 * The build holds the player's case (the default): the episodes loaded for a session opened without them
 * (PlayerViewModel.setMediaItem). The other cases wait in src/held/java/unnamed/CoroutineTask4.held.java.
 */
public final class CoroutineTask4 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the branch in each switch; only a default branch exists, so every value runs the same
     * body.
     */
    public final byte caseIndex;
    /**
     * Set by create to the value passed to invoke, and read in invokeSuspend as the PlaybackState.
     */
    public Object receiver;
    /**
     * Cast to PlayerViewModel in create and invokeSuspend; its uiState is the shared flow this
     * task reads and writes.
     */
    public final Object firstArg;
    /**
     * Cast to String and compared against the session's anime id and anilist id.
     */
    public final Object secondArg;

    public CoroutineTask4(Object firstArg, Object secondArg, Continuation continuation, byte caseIndex) {
        // Arity two matches Function2, the input value plus the continuation.
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        byte index = this.caseIndex;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (index) {
            default: {
                // Each call gets a new task with the same arguments, so receiver is never shared
                // between runs.
                CoroutineTask4 task = new CoroutineTask4((PlayerViewModel) first, (String) second, continuation, (byte) 26);
                task.receiver = value;
                return task;
            }
        }
    }

    @Override
    public final Object invoke(Object input, Object continuation) {
        byte index = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            default:
                ((CoroutineTask4) create((PlaybackState) input, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            byte index = this.caseIndex;
            int i = 0;
            Object output = null;
            List list = null;
            Object second = this.secondArg;
            Object first = this.firstArg;
            Object outcome = Unit.INSTANCE;
            switch (index) {
                default: {
                    PlaybackState playbackState = (PlaybackState) this.receiver;
                    // Rethrows at once if the resumed result carries a failure.
                    ResultKt.throwOnFailure(result);
                    PlayerViewModel playerViewModel = (PlayerViewModel) first;
                    MutableStateFlow mutableStateFlow = playerViewModel.uiState;
                    UiState uiState = (UiState) mutableStateFlow.getValue();
                    WatchSession connectionInfo = uiState.session;
                    // With no session there is nothing to update, so Unit is returned.
                    if (connectionInfo != null) {
                        int port = connectionInfo.getAnilistId();
                        String address = (String) second;
                        // An exact match with the anime id passes. Otherwise the string must parse
                        // to the positive anilist id: with anilist id 21, "21" and "021" both
                        // pass, while "x" or an anilist id of 0 returns early.
                        if (!Intrinsics.areEqual(address, connectionInfo.getAnimeId())) {
                            if (port <= 0) {
                                return outcome;
                            }
                            Integer parsedPort = StringsKt.toIntOrNull(address);
                            if (parsedPort == null || parsedPort.intValue() != port) {
                                return outcome;
                            }
                        }
                        // Only an active state supplies episodes; any other state leaves the list
                        // empty.
                        boolean isActive = playbackState instanceof PlaybackStateActive;
                        PlaybackStateActive playbackStateActive = isActive ? (PlaybackStateActive) playbackState : null;
                        if (playbackStateActive != null) {
                            list = (List) playbackStateActive.data;
                            output = list;
                        }
                        if (output == null) {
                            list = CollectionsKt.emptyList();
                            output = list;
                        }
                        // Retries until no other writer changed the flow between the read and the
                        // compare-and-set; the session is copied from uiState read before the
                        // loop, not from currentState.
                        while (true) {
                            Object value = mutableStateFlow.getValue();
                            UiState currentState = (UiState) value;
                            boolean empty = list.isEmpty();
                            WatchSession updatedConnection = uiState.session;
                            // An empty list keeps the existing session, and a non-empty one
                            // replaces only its episode list.
                            if (!empty) {
                                updatedConnection = new WatchSession(updatedConnection.getSoltetorId(), updatedConnection.getAnilistId(), updatedConnection.getMalId(),
                                        updatedConnection.getEpisodeTitle(), list, updatedConnection.getStartEpisodeNumber(), updatedConnection.getOfflineSourceType(),
                                        updatedConnection.getOfflineAudioTrackKey(), updatedConnection.getResumable(), updatedConnection.getPosition());
                            }
                            // Writes the session and the playback state into a copy of
                            // currentState; on failure the loop reads the flow again.
                            if (mutableStateFlow.compareAndSet(value, UiState.copy(currentState, null, updatedConnection, null, null, null, null, null, null, false, 0.0F, false, null, null, null, null, null, null, false, false, false, null, playbackState, null, null, null, null, null, false, false, false, null, false, false, false, false, false, false, false, -2097155, 63))) {
                                break;
                            }
                        }
                        // Tests the currentEpisode from the snapshot taken before the loop.
                        if (isActive && uiState.currentEpisode == null) {
                            playerViewModel.onPlaybackReady();
                        }
                    }
                    return outcome;
                }
            }
        } catch (Throwable thrown) {
            // Passes any throwable on unchanged, checked ones included.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original object is thrown; the return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
