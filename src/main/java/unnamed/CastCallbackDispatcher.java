/*
 * Reacts to Cast remote media client events for a player view model. Errors and idle-with-error
 * states call restoreCastPlayback(false), and metadata and status changes resync tracks. Status
 * changes also update the duration, the position job and castActive, then report playback state.
 * Each handler acts only when kind is 0, casting the stored target to PlayerViewModel.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Forwards remote media client callbacks to the target object; {@code kind} selects how the target is handled.
 */
public final class CastCallbackDispatcher extends RemoteMediaClient.Callback {
    /**
     * Only 0 has handling in the callbacks below; any other value makes every callback do nothing.
     */
    public final byte kind;
    public final Object target;

    /**
     * obj is stored untyped and cast only when a kind 0 callback fires, so a wrong type fails at
     * that point rather than here.
     */
    public CastCallbackDispatcher(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void onMediaError(MediaError mediaError) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                String errorType = mediaError.getType();
                String reason = mediaError.getReason();
                Integer detailCode = mediaError.getDetailedErrorCode();
                Log.e("WatchViewModel", "Cast media error: type=" + errorType + ", reason=" + reason + ", detail=" + detailCode);
                // Without a detailed code, the error is only logged.
                if (detailCode == null) {
                    return;
                }
                int code = detailCode.intValue();
                // Drops trailing digits until at most three remain; for example, 104201 becomes
                // 104, which falls in 100 to 399 and restores playback. A code that ends up 400 or
                // above, or below 100, is ignored.
                while (code > 999) {
                    code /= 10;
                }
                if (100 <= code && code < 400) {
                    ((PlayerViewModel) target).restoreCastPlayback(false);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onMetadataUpdated() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((PlayerViewModel) target).syncCastTracks();
                return;
        }
    }
    @Override
    public final void onStatusUpdated() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                PlayerViewModel playerViewModel = (PlayerViewModel) target;
                playerViewModel.syncCastTracks();
                MediaStatus castMediaInfo = playerViewModel.getCastMediaInfo();
                MediaInfo mediaInfo;
                // Duration is the stream duration of the current media info, or null when there is
                // no status or no media info.
                playerViewModel.setDuration(castMediaInfo != null && (mediaInfo = castMediaInfo.getMediaInfo()) != null ? Long.valueOf(mediaInfo.getStreamDuration()) : null);
                MutableStateFlow atomicRef = playerViewModel.uiState;
                MediaStatus currentStatus = playerViewModel.getCastMediaInfo();
                if (currentStatus != null) {
                    // Player state values follow MediaStatus: 1 idle, 2 playing, 3 paused, 4
                    // buffering, 5 loading. A null status skips straight to reportPlaybackState.
                    switch (currentStatus.getPlayerState()) {
                        case 1:
                            // Idle reason 4 is an error and is handled like a media error.
                            // Otherwise, when castActive is false and the last seek equals the
                            // current snapshot position, a finished (1) or canceled (2) idle
                            // cancels and clears the position job.
                            if (currentStatus.getIdleReason() == 4) {
                                playerViewModel.restoreCastPlayback(false);
                            } else if (!playerViewModel.castActive) {
                                ProgressSnapshot trackKey = playerViewModel.currentTrackKey;
                                if (Intrinsics.areEqual(playerViewModel.lastSeekMs, trackKey != null ? Long.valueOf(trackKey.position) : null)) {
                                    int idleReason = currentStatus.getIdleReason();
                                    if (idleReason == 2 || idleReason == 1) {
                                        Job channelSignal = playerViewModel.positionJob;
                                        if (channelSignal != null) {
                                            channelSignal.cancel(null);
                                        }
                                        playerViewModel.positionJob = null;
                                        playerViewModel.castActive = false;
                                    }
                                }
                            }
                            break;
                        case 2:
                        case 3:
                            List list = ((UiState) atomicRef.getValue()).embeddedAudioTracks;
                            AudioTrack track = MediaUtils.findPreferredTrack(((UiState) atomicRef.getValue()).preferredAudioLanguage, list);
                            Long trackId = track != null ? track.castTrackId : null;
                            // While castActive is set and the preferred audio track has a cast id,
                            // the update is skipped until that id appears among the active track
                            // ids. A null id array counts as empty, so the update keeps being
                            // skipped.
                            if (playerViewModel.castActive && trackId != null) {
                                long[] trackIds = currentStatus.getActiveTrackIds();
                                if (!ArraysKt.contains(trackIds != null ? trackIds : new long[0], trackId.longValue())) {
                                    break;
                                }
                            }
                            // Once the track has settled, the snapshot position becomes
                            // lastSeekMs, and autoplay is true only for playing (state 2), not
                            // paused.
                            playerViewModel.castActive = false;
                            ProgressSnapshot playbackPosition = playerViewModel.currentTrackKey;
                            playerViewModel.lastSeekMs = playbackPosition != null ? Long.valueOf(playbackPosition.position) : null;
                            playerViewModel.autoplay = currentStatus.getPlayerState() == 2;
                            Job job = playerViewModel.positionJob;
                            if (job != null) {
                                job.cancel(null);
                            }
                            playerViewModel.positionJob = null;
                            break;
                        case 4:
                        case 5:
                            // Buffering and loading resync the cast media instead.
                            playerViewModel.syncCastMedia();
                            break;
                    }
                }
                // Runs for every kind 0 status update, whatever the state and even for a null
                // status.
                playerViewModel.reportPlaybackState();
                return;
        }
    }
}
