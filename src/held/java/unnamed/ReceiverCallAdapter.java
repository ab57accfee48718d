/*
 * Adapts zero-argument callbacks to Function0 by storing a receiver and a kind byte, then
 * branching in invoke on that kind to act on a connection context, position tracker, search
 * repository, player view model or download view model. The two typed constructors derive the
 * reference name and signature from the kind, while the general constructor takes them as given.
 * Every branch returns Unit.INSTANCE, so callers get only the side effect, and a kind that does
 * not match the receiver's type fails at the cast inside invoke.
 */
package unnamed;

/**
 * One class serves many zero-argument callbacks; kind picks both the receiver type and the action
 * in invoke.
 */
public final class ReceiverCallAdapter extends FunctionReferenceAdapter implements Function0 {
    /**
     * Fixed at construction and read on every invoke; any value without its own case, including 0
     * and 12, reaches the default branch.
     */
    public final byte kind;

    /**
     * Passes arity, name, signature and flags straight to the superclass without checking them
     * against kind, so the caller keeps the metadata and the kind consistent.
     */
    public ReceiverCallAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    /**
     * Arity and flags are always 0; for example kind 10 yields name playNextEpisode with signature
     * playNextEpisode()V, and kind 6 falls to the deleteCurrentDownload label, which matches the
     * case 6 body that removes the active download.
     */
    public ReceiverCallAdapter(PlayerViewModel receiver, byte kind) {
        // Kinds 7, 9, 10 and 11 get their own reference names; any other kind here is labelled
        // deleteCurrentDownload.
        super(0, receiver, PlayerViewModel.class, kind == 7 ? "deleteCurrentExternalDownload" : kind == 9 ? "playPreviousEpisode" : kind == 10 ? "playNextEpisode" : kind == 11 ? "disconnectCast" : "deleteCurrentDownload", kind == 7 ? "deleteCurrentExternalDownload()V" : kind == 9 ? "playPreviousEpisode()V" : kind == 10 ? "playNextEpisode()V" : kind == 11 ? "disconnectCast()V" : "deleteCurrentDownload()V", 0);
        this.kind = kind;
    }

    /**
     * Kind 8 carries the dismiss label and calls dismiss in invoke, while kind 12 reaches the
     * default branch, which stores the last complete download state.
     */
    public ReceiverCallAdapter(DownloadViewModel receiver, byte kind) {
        // Kind 12 is labelled retainDownloadRequest, any other kind dismiss.
        super(0, receiver, DownloadViewModel.class, kind == 12 ? "retainDownloadRequest" : "dismiss", kind == 12 ? "retainDownloadRequest()V" : "dismiss()V", 0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // The receiver cast in each case must match the kind given at construction, or a
        // ClassCastException follows.
        switch (this.kind) {
            case 1:
                // Kind 1 passes the receiver to a static accessor on ConnectionContext.
                ConnectionContext._access$onClosed((ConnectionContext) this.receiver);
                return unit;
            case 2: {
                PositionTracker positionTracker = (PositionTracker) this.receiver;
                // One snapshot of positionState supplies position, buffered and duration, so the
                // three values passed to update come from the same state.
                PositionState positionState = (PositionState) positionTracker.positionState.getValue();
                long position = positionState.position;
                long duration = positionState.duration;
                positionTracker.update(position, positionState.buffered, duration);
                return unit;
            }
            case 3:
                ((Repository) this.receiver).updateQuery("");
                return unit;
            case 4: {
                Repository repository = (Repository) this.receiver;
                ListState listState = (ListState) repository.listState.getValue();
                TrackList trackList = listState.track;
                // Loads the next page only from a complete, idle, error-free list, so a request
                // never overlaps a load in progress or a failure.
                if (trackList != null && !listState.isLoading && !listState.hasError && trackList.isComplete) {
                    // The query is trimmed before the blank check, so a query of only spaces loads
                    // nothing.
                    String query = StringHelper.trim(listState.query).toString();
                    if (!StringHelper.isBlank(query)) {
                        String key = SearchKeys.normalize(query);
                        // Paging continues one past the last loaded index, e.g. lastIndex 19
                        // requests from 20.
                        int nextIndex = trackList.lastIndex + 1;
                        // The launched job is kept in searchJob, and PageLoadFlow receives the
                        // trimmed query, the start index, the current list and the normalized key.
                        repository.searchJob = CoroutineLauncher.launch(AppUtilsKt.getViewModelScope(repository), null, null, new PageLoadFlow(repository, query, nextIndex, trackList, key, null), 3);
                    }
                }
                return unit;
            }
            case 5: {
                Repository repository = (Repository) this.receiver;
                String query = StringHelper.trim(((ListState) repository.listState.getValue()).query).toString();
                if (!StringHelper.isBlank(query)) {
                    String key = SearchKeys.normalize(query);
                    // Removing the normalized key first lets saveQuery store the query again
                    // without a duplicate entry.
                    repository.recentQueries.remove(key);
                    // The trimmed query is saved, not the normalized key used for removal.
                    repository.saveQuery(query, false);
                }
                return unit;
            }
            case 6: {
                PlayerViewModel playerViewModel = (PlayerViewModel) this.receiver;
                // Kind 6 reads activeDownload and kind 7 reads activeExternalDownload; both remove
                // through the same playbackCache cast to DownloadService.
                EpisodeDownload episodeDownload = ((UiState) playerViewModel.uiState.getValue()).activeDownload;
                if (episodeDownload != null) {
                    String downloadId = episodeDownload.id;
                    // Nothing happens when there is no active download or it has no id.
                    if (downloadId != null) {
                        ((DownloadService) playerViewModel.playbackCache).removeDownload(downloadId);
                    }
                }
                return unit;
            }
            case 7: {
                PlayerViewModel playerViewModel = (PlayerViewModel) this.receiver;
                EpisodeDownload episodeDownload = ((UiState) playerViewModel.uiState.getValue()).activeExternalDownload;
                if (episodeDownload != null) {
                    String downloadId = episodeDownload.id;
                    if (downloadId != null) {
                        ((DownloadService) playerViewModel.playbackCache).removeDownload(downloadId);
                    }
                }
                return unit;
            }
            case 8:
                ((DownloadViewModel) this.receiver).dismiss();
                return unit;
            case 9:
                ((PlayerViewModel) this.receiver).playPreviousEpisode();
                return unit;
            case 10:
                ((PlayerViewModel) this.receiver).playNextEpisode();
                return unit;
            case 11: {
                // The boolean passed to endCurrentSession is the Cast SDK's stop-casting flag, set
                // to true here.
                CastContext castContext = CastContext.getSharedInstance(((PlayerViewModel) this.receiver).context);
                // endCurrentSession must run on the main thread; this check enforces it before the
                // call.
                ThreadChecks.checkMainThread();
                castContext.sessionManager.endCurrentSession(true);
                return unit;
            }
            default: {
                DownloadViewModel downloadViewModel = (DownloadViewModel) this.receiver;
                // Reaching this branch with a receiver that is not a DownloadViewModel fails at
                // the cast, since every unlisted kind lands here.
                DownloadState downloadState = (DownloadState) downloadViewModel.uiState.getValue();
                // The state is kept only when episode, session and source are all present, so a
                // partial state never replaces the last full one.
                if (downloadState.episode != null && downloadState.session != null && downloadState.source != null) {
                    downloadViewModel.lastState = downloadState;
                }
                return unit;
            }
        }
    }
}
