/*
 * Combines a download state, a download list, a target id, a sync tag and an entry map into a
 * DownloadScreenState. invoke copies its six arguments into a fresh instance and runs
 * invokeSuspend at once, and that body has no suspension point. The body resolves the current
 * entry and groups the matching downloads by episode number into progress summaries. It keeps only
 * the active or deleting ones, and for bulk entries it adds pending placeholders for episodes not
 * yet tracked.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DownloadStatesSuspendLambda extends SuspendLambda implements Function6 {
    /**
     * Inputs of one invocation, set by invoke before invokeSuspend reads them.
     */
    public DownloadState state;
    public List downloads;
    public int targetId;
    public String syncTag;
    public Map entries;
    /**
     * Supplies rawValue, used as the fallback entry key and as part of the download filter.
     */
    public final DownloadViewModel owner;

    public DownloadStatesSuspendLambda(DownloadViewModel downloadViewModel, Continuation continuation) {
        super(6, continuation);
        this.owner = downloadViewModel;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
        DownloadState downloadState = (DownloadState) arg1;
        List list = (List) arg2;
        int n = ((Number) arg3).intValue();
        String tagSync = (String) arg4;
        Map map = (Map) arg5;
        Continuation continuation = (Continuation) arg6;
        DownloadStatesSuspendLambda downloadStatesSuspendLambda = new DownloadStatesSuspendLambda(owner, continuation);
        downloadStatesSuspendLambda.state = downloadState;
        downloadStatesSuspendLambda.downloads = list;
        downloadStatesSuspendLambda.targetId = n;
        downloadStatesSuspendLambda.syncTag = tagSync;
        downloadStatesSuspendLambda.entries = map;
        return downloadStatesSuspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        String rawValue = this.owner.rawValue;
        DownloadState downloadState = this.state;
        List list = this.downloads;
        int n = this.targetId;
        String string = this.syncTag;
        Map map = this.entries;
        // The incoming result is checked first, so a failure is rethrown before any state is
        // built.
        ResultUtils.throwOnFailure(object);
        TrackSelection selection = downloadState.selection;
        String key;
        // Example: with no selection, or with a selected track that has no key, the lookup uses
        // owner.rawValue.
        if (selection == null || (key = selection.track.getKey()) == null) {
            key = rawValue;
        }
        DownloadEntry entry = (DownloadEntry) map.get(key);
        if (entry == null) {
            // fall back to the first entry whose source id matches the requested one
            Iterator iterator = map.values().iterator();
            while (true) {
                Object next;
                if (iterator.hasNext()) {
                    next = iterator.next();
                    DownloadEntry candidate = (DownloadEntry) next;
                    // A targetId of 0 or less matches nothing, leaving entry null.
                    if (n <= 0 || candidate.source.id != n) {
                        continue;
                    }
                } else {
                    next = null;
                }
                entry = (DownloadEntry) next;
                break;
            }
        }
        // Calling getClass throws NullPointerException on a null list or rawValue before the
        // pipeline starts.
        list.getClass();
        rawValue.getClass();
        SequenceAdapter sequence = new SequenceAdapter(list, (byte) 1);
        // Only downloads that pass the predicate built from rawValue and targetId reach the
        // grouping.
        KeyedPredicate predicate = new KeyedPredicate(rawValue, n, (byte) 1);
        FilteredSequence filtered = new FilteredSequence(sequence, true, predicate);
        // The LinkedHashMap keeps episodes in the order they are first met, and that order carries
        // through to the returned map.
        LinkedHashMap grouped = new LinkedHashMap<>();
        FilteredSequenceIterator filteredIterator = new FilteredSequenceIterator(filtered);
        while (filteredIterator.hasNext()) {
            Object next = filteredIterator.next();
            Integer number = ((EpisodeDownload) next).episode.number;
            Object group = grouped.get(number);
            if (group == null) {
                group = new ArrayList<>();
                grouped.put(number, group);
            }
            ((List) group).add(next);
        }
        // The output map is pre-sized for one summary per episode group.
        LinkedHashMap map2 = new LinkedHashMap<>(CollectionCapacity.mapCapacity(grouped.size()));
        for (Map.Entry groupEntry : (Set<Map.Entry>) grouped.entrySet()) {
            Object groupKey = groupEntry.getKey();
            List list2 = (List) groupEntry.getValue();
            ArrayList list3 = new ArrayList<>();
            Iterator itemIterator = list2.iterator();
            while (itemIterator.hasNext()) {
                Object item = itemIterator.next();
                DownloadState2 itemState = ((EpisodeDownload) item).state;
                // Only running, pending, QUEUED or RESTARTING items take part in choosing the
                // leading download.
                if (!itemState.isRunning() && !itemState.isPending() && itemState != DownloadState2.QUEUED && itemState != DownloadState2.RESTARTING) {
                    continue;
                }
                list3.add(item);
            }
            ArrayList downloading = new ArrayList<>();
            int size = list3.size();
            int index = 0;
            while (index < size) {
                Object item = list3.get(index);
                index++;
                if (((EpisodeDownload) item).state == DownloadState2.DOWNLOADING) {
                    downloading.add(item);
                }
            }
            // the item with the highest progress, preferring ones that are downloading
            Iterator iterator3 = downloading.iterator();
            Object next3;
            if (!iterator3.hasNext()) {
                next3 = null;
            } else {
                next3 = iterator3.next();
                if (iterator3.hasNext()) {
                    float f = ((EpisodeDownload) next3).percentDownloaded;
                    do {
                        Object next4 = iterator3.next();
                        float f2 = ((EpisodeDownload) next4).percentDownloaded;
                        // The strict comparison keeps the first item on ties. Example: DOWNLOADING
                        // items at 40 and 70 plus a QUEUED item at 90 lead with the 70 one, since
                        // other active items are considered only when nothing is downloading.
                        if (Float.compare(f, f2) < 0) {
                            next3 = next4;
                            f = f2;
                        }
                    } while (iterator3.hasNext());
                }
            }
            EpisodeDownload leading = (EpisodeDownload) next3;
            // Falls back to the active item with the highest progress when none is DOWNLOADING;
            // with an empty active list, leading stays null.
            if (leading == null) {
                Iterator next7 = list3.iterator();
                Object next8;
                if (!next7.hasNext()) {
                    next8 = null;
                } else {
                    next8 = next7.next();
                    if (next7.hasNext()) {
                        float f = ((EpisodeDownload) next8).percentDownloaded;
                        do {
                            Object o5 = next7.next();
                            float f2 = ((EpisodeDownload) o5).percentDownloaded;
                            if (Float.compare(f, f2) < 0) {
                                next8 = o5;
                                f = f2;
                            }
                        } while (next7.hasNext());
                    }
                }
                leading = (EpisodeDownload) next8;
            }
            // Deletion is checked across the whole group, including items not counted as active.
            boolean deleting = false;
            if (!list2.isEmpty()) {
                Iterator deletingIterator = list2.iterator();
                while (deletingIterator.hasNext()) {
                    if (((EpisodeDownload) deletingIterator.next()).isDeleting()) {
                        deleting = true;
                        break;
                    }
                }
            }
            boolean hasLeading = leading != null;
            int progress;
            if (leading != null) {
                // Negative percentages count as 0 and fractions are truncated, so 57.9 becomes 57.
                float f = leading.percentDownloaded;
                if (f < 0.0F) {
                    f = 0.0F;
                }
                progress = (int) f;
            } else {
                progress = 0;
            }
            boolean leadingPending = leading != null && leading.state.isPending();
            // The third argument is read back as summary.active, so an episode is active exactly
            // when it has a leading download.
            map2.put(groupKey, new EpisodeDownloadSummary(progress, deleting, hasLeading, leadingPending));
        }
        Map map3 = new LinkedHashMap<>();
        for (Map.Entry summaryEntry : (Set<Map.Entry>) map2.entrySet()) {
            EpisodeDownloadSummary summary = (EpisodeDownloadSummary) summaryEntry.getValue();
            if (!summary.deleting && !summary.active) {
                continue;
            }
            map3.put(summaryEntry.getKey(), summaryEntry.getValue());
        }
        // The state update receives the entry even when none was found.
        DownloadState updated = Mapper.updateState(downloadState, list, entry, rawValue, n);
        if (entry != null && entry.isBulk()) {
            Collection collection = (Collection) Durations.episodeNumbers(entry);
            Iterable skips = entry.skips;
            // Skipped episode numbers are boxed into a set, so the contains and get calls below,
            // which box intValue too, compare Integer with Integer.
            ArrayList collection3 = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(skips, 10));
            for (BulkDownloadSkip skip : (Iterable<BulkDownloadSkip>) skips) {
                int episodeNumber = skip.episodeNumber;
                collection3.add(new Integer(episodeNumber));
            }
            Set set = CollectionContains.toSet(collection3);
            if (!collection.isEmpty()) {
                // episodes of the bulk download that are neither skipped nor tracked yet show up as pending
                LinkedHashMap mutableMap2 = new LinkedHashMap<>(map3);
                for (Number number : (Collection<Number>) collection) {
                    int intValue = number.intValue();
                    if (!set.contains(intValue)) {
                        EpisodeDownloadSummary existing = (EpisodeDownloadSummary) mutableMap2.get(intValue);
                        if (existing != null && (existing.deleting || existing.active)) {
                            continue;
                        }
                        // The placeholder has progress 0, is active and is marked pending.
                        mutableMap2.put(intValue, new EpisodeDownloadSummary(0, false, true, true));
                    }
                }
                map3 = mutableMap2;
            }
        }
        // The sync tag passes through unchanged.
        return new DownloadScreenState(updated, map3, string);
    }
}
