/*
 * Runs one of eight three-argument behaviours chosen by the kind byte, using the receiver object
 * held by the superclass as the target. The public constructor binds a PlayerViewModel's
 * toggleSaveToList reference and sets kind 7, which falls to the default branch; the second
 * constructor lets callers choose any kind and receiver. The parameter names fit only kind 3 and
 * the default branch; every other branch casts the three arguments to whatever it expects. Kinds 4
 * and 5 run identical code.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

public final class DispatchFunction3 extends FunctionReferenceAdapter implements Interceptor {
    /**
     * Selects the branch in invoke; values 0 to 6 have their own cases and any other value runs
     * the default.
     */
    public final byte kind;

    public DispatchFunction3(PlayerViewModel playerViewModel) {
        // Arity 3 matches invoke's three arguments; the name and JVM signature describe the
        // referenced method, taking Integer, int and int and returning void.
        super(3, playerViewModel, PlayerViewModel.class, "toggleSaveToList", "toggleSaveToList(Ljava/lang/Integer;II)V", 0);
        this.kind = (byte)7;
    }

    @Override
    public final Object invoke(Object episodeId, Object animeId, Object listName) {
        Unit unit6 = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // Stays null when the first argument is non-null, because that path calls
                // Failures.unsupported instead of starting a drag.
                Boolean started = null;
                if (episodeId == null) {
                    long packedSize = ((PackedSize) animeId).packedValue;
                    SuspendFunction1 drawBlock = (SuspendFunction1) listName;
                    View androidComposeView = (ComposeHostView) receiver;
                    Resources resources = androidComposeView.getContext().getResources();
                    // Density and font scale are read from the view's current resources, so the
                    // drag shadow is built for the screen it is shown on, together with the packed
                    // size and draw block from the other two arguments.
                    float density = resources.getDisplayMetrics().density;
                    float fontScale = resources.getConfiguration().fontScale;
                    ScreenDensity screenDensity = new ScreenDensity(density, fontScale);
                    DragShadowSpec shadow = new DragShadowSpec(screenDensity, packedSize, drawBlock);
                    started = DragHelper.INSTANCE.startDrag(androidComposeView, null, shadow);
                } else {
                    Failures.unsupported();
                }
                return started;
            }
            case 1: {
                Throwable error = (Throwable) episodeId;
                ContextElement context = (ContextElement) listName;
                ((ChannelOwner) receiver).getClass();
                throw null;
            }
            case 2: {
                Throwable error = (Throwable) episodeId;
                Object value = ((ResultBox) animeId).value;
                ContextElement context = (ContextElement) listName;
                ((ChannelOwner) receiver).getClass();
                throw null;
            }
            case 3: {
                Integer episode = (Integer) episodeId;
                int first = ((Number) animeId).intValue();
                int second = ((Number) listName).intValue();
                AccountSource accountSource = (AccountSource) receiver;
                // Reads the current UI state snapshot; nothing is launched unless playback is in
                // the active state and carries non-null anime info, so otherwise the call just
                // returns Unit.
                PlaybackState playback = ((AccountUiState) accountSource.uiState.getValue()).playback;
                PlaybackStateActive active;
                if (playback instanceof PlaybackStateActive) {
                    active = (PlaybackStateActive) playback;
                } else {
                    active = null;
                }
                if (active != null) {
                    AnimeInfo animeInfo = (AnimeInfo) active.data;
                    if (animeInfo != null) {
                        // The work runs asynchronously in the view model's scope while invoke
                        // returns Unit at once; byte 0 selects the DispatchFunction2 variant for
                        // this receiver type.
                        CoroutineLauncher.launch(ViewModelScope.getScope(accountSource), null, null,
                                new DispatchFunction2(accountSource, animeInfo, episode, first, second, null, (byte) 0), 3);
                    }
                }
                return unit6;
            }
            case 4: {
                DataItem left = (DataItem) episodeId;
                DataItem right = (DataItem) animeId;
                SuspendContinuation continuation = (SuspendContinuation) listName;
                RepositoryProvider provider = (RepositoryProvider) receiver;
                // The provider resolves a repository from its own source, then executes a
                // CoroutineBlock built from the two items, suspending on the given continuation.
                return provider.resolve(provider.source).execute(new CoroutineBlock(left, right, null, (byte) 23), continuation);
            }
            case 5: {
                DataItem left = (DataItem) episodeId;
                DataItem right = (DataItem) animeId;
                SuspendContinuation continuation = (SuspendContinuation) listName;
                RepositoryProvider provider = (RepositoryProvider) receiver;
                return provider.resolve(provider.source).execute(new CoroutineBlock(left, right, null, (byte) 23), continuation);
            }
            case 6: {
                RequestPayload payload = (RequestPayload) episodeId;
                String text = (String) animeId;
                SuspendContinuation continuation = (SuspendContinuation) listName;
                ApiClient client = (ApiClient) receiver;
                // getClass only forces a NullPointerException when the receiver is null.
                client.getClass();
                DurationCompanion companion = DurationValue.Companion;
                // Gives the request 60,000 milliseconds, that is 60 seconds; TimedRequest carries
                // the payload, text and client into the timed block.
                return TimeoutHelper.withTimeout(Duration3.toDuration(60000L, TimeUnitKind.MILLISECONDS),
                        new TimedRequest(payload, text, client, null), continuation);
            }
            default: {
                Integer episode = (Integer) episodeId;
                int first = ((Number) animeId).intValue();
                int second = ((Number) listName).intValue();
                // Same flow as kind 3, but it reads PlayerUiState from a PlayerViewModel and
                // passes variant byte 1 to DispatchFunction2.
                PlayerViewModel viewModel = (PlayerViewModel) receiver;
                PlaybackState playback = ((PlayerUiState) viewModel.uiState.getValue()).playbackState;
                PlaybackStateActive active;
                if (playback instanceof PlaybackStateActive) {
                    active = (PlaybackStateActive) playback;
                } else {
                    active = null;
                }
                if (active != null) {
                    AnimeInfo animeInfo = (AnimeInfo) active.data;
                    if (animeInfo != null) {
                        CoroutineLauncher.launch(ViewModelScope.getScope(viewModel), null, null,
                                new DispatchFunction2(viewModel, animeInfo, episode, first, second, null, (byte) 1), 3);
                    }
                }
                return unit6;
            }
        }
    }

    /**
     * Used when a kind other than 7 is needed; the first six arguments go to the reference adapter
     * unchanged.
     */
    public DispatchFunction3(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }
}
