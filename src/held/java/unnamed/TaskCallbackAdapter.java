/*
 * One adapter class fulfils many unrelated callback interfaces around a single delegate object.
 * The byte kind, set by the constructor, decides what the delegate and arguments are cast to in
 * methods that switch on it, so a caller must pair each kind with a delegate of the matching type
 * or the casts throw ClassCastException. Kind 4 sends a PendingResult, kinds 19 and 20 handle cue
 * events, 16 picks the primary sink dispatch, and 13 to 15 call PlaybackListener; the other
 * methods ignore kind and cast the delegate directly.
 */
package unnamed;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.soltetor.download.service.ExternalDownloadService;
import com.discord.org.webrtc.VideoFrame;
import com.discord.org.webrtc.VideoSink;
import com.discord.org.webrtc.VideoSource;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.List;

public final class TaskCallbackAdapter implements SuccessListener, Consumer, LifecycleProvider, SubscribeHandler, ControllerTask, SessionTask, DataReceiver, ListMerger, VolumeListener, ValueCallback, TransactionCallback, FrameDispatcher, Consumer2, TaskContinuation, VideoSink, CompletionListener {
    public final byte kind;

    public final Object delegate;

    /**
     * Fixes kind 4, the PendingResult branch of notifyEvent.
     */
    public TaskCallbackAdapter(PendingResult loader) {
        this.kind = 4;
        Bundle bundle = Bundle.EMPTY;
        this.delegate = loader;
    }

    public TaskCallbackAdapter(Object delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public TaskCallbackAdapter(Object delegate, Object secondary, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void onProgress(long total, long downloaded, long elapsed) {
        TransferState loader = (TransferState)this.delegate;
        // Without a callback the update is dropped before any progress is worked out.
        if (loader.callback == null) {
            return;
        }

        // Unknown or empty totals report no progress.
        float progress;
        if (total == -1L) {
            progress = -1.0F;
        } else if (total == 0L) {
            progress = -1.0F;
        } else {
            progress = ServiceAction.percent(downloaded, total);
        }

        TransferListener callback = loader.callback;
        callback.getClass();
        callback.onTransfer(total, downloaded, progress);
    }

    @Override
    public final void accept(Object event) {
        switch (kind) {
            case 19:
                ((CueEventSink)this.delegate).onCueEvent((CueEvent)event);
                return;
            case 20: {
                ValueHolder2 holder = (ValueHolder2)this.delegate;
                CueEvent cueEvent = (CueEvent)event;
                // These getClass calls act as null checks, throwing NullPointerException on a null
                // event or cue list before the holder changes.
                cueEvent.getClass();
                ItemList cues = cueEvent.cues;
                cues.getClass();
                // Each kind 20 event overwrites the previously stored cue list.
                holder.value = cues;
                return;
            }
            // Any kind other than 19 or 20 treats the event as a StateUpdate.
            default:
                ((StateReceiver)this.delegate).receive((StateUpdate)event);
        }
    }

    /**
     * Only the media item is passed on; the session callback is not forwarded.
     */
    @Override
    public final void onDataReceived(MediaItem mediaItem, SessionCallback callback) {
        ((Consumer2) this.delegate).accept(mediaItem);
    }

    @Override
    public final void onSubscribe(Object emitter, DisposeHandle disposable) {
        EventGroup group = (EventGroup) this.delegate;

        ((PlaybackListener) emitter).onGroupEvent(group, new KeyHolder(disposable));
    }

    public final void addObserver() {
        Function2 block = (Function2) this.delegate;
        // Holding the registry lock across the read and the replace keeps concurrent additions
        // from losing each other's entries.
        synchronized (ObserverRegistry.lock) {
            ObserverRegistry.observers = CollectionContains.plusElement(block, ObserverRegistry.observers);
        }
    }

    @Override
    public final void notifyEvent(SessionHandle session, int event) throws RemoteException {
        // Kind 4 sends the stored PendingResult; every other kind treats the delegate as a
        // RequestValue.
        switch (kind) {
            case 4: {
                PendingResult loader = (PendingResult)this.delegate;
                Bundle bundle = Bundle.EMPTY;

                session.sendResult(event, loader);
                return;
            }
            default:
                session.sendValue(event, (RequestValue)this.delegate);
        }
    }

    @Override
    public final Object mergeLists(Object left, Object right) {
        ListViewModel viewModel = (ListViewModel)this.delegate;
        List<Object> cList = (List<Object>)right;
        DependencySet deps = viewModel.dependencies;
        // The result comes from mapping the right list element by element with an ItemMapper built
        // from the view model's dependencies and the left value.
        return ObjectUtils2.mapEach(cList, new ItemMapper(deps, left));
    }

    @Override
    public final void setVolume(float val) {
        VolumeView pv = (VolumeView)this.delegate;
        StateBuilder stateBuilder = pv.state.builder;
        // The builder is committed only when the volume changes, but the view is updated either
        // way.
        if (stateBuilder.volume != val) {

            stateBuilder.volume = val;
            stateBuilder.commit(false);
        }

        pv.update(pv.currentState);
    }

    @Override
    public final Object purgeLogEvents() {
        ClientHolder holder = (ClientHolder)this.delegate;
        EventStore store = (EventStore)holder.store;

        SQLiteDatabase sQLiteDatabase = store.getDatabase();

        // Both statements share one transaction: clearing log_event_dropped and setting the upload
        // time take effect together, and if either throws, setTransactionSuccessful is skipped and
        // neither is kept.
        sQLiteDatabase.beginTransaction();

        try {
            sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
            NumberUtils4 clock = store.clock;
            // The current clock value is concatenated into the SQL as a number.
            String stmt = "UPDATE global_log_event_state SET last_metrics_upload_ms=" + clock.now();
            sQLiteDatabase.compileStatement(stmt).execute();

            sQLiteDatabase.setTransactionSuccessful();

            return null;
        } finally {

            // endTransaction runs on success and failure alike and commits only when the
            // transaction was marked successful.
            sQLiteDatabase.endTransaction();
        }
    }

    @Override
    public final void dispatchFrames(long framesNumber, BufferHolder bufferHolder) {
        // Kind 16 sends the sinks of a SinkArrayHolder to dispatchPrimary; any other kind sends a
        // SinkGroup's sinks to dispatchSecondary.
        switch (kind) {
            case 16: {
                SinkArrayHolder c = (SinkArrayHolder)this.delegate;
                NumberUtils.dispatchPrimary(framesNumber, bufferHolder, (SampleSink[])c.sinks);
                return;
            }
            default: {
                SinkGroup c = (SinkGroup)this.delegate;
                NumberUtils.dispatchSecondary(framesNumber, bufferHolder, (SampleSink[])c.sinks);
                return;
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 13: {
                EmptyValue2 netVal = (EmptyValue2)this.delegate;
                ((PlaybackListener)obj).onEmptyValue(netVal);
                return;
            }
            case 15: {
                PlaybackConfig config = (PlaybackConfig)this.delegate;
                ((PlaybackListener)obj).onConfig(config);
                return;
            }
            case 14: {
                RequestHandle gj = (RequestHandle)this.delegate;
                ((PlaybackListener)obj).onRequest(gj, 1);
                return;
            }
            // Any kind other than 13, 14 or 15 treats obj as a finished download result.
            default: {
                MultiTypeHolder helper = (MultiTypeHolder)this.delegate;
                DownloadResult result = (DownloadResult)obj;

                DownloadPayload originalPayload = (DownloadPayload)helper.payload;
                // Throws if the payload's tracker is null, before the result is handled.
                originalPayload.tracker.getClass();

                File target = result.file;
                ExternalDownloadService service = result.service;
                String downloadId = result.downloadId;

                long generation = result.generation;
                // Only a result whose generation the service reports as current is applied;
                // otherwise nothing happens.
                if (service.isCurrentGeneration(generation, downloadId)) {
                    // Progress updates stop before the store records the finished file and
                    // finalizeDownload runs.
                    service.cancelProgressUpdate();
                    service.getDownloadStore().update(downloadId, new DownloadStatusUpdater(target, (byte)1));
                    service.finalizeDownload(downloadId, target, generation);
                }

                return;
            }
        }
    }

    @Override
    public final Object processRequest(SessionRequest data, SessionCallback callback, int transaction) {
        DataReceiver binder = (DataReceiver)this.delegate;
        // A request that is already done returns NONE without reaching the receiver again.
        if (data.isDone()) {
            return Result.NONE;
        } else {
            data.markStarted();
            binder.onDataReceived(data.mediaItem, callback);
            SessionResult result = new SessionResult(0);

            // The request is completed with SessionResult 0 only after the receiver has been given
            // the item.
            SessionDispatcher.complete(data, callback, transaction, result);
            return Result.NONE;
        }
    }

    @Override
    public final DataSource2 getLifecycle() {
        // The holder's owner must implement LifecycleProvider or the cast throws.
        return ((LifecycleProvider)((BottomSheetHolder)this.delegate).owner).getLifecycle();
    }

    @Override
    public final Object handleFcmTask(Task task) {
        Bridge bridge = (Bridge)this.delegate;
        bridge.getClass();

        // Only when task.g() is false and task.d() gives a throwable whose message contains
        // FID_ALREADY_USED: is a retry made; every other case returns the task unchanged.
        if (!task.g()) {
            Throwable exception = task.d();

            if (exception != null && !TextUtils.isEmpty(exception.getMessage()) && exception.getMessage().contains("FID_ALREADY_USED:")) {
                Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");

                InstallationIdProvider fid = (InstallationIdProvider)bridge.installations;

                InstallationIdStore fidManager = (InstallationIdStore)fid;
                // The cache's file is deleted before retryToken is called, so the retry runs with
                // that file gone.
                fidManager.cache.getFile().delete();

                return bridge.retryToken();
            }
        }

        return task;
    }

    @Override
    public final void onComplete(Task task) {
        Intent output = (Intent)this.delegate;
        IntentCompleter.complete(output);
    }

    @Override
    public final void onFrame(VideoFrame frame) {
        VideoSource videoSource = (VideoSource)this.delegate;
        VideoSource.b(videoSource, frame);
    }

    @Override
    public final void onSuccess(Object object) {
        TaggedLambda3 codeBlock = (TaggedLambda3)this.delegate;
        codeBlock.invoke(object);
    }
}
