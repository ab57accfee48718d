/*
 * Routes Cast callbacks to one of several targets, chosen by the final kind byte. Kind 1 treats
 * target as a MediaItemBuilder and keeps its id queue, id-to-index map (uri), item cache
 * (metadata) and pending-id list (drmConfigBuilder) in step with queue messages. Kind 2 treats it
 * as a CastSessionHolder and turns status updates and segments into Request and Event objects on
 * the bridge's CastState. Kind 3 treats it as a DelayedUploader and calls refresh. Queue edits
 * share one order: dispatchReleasing, change the queue, rebuildIndex, notify, dispatchDestroy; any
 * id missing from the map stops the edit and calls scheduleRequest instead.
 */
package unnamed;

import android.util.Log;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

// CastCallbackDispatcher's kinds 1-3, moved out of the first commit's merged file (src/main/java/unnamed/CastCallbackDispatcher.java
// keeps kind 0, the watch view model's Cast status callback): play-services internals (the media queue's item cache, the
// session holder's status relay, a delayed uploader) that nothing in the app constructs.
final class CastCallbackDispatcherHeldKinds {
    /**
     * Picks the branch in every callback and never changes after construction. A kind that a
     * callback does not handle returns silently, except in onStatusUpdatedHeldCases, where any
     * kind other than 1 or 2 reaches the DelayedUploader cast.
     */
    public final byte kind;
    /**
     * Held as Object; its real class must match kind (MediaItemBuilder for 1, CastSessionHolder
     * for 2, DelayedUploader for 3), or the cast in the matching callback throws
     * ClassCastException.
     */
    public final Object target;
    // The constructor of kind 2 (the session holder's status relay).
    /**
     * Always builds a kind 2 dispatcher and rejects a null holder at once, rather than at the
     * first status update.
     */
    public CastCallbackDispatcherHeldKinds(CastSessionHolder castSessionHolder) {
        this.kind = 2;
        Objects.requireNonNull(castSessionHolder);
        this.target = castSessionHolder;
    }



    /**
     * Only kind 3 reacts to a stop, by refreshing its uploader. Kind 2 has its own case, but it
     * returns without acting, just like kinds 0, 1 and unknown values.
     */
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

    // onPrepared's kind 3 case.
    public final void onPreparedHeldCase() {
        // Switches on the kind field directly instead of a local copy. Any kind other than 3 falls
        // out of the switch and does nothing.
        switch (kind) {
            case 3:
                ((DelayedUploader) target).refresh();
                return;
        }
    }


    /**
     * As with stopping, pausing matters only to kind 3, which refreshes its uploader. Every other
     * kind returns without touching target.
     */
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

    /**
     * Mirrors onPaused: only kind 3 refreshes, and all other kinds return.
     */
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


    // onStatusUpdated's kinds 1-3 (and 4 and the default, the uploader).
    public final void onStatusUpdatedHeldCases() {
        switch (kind) {
            case 1:
                MediaItemBuilder mediaItemBuilder = (MediaItemBuilder) target;
                // The current position is compared with the position cached on the builder, so
                // repeated status updates for the same position cost nothing.
                long newPosition = mediaItemBuilder.getPlaybackPosition();
                // Nothing happens when the position is unchanged; a new position of 0 releases
                // without scheduling a request.
                if (newPosition != mediaItemBuilder.position) {
                    // The field is stored before release, and the zero check below reads the
                    // stored value. For example, cached 5000 and new 7000 stores 7000, releases,
                    // then schedules a request. Cached 5000 and new 0 stores 0 and releases only.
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
                // A missing media session holder gives a null status, which drops the update
                // exactly as a missing bridge holder does.
                RemoteMediaStatus mediaStatus = mediaSessionHolder != null ? mediaSessionHolder.getMediaStatus() : null;
                BridgeHolder bridgeHolder = castSessionHolder.bridgeHolder;
                if (bridgeHolder != null && mediaStatus != null) {
                    CastState castState = ((Bridge) bridgeHolder.bridge).getCastState();
                    RequestBuilder requestBuilder = new RequestBuilder();
                    // The request carries only the player state from the status, copied into it
                    // through the builder's kind field.
                    requestBuilder.kind = mediaStatus.playerState;
                    Request request = new Request(requestBuilder);
                    Request pending = castState.pendingRequest;
                    // A pending request of kind 2 is never replaced; any other pending request is
                    // overwritten by the newest status.
                    if (pending == null || pending.kind != 2) {
                        // The new request takes the cast state's current token before it is stored
                        // as the single pending request.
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
            // Kind 4 and the default also refresh an uploader. So here every kind outside 1 and 2,
            // including 0, needs a DelayedUploader target, or the cast fails.
            case 4:
                ((DelayedUploader) target).refresh();
                return;
            default:
                ((DelayedUploader) target).refresh();
                return;
        }
    }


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
                    // Each call appends one Event, built from name, start, index, duration and
                    // offset and tagged with the current token. Events pile up in
                    // castState.events, unlike requests, where the newest replaces the last.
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

    public final void onItemsSet(int[] itemIds) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                MediaItemBuilder mediaItemBuilder = (MediaItemBuilder) target;
                // The id array becomes a list so it can be compared with the current queue using
                // ArrayList.equals, which compares element by element in order. A reordering such
                // as [3, 1] against [1, 3] therefore counts as a change.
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
                // The new list itself becomes the queue. rebuildIndex runs at once, so the
                // id-to-index map matches the new queue before the release and destroy dispatches.
                mediaItemBuilder.queue = list;
                mediaItemBuilder.rebuildIndex();
                mediaItemBuilder.dispatchRelease();
                mediaItemBuilder.dispatchDestroy();
                return;
        }
    }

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
                // Inserted ids go in before the anchor's index. For example, queue [10, 20, 30]
                // with insertBeforeId 20 gives index 1, and ids [40, 50] produce [10, 40, 50, 20,
                // 30]. With insertBeforeId 0 the index is 3, and they are appended.
                MediaItemBuilder builder = (MediaItemBuilder) target;
                builder.dispatchReleasing();
                ((ArrayList) builder.queue).addAll(size, IndexUtils.toList(itemIds));
                builder.rebuildIndex();
                // The listener set is iterated while holding its own monitor, so code that also
                // locks the set cannot add or remove listeners during the walk.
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

    public final void onItemsRemoved(int[] itemIds) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                MediaItemBuilder mediaItemBuilder = (MediaItemBuilder) target;
                // Collects the queue index of each removed id. For example, ids [30, 10] in queue
                // [10, 20, 30] give [2, 0], which the sort turns into [0, 2].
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
                // The queue and the id map are left as they are on this path. Only the sorted
                // indices go to IndexUtils.reindex, followed by the cancel and destroy dispatches.
                IndexUtils.reindex(arrayList);
                mediaItemBuilder.dispatchCancel();
                mediaItemBuilder.dispatchDestroy();
                return;
        }
    }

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

    public final void onItemsUpdated(QueueItem[] items) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                // A set removes duplicate indices, e.g. the same item updated twice yields one
                // index.
                HashSet hashSet = new HashSet();
                MediaItemBuilder mediaItemBuilder = (MediaItemBuilder) target;
                // drmConfigBuilder holds the pending item ids; it is the same list that onItemsSet
                // clears when the whole queue is replaced.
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
                // The distinct indices are sorted ascending before reindexing. For example,
                // updates at indices 4, 1 and 4 give [1, 4].
                ArrayList arrayList = new ArrayList(hashSet);
                Collections.sort(arrayList);
                mediaItemBuilder.dispatchReleasing();
                IndexUtils.reindex(arrayList);
                mediaItemBuilder.dispatchCancel();
                mediaItemBuilder.dispatchDestroy();
                return;
        }
    }

    public final void onItemsReordered(ArrayList newQueue, ArrayList itemIds, int insertBeforeId) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                ArrayList indices = new ArrayList();
                if (insertBeforeId == 0) {
                    ((ArrayList) ((MediaItemBuilder) target).queue).size();
                } else {
                    // With a nonzero anchor, an empty reorder list only logs a warning through the
                    // CastLogger held in title. The loop below then has nothing to check, so
                    // newQueue is still adopted.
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
                // newQueue replaces the queue exactly as given, and rebuildIndex then maps every
                // id to its position in it.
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

    public final void onQueueCleared() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // A cleared queue changes no local state here; it only asks for a refresh through
            // scheduleRequest.
            case 1:
                ((MediaItemBuilder) target).scheduleRequest();
                return;
        }
    }
}

