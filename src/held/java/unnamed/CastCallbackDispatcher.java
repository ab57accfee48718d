package unnamed;

import com.soltetor.model.watch.Track;

import android.util.Log;
import android.util.SparseIntArray;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Forwards remote media client callbacks to the target object; {@code kind} selects how the target is handled.
 */
public final class CastCallbackDispatcher extends CastCallback {
    public final byte kind;
    public final Object target;

    /**
     * Always builds a kind 2 dispatcher and rejects a null holder at once, rather than at the
     * first status update.
     */
    public CastCallbackDispatcher(CastSessionHolder castSessionHolder) {
        this.kind = 2;
        Objects.requireNonNull(castSessionHolder);
        this.target = castSessionHolder;
    }

    /**
     * No check ties b to the type of obj; the caller must pass a matching pair.
     */
    public CastCallbackDispatcher(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void onStop() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
            case 1:
            default:
                return;
            case 2:
                return;
            case 3:
                ((DelayedUploader) target).refresh();
                return;
        }
    }

    @Override
    public final void onMediaError(MediaError mediaError) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                String errorType = mediaError.B;
                String reason = mediaError.E;
                Integer detailCode = mediaError.D;
                Log.e("WatchViewModel", "Cast media error: type=" + errorType + ", reason=" + reason + ", detail=" + detailCode);
                // ensures the error code table is initialised
                Set errorCodes = CastErrorCodes.codes;
                // Without a detail code only the log line above is written.
                if (detailCode == null) {
                    return;
                }
                int code = detailCode.intValue();
                // Keeps the leading three digits so a long detail code groups by family, e.g.
                // 104101 becomes 104 and 2100 becomes 210.
                while (code > 999) {
                    code /= 10;
                }
                // Only codes whose leading digits fall in 100 to 399 trigger a restore; larger
                // ones are logged and ignored.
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
    public final void onPrepared() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((PlayerViewModel) target).syncCastTracks();
                return;
            case 3:
                ((DelayedUploader) target).refresh();
                return;
        }
    }

    @Override
    public final void onPaused() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
            case 1:
            case 2:
            default:
                return;
            case 3:
                ((DelayedUploader) target).refresh();
                return;
        }
    }

    @Override
    public final void onResumed() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
            case 1:
            case 2:
            default:
                return;
            case 3:
                ((DelayedUploader) target).refresh();
                return;
        }
    }

    @Override
    public final void onStatusUpdated() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Tracks and duration are synced before the player state is examined, and
            // reportPlaybackState runs last on every path, including a null status.
            case 0:
                PlayerViewModel playerViewModel = (PlayerViewModel) target;
                playerViewModel.syncCastTracks();
                RemoteMediaStatus castMediaInfo = playerViewModel.getCastMediaInfo();
                MediaInfo mediaInfo;
                playerViewModel.setDuration(castMediaInfo != null && (mediaInfo = castMediaInfo.mediaInfo) != null ? mediaInfo.F : null);
                AtomicRef atomicRef = playerViewModel.uiState;
                RemoteMediaStatus currentStatus = playerViewModel.getCastMediaInfo();
                if (currentStatus != null) {
                    switch (currentStatus.playerState) {
                        case 1:
                            // Idle reason 4 restores playback whatever castActive holds.
                            if (currentStatus.idleReason == 4) {
                                playerViewModel.restoreCastPlayback(false);
                            } else if (!playerViewModel.castActive) {
                                PlaybackPosition trackKey = playerViewModel.currentTrackKey;
                                // The idle handling below runs only when the last seek matches the
                                // current track position, both of which may be null and then count
                                // as equal.
                                if (ObjectUtils2.areEqual(playerViewModel.lastSeekMs, trackKey != null ? Long.valueOf(trackKey.position) : null)) {
                                    int idleReason = currentStatus.idleReason;
                                    if (idleReason == 2 || idleReason == 1) {
                                        ChannelSignal channelSignal = playerViewModel.positionJob;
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
                            Track track = TypeUtils.findPreferredTrack(((UiState) atomicRef.getValue()).preferredAudioLanguage, list);
                            Long trackId = track != null ? track.id : null;
                            // While a switch is still pending, a playing or paused status that
                            // lacks the preferred track is ignored, so castActive stays set until
                            // the receiver reports that track.
                            if (playerViewModel.castActive && trackId != null) {
                                long[] trackIds = currentStatus.activeTrackIds;
                                if (!ArrayUtils.contains(trackIds != null ? trackIds : new long[0], trackId.longValue())) {
                                    break;
                                }
                            }
                            playerViewModel.castActive = false;
                            PlaybackPosition playbackPosition = playerViewModel.currentTrackKey;
                            playerViewModel.lastSeekMs = playbackPosition != null ? Long.valueOf(playbackPosition.position) : null;
                            // Only player state 2 counts as autoplay; state 3 clears it.
                            playerViewModel.autoplay = currentStatus.playerState == 2;
                            ChannelSignal job = playerViewModel.positionJob;
                            if (job != null) {
                                job.cancel(null);
                            }
                            playerViewModel.positionJob = null;
                            break;
                        case 4:
                        case 5:
                            playerViewModel.syncCastMedia();
                            break;
                    }
                }
                playerViewModel.reportPlaybackState();
                return;
            case 1:
                MediaItemBuilder mediaItemBuilder = (MediaItemBuilder) target;
                long newPosition = mediaItemBuilder.getPlaybackPosition();
                // Nothing happens when the position is unchanged; a new position of 0 releases
                // without scheduling a request.
                if (newPosition != mediaItemBuilder.position) {
                    mediaItemBuilder.position = newPosition;
                    mediaItemBuilder.release();
                    if (mediaItemBuilder.position != 0) {
                        mediaItemBuilder.scheduleRequest();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                CastSessionHolder castSessionHolder = (CastSessionHolder) target;
                MediaSessionHolder mediaSessionHolder = castSessionHolder.mediaSessionHolder;
                RemoteMediaStatus mediaStatus = mediaSessionHolder != null ? mediaSessionHolder.getMediaStatus() : null;
                BridgeHolder bridgeHolder = castSessionHolder.bridgeHolder;
                if (bridgeHolder != null && mediaStatus != null) {
                    CastState castState = ((Bridge) bridgeHolder.bridge).getCastState();
                    RequestBuilder requestBuilder = new RequestBuilder();
                    requestBuilder.kind = mediaStatus.playerState;
                    Request request = new Request(requestBuilder);
                    Request pending = castState.pendingRequest;
                    // A pending request of kind 2 is never replaced; any other pending request is
                    // overwritten by the newest status.
                    if (pending == null || pending.kind != 2) {
                        request.token = castState.token;
                        castState.pendingRequest = request;
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ((DelayedUploader) target).refresh();
                return;
            case 4:
                ((DelayedUploader) target).refresh();
                return;
            default:
                ((DelayedUploader) target).refresh();
                return;
        }
    }

    @Override
    public final void onSegmentAdded(String name, long start, int index, long duration, long offset) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Only kind 2 records segments, and only while a bridge is attached.
            case 2:
                CastSessionHolder castSessionHolder = (CastSessionHolder) target;
                BridgeHolder bridgeHolder = castSessionHolder.bridgeHolder;
                if (bridgeHolder != null) {
                    CastState castState = ((Bridge) bridgeHolder.bridge).getCastState();
                    EventBuilder eventBuilder = new EventBuilder(name);
                    eventBuilder.start = start;
                    eventBuilder.index = index;
                    eventBuilder.duration = duration;
                    eventBuilder.offset = offset;
                    Event event = new Event(eventBuilder);
                    event.token = castState.token;
                    castState.events.add(event);
                    break;
                }
                break;
        }
    }

    @Override
    public final void onItemsSet(int[] itemIds) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                MediaItemBuilder mediaItemBuilder = (MediaItemBuilder) target;
                ArrayList list = IndexUtils.toList(itemIds);
                // An identical id list is a no-op, so repeated notifications do not reset cache
                // and listeners.
                if (((ArrayList) mediaItemBuilder.queue).equals(list)) {
                    return;
                }
                // The cache and pending list are cleared before the queue is replaced, so nothing
                // keyed by an old id outlives it.
                mediaItemBuilder.dispatchReleasing();
                ((ItemCache) mediaItemBuilder.metadata).evictAll();
                ((ArrayList) mediaItemBuilder.drmConfigBuilder).clear();
                mediaItemBuilder.queue = list;
                mediaItemBuilder.rebuildIndex();
                mediaItemBuilder.dispatchRelease();
                mediaItemBuilder.dispatchDestroy();
                return;
        }
    }

    @Override
    public final void onItemsInserted(int[] itemIds, int insertBeforeId) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                MediaItemBuilder mediaItemBuilder = (MediaItemBuilder) target;
                // An insertBeforeId of 0 appends at the end; otherwise the position comes from the
                // id-to-index map, where -1 means an unknown id.
                int size = insertBeforeId == 0 ? ((ArrayList) mediaItemBuilder.queue).size() : ((SparseIntArray) mediaItemBuilder.uri).get(insertBeforeId, -1);
                // An unknown anchor means local state is out of step, so a full refresh is
                // requested instead of patching.
                if (size == -1) {
                    mediaItemBuilder.scheduleRequest();
                    return;
                }
                MediaItemBuilder builder = (MediaItemBuilder) target;
                builder.dispatchReleasing();
                ((ArrayList) builder.queue).addAll(size, IndexUtils.toList(itemIds));
                builder.rebuildIndex();
                Set set = (Set) builder.listeners;
                synchronized (set) {
                    Iterator it = set.iterator();
                    while (it.hasNext()) {
                        ((Listener) it.next()).getClass();
                    }
                }
                builder.dispatchDestroy();
                break;
        }
    }

    @Override
    public final void onItemsRemoved(int[] itemIds) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                MediaItemBuilder mediaItemBuilder = (MediaItemBuilder) target;
                ArrayList arrayList = new ArrayList();
                // Any one unknown id abandons the whole batch for a refresh; cache entries removed
                // for earlier ids stay removed.
                for (int itemId : itemIds) {
                    ((ItemCache) mediaItemBuilder.metadata).remove(itemId);
                    int index = ((SparseIntArray) mediaItemBuilder.uri).get(itemId, -1);
                    if (index == -1) {
                        mediaItemBuilder.scheduleRequest();
                        return;
                    }
                    arrayList.add(Integer.valueOf(index));
                }
                // Indices are sorted so reindexing sees ascending positions whatever order the ids
                // arrived in.
                Collections.sort(arrayList);
                mediaItemBuilder.dispatchReleasing();
                IndexUtils.reindex(arrayList);
                mediaItemBuilder.dispatchCancel();
                mediaItemBuilder.dispatchDestroy();
                return;
        }
    }

    @Override
    public final void onItemsRemovedByIds(int[] itemIds) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                ArrayList arrayList = new ArrayList();
                for (int itemId : itemIds) {
                    MediaItemBuilder mediaItemBuilder = (MediaItemBuilder) target;
                    ((ItemCache) mediaItemBuilder.metadata).remove(itemId);
                    SparseIntArray sparseIntArray = (SparseIntArray) mediaItemBuilder.uri;
                    int index = sparseIntArray.get(itemId, -1);
                    if (index == -1) {
                        mediaItemBuilder.scheduleRequest();
                        return;
                    } else {
                        // Ids are deleted from the map as they are found, so an abort part way
                        // leaves earlier ids already unmapped before the refresh.
                        sparseIntArray.delete(itemId);
                        arrayList.add(Integer.valueOf(index));
                    }
                }
                // An empty id array notifies no one.
                if (arrayList.isEmpty()) {
                    return;
                }
                Collections.sort(arrayList);
                MediaItemBuilder builder = (MediaItemBuilder) target;
                builder.dispatchReleasing();
                ((ArrayList) builder.queue).removeAll(IndexUtils.toList(itemIds));
                builder.rebuildIndex();
                IndexUtils.reindex(arrayList);
                Set set = (Set) builder.listeners;
                synchronized (set) {
                    Iterator it = set.iterator();
                    while (it.hasNext()) {
                        ((Listener) it.next()).getClass();
                    }
                }
                builder.dispatchDestroy();
                break;
        }
    }

    @Override
    public final void onItemsUpdated(QueueItem[] items) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                // A set removes duplicate indices, e.g. the same item updated twice yields one
                // index.
                HashSet hashSet = new HashSet();
                MediaItemBuilder mediaItemBuilder = (MediaItemBuilder) target;
                ArrayList pendingIds = (ArrayList) mediaItemBuilder.drmConfigBuilder;
                SparseIntArray sparseIntArray = (SparseIntArray) mediaItemBuilder.uri;
                // Ids still pending from an earlier pass are merged below and then cleared, so
                // each is reported once.
                pendingIds.clear();
                for (QueueItem item : items) {
                    int itemId = item.itemId;
                    ((ItemCache) mediaItemBuilder.metadata).put(itemId, item);
                    int index = sparseIntArray.get(itemId, -1);
                    if (index == -1) {
                        mediaItemBuilder.scheduleRequest();
                        return;
                    }
                    hashSet.add(Integer.valueOf(index));
                }
                Iterator it = pendingIds.iterator();
                while (it.hasNext()) {
                    // Pending ids with no current index are skipped without a refresh, unlike the
                    // updated items above.
                    int pendingIndex = sparseIntArray.get(((Number) it.next()).intValue(), -1);
                    if (pendingIndex != -1) {
                        hashSet.add(Integer.valueOf(pendingIndex));
                    }
                }
                pendingIds.clear();
                ArrayList arrayList = new ArrayList(hashSet);
                Collections.sort(arrayList);
                mediaItemBuilder.dispatchReleasing();
                IndexUtils.reindex(arrayList);
                mediaItemBuilder.dispatchCancel();
                mediaItemBuilder.dispatchDestroy();
                return;
        }
    }

    @Override
    public final void onItemsReordered(ArrayList newQueue, ArrayList itemIds, int insertBeforeId) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                ArrayList indices = new ArrayList();
                if (insertBeforeId == 0) {
                    ((ArrayList) ((MediaItemBuilder) target).queue).size();
                } else {
                    if (itemIds.isEmpty()) {
                        Object[] args = new Object[0];
                        CastLogger logger = (CastLogger) ((MediaItemBuilder) target).title;
                        Log.w(logger.tag, logger.format("Received a Queue Reordered message with an empty reordered items IDs list.", args));
                    } else {
                        MediaItemBuilder mediaItemBuilder = (MediaItemBuilder) target;
                        SparseIntArray sparseIntArray = (SparseIntArray) mediaItemBuilder.uri;
                        if (sparseIntArray.get(insertBeforeId, -1) == -1) {
                            sparseIntArray.get(((Number) itemIds.get(0)).intValue(), -1);
                        }
                    }
                }
                Iterator it = itemIds.iterator();
                while (it.hasNext()) {
                    int itemId = ((Number) it.next()).intValue();
                    int index = ((SparseIntArray) ((MediaItemBuilder) target).uri).get(itemId, -1);
                    // Every reordered id must be known locally; otherwise the new queue is not
                    // adopted and a refresh is requested.
                    if (index == -1) {
                        ((MediaItemBuilder) target).scheduleRequest();
                        return;
                    }
                    indices.add(Integer.valueOf(index));
                }
                MediaItemBuilder builder = (MediaItemBuilder) target;
                builder.dispatchReleasing();
                builder.queue = newQueue;
                builder.rebuildIndex();
                Set set = (Set) builder.listeners;
                synchronized (set) {
                    Iterator listenerIterator = set.iterator();
                    while (listenerIterator.hasNext()) {
                        ((Listener) listenerIterator.next()).getClass();
                    }
                }
                builder.dispatchDestroy();
                return;
        }
    }

    @Override
    public final void onQueueCleared() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                ((MediaItemBuilder) target).scheduleRequest();
                return;
        }
    }
}
