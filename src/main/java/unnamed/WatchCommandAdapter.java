/*
 * Acts as a one-argument Kotlin function reference bound to either a PlayerViewModel or a
 * DownloadViewModel. A kind byte, fixed at construction, picks both the method name and signature
 * the reference reports and the branch that invoke runs. Many player kinds read the receiver's
 * shared uiState and playbackState flows and write new copies with compare-and-set retry loops.
 * They then call into the view model, the ExoPlayer, the player wrapper or the Cast media status,
 * or launch coroutines in the view model scope. Several branches behave differently while casting,
 * during offline playback, or when the selected source is the default one. Download kinds pass the
 * argument on to the DownloadViewModel or its session.
 */
package unnamed;

import com.soltetor.model.Episode;
import com.soltetor.model.Server;
import com.soltetor.model.watch.StreamAudioOption;
import com.soltetor.model.watch.Track;
import com.soltetor.model.watch.WatchSession;

import android.os.SystemClock;

import androidx.lifecycle.ViewModelKt;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Extending FunctionReferenceImpl lets an instance stand in where a one-argument function is
 * expected. The inherited receiver field holds the bound view model, which invoke casts to the
 * type that its kind expects.
 */
public final class WatchCommandAdapter extends FunctionReferenceImpl implements Function1 {

    /**
     * Selects both the name and signature reported to the superclass and the branch that invoke
     * takes. Kinds 5 to 26 have their own branches, and any other value runs the final else
     * branch.
     */
    public final byte kind;

    // Name and JVM signature of the bound PlayerViewModel method for each kind.
    private static String[] playerTarget(byte kind) {
        // The checks run in order. Any kind not listed here, kind 5 included, gets the
        // selectAudioTrack pair at the end. Kinds 7 and 18 share one entry, and so do kinds 20 and
        // 27.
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
        // Returned for kind 5 and for every value not matched above.
        return new String[]{"selectAudioTrack", "selectAudioTrack(Lcom/soltetor/watch/util/AudioTrackOption;)V"};
    }

    // Name and JVM signature of the bound DownloadViewModel method for each kind.
    private static String[] downloadTarget(byte kind) {
        // Only 15, 16 and 17 are listed, and any other value reports selectServer.
        if (kind == (byte)15) return new String[]{"selectAudio", "selectAudio(Lcom/soltetor/model/watch/StreamAudioOption;)V"};
        if (kind == (byte)16) return new String[]{"selectSubtitle", "selectSubtitle(Lcom/soltetor/model/watch/Track;)V"};
        if (kind == (byte)17) return new String[]{"delete", "delete(Ljava/lang/String;)V"};
        return new String[]{"selectServer", "selectServer(Ljava/lang/String;)V"};
    }

    /**
     * Builds an arity-1 reference with flags 0 bound to a download view model. downloadTarget is
     * called twice, and both calls get the same kind, so the name and signature come from the same
     * table entry.
     */
    public WatchCommandAdapter(DownloadViewModel viewModel, byte b) {
        super(1, viewModel, DownloadViewModel.class,
            downloadTarget(b)[0], downloadTarget(b)[1], 0);
        kind = b;
    }

    /**
     * Passes all reference metadata straight to the superclass, for callers that supply their own
     * name and signature.
     */
    public WatchCommandAdapter(int arity, Object boundReceiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, boundReceiver, owner, name, signature, flags);
        this.kind = kind;
    }

    /**
     * Same as the download constructor, but the name and signature are looked up in the player
     * table.
     */
    public WatchCommandAdapter(PlayerViewModel viewModel, byte b) {
        super(1, viewModel, PlayerViewModel.class,
            playerTarget(b)[0], playerTarget(b)[1], 0);
        kind = b;
    }

    /**
     * The argument is cast to the type the kind expects, so a wrong type throws
     * ClassCastException, and a null Boolean or Number throws on unboxing. Every branch returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object p1) {
        // State flows are updated with compare-and-set retry loops.
        if (kind == (byte)5) {
            AudioTrack s = (AudioTrack) p1;
            // The getClass() calls on arguments and receivers throw NullPointerException on null
            // before any state is touched.
            s.getClass();
            PlayerViewModel PlayerViewModel = (PlayerViewModel) receiver;
            PlayerViewModel.getClass();
            // The language notice holder is shared with the view model. It is cleared on both
            // paths below so that a stale notice does not outlive the switch.
            Ref.ObjectRef noticeRef = PlayerViewModel.languageNotice;
            String language = s.language;
            String label = s.label;
            MutableStateFlow uiStateFlow = PlayerViewModel.uiState;
            UiState state = (UiState) uiStateFlow.getValue();
            // During offline playback the whole branch is skipped and nothing is changed.
            if (!state.isOfflinePlayback) {
                noticeRef.element = null;
                // A non-null kind takes the path that reloads the episode with a new audio choice.
                // A null kind picks an embedded track within the stream already loaded.
                if (s.kind != null) {
                    Episode Episode = state.currentEpisode;
                    // With no current episode there is nothing to reload. The notice has already
                    // been cleared at this point.
                    if (Episode == null) {
                        return Unit.INSTANCE;
                    }
                    // Only the exact string "dub" counts as dub. Example: language null with kind
                    // "dub" gives "en", language null with kind "sub" gives "ja", and language
                    // "fr" gives "fr" whatever the kind.
                    boolean dub = s.kind.equals("dub");
                    // The position is captured before the state changes, so the reload below
                    // resumes from the point where playback was.
                    long currentPositionMs = PlayerViewModel.getCurrentPositionMs();
                    String lang = language != null ? language : dub ? "en" : "ja";
                    PlayerViewModel.setAudioLanguage(lang);
                    Object expected;
                    String rl;
                    // Each retry rereads the flow value, so an update made by another thread
                    // between the read and the write is not lost. The new copy carries the dub
                    // flag, an empty list and the language.
                    do {
                        expected = uiStateFlow.getValue();
                        // Recomputed inside the loop with the same rule as lang, so both always
                        // agree.
                        rl = language != null ? language : dub ? "en" : "ja";
                    } while (!uiStateFlow.compareAndSet(expected,
                            UiState.copy((UiState) expected, null, null, null, null, null, null, null, null, dub, 0.0F, false,
                            null, null, null, CollectionsKt.emptyList(), null, rl, false, false, false, null, null, null, null,
                            null, null, null, false, false, false, null, false, false, false, false, false,
                            false, false, -114945, 63)));
                    // The episode number comes from the snapshot taken at the start, not from the
                    // state just written.
                    int episodeNumber = Episode.getNumber();
                    // Any earlier pending job is cancelled and cleared, so it cannot finish after
                    // the reload starts and override it.
                    Job Job = PlayerViewModel.pendingJob;
                    if (Job != null) {
                        Job.cancel(null);
                    }
                    PlayerViewModel.pendingJob = null;
                    noticeRef.element = null;
                    // Reloads the same episode at the captured position. The false, null and 120
                    // arguments are passed through unchanged.
                    PlayerViewModel.loadEpisodeWithDefaults(PlayerViewModel, episodeNumber, Long.valueOf(currentPositionMs), false, null, 120);
                } else {
                    // An embedded track is accepted only while the selected source is the default
                    // one. Otherwise the call returns with only the notice cleared.
                    if (!state.isSelectedSourceDefault()) {
                        return Unit.INSTANCE;
                    }
                    LockState lockState = (LockState) PlayerViewModel.playbackState.getValue();
                    // When nothing is cast, the track is applied locally. The state is
                    // updated first, then the subtitle tracks are refreshed and the track is
                    // selected.
                    if (!lockState.isCasting) {
                        Object expected;
                        String resolved;
                        do {
                            expected = uiStateFlow.getValue();
                            // When resolveLanguage returns null, the raw label is stored instead.
                            resolved = MediaUtils.resolveLanguage(language, label);
                        } while (!uiStateFlow.compareAndSet(expected,
                                UiState.copy((UiState) expected, null, null, null, null, null, null, null, null, false, 0.0F, false,
                                null, null, null, null, s, resolved == null ? label : resolved, false, false, false, null,
                                null, null, null, null, null, null, false, false, false, null, false, false,
                                false, false, false, false, false, -98305, 63)));
                        PlayerViewModel.updateSubtitleTracks();
                        // Resolved again with the same inputs, so the view model gets the same
                        // value that was just stored in state.
                        String audioLanguage = MediaUtils.resolveLanguage(language, label);
                        PlayerViewModel.setAudioLanguage(audioLanguage == null ? label : audioLanguage);
                        PlayerViewModel.selectTrack(s);
                        return Unit.INSTANCE;
                    }
                    // The list comes from the snapshot read at the start of the call, not from the
                    // current flow value.
                    List tracks = state.embeddedAudioTracks;
                    // While casting, only an option whose id appears in the embedded audio list is
                    // accepted. An empty or missing list ends the call with nothing changed.
                    if (tracks != null && !tracks.isEmpty()) {
                        // A plain search by id. The first option whose id equals the requested one
                        // confirms the choice.
                        Iterator it = tracks.iterator();
                        boolean online = false;
                        while (it.hasNext()) {
                            AudioTrack option = (AudioTrack) it.next();
                            if (option.id.equals(s.id)) {
                                online = true;
                                break;
                            }
                        }
                        if (!online) {
                            return Unit.INSTANCE;
                        }
                        // The Cast media status can be null. In that case mediaInfo stays null, no
                        // cast track is found, and the code below falls back to reloading the cast
                        // source.
                        MediaStatus SyncRepository = PlayerViewModel.getCastMediaInfo();
                        MediaInfo mediaInfo = SyncRepository != null ? SyncRepository.getMediaInfo() : null;
                        MediaTrack castTrack = null;
                        if (mediaInfo != null) {
                            Iterable mediaTracks = mediaInfo.getMediaTracks();
                            if (mediaTracks != null) {
                                Iterator mediaTrackIts = mediaTracks.iterator();
                                while (mediaTrackIts.hasNext()) {
                                    MediaTrack mediaTrack1 = (MediaTrack) mediaTrackIts.next();
                                    // Only media tracks of Cast type 2 are checked. A track
                                    // matches when its id equals the option's castTrackId, so an
                                    // option without a castTrackId never matches.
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
                        // Writes the same state as the local path, with the selected track and its
                        // resolved language or label.
                        Object expected;
                        String resolved;
                        do {
                            expected = uiStateFlow.getValue();
                            resolved = MediaUtils.resolveLanguage(language, label);
                        } while (!uiStateFlow.compareAndSet(expected,
                                UiState.copy((UiState) expected, null, null, null, null, null, null, null, null, false, 0.0F,
                                false, null, null, null, null, s, resolved == null ? label : resolved, false, false, false,
                                null, null, null, null, null, null, null, false, false, false, null, false,
                                false, false, false, false, false, false, -98305, 63)));
                        String audioLanguage = MediaUtils.resolveLanguage(language, label);
                        PlayerViewModel.setAudioLanguage(audioLanguage == null ? label : audioLanguage);
                        // True when no matching cast track was found, or when it is not among the
                        // active track ids. Example: active ids {3, 7} and track id 7 give false,
                        // while track id 5 gives true. A null array counts as empty, which also
                        // gives true.
                        boolean needsTrackSwitch;
                        if (castTrack != null) {
                            long[] activeTrackIds = SyncRepository.getActiveTrackIds();
                            needsTrackSwitch = !ArraysKt.contains(activeTrackIds == null ? new long[0] : activeTrackIds, castTrack.getId());
                        } else {
                            needsTrackSwitch = true;
                        }
                        // Stored on the view model because the branch at the end of this path
                        // reads it again to decide on syncCastMedia.
                        PlayerViewModel.castActive = needsTrackSwitch;
                        PlayerViewModel.isReloading = false;
                        // Records the cast track id, the current item id and the content id. It is
                        // null when there is no media info or no matching track.
                        TrackRef MediaState;
                        if (mediaInfo != null && castTrack != null) {
                            String mediaKey = mediaInfo.getContentId();
                            int streamIndex = SyncRepository.getCurrentItemId();
                            MediaState = new TrackRef(castTrack.getId(), streamIndex, mediaKey);
                        } else {
                            MediaState = null;
                        }
                        PlayerViewModel.lastMediaState = MediaState;
                        PlayerViewModel.lastTrackSelection = null;
                        if (castTrack != null) {
                            // With a matching track and a player state of 2 or 3, the tracks are
                            // synced in place, and the media is synced only when a switch is
                            // needed. Any other state, or no matching track, falls through to a
                            // full reload of the cast source.
                            int status = SyncRepository.getPlayerState();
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
            // Starts or resumes a watch session. The session may be ignored, reuse the current
            // playback, or replace the media item.
            WatchSession n = (WatchSession) p1;
            n.getClass();
            PlayerViewModel PlayerViewModel = (PlayerViewModel) receiver;
            PlayerViewModel.getClass();
            // For a resumable session with a positive position, the position must be greater than
            // the last accepted one. Example: with minPosition 5000, a position of 5000 is
            // dropped, while 6000 is accepted and raises minPosition to 6000. Non-resumable
            // sessions, and positions of 0 or less, skip this guard.
            SeekGuard SeekGuard = PlayerViewModel.seekGuard;
            SeekGuard.getClass();
            boolean i = n.getResumable();
            if (i) {
                long position = n.getPosition();
                if (position > 0L) {
                    if (position <= SeekGuard.minPosition) {
                        return Unit.INSTANCE;
                    }
                    SeekGuard.minPosition = position;
                }
            }
            // The pending job is cancelled before any of the paths below, even when the same
            // content turns out to be playing already.
            Job Job = PlayerViewModel.pendingJob;
            if (Job != null) {
                Job.cancel(null);
            }
            PlayerViewModel.pendingJob = null;
            String string = null;
            UiState state = (UiState) PlayerViewModel.uiState.getValue();
            // The anime id is null when no session is active. The match below also requires the
            // same episode number, offline source type and offline audio track key.
            WatchSession n2 = state.session;
            if (n2 != null) {
                string = n2.getAnimeId();
            }
            Episode Episode;
            if (Intrinsics.areEqual(string, n.getAnimeId()) && (Episode = state.currentEpisode) != null && Episode.getNumber() == n.getStartEpisodeNumber() && Intrinsics.areEqual(n2.getOfflineSourceType(), n.getOfflineSourceType()) && Intrinsics.areEqual(n2.getOfflineAudioTrackKey(), n.getOfflineAudioTrackKey())) {
                // For the same content, a non-resumable session leaves current playback as it is.
                if (!i) {
                    return Unit.INSTANCE;
                }
                LocalProgressStore Database = PlayerViewModel.progressStore;
                long episodeKey = PlayerViewModel.episodeKey;
                String id = n.getSoltetorId();
                int b9 = n.getAnilistId();
                int f = n.getStartEpisodeNumber();
                // If isDownloaded returns false, the media item is replaced. If it returns true,
                // playback is recorded and a refresh job is launched and stored as pendingJob, so
                // the next session start can cancel it.
                if (!((LocalProgressStore) Database).isDownloaded(episodeKey,
                    id, b9, f)) {
                    PlayerViewModel.setMediaItem(n);
                    return Unit.INSTANCE;
                }
                PlayerViewModel.recordPlayback(false);
                PlayerViewModel.pendingJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(PlayerViewModel), null, null, new ProgressRefreshJob(PlayerViewModel, n, null, (byte)0), 3);
                return Unit.INSTANCE;
            }
            // Different content, or no current episode, replaces the media item directly.
            PlayerViewModel.setMediaItem(n);
            return Unit.INSTANCE;
        } else if (kind == (byte)7) {
            // Kinds 7 and 18 behave the same way: the reaction is passed to rate after a null
            // check.
            ReactionToken reaction = (ReactionToken) p1;
            reaction.getClass();
            ((PlayerViewModel) receiver).rate(reaction);
            return Unit.INSTANCE;
        } else if (kind == (byte)8) {
            // Any boxed number is accepted. The speed goes to the player wrapper first and is then
            // stored in the UI state.
            float val = ((Number) p1).floatValue();
            PlayerViewModel PlayerViewModel = (PlayerViewModel) receiver;
            PlayerViewModel.playerWrapper.setSpeed(val);
            MutableStateFlow MutableStateFlow = PlayerViewModel.uiState;
            Object expected;
            do {
                expected = MutableStateFlow.getValue();
            } while (!MutableStateFlow.compareAndSet(expected, UiState.copy((UiState) expected, null, null, null, null, null, null, null, null, false, val, false, null, null, null, null, null, null, false, false, false, null, null, null, null, null, null, null, false, false, false, null, false, false, false, false, false, false, false, -513, 63)));
            return Unit.INSTANCE;
        } else if (kind == (byte)9) {
            // The state is written first, and then a coroutine gets the same value. Its tag byte 2
            // sets it apart from the auto-next (0) and auto-play (1) jobs.
            boolean v = ((Boolean) p1).booleanValue();
            PlayerViewModel PlayerViewModel = (PlayerViewModel) receiver;
            MutableStateFlow MutableStateFlow = PlayerViewModel.uiState;
            Object expected;
            do {
                expected = MutableStateFlow.getValue();
            } while (!MutableStateFlow.compareAndSet(expected, UiState.copy((UiState) expected, null, null, null, null, null, null, null, null, false, 0.0F, false, null, null, null, null, null, null, false, v, false, null, null, null, null, null, null, null, false, false, false, null, false, false, false, false, false, false, false, -262145, 63)));
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(PlayerViewModel), null, null, new FlagUpdateLambda(PlayerViewModel, v, null, (byte)2), 3);
            return Unit.INSTANCE;
        } else if (kind == (byte)10) {
            // Same pattern as auto-skip, with tag byte 0 on the launched job.
            boolean enabled = ((Boolean) p1).booleanValue();
            PlayerViewModel PlayerViewModel = (PlayerViewModel) receiver;
            MutableStateFlow MutableStateFlow = PlayerViewModel.uiState;
            Object expected;
            do {
                expected = MutableStateFlow.getValue();
            } while (!MutableStateFlow.compareAndSet(expected, UiState.copy((UiState) expected, null, null, null, null, null, null, null, null, false, 0.0F, false, null, null, null, null, null, null, false, false, enabled, null, null, null, null, null, null, null, false, false, false, null, false, false, false, false, false, false, false, -524289, 63)));
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(PlayerViewModel), null, null, new FlagUpdateLambda(PlayerViewModel, enabled, null, (byte)0), 3);
            return Unit.INSTANCE;
        } else if (kind == (byte)11) {
            // Switches the streaming server by name. This may flip between dub and sub so that the
            // server is in the chosen list, and then the current episode is reloaded.
            String server = (String) p1;
            server.getClass();
            PlayerViewModel PlayerViewModel = (PlayerViewModel) receiver;
            MutableStateFlow StateFlow = PlayerViewModel.playbackState;
            MutableStateFlow StateFlow3 = PlayerViewModel.uiState;
            // With no current episode loaded, the server change is ignored entirely.
            Episode Episode = ((UiState) StateFlow3.getValue()).currentEpisode;
            if (Episode == null) {
                return Unit.INSTANCE;
            }
            UiState state = (UiState) StateFlow3.getValue();
            state.getClass();
            // The starting dub choice is the current audio kind, and may be overridden just
            // below.
            boolean dub = state.dubEnabled;
            if (state.isSelectedSourceDefault()) {
                AudioTrack p = state.selectedEmbeddedAudioTrack;
                String trackLanguage;
                String audioLanguage;
                // The part before the first '-' is lowercased. A missing '-' keeps the whole
                // string. Example: "en-US" gives "en", so dub becomes true, and "ja" gives "ja",
                // so dub becomes false. Any other language keeps dubEnabled.
                if (p != null && (trackLanguage = p.language) != null) {
                    audioLanguage = StringsKt.substringBefore(trackLanguage, '-', trackLanguage).toLowerCase(Locale.ROOT);
                    audioLanguage.getClass();
                } else {
                    audioLanguage = null;
                }
                if (Intrinsics.areEqual(audioLanguage, "ja")) {
                    dub = false;
                } else if (Intrinsics.areEqual(audioLanguage, "en")) {
                    dub = true;
                }
            }
            // A null server record leaves both lists null, and they are replaced by the empty list
            // before searching.
            Server TrackLists = state.availableServers;
            List currentTracks;
            List otherTracks = null;
            if (dub) {
                currentTracks = TrackLists != null ? TrackLists.getDub() : null;
            } else {
                currentTracks = TrackLists != null ? TrackLists.getSub() : null;
            }
            if (dub) {
                if (TrackLists != null) {
                    otherTracks = TrackLists.getSub();
                }
            } else if (TrackLists != null) {
                otherTracks = TrackLists.getDub();
            }
            List empty = CollectionsKt.emptyList();
            if (currentTracks == null) {
                currentTracks = empty;
            }
            // Keep the current audio kind if it offers the server, otherwise switch when the other kind does.
            boolean found = false;
            Iterator current = currentTracks.iterator();
            while (current.hasNext()) {
                if (StringsKt.equals(((StreamServer) current.next()).name, server, true)) {
                    found = true;
                    break;
                }
            }
            // Matching ignores case. Example: with dub false and "HD-1" present only in the dub
            // list, dub flips to true. A server in neither list leaves dub unchanged.
            if (!found) {
                if (otherTracks == null) {
                    otherTracks = empty;
                }
                Iterator other = otherTracks.iterator();
                while (other.hasNext()) {
                    if (StringsKt.equals(((StreamServer) other.next()).name, server, true)) {
                        dub = !dub;
                        break;
                    }
                }
            }
            // The dub flag is written on its own first, before the position is read and the
            // casting checks run.
            Object expected;
            do {
                expected = StateFlow3.getValue();
            } while (!StateFlow3.compareAndSet(expected,
                    UiState.copy((UiState) expected, null, null, null, null, null, null, null, null, dub, 0.0F, false,
                    null, null, null, null, null, null, false, false, false, null, null, null, null, null,
                    null, null, false, false, false, null, false, false, false, false, false, false, false,
                    -257, 63)));
            // The resume position for the reload is captured after the dub update and before the
            // server state changes.
            long seedKey = PlayerViewModel.getCurrentPositionMs();
            // While casting, the latest episode and subtitle flag are remembered, and excluded
            // languages are reset for the new server.
            if (((LockState) StateFlow.getValue()).isCasting) {
                UiState latest = (UiState) StateFlow3.getValue();
                Episode DownloadInfo2 = latest.currentEpisode;
                if (DownloadInfo2 != null) {
                    int i = DownloadInfo2.getNumber();
                    boolean n2 = latest.subtitlesEnabled;
                    // Built from the latest state, not the snapshot, so it holds the episode
                    // number and subtitle flag current at this point.
                    PlayerViewModel.lastStateKey = new StateKey(i, n2);
                    PlayerViewModel.excludedLanguages.clear();
                }
            }
            // Server fallbacks are cleared on every server change, whether or not anything is
            // cast.
            PlayerViewModel.serverFallbacks.clear();
            String resolvedServer = server;
            if (((LockState) StateFlow.getValue()).isCasting) {
                // While casting, a server suited to the language may replace the requested one. The
                // user is told below when that happens.
                String castServer = PlayerViewModel.findServerForLanguage(server);
                if (castServer != null) {
                    resolvedServer = castServer;
                }
            }
            // The resolved server is the one saved, so a cast replacement becomes the stored
            // preference.
            PlayerViewModel.savePreferredServer(resolvedServer);
            // The second write stores the resolved server, writes the dub flag again and puts an
            // empty list into state.
            do {
                expected = StateFlow3.getValue();
            } while (!StateFlow3.compareAndSet(expected,
                    UiState.copy((UiState) expected, null, null, null, null, null, resolvedServer, null, null, dub, 0.0F, false, null,
                    null, null, empty, null, null, false, false, false, null, null, null, null, null, null,
                    null, false, false, false, null, false, false, false, false, false, false, false,
                    -49441, 63)));
            // The comparison is exact, so a replacement that differs only in case still triggers
            // the notice.
            if (!resolvedServer.equals(server)) {
                PlayerViewModel.notifyCastIncompatible(server, resolvedServer);
            }
            // The episode number comes from the snapshot taken at the start. The false, null and
            // 56 arguments are passed through unchanged.
            PlayerViewModel.loadEpisodeWithDefaults(PlayerViewModel, Episode.getNumber(), Long.valueOf(seedKey), false, null, 56);
            return Unit.INSTANCE;
        } else if (kind == (byte)12) {
            String chooseLang = (String) p1;
            chooseLang.getClass();
            PlayerViewModel playerViewModel = (PlayerViewModel) receiver;
            ExoPlayer engine = playerViewModel.player;
            MutableStateFlow stateFlow = playerViewModel.uiState;
            UiState uiState = (UiState) stateFlow.getValue();
            // Ignored while the player reports remote playback, or while qualities are still
            // loading.
            if (playerViewModel.playerWrapper.player.getDeviceInfo().playbackType == DeviceInfo.PLAYBACK_TYPE_REMOTE || uiState.isQualitiesLoading) {
                return Unit.INSTANCE;
            }
            // The match ignores case, and the list's own spelling is kept. Example: list ["Auto",
            // "1080p"] with input "1080P" matches "1080p". No match ends the call.
            Iterator it = uiState.availableQualities.iterator();
            String matched = null;
            while (it.hasNext()) {
                String quality = (String) it.next();
                if (StringsKt.equals(quality, chooseLang, true)) {
                    matched = quality;
                    break;
                }
            }
            String string = matched;
            if (string == null) {
                return Unit.INSTANCE;
            }
            // The quality is accepted when playback is offline, when it is exactly "Auto", or when
            // findByName finds it among the current tracks. Otherwise nothing changes.
            if (uiState.isOfflinePlayback || string.equals("Auto") || PlayerViewModel.findByName(engine.getCurrentTracks(), string) != null) {
                playerViewModel.preferredQuality = string;
                // The preferred quality is set on the view model, then passed to a coroutine with
                // tag byte 1. Tag 0 of the same job type is used by the content scale kind.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(playerViewModel), null, null, new ServerUpdateLambda(playerViewModel, string, null, (byte)1), 3);
                if (uiState.isOfflinePlayback) {
                    // Offline playback clears the track selection overrides of type 2 and stores
                    // the quality in state. Online playback instead recomputes the quality options
                    // from the current tracks.
                    TrackSelectionParameters SessionHandle = engine.getTrackSelectionParameters();
                    SessionHandle.getClass();
                    TrackSelectionParameters.Builder builder = SessionHandle.buildUpon();
                    builder.clearOverridesOfType(2);
                    engine.setTrackSelectionParameters(builder.build());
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
                playerViewModel.updateQualityOptions(engine.getCurrentTracks());
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        } else if (kind == (byte)13) {
            Track s = (Track) p1;
            PlayerViewModel PlayerViewModel = (PlayerViewModel) receiver;
            ExoPlayer engine = PlayerViewModel.player;
            MutableStateFlow StateFlow = PlayerViewModel.playbackState;
            MutableStateFlow MutableStateFlow = PlayerViewModel.uiState;
            // A null track turns subtitles off and skips everything below.
            if (s == null) {
                PlayerViewModel.setSubtitlesOn(false);
                return Unit.INSTANCE;
            }
            // While casting, formats that are not supported are refused with a message, and the
            // state is left unchanged.
            if (((LockState) StateFlow.getValue()).isCasting && !PlayerViewModel.isSupportedSubtitle(s)) {
                PlayerViewModel.messenger.tryEmit(new ErrorEvent("This subtitle format is not supported on Cast."));
                return Unit.INSTANCE;
            }
            // The lookup job runs only when a session exists and playback is online. The state
            // writes that follow run in every case that gets this far.
            UiState MutableStateFlow2 = (UiState) MutableStateFlow.getValue();
            WatchSession n2 = MutableStateFlow2.session;
            if (n2 != null) {
                String mediaId = n2.getAnimeId();
                if (!MutableStateFlow2.isOfflinePlayback) {
                    // Built from the chosen track and the selected server, and used both for the
                    // state update and for the launched job.
                    RemoteTracking Track = MediaUtils.toMatchQuery(s, MutableStateFlow2.selectedServer);
                    Object expected;
                    UiState current;
                    String subtitleLabel;
                    do {
                        expected = MutableStateFlow.getValue();
                        current = (UiState) expected;
                        // Recomputed on each retry because current changes. A null label falls
                        // back to the preferred subtitle language.
                        subtitleLabel = Track.label;
                        if (subtitleLabel == null) {
                            subtitleLabel = current.preferredSubtitleLanguage;
                        }
                    } while (!MutableStateFlow.compareAndSet(expected,
                            UiState.copy(current, null, null, null, null, null, null, null, null, false, 0.0F, false,
                            null, subtitleLabel, current.subtitlePreferences.mapTrack(Track), null, null, null, false, false, false, null, null, null,
                            null, null, null, null, false, false, false, null, false, false, false, false,
                            false, false, false, -12289, 63)));
                    // The previous job is handed to the new coroutine, and the field is then
                    // replaced by the new job.
                    Job previousJob = PlayerViewModel.trackJob;
                    PlayerViewModel.trackJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(PlayerViewModel), null, null, new MultiStepCoroutine(previousJob, PlayerViewModel, mediaId, Track, null, (byte)17), 3);
                }
            }
            // Stores the track as selected along with a true flag. This happens online, offline
            // and with no session alike.
            Object expected;
            do {
                expected = MutableStateFlow.getValue();
            } while (!MutableStateFlow.compareAndSet(expected,
                    UiState.copy((UiState) expected, null, null, null, null, null, null, null, null, false, 0.0F, true,
                    s, null, null, null, null, null, false, false, false, null, null, null, null, null,
                    null, null, false, false, false, null, false, false, false, false, false, false,
                    false, -3073, 63)));
            // Casting applies the subtitle at once. Online playback selects it. Offline
            // playback sends a session event and also dispatches it to the player wrapper.
            if (((LockState) StateFlow.getValue()).isCasting) {
                PlayerViewModel.applySubtitleNow(s);
            } else if (!((UiState) MutableStateFlow.getValue()).isOfflinePlayback) {
                PlayerViewModel.selectSubtitle(s);
            } else {
                // Offline playback re-enables track type 3, allows an undetermined text language,
                // applies the parameters to the engine and dispatches the same object to the
                // player wrapper.
                TrackSelectionParameters session = engine.getTrackSelectionParameters();
                session.getClass();
                TrackSelectionParameters.Builder builder = session.buildUpon();
                builder.setTrackTypeDisabled(3, false);
                builder.setSelectUndeterminedTextLanguage(true);
                TrackSelectionParameters event = builder.build();
                engine.setTrackSelectionParameters(event);
                PlayerViewModel.playerWrapper.dispatch(event);
            }
            return Unit.INSTANCE;
        } else if (kind == (byte)14) {
            // Kinds 14 to 17 cast the receiver to DownloadViewModel. Here the non-null string
            // becomes the query.
            String string = (String) p1;
            string.getClass();
            ((DownloadViewModel) receiver).setQuery(string);
            return Unit.INSTANCE;
        } else if (kind == (byte)15) {
            // The audio option is null-checked, then passed to selectLanguage.
            StreamAudioOption h = (StreamAudioOption) p1;
            h.getClass();
            ((DownloadViewModel) receiver).selectLanguage(h);
            return Unit.INSTANCE;
        } else if (kind == (byte)16) {
            // No null check here, so a null track is passed straight to applyFilter.
            Track s = (Track) p1;
            ((DownloadViewModel) receiver).applyFilter(s);
            return Unit.INSTANCE;
        } else if (kind == (byte)17) {
            // The id is null-checked, then removed through the view model's session cast to
            // DownloadService.
            String string = (String) p1;
            string.getClass();
            ((DownloadService) ((DownloadViewModel) receiver).session).removeDownload(string);
            return Unit.INSTANCE;
        } else if (kind == (byte)18) {
            ReactionToken reaction = (ReactionToken) p1;
            reaction.getClass();
            ((PlayerViewModel) receiver).rate(reaction);
            return Unit.INSTANCE;
        } else if (kind == (byte)19) {
            // Starting a seek clears the tracker's last timestamp and its playing flag. Ending a
            // seek leaves the tracker as it is.
            boolean seeking = ((Boolean) p1).booleanValue();
            PlayerViewModel playerViewModel = (PlayerViewModel) receiver;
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
            // The boolean is passed straight to setPlaybackLocked.
            boolean isFullscreen = ((Boolean) p1).booleanValue();
            ((PlayerViewModel) receiver).setPlaybackLocked(isFullscreen);
            return Unit.INSTANCE;
        } else if (kind == (byte)21) {
            // Nothing is written to state here. The value only goes to a coroutine with tag byte
            // 0.
            String contentScale = (String) p1;
            contentScale.getClass();
            PlayerViewModel playerViewModel = (PlayerViewModel) receiver;
            playerViewModel.getClass();
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(playerViewModel), null, null, new ServerUpdateLambda(playerViewModel, contentScale, null, (byte)0), 3);
            return Unit.INSTANCE;
        } else if (kind == (byte)22) {
            // Same pattern as auto-skip, with tag byte 1 on the launched job.
            boolean b = ((Boolean) p1).booleanValue();
            PlayerViewModel PlayerViewModel = (PlayerViewModel) receiver;
            MutableStateFlow MutableStateFlow = PlayerViewModel.uiState;
            Object expected;
            do {
                expected = MutableStateFlow.getValue();
            } while (!MutableStateFlow.compareAndSet(expected, UiState.copy((UiState) expected, null, null, null, null, null, null, null, null, false, 0.0F, false, null, null, null, null, null, null, b, false, false, null, null, null, null, null, null, null, false, false, false, null, false, false, false, false, false, false, false, -131073, 63)));
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(PlayerViewModel), null, null, new FlagUpdateLambda(PlayerViewModel, b, null, (byte)1), 3);
            return Unit.INSTANCE;
        } else if (kind == (byte)23) {
            // Passed straight to setSubtitlesOn, the same call a null subtitle track uses with
            // false.
            boolean enabled = ((Boolean) p1).booleanValue();
            ((PlayerViewModel) receiver).setSubtitlesOn(enabled);
            return Unit.INSTANCE;
        } else if (kind == (byte)24) {
            // Passed straight to setIsControlsVisible.
            boolean visible = ((Boolean) p1).booleanValue();
            ((PlayerViewModel) receiver).setIsControlsVisible(visible);
            return Unit.INSTANCE;
        } else if (kind == (byte)25) {
            // Handles a position report from playback. It may drop the report or store it as the
            // new position.
            long position = ((Number) p1).longValue();
            PlayerViewModel playerViewModel = (PlayerViewModel) receiver;
            MutableStateFlow stateFlow = playerViewModel.uiState;
            PlayerWrapper playbackPlayer = playerViewModel.playerWrapper;
            MutableStateFlow stateFlow2 = playerViewModel.playbackState;
            // When nothing is cast, reports are dropped while nothing is loaded, while loading, or
            // while a saved position for the episode is still pending.
            if (!((LockState) stateFlow2.getValue()).isCasting) {
                if (playbackPlayer.player.getMediaItemCount() == 0 || ((UiState) stateFlow.getValue()).isLoading) {
                    return Unit.INSTANCE;
                }
                Episode Episode = ((UiState) stateFlow.getValue()).currentEpisode;
                if (playerViewModel.findSavedPosition(Episode != null ? Integer.valueOf(Episode.getNumber()) : null) != null) {
                    return Unit.INSTANCE;
                }
            }
            // The duration is refreshed before the position checks, so it is updated even when the
            // report is then ignored.
            playerViewModel.setDuration(playbackPlayer.player.getDuration());
            // Negative reports are clamped. Example: -200 becomes 0.
            long numVal = Math.max(position, 0L);
            LockState lockState = (LockState) stateFlow2.getValue();
            // While casting with a track key, a report of 0 after real progress is ignored when the
            // player state is 1 and not waiting, so the stored position is not reset to the start.
            if (!(lockState.isCasting && playerViewModel.currentTrackKey != null && numVal == 0 && playerViewModel.lastPosition > 0L && playbackPlayer.player.getPlaybackState() == 1 && !((LockState) stateFlow2.getValue()).waiting)) {
                // While a seek is pending and not waiting, a report is accepted only within 5000
                // ms of the target or once elapsedRealtime reaches seekStartOffset. Example:
                // target 60000 with report 57000 is accepted, while report 10000 with no deadline
                // set is dropped.
                long seekTarget = playerViewModel.seekTarget;
                if (seekTarget != -9223372036854775807L && !((LockState) stateFlow2.getValue()).waiting) {
                    boolean arrived = Math.abs(numVal - seekTarget) <= 5000L;
                    boolean timedOut = playerViewModel.seekStartOffset > 0L && SystemClock.elapsedRealtime() >= playerViewModel.seekStartOffset;
                    if (!arrived && !timedOut) {
                        return Unit.INSTANCE;
                    }
                    // Written back to the same marker value checked above, which shows no pending
                    // seek, so later reports skip this check.
                    playerViewModel.seekTarget = -9223372036854775807L;
                    playerViewModel.seekStartOffset = 0L;
                }
                // Kept on the view model as well, because the zero-report guard above compares
                // against it.
                playerViewModel.lastPosition = numVal;
                Object expected;
                do {
                    expected = stateFlow2.getValue();
                } while (!stateFlow2.compareAndSet(expected,
                        LockState.copy((LockState) expected, false, false, false, numVal, 0L, null, false, null, false, false, null, 2039)));
            }
            return Unit.INSTANCE;
        } else if (kind == (byte)26) {
            // The number is passed straight to the view model's seekTo.
            long seekPosition = ((Number) p1).longValue();
            ((PlayerViewModel) receiver).seekTo(seekPosition);
            return Unit.INSTANCE;
        } else {
            // Reached by kind 27 and by any value not matched above. The boolean goes to
            // setPlaybackLocked.
            boolean x = ((Boolean) p1).booleanValue();
            ((PlayerViewModel) receiver).setPlaybackLocked(x);
            return Unit.INSTANCE;
        }
    }
}
