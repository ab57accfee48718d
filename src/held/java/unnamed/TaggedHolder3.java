/*
 * One holder class fills many callback roles. The meaning of its single value field depends on the
 * constructor used and on which method is called. The byte constructor picks value from a type
 * code, and the other constructors store a given object. Each method casts value to the type its
 * role needs: a notification Bundle for the getXxxValue helpers, a map of tracked
 * ServiceConnections for bind and unbind, a composition player for the playback callbacks, a
 * client for DNS filtering, or a fallback factory for cue parsing. Calling a method whose expected
 * type differs from value throws ClassCastException.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;

public class TaggedHolder3 implements ConnectionFailureHandler, PlaybackEventListener, ValueSupplier, SessionCallbacks,
        AudioSinkErrorListener, HttpCallback, CueParserFactory, HostResolver, CueTimeline, ResultCallback {
    public static volatile TaggedHolder3 legacyInstance;
    /**
     * Created lazily by getInstance. Being volatile lets the double-checked locking in getInstance
     * publish a fully built instance.
     */
    public static volatile TaggedHolder3 instance;
    /**
     * Guards the one-time creation of instance.
     */
    public static final Object lock = new Object();
    /**
     * Read only by the constructor switch and by toString.
     */
    public final byte type;
    public Object value;

    /**
     * Picks an initial value by code. For example, code 1 gives the ConcurrentHashMap that bind
     * and unbind cast to. Any code not listed gets an empty HashSet.
     */
    public TaggedHolder3(byte b) {
        this.type = b;
        switch (b) {
            case 1:
                this.value = new ConcurrentHashMap();
                return;
            case 2:
                this.value = new SessionBinder(this);
                return;
            case 9:
                this.value = new ValueStore();
                return;
            case 14:
                this.value = new SizedMap(5, 1.0f, false, (byte) 2);
                return;
            case 18:
                this.value = ItemList.empty();
                return;
            case 27:
                this.value = new FallbackParserFactory();
                return;
            default:
                this.value = new HashSet();
                return;
        }
    }

    /**
     * True only when the short key or its long form, "gcm.notification.e", holds exactly "1".
     */
    public static boolean hasNotificationFlag(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Returns the shared type-1 holder, whose value is the connection map used by bind and unbind.
     */
    public static TaggedHolder3 getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new TaggedHolder3((byte) 1);
                }
            }
        }
        TaggedHolder3 taggedHolderCompat = instance;
        NullCheck.checkNotNull(taggedHolderCompat);
        return taggedHolderCompat;
    }

    /**
     * Tries three sources in order. First the literal value under str2. Then a string resource
     * named by str2 + "_loc_key", looked up in package str. If str2 + "_loc_args" holds a JSON
     * array, its items become format arguments. Returns null when no literal value exists and the
     * resource key is missing, unresolved or short of format arguments.
     */
    public final String getLocalizedString(Resources resources, String str, String str2) {
        String stringValue = getStringValue(str2);
        if (!TextUtils.isEmpty(stringValue)) {
            return stringValue;
        }
        String stringValue2 = getStringValue(str2 + "_loc_key");
        if (TextUtils.isEmpty(stringValue2)) {
            return null;
        }
        int identifier = resources.getIdentifier(stringValue2, "string", str);
        // getIdentifier returns 0 when no resource with that name and type exists in the package.
        if (identifier == 0) {
            Log.w("NotificationParams", stripGcmPrefix(str2 + "_loc_key") + " resource not found: " + str2 + " Default value will be used.");
            return null;
        }
        JSONArray jsonArrayValue = getJsonArrayValue(str2 + "_loc_args");
        String[] strArrConvert;
        if (jsonArrayValue == null) {
            strArrConvert = null;
        } else {
            int length = jsonArrayValue.length();
            strArrConvert = new String[length];
            for (int i = 0; i < length; i++) {
                strArrConvert[i] = jsonArrayValue.optString(i);
            }
        }
        // With no "_loc_args" array the resource is used unformatted. An empty array still goes
        // through the formatting path below.
        if (strArrConvert == null) {
            return resources.getString(identifier);
        }
        try {
            return resources.getString(identifier, strArrConvert);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(str2) + ": " + Arrays.toString(strArrConvert) + " Default value will be used.", e);
            return null;
        }
    }

    /**
     * Falls back from the short "gcm.n." key to its "gcm.notification." form only when the short
     * key is absent and the long one is present. For example, a missing "gcm.n.body" reads
     * "gcm.notification.body". Returns null when neither key exists.
     */
    public final String getStringValue(String str) {
        Bundle bundle = (Bundle) this.value;
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            String str2 = !str.startsWith("gcm.n.") ? str : str.replace("gcm.n.", "gcm.notification.");
            if (bundle.containsKey(str2)) {
                str = str2;
            }
        }
        return bundle.getString(str);
    }

    public static String stripGcmPrefix(String str) {
        // 6 is the length of "gcm.n.", so "gcm.n.title" becomes "title". Keys with other prefixes
        // are returned unchanged.
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }

    /**
     * Uses the current policy's delayMillis unless it equals 16. In that case it tries the local
     * override, and if the override is absent or also 16, it uses the default policy's value.
     */
    public final long getPositionUs() {
        DelayedRetryPolicy delayedRetryPolicy = (DelayedRetryPolicy) this.value;
        long j = ((DelayedPolicyFactory) delayedRetryPolicy.policyState.current).delayMillis;
        if (j != 16) {
            return j;
        }
        PolicyOverride override = (PolicyOverride) Observers.readLocal(delayedRetryPolicy, PolicyOverrideKey.local);
        return (override == null || override.value == 16) ? ((DefaultPolicy) Observers.readLocal(delayedRetryPolicy, DefaultPolicyKey.local)).value : override.value;
    }

    /**
     * Logs first. The error is posted to the dispatcher's handler thread only when a handler is
     * set; otherwise it is only logged.
     */
    public final void onAudioSinkError(Exception exc) {
        AppUtilsKt.logErrorWithCause("MediaCodecAudioRenderer", "Audio sink error", exc);
        TaggedHolder taggedHolder = ((AudioRenderer) this.value).eventDispatcher;
        Handler handler = (Handler) taggedHolder.first;
        if (handler != null) {
            handler.post(new TaggedRunnable(taggedHolder, exc, (byte) 1));
        }
    }

    /**
     * The finished flag is set before draining. With items still queued, drainNext runs and the
     * output is not completed here. The output completes directly only when nothing is pending.
     */
    public final void finishPlayback() {
        PlaybackSink sink = (PlaybackSink) this.value;
        sink.finished = true;
        if (!sink.pendingItems.isEmpty()) {
            sink.drainNext();
            return;
        }
        OutputChannel output = sink.output;
        output.getClass();
        output.complete();
    }

    /**
     * Returns a copy holding only the "from" key and keys starting with "google.c.a.". The loop
     * walks the original bundle's keys while removing from the copy, so the iteration is never
     * modified and the stored bundle stays intact.
     */
    public final Bundle copyFilteredBundle() {
        Bundle bundle = (Bundle) this.value;
        Bundle bundle2 = new Bundle(bundle);
        for (String str : bundle.keySet()) {
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle2.remove(str);
            }
        }
        return bundle2;
    }

    /**
     * Reports the command as unhandled by default. Subclasses can override it.
     */
    public boolean handleCommand(int i, int i2, Bundle bundle) {
        return false;
    }

    /**
     * A tracked connection is unbound through the instance stored for it. The finally block
     * removes its map entry even if unbinding throws something not caught here.
     * DirectServiceConnection instances and untracked connections are unbound directly. In both
     * paths, errors from an already-unbound service are ignored.
     */
    public final void unbind(Context context, ServiceConnection connection) {
        ConcurrentHashMap map = (ConcurrentHashMap) this.value;
        if (!(connection instanceof DirectServiceConnection) && map.containsKey(connection)) {
            try {
                ServiceConnection trackedConnection = (ServiceConnection) map.get(connection);
                try {
                    context.unbindService(trackedConnection);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                    // The service may already be unbound.
                }
            } finally {
                map.remove(connection);
            }
            return;
        }
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
            // The service may already be unbound.
        }
    }

    /**
     * Refuses to bind to a package whose application info carries the stopped flag. A package that
     * cannot be found counts as not stopped. Other connections are recorded in the shared map
     * before binding. Each failure path, a thrown error or a false result, removes that entry so
     * the map holds only live bindings. DirectServiceConnection instances are never tracked.
     */
    public final boolean bind(Context context, String s, Intent intent, ServiceConnection connection, int i, Executor executor) {
        ConcurrentHashMap map = (ConcurrentHashMap) this.value;
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            boolean stopped;
            try {
                // 0x200000 marks an application that is in the stopped state
                stopped = (PackageInfoLookup.from(context).getApplicationInfo(0, packageName).flags & 0x200000) != 0;
            } catch (PackageManager.NameNotFoundException e) {
                stopped = false;
            }
            if (stopped) {
                Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                return false;
            }
        }
        boolean bindService;
        if (!(connection instanceof DirectServiceConnection)) {
            // Key and value are the same object, so previous differs from connection only when an
            // equal but distinct connection is already tracked. The duplicate is logged, and
            // binding still goes ahead.
            ServiceConnection previous = (ServiceConnection) map.putIfAbsent(connection, connection);
            if (previous != null && connection != previous) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, s, intent.getAction()));
            }
            if (executor == null) {
                executor = null;
            }
            try {
                // The executor overload is used only when an executor is given. Otherwise the
                // flag-based overload runs on the main thread.
                if (executor != null) {
                    bindService = context.bindService(intent, i, executor, connection);
                } else {
                    bindService = context.bindService(intent, connection, i);
                }
            } catch (Throwable e) {
                map.remove(connection, connection);
                throw e;
            }
            if (!bindService) {
                map.remove(connection, connection);
                return false;
            }
        } else {
            if (executor == null) {
                executor = null;
            }
            bindService = executor != null ? context.bindService(intent, i, executor, connection) : context.bindService(intent, connection, i);
        }
        return bindService;
    }

    @Override
    public final int getNextEventTimeIndex(long j) {
        if (j < 0) {
            return 0;
        }
        return -1;
    }

    @Override
    public final void onPositionUpdate(long j) {
        CompositionPreviewPlayer compositionPlayer = (CompositionPreviewPlayer) this.value;
        compositionPlayer.callbacks.recordPosition(j);
        PlayerHandle mediaPlayer = compositionPlayer.mediaPlayer;
        mediaPlayer.getClass();
        mediaPlayer.checkAlive();
        mediaPlayer.messageHandler.obtainMessage(null, 4, 0, 0).sendToTarget();
    }

    @Override
    public final List resolve(String s) throws UnknownHostException {
        s.getClass();
        List list = ((MediaClient) this.value).dns.resolve(s);
        // Reject local, private, reserved and multicast addresses
        blocked:
        {
            if (!list.isEmpty()) {
                for (InetAddress address : (List<InetAddress>) list) {
                    address.getClass();
                    if (address.isAnyLocalAddress() || address.isLoopbackAddress() || address.isLinkLocalAddress()
                            || address.isSiteLocalAddress() || address.isMulticastAddress()) {
                        break blocked;
                    }
                    byte[] bytes = address.getAddress();
                    bytes.getClass();
                    ArrayList octets = new ArrayList<>(bytes.length);
                    for (byte octet : bytes) {
                        octets.add(Integer.valueOf(octet & 0xff));
                    }
                    // Addresses other than 4 or 16 bytes are blocked. A 16-byte address is blocked
                    // only when its first byte is 0xfc or 0xfd. For example, fd12:: gives 0xfd &
                    // 0xfe = 252 and is blocked, while 2001:: gives 0x20 and is allowed.
                    if (octets.size() != 4) {
                        if (octets.size() == 16 && (((Number) octets.get(0)).intValue() & 0xfe) != 252) {
                            continue;
                        }
                        break blocked;
                    }
                    if (((Number) octets.get(0)).intValue() == 0 || ((Number) octets.get(0)).intValue() >= 224) {
                        break blocked;
                    }
                    if (((Number) octets.get(0)).intValue() == 100) {
                        int second = ((Number) octets.get(1)).intValue();
                        if (64 <= second && second < 128) {
                            break blocked;
                        }
                    }
                    if (((Number) octets.get(0)).intValue() == 198) {
                        int second = ((Number) octets.get(1)).intValue();
                        if (18 <= second && second < 20) {
                            break blocked;
                        }
                    }
                }
                return list;
            }
        }
        throw new UnknownHostException("Blocked Orbit media address");
    }

    @Override
    public final void onRequestPermissionsResult(Object obj) {
        Map map = (Map) obj;
        PermissionRequestHost host = (PermissionRequestHost) this.value;
        String[] strArr = (String[]) map.keySet().toArray(new String[0]);
        ArrayList arrayList = new ArrayList(map.values());
        int[] iArr = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            iArr[i] = ((Boolean) arrayList.get(i)).booleanValue() ? 0 : -1;
        }
        PermissionRequest request = (PermissionRequest) host.pendingRequests.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String str = request.requesterId;
        // The fragment is found by the requester id stored when the request was queued. If it no
        // longer exists, the result is logged and not delivered.
        SheetController fragment = host.fragmentStore.findByWho(str);
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + str);
        } else {
            fragment.onRequestPermissionsResult(request.requestCode, strArr, iArr);
        }
    }

    @Override
    public final void releaseTrack(long j) {
        ((CompositionPreviewPlayer) this.value).callbacks.recordRelease(j);
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return ((ValueMapper) this.value).apply(obj2);
    }

    @Override
    public final long getTimestampUs(int i) {
        Checks.checkArgument(i == 0);
        return 0L;
    }

    @Override
    public final Object get() {
        String packageName = ((Context) ((v4) this.value).target).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        ProvisionChecks.reportNull("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }

    @Override
    public final void advanceDownloadState(ItemSequence items, String str, String str2) {
        CompositionPreviewPlayer compositionPlayer = (CompositionPreviewPlayer) this.value;
        PlaybackCallbacks callbacks = compositionPlayer.callbacks;
        Duration3.applyResult(callbacks, items, str, str2);
        compositionPlayer.mediaPlayer = null;
        byte b = compositionPlayer.state;
        if (b == 1) {
            compositionPlayer.state = (byte) 2;
            TimelineComposition composition = compositionPlayer.composition;
            composition.getClass();
            Integer numValueOf = 2;
            TimelineComposition remapped = LottieUtils.remapTimeline(composition, new TypeFilter(numValueOf), compositionPlayer.pendingCallback);
            compositionPlayer.lastRequest.getClass();
            PlaybackRequest request = compositionPlayer.lastRequest;
            // Stage must still be 1, so a second pass through state 1 for the same request fails
            // here.
            Checks.checkState(request.stage == 1);
            request.stage = 2;
            PlaybackRequest request2 = compositionPlayer.lastRequest;
            PendingCallback pendingCallback = compositionPlayer.pendingCallback;
            pendingCallback.getClass();
            compositionPlayer.startPlayer(remapped, request2, pendingCallback.positionUs, false);
            return;
        }
        if (b == 2) {
            Integer numValueOf2 = 0;
            compositionPlayer.lastRequest = null;
            TimelineComposition composition = compositionPlayer.composition;
            TrackTypeSet trackTypes = ((MediaSequence) composition.sequences.get(numValueOf2)).trackTypes;
            Integer numValueOf3 = 1;
            if (!trackTypes.contains(numValueOf3)) {
                compositionPlayer.clockProvider.onSuccess(callbacks.snapshot());
                return;
            }
            compositionPlayer.state = (byte) 3;
            // filePath must be set by now, otherwise requireNonNull throws before the new request
            // is built.
            PlaybackRequest request3 = new PlaybackRequest(Objects.requireNonNull(compositionPlayer.filePath), compositionPlayer.listener, compositionPlayer.innerListener, numValueOf2.intValue(), null);
            String str3 = compositionPlayer.sequenceId;
            str3.getClass();
            TimelineComposition remapped2 = LottieUtils.remapTimeline(composition, new TypeFilter(numValueOf3), null);
            TimelineComposition builder = remapped2.buildUpon();
            // Copies the remapped sequences so the extra sequence can be appended without touching
            // remapped2.
            ArrayList arrayList = new ArrayList(remapped2.sequences);
            MediaItemBuilder mediaItemBuilder = new MediaItemBuilder();
            mediaItemBuilder.setUri(str3);
            MediaEntry mediaEntry = mediaItemBuilder.build();
            EditedEntry editedEntry = new EditedEntry(mediaEntry);
            ItemSequence entries = ItemList.of(new EntryWrapper(editedEntry));
            FrameProcessorConfig config = new FrameProcessorConfig(new TypeFilter(2));
            ((ListBuilder) config.items).addAll(entries);
            arrayList.add(new MediaSequence(config));
            builder.setSequences(arrayList);
            builder.processed = true;
            compositionPlayer.startPlayer(builder.build(), request3, 0L, false);
            return;
        }
        if (b == 3) {
            compositionPlayer.state = (byte) 4;
            File file = new File(Objects.requireNonNull(compositionPlayer.filePath));
            File file2 = new File(Objects.requireNonNull(compositionPlayer.sequenceId));
            ReceiverCallback receiverCallback = new ReceiverCallback();
            // The thread starts before the callback is stored and its listener attached. The
            // listener therefore runs on the player's scheduler however quickly the transfer
            // finishes.
            new TransferThread(receiverCallback, file, file2).start();
            compositionPlayer.resumeFuture = receiverCallback;
            receiverCallback.addListener(new ProtoTask(receiverCallback, new TaggedHolder2(compositionPlayer, (byte) 6), (byte) 0), new SchedulerExecutor(compositionPlayer.scheduler, (byte) 0));
            return;
        }
        compositionPlayer.clockProvider.onSuccess(callbacks.snapshot());
    }

    @Override
    public final boolean supportsFormat(TrackFormat format) {
        format.getClass();
        return ObjectCompare.areEqual(format.mimeType, "application/x-sup") || ((FallbackParserFactory) this.value).supportsFormat(format);
    }

    @Override
    public final List getCues(long j) {
        return j >= 0 ? (List) this.value : Collections.EMPTY_LIST;
    }

    @Override
    public final void onFormatChanged(int i, TrackFormat format, int i2, int i3) {
        Duration3.applyFormat(((CompositionPreviewPlayer) this.value).callbacks, i, format, i2, i3);
    }

    @Override
    public final int getTrackType() {
        return 1;
    }

    @Override
    public final void release() {
        ((CompositionPreviewPlayer) this.value).clockProvider.release();
    }

    @Override
    public final void onPlayerError(ErrorResult errorResult) {
        int i = errorResult.code;
        ConnectionListener connectionListener = (ConnectionListener) this.value;
        if (i == 0) {
            connectionListener.connect(null, connectionListener.getRequestedScopes());
            return;
        }
        FailureListener failureListener = connectionListener.failureListener;
        if (failureListener != null) {
            failureListener.onConnectionFailed(errorResult);
        }
    }

    @Override
    public final void onRequestFailed(ItemSequence items, String str, String str2, RequestError error) {
        CompositionPreviewPlayer compositionPlayer = (CompositionPreviewPlayer) this.value;
        PlaybackCallbacks callbacks = compositionPlayer.callbacks;
        Duration3.applyResult(callbacks, items, str, str2);
        if (error.code == 7003) {
            compositionPlayer.lastRequest = null;
            compositionPlayer.mediaPlayer = null;
            callbacks.reset();
            callbacks.status = 6;
            compositionPlayer.restart();
            return;
        }
        MultiTypeHolder multiTypeHolder = compositionPlayer.clockProvider;
        callbacks.lastError = error;
        multiTypeHolder.onError(callbacks.snapshot(), error);
    }

    @Override
    public final void onFailure(HttpCall call, IOException iOException) {
        ((ReceiverCallback) this.value).setException(iOException);
    }

    @Override
    public final void onResponse(HttpCall call, ResultValue resultValue) {
        ((ReceiverCallback) this.value).set(resultValue);
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 23:
                return "ProviderMetadata{ componentName=" + ((ComponentName) this.value).flattenToShortString() + " }";
            default:
                return super.toString();
        }
    }

    @Override
    public final CueParser createExtractor(TrackFormat format) {
        format.getClass();
        if (ObjectCompare.areEqual(format.mimeType, "application/x-sup")) {
            return new TypedHolder((byte) 9);
        }
        return ((FallbackParserFactory) this.value).createExtractor(format);
    }

    @Override
    public final int getFormatSupport(TrackFormat format) {
        format.getClass();
        if (ObjectCompare.areEqual(format.mimeType, "application/x-sup")) {
            return 2;
        }
        return ((FallbackParserFactory) this.value).getFormatSupport(format);
    }

    /**
     * value stays null with this constructor.
     */
    public TaggedHolder3(byte b, boolean z) {
        this.type = b;
    }

    public void onConnectionEvent(int i, SessionRecord sessionRecord, String str, Bundle bundle) {
    }

    /**
     * Type 4 holder for onPlayerError. A null listener fails here rather than at the first
     * callback.
     */
    public TaggedHolder3(ConnectionListener connectionListener) {
        this.type = (byte) 4;
        Objects.requireNonNull(connectionListener);
        this.value = connectionListener;
    }

    /**
     * Joins entries as key=value, putting the codec's separator between entries but not before the
     * first. For example, entries a=1 and b=2 with separator "&" give "a=1&b=2". An empty iterator
     * appends nothing.
     */
    public final void appendEntries(StringBuilder sb, Iterator it) throws IOException {
        CodecString codec = (CodecString) this.value;
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            sb.append((CharSequence) CodecString.toCharSequence(entry.getKey()));
            sb.append((CharSequence) "=");
            sb.append((CharSequence) CodecString.toCharSequence(entry.getValue()));
            while (it.hasNext()) {
                sb.append((CharSequence) codec.value);
                Map.Entry entry2 = (Map.Entry) it.next();
                sb.append((CharSequence) CodecString.toCharSequence(entry2.getKey()));
                sb.append((CharSequence) "=");
                sb.append((CharSequence) CodecString.toCharSequence(entry2.getValue()));
            }
        }
    }

    /**
     * Type 3 holder wrapping the flag in an AtomicBoolean.
     */
    public TaggedHolder3(boolean z) {
        this.type = (byte) 3;
        this.value = new AtomicBoolean(z);
    }

    /**
     * Finds nothing by default. Subclasses can override this and findSessionById.
     */
    public SessionRecord findClientById(int i) {
        return null;
    }

    public SessionRecord findSessionById(int i) {
        return null;
    }

    /**
     * Type 25 holder used by the notification accessors. It keeps its own Bundle, so later changes
     * to the caller's bundle are not seen.
     */
    public TaggedHolder3(Bundle bundle) {
        this.type = (byte) 25;
        this.value = new Bundle(bundle);
    }

    public TaggedHolder3(Object obj, byte b) {
        this.type = b;
        this.value = obj;
    }

    /**
     * Uses the context's class name as the label in duplicate-binding warnings, and binds without
     * an executor.
     */
    public final boolean bindWithCallingClass(Context context, Intent intent, ServiceConnection serviceConnection, int i) {
        return bind(context, context.getClass().getName(), intent, serviceConnection, i, null);
    }

    /**
     * True for "1" or any case of "true". A missing key gives null, which parseBoolean treats as
     * false.
     */
    public final boolean getBooleanValue(String str) {
        String stringValue = getStringValue(str);
        return "1".equals(stringValue) || Boolean.parseBoolean(stringValue);
    }

    /**
     * Returns null for a missing or empty value. An unparsable value is also logged and gives
     * null. For example, "12" gives 12, while "1.5" is logged and gives null.
     */
    public final Integer getIntValue(String str) {
        String stringValue = getStringValue(str);
        if (!TextUtils.isEmpty(stringValue)) {
            try {
                return Integer.valueOf(Integer.parseInt(stringValue));
            } catch (NumberFormatException unused) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(str) + "(" + stringValue + ") into an int");
            }
        }
        return null;
    }

    /**
     * Returns null for a missing or empty value. Malformed JSON is logged and also gives null, so
     * callers cannot tell the two cases apart.
     */
    public final JSONArray getJsonArrayValue(String str) {
        String stringValue = getStringValue(str);
        if (!TextUtils.isEmpty(stringValue)) {
            try {
                return new JSONArray(stringValue);
            } catch (JSONException unused) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(str) + ": " + stringValue + ", falling back to default");
            }
        }
        return null;
    }
}
