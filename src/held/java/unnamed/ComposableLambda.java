/*
 * Implements a three-argument composable callback whose body is picked by the kind byte set at
 * construction. Kinds 0 and 1 resolve an episode model from the UI state: first from an active
 * playback state, then from the active download's offline metadata. They choose a title, with a
 * localized numbered fallback, and pass it to EpisodeHeader with the gate, the progress and a
 * boolean state; kind 0 shifts the top offset up by 30 and kind 1 passes it unchanged. Any other
 * kind builds a modifier chain and a remembered CardBorderLambda and hands both to
 * ComposeDefaults.ContentWrapper.
 */
package unnamed;

import com.soltetor.android.R;

public final class ComposableLambda implements Function3 {
    // Selects which body invoke runs: 0 and 1 show the episode header, 2 draws the card.
    public final byte kind;

    /**
     * Kind 0 subtracts 30 from this value before use; the card kind feeds it into the ha6 shape
     * and uses it as a change key for the remembered lambda.
     */
    public final float topOffset;

    public final Object data;

    public final Object modifier;

    /**
     * Read through getValue on every run: the header kinds cast the value to Boolean, the card
     * kind casts it to ColorScheme3.
     */
    public final FlowHolder state;

    /**
     * Callers pass 0 or 1 here; any other byte sends invoke to the default branch, whose cast of
     * data to FlowHolder would throw on a UiState.
     */
    public ComposableLambda(UiState uiState, Gate gate, float f, MutableState2 mutableState2, byte b) {
        this.kind = b;
        this.data = uiState;
        this.modifier = gate;
        topOffset = f;
        this.state = mutableState2;
    }

    /**
     * Fixes kind at 2 so invoke takes the default branch; the third holder must yield a
     * ColorScheme3 when read.
     */
    public ComposableLambda(float f, FlowHolder flowHolder, FlowHolder flowHolder2, FlowHolder flowHolder3) {
        this.kind = 2;
        topOffset = f;
        data = flowHolder;
        modifier = flowHolder2;
        state = flowHolder3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.a;
        switch (this.kind) {
            case 0:
                p31 rowScope = (p31) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // A null row scope throws here, even though the scope is not used afterwards.
                rowScope.getClass();
                // When composer.W returns false, only composer.Z runs and no header is built.
                if (!composer.W(changed & 1, (changed & 17) != 16)) {
                    composer.Z();
                } else {
                    UiState dubState = (UiState) this.data;
                    PlaybackState state = dubState.info;
                    DownloadInfo currentEpisode = dubState.currentEpisode;
                    // Only a PlaybackStateActive carries an episode model; any other playback
                    // state falls through to the download lookup.
                    PlaybackStateActive active = state instanceof PlaybackStateActive ? (PlaybackStateActive) state : null;
                    EpisodeModel episodeInfo = active != null ? (EpisodeModel) active.data : null;
                    EpisodeModel episode = episodeInfo;
                    // Fallback order is active playback data, then the active download's metadata
                    // converted by EpisodeFormatter, else null, so EpisodeHeader can receive a
                    // null episode.
                    if (episodeInfo == null) {
                        EpisodeDownload activeDownload = dubState.activeDownload;
                        if (activeDownload != null) {
                            OfflineDownloadMetadata metadata = activeDownload.metadata;
                            episode = metadata != null ? EpisodeFormatter.toEpisodeModel(metadata) : null;
                        } else {
                            episode = null;
                        }
                    }
                    float f = this.topOffset;
                    // Example: a topOffset of 100 gives the header 70.
                    float f2 = f - 30;
                    String episodeTitle = currentEpisode != null ? currentEpisode.title : null;
                    // With no title, the episode_num string resource is formatted with the episode
                    // number, or with 1 when there is no current episode.
                    if (episodeTitle == null) {
                        composer.f0(12525639);
                        episodeTitle = zy5.s(R.string.episode_num, new Object[]{currentEpisode != null ? currentEpisode.number : 1}, composer);
                        composer.q(false);
                    } else {
                        composer.f0(12524616);
                        composer.q(false);
                    }
                    Gate gate = (Gate) this.modifier;
                    String subtitle = currentEpisode != null ? currentEpisode.subtitle : null;
                    ProgressState progressState = dubState.progress;
                    boolean booleanValue = ((Boolean) this.state.getValue()).booleanValue();
                    String imageUrl = currentEpisode != null ? currentEpisode.imageUrl : null;
                    String episodeId = currentEpisode != null ? currentEpisode.id : null;
                    EpisodeHeaderKt.EpisodeHeader(episode, gate, f2, episodeTitle, subtitle, progressState, imageUrl, episodeId, booleanValue, composer, 262144, 0);
                }
                return unit;
            // Same resolution as kind 0, except the top offset is passed without subtracting 30.
            case 1:
                p31 rowScope2 = (p31) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = (Integer) obj3;
                rowScope2.getClass();
                if (!composer2.W(changed2 & 1, (changed2 & 17) != 16)) {
                    composer2.Z();
                } else {
                    UiState dubState2 = (UiState) this.data;
                    PlaybackState state2 = dubState2.info;
                    DownloadInfo currentEpisode2 = dubState2.currentEpisode;
                    PlaybackStateActive active2 = state2 instanceof PlaybackStateActive ? (PlaybackStateActive) state2 : null;
                    EpisodeModel animeInfo = active2 != null ? (EpisodeModel) active2.data : null;
                    EpisodeModel dubEpisodeModel = animeInfo;
                    if (animeInfo == null) {
                        EpisodeDownload activeDownload2 = dubState2.activeDownload;
                        if (activeDownload2 != null) {
                            OfflineDownloadMetadata metadata2 = activeDownload2.metadata;
                            dubEpisodeModel = metadata2 != null ? EpisodeFormatter.toEpisodeModel(metadata2) : null;
                        } else {
                            dubEpisodeModel = null;
                        }
                    }
                    String dubTitle = currentEpisode2 != null ? currentEpisode2.title : null;
                    if (dubTitle == null) {
                        composer2.f0(272712608);
                        dubTitle = zy5.s(R.string.episode_num, new Object[]{currentEpisode2 != null ? currentEpisode2.number : 1}, composer2);
                        composer2.q(false);
                    } else {
                        composer2.f0(272711585);
                        composer2.q(false);
                    }
                    Gate gate2 = (Gate) this.modifier;
                    String subtitle2 = currentEpisode2 != null ? currentEpisode2.subtitle : null;
                    ProgressState progressState2 = dubState2.progress;
                    boolean booleanValue2 = ((Boolean) this.state.getValue()).booleanValue();
                    String imageUrl2 = currentEpisode2 != null ? currentEpisode2.imageUrl : null;
                    EpisodeHeaderKt.EpisodeHeader(dubEpisodeModel, gate2, this.topOffset, dubTitle, subtitle2, progressState2, imageUrl2, currentEpisode2 != null ? currentEpisode2.id : null, booleanValue2, composer2, 262144, 0);
                }
                return unit;
            default:
                FlowHolder flowHolder = (FlowHolder) this.data;
                FlowHolder flowHolder2 = (FlowHolder) this.modifier;
                ReceiverLv receiverLv = (ReceiverLv) obj;
                Composer composer3 = (Composer) obj2;
                int changed3 = (Integer) obj3;
                receiverLv.getClass();
                // When neither bit 2 nor bit 4 of changed is set, the receiver's status is
                // computed here: bit 8 chooses composer.f or composer.h, and the result adds 4 if
                // that call returns true, else 2.
                if ((changed3 & 6) == 0) {
                    changed3 |= ((changed3 & 8) == 0 ? composer3.f(receiverLv) : composer3.h(receiverLv)) ? 4 : 2;
                }
                if (!composer3.W(changed3 & 1, (changed3 & 19) != 18)) {
                    composer3.Z();
                } else {
                    // state must hold a ColorScheme3 here, and its B value is fed into the chain
                    // along with topOffset.
                    StateFlow glassBorderHighlight = PaddingModifier.g(PaddingModifier.n(mu6.f(mu6.d(ModifierCompanion.B, 1.0f), ((ColorScheme3) this.state.getValue()).B), ha6.a(this.topOffset)), ColorFormat.b(0.4f, ColorFormat.e), StringNormalizer.H);
                    // The drawing lambda is rebuilt when any of its four captured inputs reports a
                    // change; the receiver term reuses the bits computed above and asks composer.h
                    // again only when bit 8 is set.
                    boolean shouldForceSync = ((changed3 & 14) == 4 || ((changed3 & 8) != 0 && composer3.h(receiverLv))) | composer3.f(flowHolder) | composer3.f(flowHolder2) | composer3.c(this.topOffset);
                    float f3 = this.topOffset;
                    Object remembered = composer3.R();
                    Object empty = Composition.a;
                    // On a rebuild the new CardBorderLambda is passed to p0 and used at once;
                    // otherwise the object returned by R is used as the draw callback.
                    if (shouldForceSync || remembered == empty) {
                        Object drawLambda = new CardBorderLambda(receiverLv, f3, flowHolder, flowHolder2);
                        composer3.p0(drawLambda);
                        remembered = drawLambda;
                    }
                    ComposeDefaults.ContentWrapper(CoroutineLauncher.v(glassBorderHighlight, (Function1) remembered), composer3, 0);
                }
                return unit;
        }
    }
}
