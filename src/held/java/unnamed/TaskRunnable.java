/*
 * Runs one of many small jobs through a single Runnable. The final `kind` byte picks a branch in
 * run, and that branch casts the final `target` to the type it expects. Each typed constructor
 * fixes both fields, and the generic (Object, byte) constructor leaves the pairing to the caller;
 * a mismatched pair fails with a ClassCastException when run is called. Branches cover view work
 * (motion replay, keyboard display, WebView teardown), queue draining, wake lock timeouts, and the
 * measurement upload lifecycle: controller setup, going to the background and scheduling a
 * background upload job. The two fields are the only state the instance holds, and they never
 * change after construction.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

/**
 * Immutable task object that can be posted to handlers or executors; reposting the same instance
 * is how the queue-draining branch continues on another thread.
 */
public final class TaskRunnable implements Runnable
{
    /**
     * Branch selector for run. Values 0 to 28 have their own cases, and any other value, including
     * negative bytes, falls to the default branch.
     */
    public final byte kind;
    /**
     * Object the selected branch acts on; its runtime type must match what that branch casts it
     * to.
     */
    public final Object target;

    /**
     * Sets kind 15. The owner is checked for null but not kept; only the source is stored.
     */
    public TaskRunnable(TaskOwner owner, TaskSource2 source)
    {
        this.kind = 15;
        Objects.requireNonNull(owner);
        this.target = source;
    }

    private final void checkQueuedNetwork()
    {
        ConnectivityQueue queue = (ConnectivityQueue) target;
        boolean empty;
        // Emptiness of the pending collection is read under the queue's lock, while the stopped
        // flag and the connectivity state are read after the lock is released.
        synchronized (queue.lock)
        {
            empty = queue.pending.isEmpty();
        }
        if (!empty && !queue.stopped)
        {
            ConnectivityManager manager = queue.connectivityManager;
            if (manager != null)
            {
                NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                if (activeNetworkInfo != null)
                {
                    activeNetworkInfo.isConnected();
                }
            }
        }
        throw null;
    }

    /**
     * Builds the upload components in a fixed order, initializing each one before storing it on
     * the app. It then marks the app ready, applies the cache limit, prepares the event store,
     * prunes old trigger uris, seeds the upload timestamp and finally processes pending work.
     */
    private final void initUploadController()
    {
        final MeasurementApp app = (MeasurementApp) target;

        app.getWorker().assertReady();
        app.holder = new TaggedHolder2(app);
        EventStore eventStore = new EventStore(app);
        eventStore.initialize();
        app.eventStore = eventStore;
        ServiceHelper serviceHelper = app.serviceHelper;
        AppConfig config = app.getConfig();
        Collect.checkNotNull(serviceHelper);
        // The service helper is null-checked and copied into the config before any uploader is
        // constructed from the app.
        config.serviceHelper = serviceHelper;
        ServiceUploader serviceUploader = new ServiceUploader(app);
        serviceUploader.initialize();
        app.serviceUploader = serviceUploader;
        ClientUploader clientUploader = new ClientUploader(app);
        clientUploader.initialize();
        app.clientUploader = clientUploader;
        BatchUploader batchUploader = new BatchUploader(app, (byte)1);
        batchUploader.initialize();
        app.batchUploader = batchUploader;
        AlarmScheduler alarmScheduler = new AlarmScheduler(app);
        alarmScheduler.initialize();
        app.alarmScheduler = alarmScheduler;
        app.uploadGate = new UploadGate(app);
        // A count mismatch is only logged at error level; setup continues, and the ready flag
        // below is still set.
        if (app.initializedCount != app.expectedCount)
        {
            app.getLogger().error.log("Not all upload components initialized", app.initializedCount, app.expectedCount);
        }

        app.ready.set(true);
        app.getLogger().verbose.log("UploadController is now fully initialized");

        app.getWorker().assertReady();
        // A configured size of zero or less leaves the cache untouched.
        int maxValueInt = app.getConfig().getInt(null, ConfigFlags.maxCacheSize);
        if (maxValueInt > 0)
        {
            ServiceHelper helper = app.serviceHelper;
            MeasurementApp.checkInitialized(helper);
            helper.assertReady();
            UploadCache cache = helper.cache;
            cache.getClass();
            if (maxValueInt > 0)
            {
                // The new limit is written while holding the cache lock, and the cache is then
                // trimmed to the same value after the lock is released.
                synchronized ((Clock) cache.lock)
                {
                    cache.maxSize = maxValueInt;
                }
                cache.trimToSize(maxValueInt);
            }
            else
            {
                Logger.error("maxSize <= 0");
                return;
            }
        }

        EventStore preparedStore = app.eventStore;
        MeasurementApp.checkInitialized(preparedStore);
        preparedStore.prepare();

        EventStore store = app.eventStore;
        MeasurementApp.checkInitialized(store);
        store.assertReady();
        store.checkOpen();
        // Pruning runs only when the store is available and the max-age flag is non-zero, so a
        // value of zero turns it off.
        if (store.isAvailable())
        {
            ConfigFlag maxAge = ConfigFlags.triggerUriMaxAge;
            if (((Long) maxAge.get(null)).longValue() != 0L)
            {
                SQLiteDatabase database = store.getDatabase();
                AppMeasurement measurement = (AppMeasurement) store.owner;
                measurement.clock.getClass();
                // Because of abs, rows too far from the current time in either direction are
                // deleted. Example: with max age 1000 and now 5000, rows stamped 3000 or 7000
                // (difference 2000) go, and a row at 4500 stays. The cast is there because
                // selection arguments are bound as strings.
                int deleted = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                if (deleted > 0)
                {
                    AppLogger logger = measurement.logger;
                    AppMeasurement.checkService(logger);
                    logger.verbose.log(deleted, "Deleted stale trigger uris. rowsDeleted");
                }
            }
        }

        // Seeds the timestamp only when it is still 0, so a value that was set earlier is kept.
        if (app.serviceUploader.timestamp.get() == 0L)
        {
            ElapsedTimer timer = app.serviceUploader.timestamp;
            app.getClock().getClass();
            timer.set(System.currentTimeMillis());
        }

        // Pending work is processed last, once every component above has been stored on the app.
        app.processPending();
    }

    /**
     * Dispatches on kind. Every case returns or throws, so no branch falls through into the next
     * one.
     */
    @Override
    public final void run()
    {
        switch (kind)
        {
            case 0:
            {
                EventHostView hostView = (EventHostView) target;
                // Removes any other pending posts of this same runnable from the view, so each run
                // replays the event only once.
                hostView.removeCallbacks(this);
                MotionEvent event = hostView.lastMotionEvent;
                if (event != null)
                {
                    int actionMasked = event.getActionMasked();
                    // re-send the last event as a simulated one, unless it ended a gesture or hover
                    if (actionMasked != 10 && actionMasked != 1)
                    {
                        // Maps the last masked action to the action to replay. For example, 7 or 9
                        // becomes 7, 8 becomes 9, and any other value becomes 2.
                        int action;
                        if (actionMasked == 7 || actionMasked == 9) {
                            action = 7;
                        } else if (actionMasked == 8) {
                            action = 9;
                        } else {
                            action = 2;
                        }
                        // Replays the event with the stored time of the last event rather than the
                        // current time.
                        hostView.sendSimulatedEvent(event, action, hostView.lastEventTime, false);
                    }
                }
                return;
            }

            case 1:
            {
                BottomSheetBehavior behaviour = (BottomSheetBehavior) ((BottomSheetHolder) target).behavior;
                byte state = behaviour.C;
                // Only the value 2 in C is reset to 0; any other value is left as it is.
                if (state == 2 && state != 0) {
                    behaviour.C = 0;
                }
                return;
            }

            case 2:
            {
                DismissListenerHolder holder = (DismissListenerHolder) target;
                // Forwards the dismissal to the stored listener, passing the stored dialog.
                holder.dismissListener.onDismiss(holder.dialog);
                return;
            }

            case 3:
            {
                SheetController controller = (SheetController) target;
                // The update runs only while a current item is set; otherwise the run does
                // nothing.
                if (controller.current != null) {
                    controller.update();
                    return;
                } else {
                    return;
                }
            }

            case 4:
                ((ViewHolder) target).refresh(true);
                return;

            case 5:
            {
                ValueHolder6 value = (ValueHolder6) target;
                Object obj;
                // Takes the pending value and resets the field to NOT_SET in one locked step, so
                // the same value is not delivered twice. setValue is called only after the lock is
                // released.
                synchronized (value.lock)
                {
                    obj = value.pendingValue;
                    value.pendingValue = ValueHolder6.NOT_SET;
                }
                value.setValue(obj);
                return;
            }

            case 6:
                ((Refresher) target).refresh();
                return;

            case 7:
                ((Handler2) target).dispatch();
                return;

            case 8:
            {
                SearchView.SearchAutoComplete view = (SearchView.SearchAutoComplete) target;
                // Shows the soft keyboard only while G is set, then clears G, so later runs do
                // nothing until G is set again.
                if (view.G)
                {
                    ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                    view.G = false;
                }
                return;
            }

            case 9:
                // Drains the queue. Each task is taken while holding the queue's monitor but run
                // outside it, and the loop ends when nextTask returns null.
                while (true)
                {
                    TaskQueue queue = (TaskQueue) target;
                    TaskItem task;
                    synchronized (queue)
                    {
                        task = queue.nextTask();
                    }
                    if (task == null) break;
                    TaskTag tag = task.tag;
                    Objects.requireNonNull(tag);
                    // Timing and the start and finish messages are produced only when FINE logging
                    // is enabled; otherwise startCpu stays -1 and is never read.
                    boolean isTracingOn = TaskQueue.logger.isLoggable(Level.FINE);
                    long startCpu = -1L;
                    if (isTracingOn)
                    {
                        startCpu = System.nanoTime();
                        LogUtil.log(task, tag, "starting");
                    }

                    try
                    {
                        queue.runTask(task);
                    }
                    catch (Throwable e)
                    {
                        // When a task throws, this runnable is handed back to the backend executor
                        // so the remaining tasks keep draining on another thread. The original
                        // error is then rethrown through the inner catch, which logs the failure
                        // time first. If execute itself throws, that exception is the one logged
                        // and rethrown.
                        try
                        {
                            ((ThreadPoolExecutor) queue.backend.executor).execute(this);
                            throw e;
                        }
                        catch (Throwable throwable)
                        {
                            if (isTracingOn)
                            {
                                long tookCpuNs2 = System.nanoTime() - startCpu;
                                LogUtil.log(task, tag, "failed a run in ".concat(LogUtil.formatDuration(tookCpuNs2)));
                            }
                            throw throwable;
                        }
                    }
                    if (isTracingOn)
                    {
                        long tookCpuNs = System.nanoTime() - startCpu;
                        LogUtil.log(task, tag, "finished run in ".concat(LogUtil.formatDuration(tookCpuNs)));
                    }
                }
                return;

            case 10:
            {
                // Queues a ClearRouteTask on the executor state. It is started at once only when
                // no task is active; otherwise it waits in the deque.
                MultiHandler handler = ((ChannelHolder) target).handler;

                ExecutorState executorState = (ExecutorState) handler.secondary;
                AsyncTaskWrapper dispatchRequests = new ClearRouteTask(handler);
                dispatchRequests.state = executorState;
                ArrayDeque arrayDeque = (ArrayDeque) executorState.pending;
                arrayDeque.add(dispatchRequests);

                AsyncTaskWrapper wrapper = (AsyncTaskWrapper) executorState.active;
                if (wrapper == null)
                {
                    // poll takes the head of the deque, so tasks queued earlier start before the
                    // one just added.
                    AsyncTaskWrapper rightAway = (AsyncTaskWrapper) arrayDeque.poll();
                    executorState.active = rightAway;
                    if (rightAway != null) rightAway.executeOnExecutor((ThreadPoolExecutor) executorState.executor);
                }
                return;
            }

            case 11:
                ((WebView) target).destroy();
                return;

            case 12:
                ((ConnectionManager) target).handleConnection();
                return;

            case 13:
            {
                TaggedHolder2 holder = (TaggedHolder2) target;
                ConnectionManager manager = (ConnectionManager) holder.owner;
                ClientConnection client = manager.client;
                // The disconnect message names the runtime class of the client.
                String message = client.getClass().getName().concat(" disconnecting because it was signed out.");
                ((ConnectionListener) client).disconnect(message);
                return;
            }

            case 14:
            {
                // Delivers a fixed error result with code 4 and both other fields set to null.
                ErrorResult errorResult = new ErrorResult(4, null, null);
                ((ResultHolder) target).callback.deliver(errorResult);
                return;
            }

            case 15:
                throw null;

            case 16:
            {
                WakeLockHolder wakeLock = (WakeLockHolder) target;
                // Runs under the wake lock's own lock. A lock that is still held is logged and
                // released in full; if it is held even after that, the count is forced to 1 and
                // release is called once more.
                synchronized (wakeLock.lock)
                {
                    if (wakeLock.isHeld())
                    {
                        StringBuilder sb = new StringBuilder();
                        sb.append(wakeLock.tag);
                        sb.append(" ** IS FORCE-RELEASED ON TIMEOUT **");
                        Log.e("WakeLock", sb.toString());
                        wakeLock.releaseAll();
                        if (wakeLock.isHeld())
                        {
                            wakeLock.count = 1;
                            wakeLock.release();
                        }
                    }
                }
                return;
            }

            case 17:
            {
                LockedState state = (LockedState) target;
                synchronized (LockedState.LOCK)
                {
                    // Finishes with 15 only while the state is still active, under the class-wide
                    // lock, so a state that has already finished is left alone.
                    if (state.isActive()) state.finish(15);
                }
                return;
            }

            case 18:
                checkQueuedNetwork();
                return;

            case 19:
            {
                EventStore eventStore = (EventStore) target;
                try
                {
                    SQLiteDatabase database = eventStore.getDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("elapsed_time", Long.valueOf(0));
                    // A null where clause zeroes elapsed_time in every row of raw_events. An
                    // SQLiteException is logged and not rethrown.
                    database.update("raw_events", contentValues, null, null);
                }
                catch (SQLiteException sqe)
                {
                    AppLogger logger = ((AppMeasurement) eventStore.owner).logger;
                    AppMeasurement.checkService(logger);
                    logger.error.log(sqe, "Failed to remove elapsed times from raw events table");
                }
                return;
            }

            case 20:
                ((PowerProcessor) target).process();
                return;

            case 21:
            {
                BackgroundEvent backgroundEvent = (BackgroundEvent) target;
                BackgroundHandler backgroundHandler = backgroundEvent.handler;
                long timestamp = backgroundEvent.timestampMillis;
                long elapsed = backgroundEvent.elapsedMillis;

                // Handles the app going to the background: it marks the session tracker, updates
                // and cancels the session work, submits an upload record, and then may schedule a
                // delayed background upload job.
                backgroundHandler.assertReady();
                AppMeasurement measurement = (AppMeasurement) backgroundHandler.owner;
                AppLogger logger = measurement.logger;
                Context context = measurement.context;
                AppMeasurement.checkService(logger);
                logger.info.log("Application going to the background");

                SessionTracker tracker = measurement.sessionTracker;
                AppMeasurement.checkComponent(tracker);
                tracker.assertReady();
                // The backgrounded flag is set before the session update, and it is set even when
                // the config is disabled.
                tracker.backgrounded = true;

                AppConfig appConfig = measurement.config;
                // When the config is disabled, the session starter is neither updated nor
                // cancelled.
                if (!appConfig.isDisabled())
                {
                    AppMeasurement.checkComponent(tracker);
                    SessionStarter starter = tracker.sessionStarter;
                    starter.update(elapsed, false, false);
                    AppMeasurement.checkComponent(tracker);
                    starter.task.cancel();
                }

                AppLogger backgroundLogger = measurement.logger;
                AppMeasurement.checkService(backgroundLogger);
                backgroundLogger.debug.log(timestamp, "Application backgrounded at: timestamp_millis");

                UploadScheduler scheduler = measurement.uploadScheduler;
                AppMeasurement.checkComponent(scheduler);
                scheduler.assertReady();
                scheduler.assertInitialized();
                AppMeasurement schedulerOwner = (AppMeasurement) scheduler.owner;
                UploadBatcher batcher = schedulerOwner.getUploadBatcher();
                batcher.assertReady();
                batcher.assertInitialized();
                // skipped only when a service is present but its version is too old
                versionCheck:
                {
                    if (batcher.hasService())
                    {
                        FeatureFlags3 serviceFlags = ((AppMeasurement) batcher.owner).featureFlags;
                        AppMeasurement.checkFlags(serviceFlags);
                        if (serviceFlags.getVersion() < 242600)
                        {
                            break versionCheck;
                        }
                    }
                    // The record is created and submitted when no service is present, or when the
                    // service reports a version of 242600 or higher.
                    UploadBatcher recordBatcher = schedulerOwner.getUploadBatcher();
                    recordBatcher.assertReady();
                    recordBatcher.assertInitialized();
                    UploadRecord record = recordBatcher.createRecord(true);
                    recordBatcher.submit(new UploadTask(recordBatcher, record, (byte)2));
                }

                // Scheduling is considered only when eligibility is 2. Eligibility is read again
                // below after the uploader's checks, and a different value at that point is logged
                // with its description.
                if (measurement.getScionUploader().getEligibility() == 2)
                {
                    FeatureFlags3 flags = measurement.featureFlags;
                    AppMeasurement.checkFlags(flags);
                    long delay;
                    // Uses a fixed 10000 ms delay when the flag is enabled for this package, and
                    // the configured uploadDelay otherwise.
                    if (flags.isEnabled(context.getPackageName(), appConfig.settings)) delay = 10000L;
                    else delay = appConfig.getLong(context.getPackageName(), ConfigFlags.uploadDelay);

                    ScionUploader scionUploader = measurement.getScionUploader();
                    AppMeasurement uploaderOwner = (AppMeasurement) scionUploader.owner;
                    scionUploader.assertInitialized();
                    scionUploader.assertReady();
                    int eligibility = scionUploader.getEligibility();
                    if (eligibility != 2)
                    {
                        AppLogger notEligibleLogger = uploaderOwner.logger;
                        AppMeasurement.checkService(notEligibleLogger);
                        notEligibleLogger.verbose.log(StatusCodes.describe(eligibility), "[sgtm] Not eligible for Scion upload");
                    }
                    else
                    {
                        JobScheduler jobScheduler = scionUploader.jobScheduler;
                        // An existing pending job with the same id is only logged. Scheduling a
                        // job with the same id replaces that pending job.
                        if (jobScheduler != null && jobScheduler.getPendingJob(scionUploader.getJobIdBase() + 1) != null)
                        {
                            AppLogger pendingLogger = uploaderOwner.logger;
                            AppMeasurement.checkService(pendingLogger);
                            pendingLogger.verbose.log("[sgtm] There's a pending background upload job, override it.");
                        }
                        AppLogger scheduleLogger = uploaderOwner.logger;
                        AppMeasurement.checkService(scheduleLogger);
                        scheduleLogger.verbose.log("[sgtm] Scheduling background upload: delay millis, jobId", delay, scionUploader.getJobIdBase() + 1);
                        PersistableBundle persistableBundle = new PersistableBundle();
                        persistableBundle.putString("action", "com.google.android.gms.measurement.SCION_UPLOAD");
                        // The job uses id getJobIdBase() + 1, requires network type 1, waits at
                        // least the chosen delay, and carries the action string as an extra.
                        JobInfo build = new JobInfo.Builder(scionUploader.getJobIdBase() + 1, new ComponentName(uploaderOwner.context, "com.google.android.gms.measurement.AppMeasurementJobService")).setRequiredNetworkType(1).setMinimumLatency(delay).setExtras(persistableBundle).build();
                        JobScheduler scheduledJobs = scionUploader.jobScheduler;
                        Collect.checkNotNull(scheduledJobs);
                        int result = scheduledJobs.schedule(build);
                        AppLogger resultLogger = uploaderOwner.logger;
                        AppMeasurement.checkService(resultLogger);
                        // JobScheduler.schedule returns 1 for success, and any other value is
                        // logged as FAILURE.
                        resultLogger.verbose.log(result == 1 ? "SUCCESS" : "FAILURE", "[sgtm] Background upload job scheduled with result");
                    }
                }
                return;
            }

            case 22:
            {
                ScionUploader scionUploader = (ScionUploader) ((DelayedHolder) target).service;
                scionUploader.getLogger().verbose.log("[sgtm] Finished client uploading job from DelayedRunnable.");
                return;
            }

            case 23:
            {
                UploadGate gate = (UploadGate) target;
                gate.app.processPending();
                return;
            }

            case 24:
            {
                UploadCallback callback = (UploadCallback) target;
                UploadRequest request = callback.request;
                // The response is parsed and passed to the listener, with 223, only when a request
                // is set; finish is called either way.
                if (request != null)
                {
                    ResponseParser parser = callback.parser;
                    UploadResponse response = (UploadResponse) parser.parse(request).build();
                    callback.listener.onResult(response, 223);
                }
                callback.finish();
                return;
            }

            case 25:
            {
                ServiceConnector connector = (ServiceConnector) target;
                // Reports a disconnection to the batcher, using a component name built from the
                // owner's context.
                connector.batcher.onDisconnected(new ComponentName(((AppMeasurement) connector.batcher.owner).context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            }

            case 26:
            {
                UploadBatcher batcher = ((ServiceConnector) ((ConnectorHolder) target).connector).batcher;
                TaskExecutor executor = ((AppMeasurement) batcher.owner).taskExecutor;
                AppMeasurement.checkService(executor);
                // Hands the work to the measurement task executor as an ExecutorTask created with
                // byte 0.
                executor.execute(new ExecutorTask(batcher, (byte)0));
                return;
            }

            case 27:
                initUploadController();
                return;

            case 28:
            {
                UploadScheduler scheduler = ((AppMeasurement) target).uploadScheduler;
                AppMeasurement.checkComponent(scheduler);
                // Passes the fixed event name legacy_log_event to the upload scheduler.
                scheduler.handle("legacy_log_event");
                return;
            }

            default:
                ((DelayedUploader) target).setPending(false);
                return;
        }
    }

    /**
     * Generic constructor. The caller must pair id with a target of the type that id's branch
     * casts to.
     */
    public TaskRunnable(Object obj, byte id)
    {
        this.kind = id;
        this.target = obj;
    }

    /**
     * Keeps only the holder's WebView, which kind 11 destroys when run.
     */
    public TaskRunnable(ReceiverHolder holder)
    {
        this.kind = 11;
        this.target = holder.webView;
    }

    /**
     * The holder is checked for null at construction, so a null holder fails here rather than
     * later when kind 14 runs.
     */
    public TaskRunnable(ResultHolder holder)
    {
        this.kind = 14;
        Objects.requireNonNull(holder);
        this.target = holder;
    }

    /**
     * Kind 23 reaches the app through the gate and processes its pending work.
     */
    public TaskRunnable(UploadGate gate, boolean flag)
    {
        this.kind = 23;
        this.target = gate;
    }

    /**
     * Only the app is stored; kind 27 runs the full upload controller setup on it.
     */
    public TaskRunnable(MeasurementApp app, ServiceIntent intent)
    {
        this.kind = 27;
        this.target = app;
    }
}
