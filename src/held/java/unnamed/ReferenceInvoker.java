/*
 * Dispatches one-argument function references by kind: p1 is cast to the argument type for that
 * kind and the receiver to its owner type, then the call is forwarded to view models, event
 * listeners, sync requests, a tracker or an invalidation tracker. Most branches return the shared
 * value cv7.a, while kinds 4, 5, 27 and 28 return whatever the forwarded call returns. Several
 * branches hand a lambda object and a scope to gj1.F, and kinds 11 and 25 rebuild a z07 value
 * inside a retry loop on j. A kind that does not match the receiver's or argument's type fails
 * with a ClassCastException.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One class serving many function references; kind picks the target, and receiver is cast per
 * case.
 */
public final class ReferenceInvoker extends vy2 implements vx2 {
    // Selects which referenced function invoke() forwards to
    public final byte kind;

    /**
     * Forwards the reflective metadata unchanged to vy2 and stores kind for invoke.
     */
    public ReferenceInvoker(int arity, Object receiver, Class owner, String name,
                            String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        byte kind = this.kind;
        // eb2.B serves as the empty selection in kind 11 and as the empty result set in kind 23.
        eb2 empty = eb2.B;
        // Only kind 26 reads include, possibly setting it false before handing it to SyncLambda.
        boolean include = true;
        cv7 unit = cv7.a;
        // Kinds 20 to 22 have no case and, like any value above 28, reach the default branch.
        switch (kind) {
            case 0: {
                boolean enabled = (Boolean) p1;
                l0 owner = (l0) this.receiver;
                kx4 interactions = owner.f0;
                // Enabling delegates to p1; disabling first launches a job for every tracked
                // interaction and the active one, then clears them.
                if (enabled) {
                    owner.p1();
                } else {
                    // When R is null no jobs are launched, yet the interactions map and h0 are
                    // still cleared below.
                    if (owner.R != null) {
                        // Walks the occupied slots of the map, eight per metadata group
                        Object[] keys = interactions.c;
                        long[] metadata = interactions.a;
                        // The last metadata word is a sentinel and is never scanned.
                        int last = metadata.length - 2;
                        if (last >= 0) {
                            int index = 0;
                            while (true) {
                                long group = metadata[index];
                                // True when the group has at least one full slot; a byte below 128
                                // marks a full slot.
                                if ((((~group << 7) & group) & -9187201950435737472L) != -9187201950435737472L) {
                                    long j = group;
                                    // Every group gives eight slots except the last scanned one,
                                    // which gives seven.
                                    int count = 8 - (~(index - last) >>> 31);
                                    for (int i = 0; i < count; i++) {
                                        if ((j & 255) < 128) {
                                            // Slot i of group index maps to keys[index * 8 + i];
                                            // for example index 2, slot 3 reads keys[19].
                                            nq5 interaction = (nq5) keys[(index << 3) + i];
                                            gj1.F(owner.S0(),
                                                    null, null, new j0(owner,
                                                            interaction, null, (byte) 0), 3);
                                        }
                                        // Shifts the next slot's metadata byte into the low eight
                                        // bits for the next test.
                                        j >>= 8;
                                    }
                                    // A short count means the final group was just handled.
                                    if (count != 8) break;
                                }
                                // Groups with no full slot are skipped entirely, and the scan
                                // stops once index reaches last either way.
                                if (index == last) break;
                                index++;
                            }
                        }
                        nq5 active = owner.h0;
                        if (active != null) {
                            // The active interaction is passed with byte 1, whereas tracked
                            // interactions above use byte 0.
                            gj1.F(owner.S0(),
                                    null, null, new j0(owner,
                                            active, null, (byte) 1), 3);
                        }
                    }
                    // Cleared only after all jobs are launched, so each job captured its
                    // interaction first.
                    interactions.a();
                    owner.h0 = null;
                    owner.q1();
                }
                return unit;
            }
            // Kinds 1 and 2 have identical bodies, each casting p1 to Event.
            case 1: {
                ((EventListener) this.receiver).onEvent((Event) p1);
                return unit;
            }
            case 2: {
                ((EventListener) this.receiver).onEvent((Event) p1);
                return unit;
            }
            case 3: {
                String msg = (String) p1;
                // getClass calls in these cases only force a NullPointerException on a null
                // argument or receiver.
                msg.getClass();
                ((ConnectErrorReporter) this.receiver).getClass();
                // The report goes to the shared INSTANCE; the receiver is only null-checked.
                ConnectErrorReporter.INSTANCE.report(msg);
                return unit;
            }
            case 4: {
                // Returns the result of await instead of unit; kind 5 is identical.
                return ((SuspendSource) this.receiver)
                        .await((ud1) p1);
            }
            case 5: {
                return ((SuspendSource) this.receiver)
                        .await((ud1) p1);
            }
            case 6: {
                String query = (String) p1;
                query.getClass();
                ((DownloadViewModel) this.receiver).setQuery(query);
                return unit;
            }
            case 7: {
                Language language = (Language) p1;
                language.getClass();
                ((DownloadViewModel) this.receiver).selectLanguage(language);
                return unit;
            }
            case 8: {
                SubtitleSource source = (SubtitleSource) p1;
                ((DownloadViewModel) this.receiver).applyFilter(source);
                return unit;
            }
            case 9: {
                String download = (String) p1;
                download.getClass();
                ((DownloadService) ((DownloadViewModel) this.receiver).session).removeDownload(download);
                return unit;
            }
            case 10: {
                DownloadInfo downloadService = (DownloadInfo) p1;
                downloadService.getClass();
                DownloadViewModel downloadViewModel = (DownloadViewModel) this.receiver;
                downloadViewModel.getClass();
                // One state snapshot supplies track, active, refreshing and limit, so the guard
                // and the call see consistent values.
                DownloadState downloadedItems = (DownloadState)
                        downloadViewModel.uiState.getValue();

                TrackSelection track = downloadedItems.track;
                // A load starts only with a chosen track while active and not already refreshing.
                if (track != null && downloadedItems.active && !downloadedItems.refreshing) {
                    DownloadViewModel.startLoad(downloadViewModel, downloadService, track,
                            null, downloadedItems.limit, true, 4);
                }
                return unit;
            }
            case 11: {
                // When param is true the current selection is kept in the copy, otherwise it is
                // replaced by the empty value.
                boolean param = (Boolean) p1;
                z07 state = ((ChannelOwner) this.receiver).selectionRef;
                Object old;
                SelectionState current;
                // Compare-and-set retry loop: the copy is recomputed from the latest value until
                // no other writer interferes.
                do {
                    // Each retry rereads the value, so fields changed by another writer are
                    // carried into the new copy.
                    old = state.getValue();
                    current = (SelectionState) old;
                } while (!state.j(old, SelectionState.copy(current, null,
                        null, null, param, param ? current.selected : empty, null,
                        null, null, null, false, 999)));
                return unit;
            }
            case 12: {
                String id = (String) p1;
                id.getClass();
                ((ChannelOwner) this.receiver).removeItem(id);
                return unit;
            }
            case 13: {
                String content = (String) p1;
                content.getClass();
                ChannelOwner channelOwner = (ChannelOwner) this.receiver;
                channelOwner.getClass();
                ((DownloadService) channelOwner.service).removeDownload(content);
                return unit;
            }
            case 14: {
                // Each element is cast to String and removed in list order, one call per id; an
                // empty list does nothing.
                Iterable ids = (List) p1;
                ids.getClass();
                ChannelOwner channelOwner = (ChannelOwner) this.receiver;
                channelOwner.getClass();
                for (Object item : ids) {
                    ((DownloadService) channelOwner.service).removeDownload((String) item);
                }
                return unit;
            }
            case 15: {
                boolean enabled = (Boolean) p1;
                ChannelOwner viewModel = (ChannelOwner) this.receiver;
                viewModel.getClass();
                // Passes enabled into FlagSetterLambda with byte 1; the default branch uses the
                // same class with byte 0.
                gj1.F(we5.L(viewModel),
                        null, null, new FlagSetterLambda(viewModel, enabled,
                                null, (byte) 1), 3);
                return unit;
            }
            case 16: {
                PlaybackEvent event = (PlaybackEvent) p1;
                event.getClass();
                ControlsState controlsState = ((PlayerHost) this.receiver).controls;
                // Nothing happens without controls; when active is null the event is dropped but
                // the timer is still reset with -1.
                if (controlsState != null) {
                    ActiveItem active = controlsState.active;
                    if (active != null) {
                        controlsState.sink.dispatch(active, event);
                    }
                    controlsState.timer.reset(-1);
                }
                return unit;
            }
            case 17: {
                boolean enabled = (Boolean) p1;
                ((WatchHistoryViewModel) this.receiver).setSelectionMode(enabled);
                return unit;
            }
            case 18: {
                String id = (String) p1;
                id.getClass();
                ((WatchHistoryViewModel) this.receiver).toggleSelection(id);
                return unit;
            }
            case 19: {
                List ids = (List) p1;
                ids.getClass();
                ((WatchHistoryViewModel) this.receiver).deleteSelected(ids);
                return unit;
            }
            case 23: {
                Set lastResolved = (Set) p1;
                lastResolved.getClass();
                lt3 invalidationTracker = (lt3) this.receiver;
                // Observers are copied under the lock and notified outside it, so callbacks never
                // run while the lock is held.
                ReentrantLock lock = invalidationTracker.d;
                lock.lock();
                Iterable observers;
                try {
                    observers = n21.E0((Iterable) invalidationTracker.c.values());
                } finally {
                    lock.unlock();
                }

                for (r75 item : (Iterable<r75>) observers) {
                    item.getClass();
                    // Each id in b is tested against lastResolved, and c holds names at the same
                    // positions as b.
                    int[] ids = item.b;
                    Set resolved;
                    // Single-table observers reuse their prebuilt set; multi-table ones collect
                    // the names whose ids appear, matched by position in c.
                    if (ids.length == 0) {
                        // An observer with no ids gets the empty set and so is never notified.
                        resolved = empty;
                    } else if (ids.length == 1) {
                        if (lastResolved.contains(ids[0])) {
                            resolved = item.d;
                        } else {
                            resolved = empty;
                        }
                    } else {
                        ho6 set = new ho6();
                        int position = 0;
                        // For example b = {4, 9} with only 9 in lastResolved adds c[1] alone, so
                        // the observer receives a one-name set.
                        for (int id : ids) {
                            int next = position + 1;
                            if (lastResolved.contains(id)) {
                                set.add(item.c[position]);
                            }
                            position = next;
                        }
                        resolved = po6.b(set);
                    }
                    // Observers with no matching table are not notified.
                    if (!((Collection) resolved).isEmpty()) {
                        item.a.a(resolved);
                    }
                }
                return unit;
            }
            case 24: {
                Throwable error = (Throwable) p1;
                ((ErrorSink) this.receiver).report(error);
                return unit;
            }
            case 25: {
                ListStatus status = (ListStatus) p1;
                z07 state = ((SyncRequest) this.receiver).state;
                Object old;
                // Retries like kind 11, replacing only the status field with p1 while the rest
                // comes from the latest value.
                do {
                    old = state.getValue();
                } while (!state.j(old, SyncState.copy((SyncState) old,
                        null, status,
                        null, false, 29)));
                return unit;
            }
            case 26: {
                SyncItem item = (SyncItem) p1;
                item.getClass();
                SyncRequest request = (SyncRequest) this.receiver;
                request.getClass();
                SyncState state = (SyncState)
                        request.state.getValue();
                // include stays true only for the release-date item when it is already current and
                // no sync is running.
                if (item != SyncItem.RELEASE_DATE
                        || state.current != item || state.syncing) {
                    include = false;
                }
                vu3 job = request.job;
                // Cancels any earlier sync job, so at most one runs per request.
                if (job != null) {
                    job.j(null);
                }
                // The new job is stored in request.job, which the next call checks before
                // launching again.
                request.job = gj1.F(we5.L(request), null,
                        null, new SyncLambda(request, item,
                                include, null), 3);
                return unit;
            }
            case 27: {
                return ((ResourceRepository) this.receiver).fetch((ud1) p1);
            }
            case 28: {
                String input = (String) p1;
                input.getClass();
                ((LocaleUtils) this.receiver).getClass();
                // Parsing runs through the static parse, and its result is returned; the receiver
                // is only null-checked.
                return LocaleUtils.parse(input);
            }
            default: {
                // Every kind without its own case lands here and casts p1 to TrackerService.
                TrackerService service = (TrackerService) p1;
                service.getClass();
                Tracker tracker = (Tracker) this.receiver;
                tracker.getClass();
                // The TrackerLambda is wrapped in a FlagSetterLambda with true and byte 0 before
                // being passed to gj1.F, instead of being passed directly.
                TrackerLambda trackerLambda = new TrackerLambda(tracker, service, null, (byte) 0);
                gj1.F(we5.L(tracker), null, null, new FlagSetterLambda(trackerLambda, true, null, (byte) 0), 3);
                return unit;
            }
        }
    }
}
