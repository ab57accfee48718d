package unnamed;

import com.soltetor.model.watch.Track;
import com.soltetor.model.watch.WatchSession;

import android.os.SystemClock;
import android.view.KeyEvent;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for a method reference. The kind byte picks both the bound method name reported to the
 * base class and the branch that invoke runs. The receiver must be of the type that branch casts
 * to, or invoke throws ClassCastException.
 */
public final class WatchCommandAdapter extends FunctionReferenceAdapter implements SuspendFunction1 {

    public final byte kind;

    // Name and JVM signature of the bound PlayerViewModel method for each kind.
    private static String[] playerTarget(byte kind) {
        // Kinds 7 and 18 map to the same method name, as do kinds 20 and 27. Any kind not listed
        // here, such as 5, reports selectAudioTrack.
        if (kind == (byte)6) return new String[]{"startSession", "startSession(Lcom/soltetor/model/watch/WatchSession;)V"};
        if (kind == (byte)7) return new String[]{"selectReaction", "selectReaction(Lcom/soltetor/model/watch/engagement/EpisodeReaction;)V"};
        if (kind == (byte)8) return new String[]{"setPlaybackSpeed", "setPlaybackSpeed(F)V"};
        if (kind == (byte)9) return new String[]{"setAutoSkip", "setAutoSkip(Z)V"};
        if (kind == (byte)10) return new String[]{"setAutoNext", "setAutoNext(Z)V"};
        if (kind == (byte)11) return new String[]{"setServer", "setServer(Ljava/lang/String;)V"};
        if (kind == (byte)12) return new String[]{"selectTrackQuality", "selectTrackQuality(Ljava/lang/String;)V"};
        if (kind == (byte)13) return new String[]{"selectSubtitleTrack", "selectSubtitleTrack(Lcom/soltetor/model/watch/Track;)V"};
        if (kind == (byte)18) return new String[]{"selectReaction", "selectReaction(Lcom/soltetor/model/watch/engagement/EpisodeReaction;)V"};
        if (kind == (byte)19) return new String[]{"setIsSeeking", "setIsSeeking(Z)V"};
        if (kind == (byte)20) return new String[]{"setIsFullscreen", "setIsFullscreen(Z)V"};
        if (kind == (byte)21) return new String[]{"upsertSelectedContentScale", "upsertSelectedContentScale(Ljava/lang/String;)V"};
        if (kind == (byte)22) return new String[]{"setAutoPlay", "setAutoPlay(Z)V"};
        if (kind == (byte)23) return new String[]{"setSubtitleEnabled", "setSubtitleEnabled(Z)V"};
        if (kind == (byte)24) return new String[]{"setIsControlsVisible", "setIsControlsVisible(Z)V"};
        if (kind == (byte)25) return new String[]{"setCurrentPosition", "setCurrentPosition(J)V"};
        if (kind == (byte)26) return new String[]{"seekTo", "seekTo(J)V"};
        if (kind == (byte)27) return new String[]{"setIsFullscreen", "setIsFullscreen(Z)V"};
        return new String[]{"selectAudioTrack", "selectAudioTrack(Lcom/soltetor/watch/util/AudioTrackOption;)V"};
    }

    // Name and JVM signature of the bound DownloadViewModel method for each kind.
    private static String[] downloadTarget(byte kind) {
        // Any kind other than 15, 16 and 17 reports selectServer, including kind 14.
        if (kind == (byte)15) return new String[]{"selectAudio", "selectAudio(Lcom/soltetor/model/watch/StreamAudioOption;)V"};
        if (kind == (byte)16) return new String[]{"selectSubtitle", "selectSubtitle(Lcom/soltetor/model/watch/Track;)V"};
        if (kind == (byte)17) return new String[]{"delete", "delete(Ljava/lang/String;)V"};
        return new String[]{"selectServer", "selectServer(Ljava/lang/String;)V"};
    }

    public WatchCommandAdapter(DownloadViewModel viewModel, byte b) {
        // The lookup runs twice, once for the name and once for the signature. Both come from the
        // same kind, so they always agree.
        super(1, viewModel, DownloadViewModel.class,
            downloadTarget(b)[0], downloadTarget(b)[1], 0);
        kind = b;
    }

    /**
     * General form for receivers other than the two view models, such as the Repository,
     * SeekController, ActionChannelHolder and KeyHandler used by kinds 0 to 4.
     */
    public WatchCommandAdapter(int arity, Object boundReceiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, boundReceiver, owner, name, signature, flags);
        this.kind = kind;
    }

    public WatchCommandAdapter(PlayerViewModel viewModel, byte b) {
        super(1, viewModel, PlayerViewModel.class,
            playerTarget(b)[0], playerTarget(b)[1], 0);
        kind = b;
    }

    /**
     * Each branch casts p1 to the argument type of its kind. Boolean and numeric kinds unbox p1,
     * so a null argument throws there. Reference arguments followed by getClass() also fail fast
     * on null.
     */
    @Override
    public final Object invoke(Object p1) {
        // State flows are updated with compare-and-set retry loops.
        if (kind == (byte)0) {
            String string_0 = (String) p1;
            string_0.getClass();
            Repository Repository = (Repository) receiver;
            Repository.getClass();
            // The true flag is passed on every load requested through this reference.
            Repository.load(string_0, true);
            return Unit.INSTANCE;
        } else if (kind == (byte)1) {
            String serverId = (String) p1;
            serverId.getClass();
            Repository Repository = (Repository) receiver;
            Repository.getClass();
            Repository.enqueue(new SelectServer(Repository, serverId, null, (byte)1));
            return Unit.INSTANCE;
        } else if (kind == (byte)2) {
            // The seek time arrives packed in a single long inside the wrapper. It is passed on as
            // is, not unpacked.
            long seekTime = ((VectorUtils) p1).packedValue;
            SeekController SeekController = (SeekController) receiver;
            SeekController.getClass();
            SeekTarget seekTarget = (SeekTarget) Observers.firstOf(SeekController, SeekKeyProvider.KEY);
            // Without a SeekTarget registered under the key, the seek is silently dropped and no
            // coroutine is launched.
            if (seekTarget != null) {
                SeekCallback seekCallback = new SeekCallback(SeekController, seekTime);
                CoroutineLauncher.launch(SeekController.scope(), null, null, new SeekSuspendLambda(SeekController, seekTime, seekTarget, seekCallback, null), 3);
            }
            return Unit.INSTANCE;
        } else if (kind == (byte)3) {
            SuspendFunction1 suspendFunction1 = (SuspendFunction1) p1;
            ((ActionChannelHolder) receiver).channel.offer(suspendFunction1);
            return Unit.INSTANCE;
        } else if (kind == (byte)4) {
            KeyEvent keyEvent = ((KeyEventHolder) p1).event;
            KeyHandler KeyHandler = (KeyHandler) receiver;
            PendingKeyState pendingKeyState = KeyHandler.pendingState;
            boolean m = KeyHandler.consumeMode;
            CharInput charInput;
            // Only printable keys that the mapper resolves become text. appendCodePoint keeps
            // supplementary characters that need two UTF-16 units as one string.
            if (Refresher2.isPrintable(keyEvent)) {
                Integer n = KeyHandler.keyMapper.map(keyEvent);
                if (n != null) {
                    String cp = new StringBuilder().appendCodePoint(n).toString();
                    charInput = new CharInput(cp, 1);
                } else {
                    charInput = null;
                }
            } else {
                charInput = null;
            }
            if (charInput != null) {
                // Outside consume mode a typed character is left unhandled (false), so the event
                // can reach other handlers. In consume mode the character is emitted and the
                // pending state is cleared.
                if (m) {
                    KeyHandler.emit(UiHelpers.singletonListOf(charInput));
                    pendingKeyState.pending = null;
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }
            // Non-character keys are acted on only for key action code 2. Every other action
            // returns unhandled.
            if (ScopeUtils.getKeyAction(keyEvent) != 2) {
                return Boolean.FALSE;
            }
            KeyBinding KeyBinding = UiHelpers.sharedLock.find(keyEvent);
            // Repeatable bindings fire only in consume mode. Unbound keys are never consumed.
            if (KeyBinding == null || (KeyBinding.repeatable && !m)) {
                return Boolean.FALSE;
            }
            Flag2 consumed = new Flag2();
            // The key counts as consumed unless the action lambda clears the flag while it runs.
            consumed.value = true;
            KeyActionLambda keyActionLambda = new KeyActionLambda(KeyBinding, KeyHandler, consumed);
            EditingValue oldState = KeyHandler.placeholder;
            Dimension zero = KeyHandler.dimension;
            KeyContext keyContext = KeyHandler.host.getContext();
            KeyScopeState keyScopeState = new KeyScopeState(oldState, zero, keyContext, pendingKeyState);
            keyActionLambda.invoke(keyScopeState);
            // The result callback fires only when the range or the style actually changed. An
            // action that leaves both as they were produces no new EditingValue.
            boolean samePosition = PackedRange.sameRange(keyScopeState.state, oldState.state);
            StyledText afterStyle = keyScopeState.style;
            if (!samePosition || !ObjectUtils2.areEqual(afterStyle, oldState.style)) {
                EditingValue placeholder = EditingValue.copy(oldState, afterStyle, keyScopeState.state, 4);
                KeyHandler.onResult.invoke(placeholder);
            }
            // Focus is marked even when the action changed nothing.
            KeyHandler.focusHolder.focused = true;
            return Boolean.valueOf(consumed.value);
        } else if (kind == (byte)5) {
            StreamOption s = (StreamOption) p1;
            s.getClass();
            PlayerViewModel PlayerViewModel = (PlayerViewModel) receiver;
            PlayerViewModel.getClass();
            LiteralDelimiter LiteralDelimiter = PlayerViewModel.languageNotice;
            String language = s.language;
            String label = s.label;
            MutableStateFlow uiStateFlow = PlayerViewModel.uiState;
            UiState state = (UiState) uiStateFlow.getValue();
            // During offline playback an audio choice is ignored entirely, and the notice
            // delimiter is left as it was.
            if (!state.isOfflinePlayback) {
                LiteralDelimiter.delimiter = null;
                if (s.audioType != null) {
                    DownloadInfo DownloadInfo = state.currentEpisode;
                    if (DownloadInfo == null) {
                        return Unit.INSTANCE;
                    }
                    boolean dub = s.audioType.equals("dub");
                    // The position is read before any state change or reload, so the episode
                    // reloads at the spot the user was watching.
                    long currentPositionMs = PlayerViewModel.getCurrentPositionMs();
                    // With no language on the option, dub audio falls back to "en" and anything
                    // else to "ja". The same rule is repeated inside the retry loop below.
                    String lang = language != null ? language : dub ? "en" : "ja";
                    PlayerViewModel.setAudioLanguage(lang);
                    Object expected;
                    String rl;
                    do {
                        expected = uiStateFlow.getValue();
                        // The value is recomputed on each retry so that the written language
                        // matches the attempt that succeeds.
                        rl = language != null ? language : dub ? "en" : "ja";
                    } while (!uiStateFlow.compareAndSet(expected,
                            UiState.copy((UiState) expected, null, null, null, null, null, null, null, null, dub, 0.0F, false,
                            null, null, null, EmptyList2.INSTANCE, null, rl, false, false, false, null, null, null, null,
                            null, null, null, false, false, false, null, false, false, false, false, false,
                            false, false, -114945, 63)));
                    int episodeNumber = DownloadInfo.episodeNumber;
                    // The pending job is cancelled and cleared before reloading, so an earlier
                    // load cannot finish after this one.
                    ChannelSignal ChannelSignal = PlayerViewModel.pendingJob;
                    if (ChannelSignal != null) {
                        ChannelSignal.cancel(null);
                    }
                    PlayerViewModel.pendingJob = null;
                    LiteralDelimiter.delimiter = null;
                    PlayerViewModel.loadEpisodeWithDefaults(PlayerViewModel, episodeNumber, Long.valueOf(currentPositionMs), false, null, 120);
                } else {
                    // Options without an audio type are handled only while the selected source is
                    // the default one. Otherwise the call does nothing.
                    if (!state.isSelectedSourceDefault()) {
                        return Unit.INSTANCE;
                    }
                    LockState lockState = (LockState) PlayerViewModel.playbackState.getValue();
                    // When playback is not locked, the track is applied locally. The state is
                    // updated first, then the subtitle tracks are refreshed and the track is
                    // selected.
                    if (!lockState.locked) {
                        Object expected;
                        String resolved;
                        do {
                            expected = uiStateFlow.getValue();
                            resolved = LocaleUtils.resolveLanguage(language, label);
                        } while (!uiStateFlow.compareAndSet(expected,
                                UiState.copy((UiState) expected, null, null, null, null, null, null, null, null, false, 0.0F, false,
                                null, null, null, null, s, resolved == null ? label : resolved, false, false, false, null,
                                null, null, null, null, null, null, false, false, false, null, false, false,
                                false, false, false, false, false, -98305, 63)));
                        PlayerViewModel.updateSubtitleTracks();
                        String audioLanguage = LocaleUtils.resolveLanguage(language, label);
                        // If the language cannot be resolved, the label is used as the language.
                        PlayerViewModel.setAudioLanguage(audioLanguage == null ? label : audioLanguage);
                        PlayerViewModel.selectTrack(s);
                        return Unit.INSTANCE;
                    }
                    List tracks = state.embeddedAudioTracks;
                    // When locked, only an option whose id appears in the embedded audio list is
                    // accepted. An empty or missing list ends the call with nothing changed.
                    if (tracks != null && !tracks.isEmpty()) {
                        Iterator it = tracks.iterator();
                        boolean online = false;
                        while (it.hasNext()) {
                            StreamOption option = (StreamOption) it.next();
                            if (option.id.equals(s.id)) {
                                online = true;
                                break;
                            }
                        }
                        if (!online) {
                            return Unit.INSTANCE;
                        }
                        SyncRepository SyncRepository = PlayerViewModel.getCastMediaInfo();
                        MediaInfo mediaInfo = SyncRepository != null ? SyncRepository.mediaInfo : null;
                        MediaTrack castTrack = null;
                        if (mediaInfo != null) {
                            Iterable mediaTracks = mediaInfo.getMediaTracks();
                            if (mediaTracks != null) {
                                Iterator mediaTrackIts = mediaTracks.iterator();
                                while (mediaTrackIts.hasNext()) {
                                    MediaTrack mediaTrack1 = (MediaTrack) mediaTrackIts.next();
                                    // Only MediaTrack type 2, which is the audio type in the Cast
                                    // SDK, is considered. A match also requires the option to
                                    // carry a cast track id.
                                    if (mediaTrack1.getType() != 2) {
                                        continue;
                                    }
                                    Long castTrackId = s.castTrackId;
                                    if (castTrackId != null && mediaTrack1.getId() == castTrackId.longValue()) {
                                        castTrack = mediaTrack1;
                                        break;
                                    }
                                }
                            }
                        }
                        Object expected;
                        String resolved;
                        do {
                            expected = uiStateFlow.getValue();
                            resolved = LocaleUtils.resolveLanguage(language, label);
                        } while (!uiStateFlow.compareAndSet(expected,
                                UiState.copy((UiState) expected, null, null, null, null, null, null, null, null, false, 0.0F,
                                false, null, null, null, null, s, resolved == null ? label : resolved, false, false, false,
                                null, null, null, null, null, null, null, false, false, false, null, false,
                                false, false, false, false, false, false, -98305, 63)));
                        String audioLanguage = LocaleUtils.resolveLanguage(language, label);
                        PlayerViewModel.setAudioLanguage(audioLanguage == null ? label : audioLanguage);
                        boolean needsTrackSwitch;
                        if (castTrack != null) {
                            long[] activeTrackIds = SyncRepository.activeTrackIds;
                            // A null active-id array is treated as empty. A found track that is
                            // not already active therefore needs a switch.
                            needsTrackSwitch = !ArrayUtils.contains(activeTrackIds == null ? new long[0] : activeTrackIds, castTrack.getId());
                        } else {
                            // If no cast track matched, a switch is always requested.
                            needsTrackSwitch = true;
                        }
                        PlayerViewModel.castActive = needsTrackSwitch;
                        PlayerViewModel.isReloading = false;
                        TrackRef MediaState;
                        // A TrackRef is kept only when both the media info and a matching track
                        // exist. Otherwise the last media state is cleared.
                        if (mediaInfo != null && castTrack != null) {
                            String mediaKey = mediaInfo.c();
                            int streamIndex = SyncRepository.streamIndex;
                            MediaState = new TrackRef(castTrack.getId(), streamIndex, mediaKey);
                        } else {
                            MediaState = null;
                        }
                        PlayerViewModel.lastMediaState = MediaState;
                        PlayerViewModel.lastTrackSelection = null;
                        if (castTrack != null) {
                            int status = SyncRepository.status;
                            // In these two receiver statuses the tracks are synced in place, and
                            // the media is pushed only if a switch is needed. Any other status, or
                            // no matched track, falls through to a full reload of the cast source.
                            if (status == 2 || status == 3) {
                                PlayerViewModel.syncCastTracks();
                                if (PlayerViewModel.castActive) {
                                    PlayerViewModel.syncCastMedia();
                                }
                                return Unit.INSTANCE;
                            }
                        }
                        PlayerViewModel.reloadCastSource();
                    }
                }
            }
            return Unit.INSTANCE;
        } else if (kind == (byte)6) {
            ConnectionInfo n = (ConnectionInfo) p1;
            n.getClass();
            PlayerViewModel PlayerViewModel = (PlayerViewModel) receiver;
            PlayerViewModel.getClass();
            SeekGuard SeekGuard = PlayerViewModel.seekGuard;
            SeekGuard.getClass();
            boolean i = n.resumable;
            if (i) {
                long position = n.position;
                // For resumable sessions the guard only moves forward. A positive position at or
                // below the stored minimum is dropped. For example, with a minimum of 30000, a
                // request at 30000 is ignored and one at 30001 goes through. A position of 0 skips
                // the guard.
                if (position > 0L) {
                    if (position <= SeekGuard.minPosition) {
                        return Unit.INSTANCE;
                    }
                    SeekGuard.minPosition = position;
                }
            }
            // Any in-flight job is cancelled before deciding, so it cannot overwrite the new
            // session.
            ChannelSignal ChannelSignal = PlayerViewModel.pendingJob;
            if (ChannelSignal != null) {
                ChannelSignal.cancel(null);
            }
            PlayerViewModel.pendingJob = null;
            String string = null;
            UiState state = (UiState) PlayerViewModel.uiState.getValue();
            ConnectionInfo n2 = state.session;
            if (n2 != null) {
                string = n2.sessionKey();
            }
            DownloadInfo DownloadInfo;
            // The request counts as the same session when the session key, episode number, server
            // and audio all match. In that case no new media item is set unless the content is
            // resumable.
            if (ObjectUtils2.areEqual(string, n.sessionKey()) && (DownloadInfo = state.currentEpisode) != null && DownloadInfo.episodeNumber == n.episodeNumber && ObjectUtils2.areEqual(n2.server, n.server) && ObjectUtils2.areEqual(n2.audio, n.audio)) {
                if (!i) {
                    return Unit.INSTANCE;
                }
                Database Database = PlayerViewModel.progressStore;
                long episodeKey = PlayerViewModel.episodeKey;
                String id = n.id;
                int b9 = n.sourceIndex;
                int f = n.episodeNumber;
                // Content that is not downloaded simply gets its media item set again. Downloaded
                // content records playback and starts a progress refresh that becomes the new
                // pending job.
                if (!((LocalProgressStore) Database).isDownloaded(episodeKey,
                    id, b9, f)) {
                    PlayerViewModel.setMediaItem(n);
                    return Unit.INSTANCE;
                }
                PlayerViewModel.recordPlayback(false);
                PlayerViewModel.pendingJob = CoroutineLauncher.launch(AppUtilsKt.getViewModelScope(PlayerViewModel), null, null, new ProgressRefreshJob(PlayerViewModel, n, null, (byte)0), 3);
                return Unit.INSTANCE;
            }
            PlayerViewModel.setMediaItem(n);
            return Unit.INSTANCE;
        } else if (kind == (byte)7) {
            ReactionToken reaction = (ReactionToken) p1;
            reaction.getClass();
            ((PlayerViewModel) receiver).rate(reaction);
            return Unit.INSTANCE;
        } else if (kind == (byte)8) {
            float val = ((Number) p1).floatValue();
            PlayerViewModel PlayerViewModel = (PlayerViewModel) receiver;
            // Speed goes to the player before the state is updated, so the state never shows a
            // speed the player lacks.
            PlayerViewModel.playerWrapper.setSpeed(val);
            MutableStateFlow MutableStateFlow = PlayerViewModel.uiState;
            Object expected;
            do {
                expected = MutableStateFlow.getValue();
            } while (!MutableStateFlow.compareAndSet(expected, UiState.copy((UiState) expected, null, null, null, null, null, null, null, null, false, val, false, null, null, null, null, null, null, false, false, false, null, null, null, null, null, null, null, false, false, false, null, false, false, false, false, false, false, false, -513, 63)));
            return Unit.INSTANCE;
        } else if (kind == (byte)9) {
            boolean v = ((Boolean) p1).booleanValue();
            PlayerViewModel PlayerViewModel = (PlayerViewModel) receiver;
            MutableStateFlow MutableStateFlow = PlayerViewModel.uiState;
            Object expected;
            do {
                expected = MutableStateFlow.getValue();
            } while (!MutableStateFlow.compareAndSet(expected, UiState.copy((UiState) expected, null, null, null, null, null, null, null, null, false, 0.0F, false, null, null, null, null, null, null, false, v, false, null, null, null, null, null, null, null, false, false, false, null, false, false, false, false, false, false, false, -262145, 63)));
            // The local state is updated first. Persisting the flag runs afterwards on the
            // view-model scope.
            CoroutineLauncher.launch(AppUtilsKt.getViewModelScope(PlayerViewModel), null, null, new FlagUpdateLambda(PlayerViewModel, v, null, (byte)2), 3);
            return Unit.INSTANCE;
        } else if (kind == (byte)10) {
            boolean enabled = ((Boolean) p1).booleanValue();
            PlayerViewModel PlayerViewModel = (PlayerViewModel) receiver;
            MutableStateFlow MutableStateFlow = PlayerViewModel.uiState;
            Object expected;
            do {
                expected = MutableStateFlow.getValue();
            } while (!MutableStateFlow.compareAndSet(expected, UiState.copy((UiState) expected, null, null, null, null, null, null, null, null, false, 0.0F, false, null, null, null, null, null, null, false, false, enabled, null, null, null, null, null, null, null, false, false, false, null, false, false, false, false, false, false, false, -524289, 63)));
            CoroutineLauncher.launch(AppUtilsKt.getViewModelScope(PlayerViewModel), null, null, new FlagUpdateLambda(PlayerViewModel, enabled, null, (byte)0), 3);
            return Unit.INSTANCE;
        } else if (kind == (byte)11) {
            String server = (String) p1;
            server.getClass();
            PlayerViewModel PlayerViewModel = (PlayerViewModel) receiver;
            MutableStateFlow StateFlow = PlayerViewModel.playbackState;
            MutableStateFlow StateFlow3 = PlayerViewModel.uiState;
            DownloadInfo DownloadInfo = ((UiState) StateFlow3.getValue()).currentEpisode;
            if (DownloadInfo == null) {
                return Unit.INSTANCE;
            }
            UiState state = (UiState) StateFlow3.getValue();
            state.getClass();
            // The starting dub choice comes from subtitlesEnabled, and may be overridden just
            // below.
            boolean dub = state.subtitlesEnabled;
            if (state.isSelectedSourceDefault()) {
                StreamOption p = state.selectedEmbeddedAudioTrack;
                String trackLanguage;
                String audioLanguage;
                if (p != null && (trackLanguage = p.language) != null) {
                    // The region is stripped and the result lowercased, so for example "en-US"
                    // becomes "en". Only "ja" and "en" override the choice; other languages keep
                    // it.
                    audioLanguage = StringUtils.substringBefore(trackLanguage, '-').toLowerCase(Locale.ROOT);
                    audioLanguage.getClass();
                } else {
                    audioLanguage = null;
                }
                if (ObjectUtils2.areEqual(audioLanguage, "ja")) {
                    dub = false;
                } else if (ObjectUtils2.areEqual(audioLanguage, "en")) {
                    dub = true;
                }
            }
            TrackLists TrackLists = state.subtitlePreferences;
            List currentTracks;
            List otherTracks = null;
            // Dub selects the secondary track list and sub selects the primary one. The other list
            // is the fallback.
            if (dub) {
                currentTracks = TrackLists != null ? TrackLists.secondaryTracks : null;
            } else {
                currentTracks = TrackLists != null ? TrackLists.primaryTracks : null;
            }
            if (dub) {
                if (TrackLists != null) {
                    otherTracks = TrackLists.primaryTracks;
                }
            } else if (TrackLists != null) {
                otherTracks = TrackLists.secondaryTracks;
            }
            List empty = EmptyList2.INSTANCE;
            if (currentTracks == null) {
                currentTracks = empty;
            }
            // Keep the current audio kind if it offers the server, otherwise switch when the other kind does.
            boolean found = false;
            Iterator current = currentTracks.iterator();
            while (current.hasNext()) {
                if (ConfigReader.equalsIgnoreCase(((TrackEntry) current.next()).name, server, true)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                if (otherTracks == null) {
                    otherTracks = empty;
                }
                Iterator other = otherTracks.iterator();
                while (other.hasNext()) {
                    if (ConfigReader.equalsIgnoreCase(((TrackEntry) other.next()).name, server, true)) {
                        // The audio kind flips only if the other list has the server. If neither
                        // list has it, the kind stays and the server is still applied.
                        dub = !dub;
                        break;
                    }
                }
            }
            Object expected;
            do {
                expected = StateFlow3.getValue();
            } while (!StateFlow3.compareAndSet(expected,
                    UiState.copy((UiState) expected, null, null, null, null, null, null, null, null, dub, 0.0F, false,
                    null, null, null, null, null, null, false, false, false, null, null, null, null, null,
                    null, null, false, false, false, null, false, false, false, false, false, false, false,
                    -257, 63)));
            // The position is taken after the dub update but before the reload, so the reload
            // resumes here.
            long seedKey = PlayerViewModel.getCurrentPositionMs();
            // While locked, the latest episode and subtitle flag are remembered, and excluded
            // languages are reset for the new server.
            if (((LockState) StateFlow.getValue()).locked) {
                UiState latest = (UiState) StateFlow3.getValue();
                DownloadInfo DownloadInfo2 = latest.currentEpisode;
                if (DownloadInfo2 != null) {
                    int i = DownloadInfo2.episodeNumber;
                    boolean n2 = latest.subtitlesEnabled;
                    PlayerViewModel.lastStateKey = new StateKey(i, n2);
                    PlayerViewModel.excludedLanguages.clear();
                }
            }
            PlayerViewModel.serverFallbacks.clear();
            String resolvedServer = server;
            if (((LockState) StateFlow.getValue()).locked) {
                // While locked, a server suited to the language may replace the requested one. The
                // user is told below when that happens.
                String castServer = PlayerViewModel.findServerForLanguage(server);
                if (castServer != null) {
                    resolvedServer = castServer;
                }
            }
            PlayerViewModel.setSubtitleLanguage(resolvedServer);
            do {
                expected = StateFlow3.getValue();
            } while (!StateFlow3.compareAndSet(expected,
                    UiState.copy((UiState) expected, null, null, null, null, null, resolvedServer, null, null, dub, 0.0F, false, null,
                    null, null, empty, null, null, false, false, false, null, null, null, null, null, null,
                    null, false, false, false, null, false, false, false, false, false, false, false,
                    -49441, 63)));
            if (!resolvedServer.equals(server)) {
                PlayerViewModel.notifyCastIncompatible(server, resolvedServer);
            }
            PlayerViewModel.loadEpisodeWithDefaults(PlayerViewModel, DownloadInfo.episodeNumber, Long.valueOf(seedKey), false, null, 56);
            return Unit.INSTANCE;
        } else if (kind == (byte)12) {
            String chooseLang = (String) p1;
            chooseLang.getClass();
            PlayerViewModel playerViewModel = (PlayerViewModel) receiver;
            PlaybackEngine engine = playerViewModel.player;
            MutableStateFlow stateFlow = playerViewModel.uiState;
            UiState uiState = (UiState) stateFlow.getValue();
            // Quality changes are ignored on a remote device or while the quality list is still
            // loading.
            if (playerViewModel.playerWrapper.player.getDeviceInfo().isRemote || uiState.isQualitiesLoading) {
                return Unit.INSTANCE;
            }
            Iterator it = uiState.availableQualities.iterator();
            String matched = null;
            while (it.hasNext()) {
                String quality = (String) it.next();
                // The match is case-insensitive, but the spelling from the available list is the
                // one stored.
                if (ConfigReader.equalsIgnoreCase(quality, chooseLang, true)) {
                    matched = quality;
                    break;
                }
            }
            String string = matched;
            if (string == null) {
                return Unit.INSTANCE;
            }
            // "Auto" and offline playback are always accepted. Other qualities must be found in
            // the engine's API first.
            if (uiState.isOfflinePlayback || string.equals("Auto") || Observers.findByName(engine.getApi(), string) != null) {
                playerViewModel.preferredQuality = string;
                CoroutineLauncher.launch(AppUtilsKt.getViewModelScope(playerViewModel), null, null, new ServerUpdateLambda(playerViewModel, string, null, (byte)1), 3);
                // Offline playback applies the quality through a session event and updates the
                // state directly. Online playback rebuilds the quality options instead.
                if (uiState.isOfflinePlayback) {
                    SessionHandle SessionHandle = (SessionHandle) engine.getSession();
                    SessionHandle.getClass();
                    EventBuilder builder = new EventBuilder(SessionHandle);
                    builder.setKind(2);
                    engine.send(builder.build());
                    Object expected;
                    do {
                        expected = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(expected,
                            UiState.copy((UiState) expected, null, null, null, null, null, null, string, null, false,
                            0.0F, false, null, null, null, null, null, null, false, false, false, null,
                            null, null, null, null, null, null, false, false, false, null, false, false,
                            false, false, false, false, false, -65, 63)));
                    return Unit.INSTANCE;
                }
                playerViewModel.updateQualityOptions(engine.getApi());
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        } else if (kind == (byte)13) {
            SubtitleSource s = (SubtitleSource) p1;
            PlayerViewModel PlayerViewModel = (PlayerViewModel) receiver;
            PlaybackEngine engine = PlayerViewModel.player;
            MutableStateFlow StateFlow = PlayerViewModel.playbackState;
            MutableStateFlow MutableStateFlow = PlayerViewModel.uiState;
            // A null source means subtitles off.
            if (s == null) {
                PlayerViewModel.setSubtitlesOn(false);
                return Unit.INSTANCE;
            }
            // While locked, formats that are not supported are refused with a message, and the
            // state is left unchanged.
            if (((LockState) StateFlow.getValue()).locked && !PlayerViewModel.isSupportedSubtitle(s)) {
                PlayerViewModel.messenger.showMessage(new DownloadMessage("This subtitle format is not supported on Cast."));
                return Unit.INSTANCE;
            }
            UiState MutableStateFlow2 = (UiState) MutableStateFlow.getValue();
            ConnectionInfo n2 = MutableStateFlow2.session;
            if (n2 != null) {
                String mediaId = n2.mediaId();
                if (!MutableStateFlow2.isOfflinePlayback) {
                    // Online sessions map the track and record it. If the track has no label, the
                    // preferred subtitle language is kept.
                    RemoteTracking Track = MediaUtils.toMatchQuery(s, MutableStateFlow2.selectedServer);
                    Object expected;
                    UiState current;
                    String subtitleLabel;
                    do {
                        expected = MutableStateFlow.getValue();
                        current = (UiState) expected;
                        subtitleLabel = Track.label;
                        if (subtitleLabel == null) {
                            subtitleLabel = current.preferredSubtitleLanguage;
                        }
                    } while (!MutableStateFlow.compareAndSet(expected,
                            UiState.copy(current, null, null, null, null, null, null, null, null, false, 0.0F, false,
                            null, subtitleLabel, current.subtitleTrackMap.mapTrack(Track), null, null, null, false, false, false, null, null, null,
                            null, null, null, null, false, false, false, null, false, false, false, false,
                            false, false, false, -12289, 63)));
                    TaskHandle previousJob = PlayerViewModel.trackJob;
                    // The previous job is handed to the new coroutine, and the new job replaces it
                    // as the current track job.
                    PlayerViewModel.trackJob = CoroutineLauncher.launch(AppUtilsKt.getViewModelScope(PlayerViewModel), null, null, new MultiStepCoroutine(previousJob, PlayerViewModel, mediaId, Track, null, (byte)17), 3);
                }
            }
            Object expected;
            do {
                expected = MutableStateFlow.getValue();
            } while (!MutableStateFlow.compareAndSet(expected,
                    UiState.copy((UiState) expected, null, null, null, null, null, null, null, null, false, 0.0F, true,
                    s, null, null, null, null, null, false, false, false, null, null, null, null, null,
                    null, null, false, false, false, null, false, false, false, false, false, false,
                    false, -3073, 63)));
            // Locked playback applies the subtitle at once. Online playback selects it. Offline
            // playback sends a session event and also dispatches it to the player wrapper.
            if (((LockState) StateFlow.getValue()).locked) {
                PlayerViewModel.applySubtitleNow(s);
            } else if (!((UiState) MutableStateFlow.getValue()).isOfflinePlayback) {
                PlayerViewModel.selectSubtitle(s);
            } else {
                SessionHandle session = (SessionHandle) engine.getSession();
                session.getClass();
                EventBuilder builder = new EventBuilder(session);
                builder.setSlot(3, false);
                builder.setFlag(true);
                EventData event = builder.build();
                engine.send(event);
                PlayerViewModel.playerWrapper.dispatch(event);
            }
            return Unit.INSTANCE;
        } else if (kind == (byte)14) {
            String string = (String) p1;
            string.getClass();
            ((DownloadViewModel) receiver).setQuery(string);
            return Unit.INSTANCE;
        } else if (kind == (byte)15) {
            Language h = (Language) p1;
            h.getClass();
            ((DownloadViewModel) receiver).selectLanguage(h);
            return Unit.INSTANCE;
        } else if (kind == (byte)16) {
            SubtitleSource s = (SubtitleSource) p1;
            ((DownloadViewModel) receiver).applyFilter(s);
            return Unit.INSTANCE;
        } else if (kind == (byte)17) {
            String string = (String) p1;
            string.getClass();
            ((EpisodeDownloadManager) ((DownloadViewModel) receiver).session).removeDownload(string);
            return Unit.INSTANCE;
        } else if (kind == (byte)18) {
            ReactionToken reaction = (ReactionToken) p1;
            reaction.getClass();
            ((PlayerViewModel) receiver).rate(reaction);
            return Unit.INSTANCE;
        } else if (kind == (byte)19) {
            boolean seeking = ((Boolean) p1).booleanValue();
            PlayerViewModel playerViewModel = (PlayerViewModel) receiver;
            // Starting a seek resets the watch-time throttle, so the time spent seeking is not
            // counted as playing.
            if (seeking) {
                WatchTimeTracker WatchTimeTracker = playerViewModel.progressThrottle;
                WatchTimeTracker.lastTimestamp = null;
                WatchTimeTracker.playing = false;
            }
            MutableStateFlow StateFlow = playerViewModel.playbackState;
            Object expected;
            do {
                expected = StateFlow.getValue();
            } while (!StateFlow.compareAndSet(expected,
                    LockState.copy((LockState) expected, false, false, false, 0L, 0L, null, seeking, null, false, false,
                    null, 1983)));
            return Unit.INSTANCE;
        } else if (kind == (byte)20) {
            boolean isFullscreen = ((Boolean) p1).booleanValue();
            ((PlayerViewModel) receiver).setPlaybackLocked(isFullscreen);
            return Unit.INSTANCE;
        } else if (kind == (byte)21) {
            String contentScale = (String) p1;
            contentScale.getClass();
            PlayerViewModel playerViewModel = (PlayerViewModel) receiver;
            playerViewModel.getClass();
            CoroutineLauncher.launch(AppUtilsKt.getViewModelScope(playerViewModel), null, null, new ServerUpdateLambda(playerViewModel, contentScale, null, (byte)0), 3);
            return Unit.INSTANCE;
        } else if (kind == (byte)22) {
            boolean b = ((Boolean) p1).booleanValue();
            PlayerViewModel PlayerViewModel = (PlayerViewModel) receiver;
            MutableStateFlow MutableStateFlow = PlayerViewModel.uiState;
            Object expected;
            do {
                expected = MutableStateFlow.getValue();
            } while (!MutableStateFlow.compareAndSet(expected, UiState.copy((UiState) expected, null, null, null, null, null, null, null, null, false, 0.0F, false, null, null, null, null, null, null, b, false, false, null, null, null, null, null, null, null, false, false, false, null, false, false, false, false, false, false, false, -131073, 63)));
            CoroutineLauncher.launch(AppUtilsKt.getViewModelScope(PlayerViewModel), null, null, new FlagUpdateLambda(PlayerViewModel, b, null, (byte)1), 3);
            return Unit.INSTANCE;
        } else if (kind == (byte)23) {
            boolean enabled = ((Boolean) p1).booleanValue();
            ((PlayerViewModel) receiver).setSubtitlesOn(enabled);
            return Unit.INSTANCE;
        } else if (kind == (byte)24) {
            boolean visible = ((Boolean) p1).booleanValue();
            ((PlayerViewModel) receiver).setBuffering(visible);
            return Unit.INSTANCE;
        } else if (kind == (byte)25) {
            long position = ((Number) p1).longValue();
            PlayerViewModel playerViewModel = (PlayerViewModel) receiver;
            MutableStateFlow stateFlow = playerViewModel.uiState;
            PlayerWrapper playbackPlayer = playerViewModel.playerWrapper;
            MutableStateFlow stateFlow2 = playerViewModel.playbackState;
            // When not locked, reports are dropped while nothing is loaded, while loading, or
            // while a saved position for the episode is still pending.
            if (!((LockState) stateFlow2.getValue()).locked) {
                if (playbackPlayer.player.getMediaItemCount() == 0 || ((UiState) stateFlow.getValue()).isLoading) {
                    return Unit.INSTANCE;
                }
                DownloadInfo DownloadInfo = ((UiState) stateFlow.getValue()).currentEpisode;
                if (playerViewModel.findSavedPosition(DownloadInfo != null ? Integer.valueOf(DownloadInfo.episodeNumber) : null) != null) {
                    return Unit.INSTANCE;
                }
            }
            playerViewModel.setDuration(playbackPlayer.player.getDuration());
            // Negative positions are clamped to 0.
            long numVal = Math.max(position, 0L);
            LockState lockState = (LockState) stateFlow2.getValue();
            // While locked with a track key, a report of 0 after real progress is ignored when the
            // player state is 1 and not waiting, so the stored position is not reset to the start.
            if (!(lockState.locked && playerViewModel.currentTrackKey != null && numVal == 0 && playerViewModel.lastPosition > 0L && playbackPlayer.player.getPlayerState() == 1 && !((LockState) stateFlow2.getValue()).waiting)) {
                long seekTarget = playerViewModel.seekTarget;
                // This sentinel means no seek is pending. While one is pending, reports are held
                // back until they land within 5000 ms of the target or the deadline passes. For
                // example, with a target of 60000, a report at 56000 counts as arrived and one at
                // 50000 does not.
                if (seekTarget != -9223372036854775807L && !((LockState) stateFlow2.getValue()).waiting) {
                    boolean arrived = Math.abs(numVal - seekTarget) <= 5000L;
                    boolean timedOut = playerViewModel.seekStartOffset > 0L && SystemClock.elapsedRealtime() >= playerViewModel.seekStartOffset;
                    if (!arrived && !timedOut) {
                        return Unit.INSTANCE;
                    }
                    playerViewModel.seekTarget = -9223372036854775807L;
                    playerViewModel.seekStartOffset = 0L;
                }
                // lastPosition is updated only when a report is accepted.
                playerViewModel.lastPosition = numVal;
                Object expected;
                do {
                    expected = stateFlow2.getValue();
                } while (!stateFlow2.compareAndSet(expected,
                        LockState.copy((LockState) expected, false, false, false, numVal, 0L, null, false, null, false, false, null, 2039)));
            }
            return Unit.INSTANCE;
        } else if (kind == (byte)26) {
            long seekPosition = ((Number) p1).longValue();
            ((PlayerViewModel) receiver).seekTo(seekPosition);
            return Unit.INSTANCE;
        } else {
            boolean x = ((Boolean) p1).booleanValue();
            ((PlayerViewModel) receiver).setPlaybackLocked(x);
            return Unit.INSTANCE;
        }
    }
}
