/*
 * Multi-purpose holder whose behaviour is picked by the kind byte and three untyped slots,
 * primary, secondary and tertiary, which each constructor fills with its own types. Each instance
 * method casts the slots back to what one constructor stored, so it relies on a matching
 * construction. For example, sendTopicRequest pairs with the provider constructor, loadFlags and
 * hasFileFlags with the ProviderHolder one, configureCaptions and onEventPayload with the list
 * one, and the dispatch methods with the Bundle2 one. The four-argument constructor supplies the
 * shape that the callbacks accept, onUploadResult and onComplete read. awaitResult is a static
 * helper that turns task failures into IOExceptions.
 */
package unnamed;

import com.soltetor.model.Status;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public class RequestHolder implements Callback, Marker, Sink, Stateful {

    public static RequestHolder instance;
    /**
     * Fixed at construction; the byte constructor and accept branch on it. The other constructors
     * set it to a constant for their shape, or, in the four-argument one, to the byte passed in.
     */
    public final byte kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Byte 9 leaves all three slots null, and byte 10 gives three empty HashMaps for putMapping.
     * Any other byte puts the shared immutable empty list in primary and secondary and leaves
     * tertiary null.
     */
    public RequestHolder(byte b) {
        kind = b;
        switch (b) {
            case 9:
                return;
            case 10:
                primary = new HashMap<>();
                secondary = new HashMap<>();
                tertiary = new HashMap<>();
                return;
            default:
                secondary = primary = Collections.EMPTY_LIST;
                return;
        }
    }

    /**
     * Blocks for up to 30 seconds. An IOException or RuntimeException cause is rethrown as is, and
     * any other cause is wrapped in an IOException. Interruption or timeout becomes
     * IOException("SERVICE_NOT_AVAILABLE"), so callers handle a single checked type.
     */
    public static Object awaitResult(PendingTask task) throws IOException {
        try {
            return TaskUtils.await(task, (long)30, TimeUnit.SECONDS);
        } catch (ExecutionException executionException) {
            Throwable cause = executionException.getCause();
            if (cause instanceof IOException) {
                throw (IOException) cause;
            }
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IOException(executionException);
        } catch (InterruptedException | TimeoutException waitException) {
            throw new IOException("SERVICE_NOT_AVAILABLE", waitException);
        }
    }

    /**
     * Makes a binder call on the client's service with primary as the session and tertiary as the
     * namespace. Kind 6 completes the task at once, while every other kind leaves it pending in
     * the session until a later reply.
     */
    @Override
    public final void accept(Object client, Object source) {
        TaskSource task = (TaskSource) source;
        switch (kind) {
            case 6: {
                CastSession session = (CastSession) primary;
                MediaSessionHolder holder = (MediaSessionHolder) secondary;
                String namespace = (String) tertiary;
                BaseClient connection = (ClientConnection) client;
                Checks.checkState("Not active connection", session.connectionState != 1);
                // With no holder in secondary nothing is sent, but the task is still completed
                // with null below.
                if (holder != null) {
                    BinderProxy proxy = (CastServiceProxy) connection.getService();
                    RequestPayload request = ComposerSetter.newPayload();
                    Parcel parcel = proxy.obtainData();
                    parcel.writeString(namespace);
                    ParcelUtils.writeParcelable(parcel, request);
                    proxy.transact(parcel, 12);
                }
                task.setResult(null);
                return;
            }
            default: {
                BaseClient connection = (ClientConnection) client;
                CastSession session = (CastSession) primary;
                String applicationId = (String) secondary;
                String namespace = (String) tertiary;
                session.checkConnected();
                BinderProxy proxy = (CastServiceProxy) connection.getService();
                RequestPayload request = ComposerSetter.newPayload();
                Parcel parcel = proxy.obtainData();
                // Parcel data is written and read sequentially, so the order application id,
                // namespace, int 0, payload is part of the call's contract.
                parcel.writeString(applicationId);
                parcel.writeString(namespace);
                int flags = ParcelUtils.defaultFlags;
                parcel.writeInt(0);
                ParcelUtils.writeParcelable(parcel, request);
                proxy.transact(parcel, 14);
                // Only one pending task is kept per session. An earlier one is failed with code
                // 2477 before it is replaced, so its waiter is not left hanging. The lock makes
                // the check-and-replace atomic for threads that use the same lock.
                synchronized (session.lock) {
                    if (session.pendingTask != null) {
                        session.failPendingTask(2477);
                    }
                    session.pendingTask = task;
                }
                return;
            }
        }
    }

    /**
     * Forwards the frame to the DataStream in tertiary only when its header matches. The 9-byte
     * minimum covers the two 4-byte ints and the one byte that are read before the check.
     */
    public final void onEventPayload(long timeUs, FrameInfo frame) {
        if (frame.bytesLeft() >= 9) {
            int startCode = frame.readInt();
            int identifier = frame.readInt();
            int userDataType = frame.readUnsignedByte();
            // Only one header combination is forwarded to the queue
            if (startCode == 434 && identifier == 1195456820 && userDataType == 3) {
                ((DataStream) this.tertiary).add(timeUs, frame);
            }
        }
    }

    /**
     * Creates one output track per caption format in primary and stores it at the same index in
     * the secondary array, which the list constructor sized to match. A format whose MIME type is
     * neither CEA-608 nor CEA-708 fails the argument check, and any sinks filled before it stay
     * filled.
     */
    public final void configureCaptions(TrackOutputFactory output, TrackIdGenerator idGenerator) {
        SampleSink[] sinks = (SampleSink[]) this.secondary;
        for (int i = 0; i < sinks.length; i++) {
            // Each format gets a fresh id, and ensureGenerated must run before trackId or formatId
            // is read.
            idGenerator.generateNewId();
            idGenerator.ensureGenerated();
            SampleSink sink = output.createTrack(idGenerator.trackId, 3);
            TrackFormat format = (TrackFormat) ((List) this.primary).get(i);
            String mimeType = format.sampleMimeType;
            ArgChecks.checkArgument("application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType),
                    "Invalid closed caption MIME type provided: %s", mimeType);
            MediaFormatBuilder builder = new MediaFormatBuilder();
            idGenerator.ensureGenerated();
            builder.id = idGenerator.formatId;
            // The container type is fixed to MPEG-TS, while selection flags, language,
            // accessibility channel and initialization data are copied from the source format.
            builder.containerMimeType = MimeCodes.normalize("video/mp2t");
            builder.sampleMimeType = MimeCodes.normalize(mimeType);
            builder.selectionFlags = format.selectionFlags;
            builder.language = format.language;
            builder.accessibilityChannel = format.accessibilityChannel;
            builder.initializationData = format.initializationData;
            StatusCodes.applyFormat(builder, sink);
            sinks[i] = sink;
        }
    }

    /**
     * Walks the chain of linked holders. It returns false only if this link's state still holds
     * the same object captured at construction and the earlier link, if any, also returns false.
     * So one changed state anywhere down the chain makes every later link report true.
     */
    public final boolean isChainDisabled() {
        if (((StateHolder) this.primary).getValue() == this.tertiary) {
            RequestHolder previous = (RequestHolder) this.secondary;
            if (previous == null || !previous.isChainDisabled()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sends a POST with no body to a registrations URL built from projectId, installationId, the
     * URL-encoded topic and operation. The request is authenticated by the API-key and
     * installation-token headers.
     */
    public final void sendTopicRequest(String topic, String authToken, String installationId, String operation) throws IOException {
        Provider provider = (Provider) this.secondary;
        // A null token or installation id skips the request and goes straight to
        // SerializationUtils.fail; a null projectId does the same further down.
        if (authToken != null && installationId != null) {
            provider.checkNotDeleted();
            AppOptions options = provider.options;
            String projectId = options.projectId;
            provider.checkNotDeleted();
            String apiKey = options.apiKey;
            if (projectId != null) {
                URL url = new URL(MessageFormatter.newBuilder("https://fcmregistrations.googleapis.com/v1/projects/", projectId, "/registrations/", installationId, "/topicSubscriptions/").append(Uri.encode(topic)).append(":").append(operation).toString());
                // The debug message is built only when the tag is loggable at DEBUG (level 3).
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    StringBuilder message = MessageFormatter.newBuilder("Topic ", operation, " for: ", topic, " with url: ");
                    message.append(url);
                    Log.d("FirebaseMessaging", message.toString());
                }
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("x-goog-api-key", apiKey);
                connection.setRequestProperty("x-goog-firebase-installations-auth", authToken);
                connection.setDoOutput(false);
                int responseCode;
                String responseMessage;
                // Reading the status code and message is what performs the request, and an
                // IOException here becomes IOException("SERVICE_NOT_AVAILABLE").
                try {
                    responseCode = connection.getResponseCode();
                    responseMessage = connection.getResponseMessage();
                } catch (IOException e) {
                    throw new IOException("SERVICE_NOT_AVAILABLE", e);
                } finally {
                    // The finally block closes both streams and disconnects whether or not the
                    // read failed. Errors while closing are swallowed so they cannot replace the
                    // outcome.
                    try {
                        InputStream inputStream = connection.getInputStream();
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException ignored) {
                    }
                    try {
                        InputStream errorStream = connection.getErrorStream();
                        if (errorStream != null) {
                            errorStream.close();
                        }
                    } catch (IOException ignored) {
                    }
                    connection.disconnect();
                }
                // Any 2xx returns. A 403 or 404 goes to fail with the server's message, other
                // codes below 500 throw an IOException naming the code, and 500 or above go to
                // fail("INTERNAL_SERVER_ERROR"). For example, a 429 throws and a 503 fails.
                if (responseCode >= 200 && responseCode < 300) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", StringsKt2.concat5("Topic ", operation, " for: ", topic, " succeeded."));
                    }
                    return;
                }
                if (responseCode != 404 && responseCode != 403) {
                    if (responseCode < 500) {
                        throw new IOException("Topic " + operation + " failed with status: " + responseCode);
                    }
                    SerializationUtils.fail("INTERNAL_SERVER_ERROR");
                    return;
                }
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Topic " + operation + " failed: " + responseMessage);
                }
                SerializationUtils.fail(StringsKt2.concat4("Topic ", operation, " failed: ", responseMessage));
                return;
            }
            SerializationUtils.fail("Project ID or API Key is missing");
            return;
        }
        SerializationUtils.fail("FIS auth token or FIS ID is empty");
    }

    /**
     * Hands the response to the app in tertiary, together with true and the name and list this
     * instance was built with.
     */
    @Override
    public final void onError(String url, int code, IOException error, byte[] body, Map headers) {
        MeasurementApp app = (MeasurementApp) this.tertiary;
        app.handleResponse(true, code, error, body, (String) this.primary, (ArrayList) this.secondary, headers);
    }

    /**
     * Loads the flag snapshot for the package name in tertiary. It tries shared storage first,
     * then the local file whose path is in secondary, and otherwise falls back to empty or default
     * values. The returned Status records which path produced the result.
     */
    public final LoadResult loadFlags() {
        String packageName = (String) this.tertiary;
        ProviderHolder holder = (ProviderHolder) this.primary;
        // When the context check fails, an empty snapshot with status (3, 17) is returned without
        // touching any file.
        if (!StringNormalizer.isAvailable(holder.context)) {
            FlagSnapshot snapshot = FlagSnapshot.empty();
            Status status = new Status(3, 17, false);
            return new LoadResult(snapshot, status);
        }
        // The isolated-process check is cached in Flags.isolated after the first call. Isolated
        // processes skip all file reads and reach the empty (3, 18) result at the end.
        Boolean isolated = Flags.isolated;
        if (isolated == null) {
            isolated = android.os.Process.isIsolated();
            Flags.isolated = isolated;
        }
        if (!isolated) {
            SnapshotConfig config = holder.configSource.snapshotConfig();
            ByteString2 storageOptions = config.storageOptions;
            FileType fileType = FileType.FILE;
            // The base package is the part before '#', so "app#sub" gives "app". A name without
            // '#' must not contain '@'.
            int hashIndex = packageName.indexOf("#");
            String basePackage;
            if (hashIndex < 0) {
                if (packageName.contains("@")) {
                    Errors.invalidArgument("Invalid package name: ".concat(packageName));
                    // If Errors.invalidArgument returns, the caller receives null.
                    return null;
                }
                basePackage = packageName;
            } else {
                basePackage = packageName.substring(0, hashIndex);
            }
            // A non-zero value is the reason why shared storage is skipped
            int skipReason;
            // The checks run in order and the first failure sets the reason: 14 if disabled, 3 if
            // sharing is off or FILE is not listed, 4 if there are no storage options, 5 if a
            // non-empty allow list lacks the package, and 6 if the package is blocked. For
            // example, an allow list {"a"} with base package "b" gives 5.
            if (config.enabled) {
                if (config.sharingEnabled && config.fileTypes.contains(fileType)) {
                    if (storageOptions.size() != 0) {
                        NameSet allowed = config.allowedPackages;
                        if (!allowed.isEmpty() && !allowed.contains(basePackage)) {
                            skipReason = 5;
                        } else if (config.blockedPackages.contains(basePackage)) {
                            skipReason = 6;
                        } else {
                            skipReason = 0;
                        }
                    } else {
                        skipReason = 4;
                    }
                } else {
                    skipReason = 3;
                }
            } else {
                skipReason = 14;
            }
            PairResult shared;
            readShared: {
                // A skip yields a null value, so the local file is tried next, and this status
                // supplies the reason and strict flag used there.
                if (skipReason != 0) {
                    Status status = new Status(skipReason, true);
                    shared = new PairResult(null, status);
                } else {
                    try {
                        String dataDir = config.dataDir;
                        // An empty configured data directory falls back to the dataDir of the
                        // ApplicationInfo in holder.appInfo. If that is absent, the labeled break
                        // leaves with defaults and status (3, 7).
                        if (dataDir.isEmpty()) {
                            OptionalValue appInfo = (OptionalValue) holder.appInfo.get();
                            if (!appInfo.isPresent()) {
                                NetworkUtils.logAsync(Level.WARNING, holder.logger(), null,
                                        "Unable to get GMS application info, using defaults.");
                                ValueHolder defaults = ValueHolder.DEFAULT;
                                Status status = new Status(3, 7, false);
                                shared = new PairResult(defaults, status);
                                break readShared;
                            }
                            dataDir = ((ApplicationInfo) appInfo.get()).dataDir;
                        }
                        // A kind-14 helper derives the file name from the storage options and the
                        // package name. The path is dataDir, directory and fileName joined by the
                        // platform separator, and the capacity sum is exactly the joined length.
                        RequestHolder fileHolder = new RequestHolder(storageOptions, packageName);
                        String separator = File.separator;
                        String directory = config.directory;
                        String fileName = fileHolder.getSnapshotFile().toString();
                        int capacity = String.valueOf(dataDir).length() + String.valueOf(separator).length()
                                + String.valueOf(directory).length() + String.valueOf(separator).length() + fileName.length();
                        String path = new StringBuilder(capacity).append(dataDir).append(separator).append(directory)
                                .append(separator).append(fileName).toString();
                        // A parsed file gives its value with status (5, 2). A missing file gives a
                        // null value with status 8 and a parse error a null value with status 9,
                        // so the local file is tried next. Any other exception in the outer try
                        // gives defaults with (3, 10).
                        try (InputStream stream = new FileInputStream(path)) {
                            ValueHolder value = ValueHolder.parse(StreamUtils.readAll(stream));
                            Status status = new Status(5, 2, false);
                            shared = new PairResult(value, status);
                        } catch (FileNotFoundException notFound) {
                            NetworkUtils.logAsync(Level.INFO, holder.logger(), null, "Shared storage file not found for %s", packageName);
                            Status status = new Status(8, false);
                            shared = new PairResult(null, status);
                        } catch (ReadException parseError) {
                            NetworkUtils.logAsync(Level.SEVERE, holder.logger(), parseError, "Failed to parse snapshot from shared storage for %s", packageName);
                            Status status = new Status(9, false);
                            shared = new PairResult(null, status);
                        }
                    } catch (Exception e) {
                        NetworkUtils.logAsync(Level.WARNING, holder.logger(), e, "Failed to read shared file for %s", packageName);
                        ValueHolder defaults = ValueHolder.DEFAULT;
                        Status status = new Status(3, 10, false);
                        shared = new PairResult(defaults, status);
                    }
                }
            }
            Status status = shared.status;
            boolean strict = status.strict;
            ValueHolder sharedValue = shared.snapshot;
            // A non-null shared value is returned with its status, and only a null one falls
            // through to the local file.
            if (sharedValue != null) {
                return new LoadResult(sharedValue, status);
            }
            LoadResult result;
            try {
                // On success, status code 4 keeps the reason and strict flag from the shared
                // attempt.
                String path = (String) ((LazyValue) this.secondary).get();
                try (FileInputStream stream = new FileInputStream(path)) {
                    ParseRegistry registry = ParseRegistry.instance;
                    int limit = ParseLimits.recursionLimit;
                    FlagSnapshot snapshot = FlagSnapshot.parseFrom(stream, ParseRegistry.defaults);
                    Status loaded = new Status(4, status.reason, strict);
                    result = new LoadResult(snapshot, loaded);
                }
            } catch (IOException | RuntimeException e) {
                NetworkUtils.logAsync(Level.INFO, holder.logger(), null, "Unable to retrieve flag snapshot for %s, using defaults.", packageName);
                // After any IO or runtime failure, strict mode returns an empty snapshot with (3,
                // 11); otherwise it returns defaults with (3, 16).
                if (strict) {
                    FlagSnapshot snapshot = FlagSnapshot.empty();
                    Status fallback = new Status(3, 11, true);
                    result = new LoadResult(snapshot, fallback);
                } else {
                    ValueHolder defaults = ValueHolder.DEFAULT;
                    Status fallback = new Status(3, 16, false);
                    result = new LoadResult(defaults, fallback);
                }
            }
            return result;
        }
        // Reached only by isolated processes.
        FlagSnapshot snapshot = FlagSnapshot.empty();
        Status status = new Status(3, 18, false);
        return new LoadResult(snapshot, status);
    }

    /**
     * Joins the two Lazy2 values in secondary and tertiary with '/'; for example, "snapshots" and
     * "pkg" give "snapshots/pkg".
     */
    public final File getSnapshotFile() {
        String directory = (String) ((LazyValue) this.secondary).get();
        String fileName = (String) ((LazyValue) this.tertiary).get();
        int capacity = String.valueOf(directory).length() + 1 + String.valueOf(fileName).length() + 3;
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(directory);
        sb.append('/');
        sb.append(fileName);
        sb.append("");
        return new File(sb.toString());
    }

    /**
     * Keeps three maps in step: key to value in primary, value back to key in secondary, and key
     * to id in tertiary, so lookups work in either direction.
     */
    public final void putMapping(int id, String key, String value) {
        ((HashMap) this.primary).put(key, value);
        ((HashMap) this.secondary).put(value, key);
        ((HashMap) this.tertiary).put(key, Integer.valueOf(id));
    }

    /**
     * Classifies an upload response, queues the status update on the pending-uploads service, then
     * publishes the status to the AtomicReference in secondary.
     */
    @Override
    public final void onUploadResult(int responseCode, IOException exception, byte[] body) {
        VolumeScaler scaler = (VolumeScaler) this.primary;
        scaler.checkOnWorkerThread();
        UploadRecord record = (UploadRecord) this.tertiary;
        ResultStatus status;
        // Success needs a 200, 204 or 304 together with no exception, so a 200 that arrives with
        // an exception counts as a failure.
        if ((responseCode == 200 || responseCode == 204 || responseCode == 304) && exception == null) {
            MeasurementLog log = ((MeasurementRuntime) scaler.runtime).log;
            MeasurementRuntime.checkInitialized(log);
            log.verbose.logValue(record.rowId, "[sgtm] Upload succeeded for row_id");
            status = ResultStatus.SUCCESS;
        } else {
            MeasurementLog log = ((MeasurementRuntime) scaler.runtime).log;
            MeasurementRuntime.checkInitialized(log);
            log.warning.logTriple("[sgtm] Upload failed for row_id. response, exception", record.rowId, responseCode, exception);
            // The backoff flag is a comma-separated list of codes compared as strings. With
            // "429,503", a 503 gives BACKOFF and a 500 gives FAILURE.
            if (Arrays.asList(((String) MeasurementFlags.backoffStatusCodes.get(null)).split(",")).contains(String.valueOf(responseCode))) {
                status = ResultStatus.BACKOFF;
            } else {
                status = ResultStatus.FAILURE;
            }
        }

        AtomicReference atomicReference = (AtomicReference) this.secondary;
        PendingUploads uploads = ((MeasurementRuntime) scaler.runtime).uploads();
        long rowId = record.rowId;
        UploadStatus uploadStatus = new UploadStatus(rowId, status.code, record.metadata);
        uploads.checkOnWorkerThread();
        uploads.ensureReady();
        UploadContext context = uploads.buildContext(true);
        uploads.runOnService(new MessageTask(uploads, context, uploadStatus, (byte) 14));
        MeasurementLog log = ((MeasurementRuntime) scaler.runtime).log;
        MeasurementRuntime.checkInitialized(log);
        log.verbose.logPair("[sgtm] Updated status for row_id", rowId, status);
        // The set and notifyAll happen under the reference's monitor, so a thread waiting on it
        // wakes and sees the new status.
        synchronized (atomicReference) {
            atomicReference.set(status);
            atomicReference.notifyAll();
        }
    }

    /**
     * Looks up a handler for the entry in primary, and mode 0 drops the value. Any other mode,
     * like having no handler at all, emits the value, unless the entry is redactable and the
     * current depth is over 20; then only the redacted form is passed, as at depth 21.
     */
    public final void dispatchValue(MetadataEntry entry, Object value, Consumer2 consumer) {
        Entry2 handler = (Entry2) ((HashMap) this.primary).get(entry);
        if (handler != null) {
            switch (handler.mode) {
                case 0:
                    break;
                default:
                    if (entry.redactable && ((Flags2) Flags2.CURRENT.get()).depth > 20) {
                        consumer.acceptRedacted(value, entry.key);
                        break;
                    }
                    entry.emit(value, consumer);
                    break;
            }
            return;
        }
        if (entry.redactable && ((Flags2) Flags2.CURRENT.get()).depth > 20) {
            consumer.acceptRedacted(value, entry.key);
        } else {
            entry.emit(value, consumer);
        }
    }

    /**
     * Sends one telemetry record with the given codes and times through the TopicClient in
     * secondary, and the listener receives the current elapsedRealtime. Being synchronized, the
     * cooldown check and the send cannot interleave with another call.
     */
    public final synchronized void reportUsage(int resultCode, int detailCode, long startMillis, long endMillis) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // A value of -1 means no failure has been recorded. For example, a failure at 1,000,000 ms
        // and a call at 2,500,000 ms are 1,500,000 ms apart, which is within 1,800,000, so nothing
        // is sent.
        AtomicLong lastFailure = (AtomicLong) this.tertiary;
        // Skip reporting for 30 minutes after a failure
        if (lastFailure.get() != -1L && elapsedRealtime - lastFailure.get() <= 1800000L) {
            return;
        }
        ((TopicClient) this.secondary).logTelemetry(new Request(0, Arrays.asList(new ParcelRecord[]{new ParcelRecord(36301, resultCode, 0, startMillis, endMillis, null, null, 0, detailCode)})))
                .addListener(new Listener(this, elapsedRealtime, (byte) 9));
    }

    /**
     * An iterator handler for the entry takes the whole iterator. Otherwise the default handler
     * takes it, but only if the entry has no value handler; failing both, each element goes
     * through dispatchValue. So an entry with a mode-0 value handler has every element dropped.
     */
    public final void dispatchIterator(MetadataEntry entry, Iterator it, Consumer2 consumer) {
        Entry3 handler = (Entry3) ((HashMap) this.secondary).get(entry);
        if (handler != null) {
            handler.dispatch(entry, it, consumer);
            return;
        }
        Entry3 fallback = (Entry3) this.tertiary;
        if (fallback != null && !((HashMap) this.primary).containsKey(entry)) {
            fallback.dispatch(entry, it, consumer);
            return;
        }
        while (it.hasNext()) {
            dispatchValue(entry, it.next(), consumer);
        }
    }

    /**
     * True only when the flag config is enabled and lists FILE among its file types.
     */
    public final boolean hasFileFlags() {
        FlagsHolder flags = ((ProviderHolder) this.primary).configSource.flagsConfig();
        return flags.isEnabled() && flags.fileTypes().contains(FileType.FILE);
    }

    /**
     * Removes this key from the holder's pending store under the store's lock, then cancels the
     * scheduled future without interrupting it if it is running.
     */
    @Override
    public final void onComplete(Task task) {
        Holder holder = (Holder) this.primary;
        String key = (String) this.secondary;
        Future scheduledFuture = (ScheduledFuture) this.tertiary;
        Store store = holder.pending;
        synchronized (store) {
            store.remove(key);
        }
        scheduledFuture.cancel(false);
    }

    /**
     * Stores the three objects as given, with the caller's kind; this is the shape that accept,
     * onUploadResult and onComplete read.
     */
    public RequestHolder(Object first, Object second, Object third, byte b) {
        kind = b;
        primary = first;
        secondary = second;
        tertiary = third;
    }

    /**
     * Secondary gets one empty sink slot per format for configureCaptions to fill. Tertiary gets
     * the DataStream that onEventPayload feeds, limited by setMaxSize(3), whose callback adapter
     * wraps this instance.
     */
    public RequestHolder(List list) {
        kind = 2;
        this.primary = list;
        this.secondary = new SampleSink[list.size()];
        DataStream stream = new DataStream(new TaskCallbackAdapter(this, (byte) 25));
        this.tertiary = stream;
        stream.setMaxSize(3);
    }

    /**
     * The two handler maps are copied, so later changes to the bundle's maps do not reach this
     * instance, while the default handler object is shared.
     */
    public RequestHolder(Bundle2 handlers) {
        kind = 5;
        this.primary = new HashMap((HashMap) handlers.valueHandlers);
        this.secondary = new HashMap((HashMap) handlers.iteratorHandlers);
        this.tertiary = (Entry3) handlers.defaultHandler;
    }

    public RequestHolder(Provider provider, FirebaseMessaging messaging, Sink2 sink) {
        kind = 0;
        primary = sink;
        secondary = provider;
        tertiary = messaging;
    }

    /**
     * Secondary starts at a random multiple of 10000 between 0 and 655,350,000, because the low 16
     * bits (at most 65535) are scaled by 10000.
     */
    public RequestHolder(MediaSessionHolder holder) {
        kind = 7;
        this.tertiary = holder;
        this.secondary = new AtomicLong((RandomSource.random.nextLong() & 0xffffL) * 10000L);
    }

    /**
     * Tertiary holds the elapsed time of the last failure, starting at -1 for none, and secondary
     * is the telemetry client that reportUsage sends through.
     */
    public RequestHolder(Context context, MeasurementRuntime runtime) {
        kind = 11;
        this.tertiary = new AtomicLong(-1L);
        TaskMarker marker = new TaskMarker("measurement:api");
        this.secondary = new TopicClient(context, TopicClient.API, marker, Executors2.defaultSettings);
        this.primary = runtime;
    }

    /**
     * Both slots wrap Resolvers built over this instance, one from the options and one from the
     * name, and getSnapshotFile reads them.
     */
    public RequestHolder(ByteString2 options, String name) {
        kind = 14;
        this.primary = Options3.DEFAULT;
        this.secondary = Lazy2.of(new Resolver(this, options, (byte) 1));
        this.tertiary = Lazy2.of(new Resolver(this, name, (byte) 0));
    }

    /**
     * Secondary resolves the local snapshot path for this holder and name, and loadFlags reads it
     * when shared storage yields nothing.
     */
    public RequestHolder(ProviderHolder holder, String name) {
        kind = 15;
        this.primary = holder;
        this.tertiary = name;
        this.secondary = Lazy2.of(new Resolver(holder, name, (byte) 2));
    }

    public RequestHolder(MeasurementApp app, String name, ArrayList list) {
        kind = 13;
        this.primary = name;
        this.secondary = list;
        this.tertiary = app;
    }

    /**
     * Captures the state's current value now, so that isChainDisabled can compare against it
     * later.
     */
    public RequestHolder(StateHolder state, RequestHolder previous) {
        kind = 1;
        this.primary = state;
        this.secondary = previous;
        this.tertiary = state.getValue();
    }
}
