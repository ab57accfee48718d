/*
 * Runs many small coroutine bodies from one suspend-lambda class: kind chooses the body, and
 * target is the single captured object that body works on. invoke builds a fresh instance through
 * create, which copies kind and target and binds the new continuation, then runs invokeSuspend
 * with Unit. invokeSuspend rethrows a failed incoming result and then runs the chosen body. The
 * bodies delete files, read a stream fully, trim or clear a disk cache, rebuild the download queue
 * and storage figures, open a text-classification session or cancel a pending request. Every body
 * returns its value directly and never a suspension marker, so each run completes within one
 * invokeSuspend call.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class TaskSuspendLambda extends SuspendLambda2 implements Function2 {
    /**
     * Selects the body in create, invoke and invokeSuspend. Kinds 1, 2 and 4 to 14 have cases;
     * anything else runs the session-holder body, and create rewrites it to 15.
     */
    public final byte kind;
    /**
     * The one captured object, cast to a type that depends on kind and copied into every instance
     * that create makes.
     */
    public final Object target;

    public TaskSuspendLambda(Object value, Continuation continuation, byte n) {
        // Arity 2 matches the receiver and continuation that invoke takes.
        super(2, continuation);
        this.kind = n;
        this.target = value;
    }

    /**
     * The value argument is ignored; each copy keeps only target and kind and binds the new
     * continuation, so every invocation runs on its own instance. A kind without a case, such as
     * 3, comes out as 15.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 1:
                return new TaskSuspendLambda((CacheHolder) this.target, continuation, (byte) 1);
            case 2:
                return new TaskSuspendLambda((InputStream) this.target, continuation, (byte) 2);
            case 4:
                return new TaskSuspendLambda((ConstraintsState) this.target, continuation, (byte) 4);
            case 5:
                return new TaskSuspendLambda((DiskCache) this.target, continuation, (byte) 5);
            case 6:
                return new TaskSuspendLambda((EpisodeDownloadManager) this.target, continuation, (byte) 6);
            case 7:
                return new TaskSuspendLambda((List) this.target, continuation, (byte) 7);
            case 8:
                return new TaskSuspendLambda((FragmentHost) this.target, continuation, (byte) 8);
            case 9:
                return new TaskSuspendLambda((InvalidationTracker) this.target, continuation, (byte) 9);
            case 10:
                return new TaskSuspendLambda((SelectionHolder) this.target, continuation, (byte) 10);
            case 11:
                return new TaskSuspendLambda((Context) this.target, continuation, (byte) 11);
            case 12:
                return new TaskSuspendLambda((ScreenHost) this.target, continuation, (byte) 12);
            case 13:
                return new TaskSuspendLambda((Marker2) this.target, continuation, (byte) 13);
            case 14:
                return new TaskSuspendLambda((Session) this.target, continuation, (byte) 14);
            default:
                return new TaskSuspendLambda((SessionHolder) this.target, continuation, (byte) 15);
        }
    }

    /**
     * The receiver object is only cast and never used, so a wrong type fails with
     * ClassCastException. Kinds 1, 2, 5, 10 and 14 return the body's value: a Boolean, a byte
     * array, Unit, a classifier or the session. All other kinds run the body and return Unit.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        Continuation continuation = (Continuation) object2;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 1:
                return ((TaskSuspendLambda) create((CoroutineScope) object, continuation)).invokeSuspend(unit);
            case 2:
                return ((TaskSuspendLambda) create((CoroutineScope) object, continuation)).invokeSuspend(unit);
            case 4:
                TaskSuspendLambda invoke3 = (TaskSuspendLambda) create((ConstraintScope) object, continuation);
                unit = Unit.INSTANCE;
                invoke3.invokeSuspend(unit);
                return unit;
            case 5:
                return ((TaskSuspendLambda) create((CoroutineScope) object, continuation)).invokeSuspend(unit);
            case 6:
                TaskSuspendLambda invoke4 = (TaskSuspendLambda) create((CoroutineScope) object, continuation);
                unit = Unit.INSTANCE;
                invoke4.invokeSuspend(unit);
                return unit;
            case 7:
                TaskSuspendLambda invoke5 = (TaskSuspendLambda) create((CoroutineScope) object, continuation);
                unit = Unit.INSTANCE;
                invoke5.invokeSuspend(unit);
                return unit;
            case 8:
                TaskSuspendLambda invoke6 = (TaskSuspendLambda) create((CoroutineScope) object, continuation);
                unit = Unit.INSTANCE;
                invoke6.invokeSuspend(unit);
                return unit;
            case 9:
                TaskSuspendLambda invoke7 = (TaskSuspendLambda) create((FlowCollector2) object, continuation);
                unit = Unit.INSTANCE;
                invoke7.invokeSuspend(unit);
                return unit;
            case 10:
                return ((TaskSuspendLambda) create((CoroutineScope) object, continuation)).invokeSuspend(unit);
            case 11:
                TaskSuspendLambda invoke8 = (TaskSuspendLambda) create((CoroutineScope) object, continuation);
                unit = Unit.INSTANCE;
                invoke8.invokeSuspend(unit);
                return unit;
            case 12:
                TaskSuspendLambda invoke9 = (TaskSuspendLambda) create((CoroutineScope) object, continuation);
                unit = Unit.INSTANCE;
                invoke9.invokeSuspend(unit);
                return unit;
            case 13:
                TaskSuspendLambda invoke10 = (TaskSuspendLambda) create((CoroutineScope) object, continuation);
                unit = Unit.INSTANCE;
                invoke10.invokeSuspend(unit);
                return unit;
            case 14:
                return ((TaskSuspendLambda) create((Session) object, continuation)).invokeSuspend(unit);
            default:
                TaskSuspendLambda invoke11 = (TaskSuspendLambda) create((CoroutineScope) object, continuation);
                unit = Unit.INSTANCE;
                invoke11.invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Every branch calls throwOnFailure first, so a failed result passed in is rethrown before any
     * side effect.
     */
    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.kind) {
            case 1:
                ResultUtils.throwOnFailure(object);
                // Boxed result of File.delete, which is false when nothing was deleted.
                return Boolean.valueOf(((CacheHolder) this.target).file.delete());
            // The stream is closed on both paths. On failure, the error is handed to
            // closeWithSuppressed before it propagates; on success, null is passed.
            case 2: {
                ResultUtils.throwOnFailure(object);
                InputStream inputStream = (InputStream) this.target;
                byte[] value;
                try {
                    value = LayoutHelper.readAllBytes(inputStream);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        IoUtils.closeWithSuppressed(inputStream, th);
                    }
                }
                IoUtils.closeWithSuppressed(inputStream, null);
                return value;
            }
            case 4: {
                ResultUtils.throwOnFailure(object);
                String tag = LayoutHelperTag.TAG;
                ConfigSource.get().log(tag, "Constraints changed for " + ((ConstraintsState) this.target));
                return Unit.INSTANCE;
            }
            case 5: {
                ResultUtils.throwOnFailure(object);
                DiskCache diskCache = (DiskCache) this.target;
                // All cleanup runs under the cache lock, and only when closed is true and closing
                // is false.
                synchronized (diskCache.lock) {
                    if (diskCache.closed) {
                        if (!diskCache.closing) {
                            try {
                                // the callee may throw IOException without declaring it
                                if (false) {
                                    throw (IOException) null;
                                }
                                diskCache.trimToSize();
                            } catch (IOException unused) {
                                // A failed trim only sets mustRebuild; the journal step still
                                // runs.
                                diskCache.mustRebuild = true;
                            }
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                // The journal is rebuilt once the count reaches 2000; a count of
                                // 1999 skips it.
                                if (diskCache.operationCount >= 2000) {
                                    diskCache.rebuildJournal();
                                }
                            } catch (IOException unused2) {
                                // A journal failure sets mustRebuildFlag and replaces the writer
                                // with one over a new Buffer, so neither failure escapes this
                                // body.
                                diskCache.mustRebuildFlag = true;
                                diskCache.journalWriter = new JournalWriter(new Buffer());
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
            case 6: {
                ResultUtils.throwOnFailure(object);
                // The download option is read once, so every record below is mapped with the same
                // flag.
                boolean booleanValue = ((Boolean2) ((EpisodeDownloadManager) this.target).preferences.downloadOptions.state.getValue()).value();
                EpisodeDownloadManager episodeDownloadManager = (EpisodeDownloadManager) this.target;
                AtomicRef newDefaultBuffer = ListUtils2.newDefaultBuffer();
                QueryHelper queryHelper = episodeDownloadManager.downloadEngine.queries;
                int[] columns = new int[0];
                queryHelper.ensureOpen();
                Cursor queryCursor = queryHelper.query(QueryHelper.buildQuery(columns), null);
                CursorReader reader = new CursorReader(queryCursor);
                try {
                    while (true) {
                        Cursor cursor = (Cursor) reader.cursor;
                        // The cursor starts before the first row, so position + 1 visits each row
                        // once. moveToPosition returns false past the last row, which ends the
                        // loop.
                        if (!cursor.moveToPosition(cursor.getPosition() + 1)) {
                            break;
                        }
                        EpisodeDownload mapDownloadState = episodeDownloadManager.mapDownloadState(QueryHelper.readRow((Cursor) reader.cursor), booleanValue);
                        // Rows that map to null are left out of the buffer.
                        if (mapDownloadState != null) {
                            newDefaultBuffer.add(mapDownloadState);
                        }
                    }
                } catch (Throwable th2) {
                    try {
                        throw th2;
                    } finally {
                        // The reader is closed on both paths, with the error attached on failure.
                        IoUtils.closeWithSuppressed(reader, th2);
                    }
                }
                reader.close();
                AtomicRef markAsStarted = ListUtils2.markAsStarted(newDefaultBuffer);
                Iterable records = ((EpisodeDownloadManager) this.target).downloadStore.getAll();
                EpisodeDownloadManager episodeDownloadManager2 = (EpisodeDownloadManager) this.target;
                ArrayList arrayList = new ArrayList();
                for (ExternalDownloadRecord externalDownloadRecord : (Iterable<ExternalDownloadRecord>) records) {
                    EpisodeDownload downloadState;
                    // Only completed records are checked for a file behind their uri; records in
                    // any other state are mapped directly.
                    if (externalDownloadRecord.state == DownloadState2.COMPLETED) {
                        String uriString = externalDownloadRecord.uri;
                        if (uriString != null && !StringUtils.isBlank(uriString)) {
                            Object result;
                            try {
                                ContentResolver contentResolver = episodeDownloadManager2.context.getContentResolver();
                                Uri uri = Uri.parse(uriString);
                                // Opening a descriptor tests that the uri still resolves, and the
                                // descriptor is closed at once. Any throwable, such as one for a
                                // missing file, becomes a ResultFailure that is then read as
                                // false.
                                Closeable closeable = contentResolver.openFileDescriptor(uri, "");
                                boolean exists;
                                if (closeable != null) {
                                    closeable.close();
                                    exists = true;
                                } else {
                                    exists = false;
                                }
                                result = exists;
                            } catch (Throwable failure) {
                                result = new ResultFailure(failure);
                            }
                            Boolean fallback = Boolean.FALSE;
                            if (result instanceof ResultFailure) {
                                result = fallback;
                            }
                            if ((Boolean) result) {
                                downloadState = EpisodeDownloadManager.toDownloadState(externalDownloadRecord, booleanValue);
                            } else {
                                // A completed record whose file cannot be opened is deleted from
                                // the store and left out of the list.
                                episodeDownloadManager2.downloadStore.delete(externalDownloadRecord.id.value);
                                downloadState = null;
                            }
                        } else {
                            // A completed record with a null or blank uri is likewise deleted and
                            // skipped.
                            episodeDownloadManager2.downloadStore.delete(externalDownloadRecord.id.value);
                            downloadState = null;
                        }
                    } else {
                        downloadState = EpisodeDownloadManager.toDownloadState(externalDownloadRecord, booleanValue);
                    }
                    if (downloadState != null) {
                        arrayList.add(downloadState);
                    }
                }
                // Store records come first and the started database entries after them, before the
                // combined list is sorted.
                ArrayList combined = CollectionContains.concat(arrayList, markAsStarted);
                NumericSubsequence selector = new NumericSubsequence((byte) 23);
                List queueOrder = CollectionContains.sortedWith(combined, new TypeSwitchFunction2(selector, (byte) 4));
                MutableFlowState queueState = ((EpisodeDownloadManager) this.target).queueState;
                // The sorted queue is published before the storage figures are computed.
                queueState.updateState(null, queueOrder);
                EpisodeDownloadManager episodeDownloadManager3 = (EpisodeDownloadManager) this.target;
                MutableFlowState changeState = episodeDownloadManager3.changeState;
                SizeCounter sizeCounter = episodeDownloadManager3.downloadEngine.sizeCounter;
                long databaseBytes;
                synchronized (sizeCounter) {
                    // Read under the counter's monitor, so the total is taken in one step with
                    // respect to other code synchronizing on it.
                    databaseBytes = sizeCounter.total;
                }
                File[] internalFiles = ((EpisodeDownloadManager) this.target).internalDirectory.dir.listFiles();
                long internalBytes = 0L;
                // listFiles returns null when the directory is missing or unreadable, which counts
                // as 0 bytes. Only direct entries are summed.
                if (internalFiles != null) {
                    for (File file : internalFiles) {
                        internalBytes += file.length();
                    }
                }
                long usedBytes = databaseBytes + internalBytes;
                File[] externalFiles = ((EpisodeDownloadManager) this.target).externalDirectory.dir.listFiles();
                long externalBytes = 0L;
                if (externalFiles != null) {
                    for (File file : externalFiles) {
                        externalBytes += file.length();
                    }
                }
                long totalUsedBytes = usedBytes + externalBytes;
                List storedRecords = ((EpisodeDownloadManager) this.target).downloadStore.getAll();
                SortedCollection sortedRecords = new SortedCollection(storedRecords, (byte) 1);
                PredicateLambda predicate = new PredicateLambda((byte) 19);
                Proxy filtered = new Proxy(sortedRecords, false, predicate);
                FilteringIterator iterator = new FilteringIterator(filtered);
                long expectedBytes = 0L;
                while (iterator.hasNext()) {
                    ExternalDownloadRecord record = (ExternalDownloadRecord) iterator.next();
                    long sizeBytes = record.sizeBytes;
                    Long written = Long.valueOf(record.writtenBytes);
                    // A written count of 0 or less is treated as absent. Example: size 500 and
                    // written 700 add 700 to the total; size 500 and written 0 add 500.
                    if (written.longValue() <= 0L) {
                        written = null;
                    }
                    expectedBytes = Math.max(sizeBytes, written != null ? written.longValue() : 0L) + expectedBytes;
                }
                EpisodeDownloadManager episodeDownloadManager4 = (EpisodeDownloadManager) this.target;
                long availableBytes = episodeDownloadManager4.settings.availableBytes(((ContextMessage) episodeDownloadManager4.preferences.storageOptions.state.getValue()).location);
                // Holds the used bytes (database, internal and external files), the expected bytes
                // of the filtered records, and the free bytes at the chosen storage location.
                StorageStats stats = new StorageStats(totalUsedBytes, expectedBytes, availableBytes);
                changeState.updateState(null, stats);
                EpisodeDownloadManager episodeDownloadManager5 = (EpisodeDownloadManager) this.target;
                TaskScope scope = episodeDownloadManager5.scope;
                DefaultDispatcher defaultDispatcher = DispatcherDefaults.DEFAULT;
                // Queue processing is launched on the IO dispatcher with the sorted order, and
                // this body returns without waiting for it.
                SafeRunnable.launch(scope, Dispatchers2.IO, null, new CoroutineTask(queueOrder, episodeDownloadManager5, null, (byte) 2), 2);
                return Unit.INSTANCE;
            }
            case 7:
                ResultUtils.throwOnFailure(object);
                // Each delete result goes unchecked, so a file that remains does not stop the
                // loop.
                for (Object file : (List) this.target) {
                    ((File) file).delete();
                }
                return Unit.INSTANCE;
            case 8: {
                ResultUtils.throwOnFailure(object);
                FragmentHost fragmentHost = (FragmentHost) this.target;
                // The refresh runs only when the host is enabled.
                if (fragmentHost.enabled) {
                    fragmentHost.refresh(true);
                }
                return Unit.INSTANCE;
            }
            case 9:
                ResultUtils.throwOnFailure(object);
                ((InvalidationTracker) this.target).pendingCount.incrementAndGet();
                return Unit.INSTANCE;
            case 10: {
                ResultUtils.throwOnFailure(object);
                SelectionHolder selectionHolder = (SelectionHolder) this.target;
                Context context = selectionHolder.context;
                TouchMode touchMode = selectionHolder.touchMode;
                TextClassificationManager systemService = context.getSystemService(TextClassificationManager.class);
                int ordinal = touchMode.ordinal();
                String widgetType;
                // Ordinal 0 maps to "edittext" and 1 to "textview". Any other ordinal goes to
                // throwUnsupported and returns null.
                if (ordinal == 0) {
                    widgetType = "edittext";
                } else if (ordinal != 1) {
                    DebugShaderListener.throwUnsupported();
                    return null;
                } else {
                    widgetType = "textview";
                }
                TextClassifier classifier = systemService.createTextClassificationSession(
                        new TextClassificationContext.Builder(context.getPackageName(), widgetType).build());
                // The new session is stored in the holder and also returned, so invoke passes it
                // on.
                selectionHolder.classifier = classifier;
                return classifier;
            }
            case 11: {
                ResultUtils.throwOnFailure(object);
                Context applicationContext = ((Context) this.target).getApplicationContext();
                NoImageLoader noImageLoader = ImageLoaderHolder.getSharedLoader(applicationContext);
                SessionBundle sessionBundle = (SessionBundle) noImageLoader.components.diskCache.getValue();
                File file2 = null;
                if (sessionBundle != null) {
                    // The disk cache directory is resolved before anything is cleared. It is later
                    // passed to deleteContents for the main cache dir, while external cache dirs
                    // get null.
                    file2 = new File(sessionBundle.directory.bytes.asString()).getAbsoluteFile();
                }
                MemoryCacheHandle memoryCache = noImageLoader.memoryCache();
                if (memoryCache != null) {
                    memoryCache.clear();
                }
                if (sessionBundle != null) {
                    DiskCache diskCache = sessionBundle.cache;
                    synchronized (diskCache.lock) {
                        diskCache.checkNotClosed();
                        // Entries are copied into an array first, so removeEntry can change
                        // lruEntries without disturbing the loop.
                        CacheEntry[] entries = (CacheEntry[]) diskCache.lruEntries.values().toArray(new CacheEntry[0]);
                        for (CacheEntry entry : entries) {
                            diskCache.removeEntry(entry);
                        }
                        // mustRebuild is reset once every entry has been removed, still under the
                        // lock.
                        diskCache.mustRebuild = false;
                    }
                }
                File cacheDir = applicationContext.getCacheDir();
                ChannelPump.deleteContents(cacheDir, file2);
                // getExternalCacheDirs can contain null entries for unavailable storage, which
                // nonNullList drops.
                ArrayList externalCacheDirs = ArrayUtils.nonNullList(applicationContext.getExternalCacheDirs());
                int size = externalCacheDirs.size();
                for (int index = 0; index < size; index++) {
                    ChannelPump.deleteContents((File) externalCacheDirs.get(index), null);
                }
                return Unit.INSTANCE;
            }
            case 12:
                ResultUtils.throwOnFailure(object);
                ScreenHost.refresh((ScreenHost) this.target);
                return Unit.INSTANCE;
            case 13:
                ResultUtils.throwOnFailure(object);
                // Only checks the incoming result; this kind has no other work.
                return Unit.INSTANCE;
            case 14:
                ResultUtils.throwOnFailure(object);
                // Returns the captured session, not the receiver passed to invoke.
                return (Session) this.target;
            default: {
                ResultUtils.throwOnFailure(object);
                SessionHolder sessionHolder = (SessionHolder) this.target;
                Request request = sessionHolder.request;
                if (request != null) {
                    Listener listener = request.listener;
                    DuplicateCacheStrategy duplicateCacheStrategy = request.job;
                    // The job is cancelled with no cause before the callback and the request are
                    // detached from the listener.
                    duplicateCacheStrategy.cancel(null);
                    Callback callback = request.callback;
                    // The callback is removed only when both it and the listener exist; the
                    // request is removed whenever a listener exists.
                    if (callback != null && listener != null) {
                        listener.remove(callback);
                    }
                    if (listener != null) {
                        listener.remove(request);
                    }
                }
                // Cleared even when no request was held, so a repeated run does nothing further.
                sessionHolder.request = null;
                return Unit.INSTANCE;
            }
        }
    }
}
