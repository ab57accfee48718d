/*
 * Assembles a MediaSource from builder parts; when its fields hold queue objects instead, it
 * tracks a cast media queue. That queue role covers item ids and their index map, a pending queue
 * request, the playback position and change listeners. build, setTracks and setUri read the fields
 * as builder parts, while release, scheduleRequest, rebuildIndex, getPlaybackPosition and the
 * dispatch methods cast the same fields to queue types, so one instance can serve only one role
 * without a ClassCastException. For example, build treats uri as a Uri and queue as a cache key
 * string, while rebuildIndex treats uri as a SparseIntArray and queue as a list of ids.
 */
package unnamed;

import com.soltetor.model.MediaSource;

import android.net.Uri;
import android.util.SparseIntArray;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

// The same fields serve both the media item builder and the cast queue state.
public final class MediaItemBuilder {

    public long position;
    public Object adsConfiguration;
    public Object drmConfig;
    public Object listeners;
    public Object title;
    public Object mediaMetadata;
    public Object liveConfiguration;
    public Object uri;
    public Object metadata;
    public Object session;
    public Object drmConfigBuilder;
    public Object tracks;
    public Serializable queue;

    /**
     * Fills the builder defaults: empty tracks, item list and listener set, fresh metadata, DRM
     * and live configuration builders, and a fixed starting position.
     */
    public MediaItemBuilder() {
        this.metadata = new MetadataBuilder();
        this.drmConfigBuilder = new DrmConfigBuilder();
        this.tracks = Collections.EMPTY_LIST;
        this.mediaMetadata = ImmutableItems.EMPTY;
        this.liveConfiguration = new LiveConfigBuilder();
        this.listeners = ListenerSet.EMPTY;
        this.position = -9223372036854775807L;
    }

    /**
     * Leaves every field null and position at 0, so scheduleRequest does nothing until position is
     * changed.
     */
    public MediaItemBuilder(int i) {
    }

    public final MediaSource build() {
        // A license URI is accepted only together with a DRM uuid.
        Mapper.checkState(((DrmConfigBuilder) this.drmConfigBuilder).licenseUri == null || (((DrmConfigBuilder) this.drmConfigBuilder).uuid != null));
        MediaItem2 localConfig;
        Uri itemUri = (Uri) this.uri;
        // Without a uri there is no local configuration. With one, a DrmConfig is added only when
        // a uuid is set.
        if (itemUri != null) {
            String mimeType = (String) this.session;
            DrmConfig drm = null;
            if (((DrmConfigBuilder) this.drmConfigBuilder).uuid != null) {
                DrmConfigBuilder drmConfigBuilder = (DrmConfigBuilder) this.drmConfigBuilder;
                drm = new DrmConfig(drmConfigBuilder);
            }
            AdsConfig ads = (AdsConfig) this.drmConfig;
            List<?> trackList = (List<?>) this.tracks;
            String cacheKey = (String) this.queue;
            ItemList items = (ItemList) this.mediaMetadata;
            long itemPosition = this.position;

            localConfig = new MediaItem2(itemUri, mimeType, drm, ads, trackList, cacheKey, items, itemPosition);
        } else {
            localConfig = null;
        }

        Object defaultValue = MediaSource.DEFAULT;

        String itemTitle = (String) this.title;
        // A missing title becomes an empty string and missing constants become Constants.EMPTY, so
        // MediaSource always receives non-null values for these two.
        if (itemTitle == null) {
            itemTitle = "";
        }
        Metadata itemMetadata = new Metadata((MetadataBuilder) this.metadata);

        LiveConfiguration live = new LiveConfiguration((LiveConfigBuilder) this.liveConfiguration);
        Constants constants = (Constants) this.adsConfiguration;

        if (constants == null) {
            constants = Constants.EMPTY;
        }

        ListenerSet listenerSet = (ListenerSet) this.listeners;
        return new MediaSource(itemTitle, itemMetadata, localConfig, live, constants, listenerSet);
    }

    public final void setTracks(List<?> newTracks) {
        // The list is copied before being wrapped, so later changes to the caller's list do not
        // show here. Null and empty both give EMPTY_LIST.
        if (newTracks != null && !newTracks.isEmpty()) {
            this.tracks = Collections.unmodifiableList(new ArrayList<>(newTracks));
        } else {
            this.tracks = Collections.EMPTY_LIST;
        }

    }

    public final void setUri(String value) {
        Uri parsed;
        // Null clears the uri instead of being parsed.
        if (value == null) {
            parsed = null;
        } else {
            parsed = Uri.parse(value);
        }

        this.uri = parsed;
    }

    /**
     * Listeners get dispatchReleasing before any state is cleared. Both pending results then have
     * b() called and are dropped, and only after that do dispatchRelease and dispatchDestroy run.
     */
    public final void release() {
        this.dispatchReleasing();
        ((ArrayList) this.queue).clear();
        ((SparseIntArray) this.uri).clear();
        ((ItemCache) this.metadata).evictAll();
        ((ArrayList) this.drmConfigBuilder).clear();
        ((MainHandler) this.mediaMetadata).removeCallbacks((RefreshRunnable) this.drmConfig);
        ((ArrayDeque) this.tracks).clear();
        BasePendingResult liveConfiguration = (BasePendingResult) this.liveConfiguration;
        if (liveConfiguration != null) {
            liveConfiguration.b();
            this.liveConfiguration = null;
        }

        liveConfiguration = (BasePendingResult) this.adsConfiguration;
        if (liveConfiguration != null) {
            liveConfiguration.b();
            this.adsConfiguration = null;
        }

        this.dispatchRelease();
        this.dispatchDestroy();
    }

    public final void scheduleRequest() {
        // Must run on the main thread. It acts only when position is nonzero and no request is
        // already stored in liveConfiguration.
        Collect.checkMainThread();
        if (this.position != 0L) {
            BasePendingResult pending = (BasePendingResult) this.liveConfiguration;
            if (pending == null) {
                if (pending != null) {
                    pending.b();
                    this.liveConfiguration = null;
                }

                pending = (BasePendingResult) this.adsConfiguration;
                if (pending != null) {
                    pending.b();
                    this.adsConfiguration = null;
                }

                MediaSessionHolder session = (MediaSessionHolder) this.session;
                session.getClass();
                Collect.checkMainThread();
                // Without a media session a failed result is used; otherwise a QueueRequest is
                // submitted. Either result is stored in liveConfiguration, which stops further
                // requests until it is cleared, and a QueueResultCallback is registered on it
                // through g.
                if (!session.hasMediaSession()) {
                    pending = MediaSessionHolder.createFailedResult();
                } else {
                    QueueRequest request = new QueueRequest(session, (byte) 2);
                    MediaSessionHolder.submit(request);
                    pending = request;
                }

                this.liveConfiguration = pending;
                pending.g(new QueueResultCallback(this, (byte) 1));
            }
        }

    }

    /**
     * Maps each queue item id to its position. A repeated id keeps its last position, so the queue
     * [7, 3, 7] maps 7 to 2 and 3 to 1.
     */
    public final void rebuildIndex() {
        SparseIntArray indexMap = (SparseIntArray) this.uri;
        indexMap.clear();

        for (int index = 0; index < ((ArrayList) this.queue).size(); index++) {
            indexMap.put((Integer) ((ArrayList) this.queue).get(index), index);
        }

    }

    /**
     * Returns 0 when there is no status. For player state 1, idle reason 2 gives the position only
     * for stream type 2. Reasons 1 and 3 give it only when repeat mode is nonzero, and any other
     * reason gives 0. Any other player state gives the position. A missing media info counts as
     * stream type -1.
     */
    public final long getPlaybackPosition() {
        PlaybackStatus playbackState = ((MediaSessionHolder) this.session).getStatus();
        if (playbackState != null) {
            MediaInfo mediaInfo = playbackState.mediaInfo;
            int streamType = mediaInfo == null ? -1 : mediaInfo.C;
            int playerState = playbackState.playerState;
            int idleReason = playbackState.idleReason;
            int repeatMode = playbackState.repeatMode;
            if (playerState == 1) {
                if (idleReason != 1) {
                    if (idleReason == 2) {
                        if (streamType == 2) {
                            return playbackState.position;
                        }
                        return 0L;
                    }
                    if (idleReason != 3) {
                        return 0L;
                    }
                }
                if (repeatMode == 0) {
                    return 0L;
                }
            }
            return playbackState.position;
        }
        return 0L;
    }

    public final void dispatchReleasing() {
        Set listenerSet = (Set) this.listeners;
        // Iteration holds the set's monitor, so any other code that locks the same set waits until
        // the loop ends.
        synchronized (listenerSet) {
            for (QueueListener listener : (Set<QueueListener>) listenerSet) {
                listener.getClass();
            }
        }
    }

    public final void dispatchDestroy() {
        Set listenerSet = (Set) this.listeners;
        // For each listener, the owner is refreshed first and only then does its notifier report
        // the change.
        synchronized (listenerSet) {
            for (QueueListener listener : (Set<QueueListener>) listenerSet) {
                ListenerOwner owner = listener.owner;
                owner.refresh();
                owner.notifier.notifyChanged();
            }
        }
    }

    public final void dispatchRelease() {
        Set listenerSet = (Set) this.listeners;
        synchronized (listenerSet) {
            for (QueueListener listener : (Set<QueueListener>) listenerSet) {
                listener.getClass();
            }
        }
    }

    public final void dispatchCancel() {
        Set listenerSet = (Set) this.listeners;
        synchronized (listenerSet) {
            for (QueueListener listener : (Set<QueueListener>) listenerSet) {
                listener.getClass();
            }
        }
    }
}
