/*
 * Holds one payload object plus a byte kind tag, and implements many unrelated callback and
 * service interfaces by casting that payload to whatever each method needs. Each constructor fixes
 * the kind and the payload type together. So a caller must only use the methods that match how the
 * instance was built; any other call fails with a ClassCastException on the payload cast. The
 * methods `accept` and `onSuccess` switch on kind, and every other method assumes a single payload
 * type. The largest parts are a PGS/SUP subtitle splitter, a content-steering manifest reload
 * policy and a deferred deep link response handler.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

public final class TypedHolder implements SupportLibraryFactory, BufferEnqueuer, DecaySpec, ManifestLoadCallback, SubtitleByteParser, ValueProvider, ParameterValues, IndexedSource, RemoteInvocation, ResultCallbacks, SuccessListener, MeasurementEventListener, NetworkResponseListener, TaskCompletionListener, DeepLinkCallback {
    /**
     * Discriminator set once by the constructors; only `accept` and `onSuccess` read it to pick a
     * branch, so it must agree with the payload's runtime type.
     */
    public final byte kind;
    /**
     * Shared state of every method; its runtime type depends on which constructor ran, for example
     * a MediaCodec, a SteeringTracker, an int[2] or a LinkedHashMap.
     */
    public final Object payload;

    /**
     * Kind 19 routes `accept` to the branch that sends `params` with a BoundCallback; the binder
     * argument is not kept.
     */
    public TypedHolder(BoundClientApi binder, RequestParams params) {
        kind = 19;
        payload = params;
    }

    /**
     * Sends one request over a bound service and completes `task` through a callback that is built
     * around it. The payload type, the client class and the transaction code all depend on kind:
     * 23 uses a LinkListener and code 2, 19 uses RequestParams and code 1, 21 uses a
     * SessionRequest and two one-way codes, and any other kind uses a RecordPayload and code 31.
     */
    @Override
    public final void accept(Object contactsClient, Object task) {
        // Any kind outside 23, 19 and 21 falls into the default branch, so an instance built for
        // an unrelated kind would fail on the RecordPayload cast there.
        switch (kind) {
            // The LinkCallback wraps both the listener and the task source, so the remote reply
            // reaches the listener and also completes the task.
            case (byte) 23 -> {
                LinkListener listener = (LinkListener) payload;
                TaskSource source = (TaskSource) task;
                RemoteClient client = (LinkClient) contactsClient;
                LinkCallback callback = new LinkCallback(listener, source);
                ServiceProxy service = (LinkService) client.getService();
                Parcel parcel = service.obtainParcel();
                ParcelCodec.writeValue(parcel, callback);
                service.sendTransaction(parcel, 2);
            }
            // The callback binder is written before the parcelable params, and the service reads
            // them back in that order.
            case 19 -> {
                RemoteClient client = (BoundClient) contactsClient;
                TaskSource source = (TaskSource) task;
                BoundCallback callback = new BoundCallback(source, (byte) 0);
                ServiceProxy service = (BoundService) client.getService();
                RequestParams params = (RequestParams) payload;
                Parcel parcel = service.obtainRequest();
                int marker = ParcelHelper.MARKER;
                parcel.writeStrongBinder(callback);
                ParcelHelper.writeParcelable(parcel, params);
                service.sendRequest(parcel, 1);
            }
            // Makes two one-way calls, each with its own new caller token: code 18 carries the
            // session payload and code 17 carries only the token.
            case 21 -> {
                var source = (TaskSource) task;
                RemoteClient request = (SessionClient) contactsClient;
                ServiceProxy service = (SessionService) request.getService();
                CallerToken caller = CallerTokenFactory.create();
                SessionPayload sessionPayload = ((SessionRequest) payload).payload;
                Parcel parcel = service.obtainParcel();
                ParcelCodec.writeValue(parcel, sessionPayload);
                ParcelCodec.writeObject(parcel, caller);
                service.sendOneway(parcel, 18);
                ServiceProxy secondService = (SessionService) request.getService();
                CallerToken secondCaller = CallerTokenFactory.create();
                Parcel secondParcel = secondService.obtainParcel();
                ParcelCodec.writeObject(secondParcel, secondCaller);
                secondService.sendOneway(secondParcel, 17);
                // No callback is registered in this branch, so the task succeeds with null as soon
                // as both calls are sent, without waiting for any reply.
                source.setResult(null);
            }
            // The callback is written first and the payload's serialized bytes second; the version
            // constant read just above is not written.
            default -> {
                TaskSource source = (TaskSource) task;
                RemoteClient client = (RecordClient) contactsClient;
                int version = RecordConstants.VERSION;
                RecordCallback callback = new RecordCallback(source);
                ServiceProxy service = (RecordService) client.getService();
                byte[] bytes = ((RecordPayload) payload).toBytes();
                Parcel parcel = service.obtainParcel();
                ParcelUtil.writeCallback(parcel, callback);
                parcel.writeByteArray(bytes);
                service.sendTransaction(parcel, 31);
            }
        }
    }

    /**
     * Accepts events only when origin is empty. It then logs them as an "auto" error event named
     * "_err", stamped with both the wall-clock time and the elapsed realtime; a non-empty origin
     * is reported as an invalid state.
     */
    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        // Payload is an UploadScheduler here; its runtime supplies the clock, which must be
        // non-null before either time is read.
        boolean empty = TextUtils.isEmpty(origin);
        UploadScheduler scheduler = (UploadScheduler) payload;
        if (empty) {
            MeasurementRuntime runtime = (MeasurementRuntime) scheduler.runtime;
            Objects.requireNonNull(runtime.clock);
            long currentTimeMillis = System.currentTimeMillis();
            Objects.requireNonNull(runtime.clock);
            scheduler.logEventAt("auto", "_err", params, true, true, currentTimeMillis, SystemClock.elapsedRealtime());
            return;
        }
        Failures.invalidState("Unexpected call on client side");
    }

    /**
     * Kind 6. The payload type depends on the platform level: from API 30 it is an InsetsHandle
     * whose view field is set again explicitly, and below that it is a DelayFunction.
     */
    public TypedHolder(View decorView) {
        kind = 6;
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsHandle handle = new InsetsHandle(decorView, (byte) 3);
            handle.view = decorView;
            payload = handle;
        } else {
            payload = new DelayFunction(decorView, (byte) 3);
        }
    }

    /**
     * Runs the splitter once for display sets that end at or after the requested start time. A
     * second pass, only when a start time is set and earlier cues are requested, emits the sets
     * that end before it.
     */
    @Override
    public final void parseSubtitle(byte[] data, int offset, int length, ParseOptions options, CueSink event) {
        try {
            parseSupBytes(data, offset, length, options, event, false);
            // The sentinel start time means no start was requested, so every set already matched
            // in the first pass and a second pass would emit nothing.
            if (options.startTimeUs != -9223372036854775807L && options.includeEarlierCues) {
                parseSupBytes(data, offset, length, options, event, true);
            }
        } catch (IllegalArgumentException exception) {
            Log.w("SupSubtitleParser", "Ignoring malformed SUP subtitle", exception);
            event.accept(new CueEvent(0L, -9223372036854775807L, EmptyItems.INSTANCE));
        }
    }

    /**
     * Walks SUP segments in [offset, offset + length) and groups them into display sets, each
     * opened by a composition segment (type 22) and closed by an end segment (type 128). Emission
     * lags by one set, because a set's duration is only known when the next set closes. `cache`
     * holds the last closed set's bytes and `holder` holds its start time. `isProxy` selects which
     * pass of `parseSubtitle` this is.
     */
    public final void parseSupBytes(byte[] data, int offset, int length, ParseOptions options, CueSink event, boolean isProxy) {
        ValueHolder cache = new ValueHolder();
        TimestampHolder holder = new TimestampHolder();
        // Written as `offset > data.length - length` rather than `offset + length > data.length`
        // so that a large offset plus length cannot overflow int.
        if (offset < 0 || length < 0 || offset > data.length - length) {
            Failures.invalidArgument("Failed requirement.");
        } else if (length > 33554432) {
            Failures.invalidArgument("SUP subtitle is too large");
        } else {
            var endIndex = offset + length;
            long latestPtsUs = -1L;
            var bytes = new ByteArrayOutputStream();
            Long pendingPtsUs = null;
            // Each iteration consumes one whole segment; `segmentStart` only moves forward, by 13
            // plus the payload size, so the loop always ends.
            for (int segmentStart = offset; segmentStart < endIndex; ) {
                int remaining = endIndex - segmentStart;
                int count;
                int segmentType;
                int segmentDataLength;
                int segmentDataStart;
                // Each segment has a 13-byte header starting with "PG": type at offset 10, payload size at 11-12
                if (remaining < 13) {
                    Failures.invalidArgument("Truncated SUP header");
                    return;
                }
                if (data[segmentStart] != 0x50 || data[segmentStart + 1] != 0x47) {
                    Failures.invalidArgument("Invalid SUP header");
                    return;
                }
                // Big-endian size from bytes 11 and 12: for example 0x01 and 0x2C give 300, so the
                // segment spans 313 bytes.
                int countTypeOffset = segmentStart + 10;
                segmentType = data[countTypeOffset] & 255;
                segmentDataLength = (data[countTypeOffset + 1] & 255) << 8 | (data[segmentStart + 12] & 255);
                segmentDataStart = segmentStart + 13;
                // The payload must fit inside what is left after the 13-byte header, or the
                // segment is rejected as truncated.
                if (segmentDataLength <= remaining - 13) {
                    if (segmentType == 22) {
                        // A second composition before an end segment, or a composition payload
                        // shorter than 11 bytes, is rejected.
                        if (pendingPtsUs != null || segmentDataLength < 11) {
                            Failures.invalidArgument("Invalid SUP composition");
                            return;
                        }
                        // Builds the raw timestamp big-endian from the header bytes at the offsets
                        // yielded by IntStepRange(2, 5, 1).
                        long rawPtsUs = 0L;
                        Iterator it = (new IntStepRange(2, 5, 1)).iterator();
                        while (it.hasNext()) {
                            int n = ((IntStepIterator) it).nextInt();
                            rawPtsUs = rawPtsUs << 8 | (data[segmentStart + n] & 255);
                        }
                        // 90 kHz timestamp to microseconds
                        pendingPtsUs = rawPtsUs * 1000000L / 90000L;
                        // Compares with the start time of the last closed set, so display sets
                        // must not go back in time; equal times are allowed.
                        if (pendingPtsUs < latestPtsUs) {
                            Failures.invalidArgument("SUP timestamps are out of order");
                            return;
                        }
                    }
                    // Every non-composition segment must follow a composition within the current
                    // display set.
                    if (pendingPtsUs == null) {
                        Failures.invalidArgument("SUP section has no composition");
                        return;
                    }
                    // Type 21 is checked for its declared size: the byte at +16 has its top bit
                    // set when the bitmap header with width and height follows.
                    if (segmentType == 21) {
                        if (segmentDataLength < 4) {
                            Failures.invalidArgument("Invalid SUP bitmap section");
                            return;
                        }
                        count = segmentStart + 16;
                        if ((data[count] & 128) != 0) {
                            if (segmentDataLength < 11) {
                                Failures.invalidArgument("Truncated SUP bitmap header");
                                return;
                            }
                            int widthOffset = segmentStart + 20;
                            int widthPx = (data[widthOffset] & 255) << 8 | (data[widthOffset + 1] & 255);
                            count = segmentStart + 22;
                            int heightPx = (data[count] & 255) << 8 | (data[(count + 1)] & 255);
                            // Width times height is computed in long so the product cannot wrap;
                            // either side being zero or negative is also rejected.
                            if (widthPx <= 0 || heightPx <= 0 || (long) widthPx * (long) heightPx > 8294400L) {
                                Failures.invalidArgument("SUP bitmap dimensions are too large");
                                return;
                            }
                        }
                    }
                    // Copies the type byte, the two size bytes and the payload, which means the
                    // segment from offset 10 onward, dropping the first ten header bytes.
                    count = segmentDataLength + 3;
                    bytes.write(data, segmentStart + 10, count);
                    segmentStart = segmentDataStart + segmentDataLength;
                    // An end segment closes the set. The previously cached set is emitted with a
                    // duration equal to this set's start minus its own; for example, starts of
                    // 2,000,000 µs and 3,500,000 µs give 1,500,000 µs. This set then becomes the
                    // cached one.
                    if (segmentType == 128) {
                        byte[] value = bytes.toByteArray();
                        long startTime = pendingPtsUs - holder.timestampUs;
                        var self = this;
                        emitDisplaySet(cache, holder, options, isProxy, self, event, startTime);
                        cache.value = value;
                        holder.timestampUs = pendingPtsUs;
                        latestPtsUs = pendingPtsUs;
                        // The buffer and the pending timestamp are cleared so the next segment
                        // must be a new composition.
                        bytes.reset();
                        pendingPtsUs = null;
                    }
                } else {
                    Failures.invalidArgument("Truncated SUP section");
                    return;
                }
            }
            // The final cached set gets the sentinel duration, which `emitDisplaySet` turns into
            // an open end.
            if (pendingPtsUs == null) {
                long endTime = -9223372036854775807L;
                var self = this;
                emitDisplaySet(cache, holder, options, isProxy, self, event, endTime);
            } else {
                // A composition without a matching end segment fails the whole input.
                Failures.invalidArgument("Incomplete SUP display set");
            }
        }
    }

    /**
     * Decodes one cached display set with the ClientNames payload (kind 9) and sends it to `event`
     * as a cue with the cached start and the given duration. Whether it is emitted depends on the
     * pass.
     */
    public static final void emitDisplaySet(ValueHolder cache, TimestampHolder holder, ParseOptions options, boolean isProxy, TypedHolder self, CueSink event, long duration) {
        var value = (byte[]) cache.value;
        // Nothing is cached before the first end segment, so the first call in each parse does
        // nothing.
        if (value == null) {
            return;
        }
        // Example: a start of 2,000,000 µs with a duration of 1,500,000 µs gives an end of
        // 3,500,000 µs. With a requested start of 3,000,000 µs that set counts as in range.
        long endUs = duration == -9223372036854775807L ? Long.MAX_VALUE : holder.timestampUs + duration;
        long requestProxyEndTimeUs = options.startTimeUs;
        // Returns when "in range" equals isProxy. The first pass (false) therefore emits only
        // in-range sets, and the second pass (true) emits only sets ending before the requested
        // start.
        if (!(requestProxyEndTimeUs == -9223372036854775807L || endUs >= requestProxyEndTimeUs) == !isProxy) {
            return;
        }
        // Defaults to an empty list so a decode failure still emits a cue with the right timing
        // but no content.
        ValueHolder completedHolder = new ValueHolder();
        completedHolder.value = EmptyItems.INSTANCE;
        try {
            (((ClientNames) self.payload)).parse(value, 0, value.length, ParseOptions.DEFAULT, new TaskCallbackAdapter(completedHolder, (byte) 20));
        } catch (RuntimeException exception) {
            Log.w("SupSubtitleParser", "Ignoring malformed PGS display set", exception);
        }
        event.accept(new CueEvent(holder.timestampUs, duration, (List) completedHolder.value));
    }

    /**
     * Kind 7; the DecayCalculator built from default decay settings and the theme is used by every
     * decay method below.
     */
    public TypedHolder(ThemeSettings theme) {
        kind = 7;
        payload = new DecayCalculator(DecayDefaults.DEFAULT, theme);
    }

    /**
     * Kind 1; only the regex holder is kept, and the rules map is not stored.
     */
    public TypedHolder(RegexHolder sourceElement, LinkedHashMap validRules) {
        kind = 1;
        payload = sourceElement;
    }

    @Override
    public final void release() {
    }

    /**
     * Kind 20. The output's writer field points back here, so nested messages written through the
     * output come back to `writeMessage`.
     */
    public TypedHolder(ProtoOutput core) {
        kind = 20;
        payload = core;
        core.writer = this;
    }

    /**
     * Writes a nested message as a length-delimited field (wire type 2): the tag, then the size as
     * a varint, then the fields via the schema. The size must be computed before any field bytes
     * are written, so `serializedSize` must match what `writeTo` produces.
     */
    public final void writeMessage(int fieldNumber, Object message, MessageSchema parser) throws IOException {
        ProtoOutput self = ((ProtoOutput) payload);
        ProtoMessage tr = (ProtoMessage) message;
        self.writeTag(fieldNumber, 2);
        self.writeVarint(tr.serializedSize(parser));
        parser.writeTo(tr, this);
    }

    /**
     * Payload maps a start version to a TreeMap of end version to migration, and this method keeps
     * the inner maps sorted by end version. A second migration with the same start and end
     * replaces the first and is logged as a warning.
     */
    public final void addMigration(SchemaMigration migration) {
        int startVersion = migration.startVersion;
        int endVersion = migration.endVersion;
        LinkedHashMap channel = (LinkedHashMap) payload;
        // The inner map is created on first use for each start version.
        Object version = channel.get(startVersion);
        if (version == null) {
            version = new TreeMap();
            channel.put(startVersion, version);
        }
        TreeMap sparseSchema = (TreeMap) version;
        if (sparseSchema.containsKey(endVersion)) {
            Object provider = sparseSchema.get(endVersion);
            Log.w("ROOM", "Overriding migration " + provider + " with " + migration);
        }
        sparseSchema.put(endVersion, migration);
    }

    /**
     * The payload deque is a stack of open scopes; any scope still open means a data item was not
     * fully read. The error message reports the depth and the innermost scope.
     */
    public final void ensureDataItemCompleted() throws IOException {
        ArrayDeque deque = (ArrayDeque) payload;
        if (!deque.isEmpty()) {
            String message = "data item not completed, stackSize: " + deque.size() + " scope: " + currentScope();
            throw new IOException(message);
        }
    }

    /**
     * When the current scope differs from `expected`, this throws only if it is -1 or -2; any
     * other mismatch returns without error.
     */
    public final void expectScope(long expected) throws IOException {
        long actual = currentScope();
        if (actual != expected) {
            if (actual != -1L) {
                if (actual != -2L) {
                    return;
                }
                actual = -2L;
            }
            String message = StringBuilderUtil.withValue(expected, "expected non-string scope or scope ", " but found ").append(actual).toString();
            throw new IOException(message);
        }
    }

    /**
     * Returns 0 when no scope is open, otherwise the innermost (most recently pushed) scope.
     */
    public final long currentScope() {
        ArrayDeque deque = (ArrayDeque) payload;
        if (deque.isEmpty()) {
            return 0L;
        }
        return (Long) deque.peek();
    }

    @Override
    public final void reset() {
    }

    /**
     * Sets kind and payload directly, so the caller is responsible for keeping them consistent.
     */
    public TypedHolder(Object cert, byte keyType) {
        kind = keyType;
        payload = cert;
    }

    /**
     * Kind 5; the BehaviorHook is built with this instance and is not stored here.
     */
    public TypedHolder(SideSheetBehavior sheet) {
        kind = 5;
        payload = sheet;
        new BehaviorHook(this, (byte) 29);
    }

    @Override
    public final void shutdown() {
    }

    /**
     * Casts the converter returned by the factory payload to the boundary interface through
     * BoundaryReflection.
     */
    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return ((WebkitToCompatConverterBoundaryInterface) BoundaryReflection.castTo(WebkitToCompatConverterBoundaryInterface.class, (((WebViewProviderFactoryBoundaryInterface) payload).getWebkitToCompatConverter())));
    }

    /**
     * Returns the view's on-screen origin and size as JSON; a null view gives all zeros.
     */
    public final JSONObject getViewLocation(View view) {
        if (view == null) {
            return ViewBounds.toJson(0, 0, 0, 0);
        }
        var width = view.getWidth();
        var height = view.getHeight();
        // The int[2] payload (kind 17) is reused on every call and filled with x and y before both
        // values are read.
        view.getLocationOnScreen((int[]) payload);
        return ViewBounds.toJson(((int[]) payload)[0], ((int[]) payload)[1], width, height);
    }

    @Override
    public final Set getValues() {
        return ((ValuesSnapshot) ValuesFactory.build(((ValuesBuilder) payload))).entries();
    }

    /**
     * Caches per-version availability results in the SparseIntArray payload (kind 18), keyed by
     * the client's minimum version; -1 means not cached. Example: with {12000: 0} cached, a
     * request for 11000 returns 0 and stores it without calling `checkAvailability`.
     */
    public final int resolveCachedId(Context context, ClientConnection client) {
        Collect.checkNotNull(context);
        Collect.checkNotNull(client);
        var url = client.getMinVersion();
        int cachedId;
        SparseIntArray hashMap;
        // Fast path: a hit is returned after only a short lock around the lookup.
        synchronized (hashMap = ((SparseIntArray) payload)) {
            cachedId = hashMap.get(url, -1);
        }
        if (cachedId != -1) return cachedId;
        // The scan, any check and the store all happen under one lock. A result computed here for
        // the same key by two threads is simply stored twice.
        synchronized ((SparseIntArray) payload) {
            var index = 0;
            int _id = -1;
            // A cached 0 for a higher version also answers this one
            for (; index < ((SparseIntArray) payload).size(); index++) {
                int key = ((SparseIntArray) payload).keyAt(index);
                if (key > url && ((SparseIntArray) payload).get(key) == 0) {
                    _id = 0;
                    break;
                }
            }
            if (_id == -1) {
                _id = ResourceHolder.INSTANCE.checkAvailability(context, url);
            }
            ((SparseIntArray) payload).put(url, _id);
            return _id;
        }
    }

    /**
     * The name and the value are encoded with different flags before they are appended to the
     * ValuesBuilder payload.
     */
    public final void setHeader(String name, String value) {
        ((ValuesBuilder) payload).append(UrlCodec.encode(name, false), UrlCodec.encode(value, true));
    }

    /**
     * Encodes each value in order and appends them all under one encoded key. The list is
     * pre-sized from the iterable's size, or 10 when that is not available.
     */
    @Override
    public final void putHeaderValues(String headerName, Iterable values) {
        var key = UrlCodec.encode(headerName, false);
        var iterable = new ArrayList(CollectionUtils.sizeOrDefault(values, 10));
        for (Object it : values) {
            var str = (String) it;
            iterable.add(UrlCodec.encode(str, true));
        }
        ((ValuesBuilder) payload).appendAll(key, iterable);
    }

    /**
     * Payload is a MediaCodec; this forwards to `queueInputBuffer` with the arguments in the order
     * shown.
     */
    @Override
    public final void queueBuffer(int index, int offset, int size, long presentationTimeUs) {
        ((MediaCodec) payload).queueInputBuffer(index, 0, offset, presentationTimeUs, size);
    }

    @Override
    public final void setParameters(Bundle params) {
        ((MediaCodec) payload).setParameters(params);
    }

    /**
     * Finds the elapsed fraction of the fling computed for `amount`, using 1.0 when the fling
     * duration is not positive. It then scales the spline velocity at that point by the fling
     * distance over its duration and signs the result by the fling's velocity.
     */
    @Override
    public final float getAdjustedPosition(float amount, long averageFrameDurationUs) {
        var frameDurationMicros = averageFrameDurationUs / 1000000L;
        FlingResult val = ((DecayCalculator) payload).computeFling(amount);
        long f2 = val.duration;
        SplineSample aDR = SplineSample.at(f2 > 0L ? (float) frameDurationMicros / f2 : 1.0f);
        return Math.signum(val.velocity) * aDR.velocity * val.distance / f2 * 1000.0f;
    }

    /**
     * Duration comes from the exponential of the calculator's deceleration log divided by a fixed
     * constant, converted to a long.
     */
    @Override
    public final long getDurationUs(float speed) {
        var base = Math.exp(((DecayCalculator) payload).decelerationLog(speed) / 1.3582017421722412);
        return (long) (base * 1000.0) * 1000000L;
    }

    @Override
    public final float getMinimumSpeed() {
        return 0.0f;
    }

    /**
     * Position is the start position plus the fling distance times the spline position at the
     * elapsed fraction, signed by the fling velocity. The fraction is 1.0 when the fling duration
     * is not positive, which places the result at the fling's full extent.
     */
    @Override
    public final float mapPlaybackSpeed(float captionPosition, float desiredHeightPrefix, long duration) {
        long f = duration / 1000000L;
        FlingResult drift = ((DecayCalculator) payload).computeFling(desiredHeightPrefix);
        long f2 = drift.duration;
        float fraction = f2 > 0L ? (float) f / f2 : 1.0f;
        float f3 = drift.distance;
        return Math.signum(drift.velocity) * f3 * SplineSample.at(fraction).position + captionPosition;
    }

    /**
     * Builds the distance from the exponential of the deceleration log for `endSpeed`, scaled by
     * friction times coefficient, signs it by `endSpeed`, and offsets it by `startSpeed`.
     */
    @Override
    public final float getInterpolatedSpeed(float startSpeed, float endSpeed) {
        DecayCalculator vm = ((DecayCalculator) payload);
        double deceleration = vm.decelerationLog(endSpeed);
        double scale = vm.friction * vm.coefficient;
        float distance = (float) (Math.exp(1.7362676463664735 * deceleration) * scale);
        return Math.signum(endSpeed) * distance + startSpeed;
    }

    /**
     * Reports only while the steering tracker payload is active; after deactivation load callbacks
     * are silently dropped.
     */
    @Override
    public final void reportLoadCompleted(LoadTask loadEventInfo, long loadDurationMs, long bytesLoaded, boolean exception) {
        ManifestLoadable fa = (ManifestLoadable) loadEventInfo;
        var dlow = (SteeringTracker) payload;
        if (!dlow.active) {
            return;
        }
        var dejon = SteeringTracker.createLoadInfo(fa, loadDurationMs, bytesLoaded);
        LoadEventReporter widget = (LoadEventReporter) dlow.eventDispatcher;
        Objects.requireNonNull(widget);
        widget.dispatchCanceled(dejon, 8, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
    }

    /**
     * Same active guard as above; the attempt count is passed through to the dispatcher.
     */
    @Override
    public final void reportLoadCancelled(LoadTask loadEventInfo, long loadDurationMs, long bytesLoaded, int attemptCount) {
        ManifestLoadable fa = (ManifestLoadable) loadEventInfo;
        var dlow = (SteeringTracker) payload;
        if (!dlow.active) {
            return;
        }
        var dejon = SteeringTracker.createLoadInfo(fa, loadDurationMs, bytesLoaded);
        LoadEventReporter widget = (LoadEventReporter) dlow.eventDispatcher;
        Objects.requireNonNull(widget);
        widget.dispatchStarted(dejon, 8, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, attemptCount);
    }

    /**
     * Always returns NO_RETRY to the loader. Any retry is instead scheduled by the tracker itself
     * as a delayed reload on its load handler, and the error is both posted to the callback
     * handler and dispatched as a load error.
     */
    @Override
    public final LoadRetryDecision onLoadErrorDecision(LoadTask loadInfo, long durationMs, long currentAttemptIndex, IOException exception, int responseCode) {
        ManifestLoadable loadable = (ManifestLoadable) loadInfo;
        LoadRetryDecision action = ManifestLoader.NO_RETRY;
        SteeringTracker self = (SteeringTracker) payload;
        if (!self.active) {
            return action;
        }
        int statusCode;
        // Errors that are not HTTP status errors get Integer.MAX_VALUE, which falls into the
        // manifest-delay branch below.
        if (exception instanceof HttpStatusException) {
            statusCode = ((HttpStatusException) exception).responseCode;
        } else {
            statusCode = Integer.MAX_VALUE;
        }
        boolean isErrorFatal = false;
        long delayMs;
        // 410 stops steering: the loader is released, pending reloads are removed, and the
        // sentinel delay marks the error as fatal.
        if (statusCode == 410) {
            ManifestLoader manifestCallback = (ManifestLoader) self.loader;
            Objects.requireNonNull(manifestCallback);
            manifestCallback.release(null);
            MessageDispatcher handler = (MessageDispatcher) self.loadHandler;
            Objects.requireNonNull(handler);
            handler.removeAllCallbacks();
            delayMs = -9223372036854775807L;
        } else {
            delayMs = 300000L;
            // 429 uses only the first Retry-After value, in seconds; "30" gives 30000 ms. A
            // missing header keeps 300000 ms, and so does an unparsable one, after a warning.
            if (statusCode == 429) {
                List retryAfter = (List) loadable.dataSource.responseHeaders.get("Retry-After");
                if (retryAfter != null) {
                    try {
                        delayMs = 1000L * Long.parseLong((String) (retryAfter.get(0)));
                    } catch (NumberFormatException parseError) {
                        AppUtilsKt.warn("SteeringManifestTracker", "Retry-After header string doesn't contain a parsable long");
                    }
                }
            } else {
                // Other failures reuse the last manifest's reload delay when it is set, otherwise
                // 300000 ms.
                SteeringManifest manifest = (SteeringManifest) self.lastManifest;
                if (manifest != null) {
                    long reloadDelayMs = manifest.reloadDelayMs;
                    if (reloadDelayMs != -9223372036854775807L) {
                        delayMs = reloadDelayMs;
                    }
                }
            }
        }
        // Only the sentinel delay from a 410 skips the reload; every other path schedules one and
        // reports the error as non-fatal.
        if (delayMs != -9223372036854775807L) {
            MessageDispatcher handler = (MessageDispatcher) self.loadHandler;
            Objects.requireNonNull(handler);
            handler.postDelayed(new ReloadTask(self, (byte) 1), delayMs);
        } else {
            isErrorFatal = true;
        }
        ((MessageDispatcher) self.callbackHandler).post(new ErrorNotifier(this, exception, isErrorFatal));
        LoadInfo info = SteeringTracker.createLoadInfo(loadable, durationMs, currentAttemptIndex);
        LoadEventReporter reporter = (LoadEventReporter) self.eventDispatcher;
        Objects.requireNonNull(reporter);
        reporter.dispatchError(info, 8, exception, isErrorFatal);
        return action;
    }

    /**
     * Forwards to `queueSecureInputBuffer` with the CryptoData's platform crypto info.
     */
    @Override
    public final void queueSecureBuffer(int index, CryptoData info, long presentationTimeUs, int sequenceNumber) {
        ((MediaCodec) payload).queueSecureInputBuffer(index, 0, info.cryptoInfo, presentationTimeUs, sequenceNumber);
    }

    /**
     * Chooses the payload from kind: 9 gives a ClientNames, 11 a SparseArray, 17 an int[2], 18 a
     * SparseIntArray, 24 an ArrayDeque, and any other kind a LinkedHashMap.
     */
    public TypedHolder(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                payload = new ClientNames((byte) 19);
                return;
            case 11:
                payload = new SparseArray<>();
                return;
            case 17:
                payload = new int[2];
                return;
            case 18: {
                Object defaults = ResourceHolder.DEFAULT;
                payload = new SparseIntArray();
                return;
            }
            case 24:
                payload = new ArrayDeque<>(16);
                return;
            default:
                payload = new LinkedHashMap<>();
                return;
        }
    }

    /**
     * Handles the deferred deep link fetch. 200, 204 and 304 go on; any other status, or any
     * non-null error, is logged as a warning. A non-empty, valid link is logged as an "auto"
     * "_cmp" event with click identifiers and "_cis" set to "ddp", and is then recorded with its
     * timestamp.
     */
    @Override
    public final void onDeepLinkResponse(int statusCode, IOException error, byte[] content) {
        MeasurementRuntime runtime = (MeasurementRuntime) payload;
        UploadScheduler scheduler = runtime.scheduler;
        AppConfig config = runtime.config;
        AppLogger logger = runtime.logger;
        if (statusCode != 200 && statusCode != 204) {
            if (statusCode != 304) {
                MeasurementRuntime.requireInitialized(logger);
                logger.warn.logPair("Network Request for Deferred Deep Link failed. response, exception", statusCode, error);
                return;
            }
            statusCode = 304;
        }
        // The link is marked as retrieved before the body is checked, so an empty, blank or
        // malformed body still counts as retrieved.
        if (error == null) {
            MeasurementPrefs prefs = runtime.prefs;
            MeasurementRuntime.requireComponent(prefs);
            prefs.deepLinkRetrieved.set(true);
            if (content != null && content.length != 0) {
                String body = new String(content);
                try {
                    JSONObject json = new JSONObject(body);
                    String deepLink = json.optString("deeplink", "");
                    // A missing "deeplink" key defaults to an empty string and is treated the same
                    // as an empty value.
                    if (TextUtils.isEmpty(deepLink)) {
                        MeasurementRuntime.requireInitialized(logger);
                        logger.verbose.log("Deferred Deep Link is empty.");
                        return;
                    }
                    String gclid = json.optString("gclid", "");
                    String gbraid = json.optString("gbraid", "");
                    String gadSource = json.optString("gad_source", "");
                    double timestamp = json.optDouble("timestamp", 0.0D);
                    Bundle bundle = new Bundle();
                    FeatureFlags3 flags = runtime.flags;
                    MeasurementRuntime.requireComponent(flags);
                    // A link that fails validation is never recorded. A campaign event built from
                    // its URI without the identifier fields is logged only when the config flag
                    // and the campaign check both pass.
                    if (!flags.validateDeepLink(deepLink)) {
                        MeasurementRuntime.requireInitialized(logger);
                        logger.warn.logTriple("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink);
                        FlagSnapshot.ensureLoaded();
                        if (config.isEnabled(null, ConfigFlags.DEEP_LINK_FLAG) && FeatureFlags3.isCampaignEnabled(runtime.getIdentity().currentId())) {
                            flags.addCampaignParams(bundle, Uri.parse(deepLink), false);
                            bundle.putString("_cis", "ddp");
                            scheduler.logEvent("auto", "_cmp", bundle);
                        }
                        return;
                    }
                    // gbraid and gad_source are added only when non-empty; gclid is always added,
                    // even as an empty string.
                    if (!TextUtils.isEmpty(gbraid)) {
                        bundle.putString("gbraid", gbraid);
                    }
                    if (!TextUtils.isEmpty(gadSource)) {
                        bundle.putString("gad_source", gadSource);
                    }
                    bundle.putString("gclid", gclid);
                    bundle.putString("_cis", "ddp");
                    FlagSnapshot.ensureLoaded();
                    if (config.isEnabled(null, ConfigFlags.DEEP_LINK_FLAG) && FeatureFlags3.isCampaignEnabled(runtime.getIdentity().currentId())) {
                        flags.addCampaignParams(bundle, Uri.parse(deepLink), true);
                    }
                    scheduler.logEvent("auto", "_cmp", bundle);
                    flags.recordDeepLink(deepLink, timestamp);
                    return;
                } catch (JSONException parseError) {
                    MeasurementRuntime.requireInitialized(logger);
                    logger.error.logFailure(parseError, "Failed to parse the Deferred Deep Link response. exception");
                    return;
                }
            }
            MeasurementRuntime.requireInitialized(logger);
            logger.verbose.log("Deferred Deep Link response empty.");
            return;
        }
        MeasurementRuntime.requireInitialized(logger);
        logger.warn.logPair("Network Request for Deferred Deep Link failed. response, exception", statusCode, error);
    }

    /**
     * Forwards every argument unchanged to the ResponseReceiver payload.
     */
    @Override
    public final void notifyResponse(String id, int retryIn, IOException maxRetries, byte[] ignored, Map appRoom) {
        ((ResponseReceiver) payload).onResponse(id, retryIn, maxRetries, ignored, appRoom);
    }

    @Override
    public final void start() {
    }

    /**
     * Copies the task's outcome into the TaskFuture payload: cancellation is checked first, then
     * success. A failed task with no exception reaches `Checks.unreachable`.
     */
    @Override
    public final void onComplete(Task task) {
        FutureBase storageConfig = (TaskFuture) payload;
        if (((TopicClient) task).canceled) {
            storageConfig.cancel(false);
        } else if (task.isSuccessful()) {
            storageConfig.complete(task.getResult());
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                storageConfig.fail(exception);
            } else {
                Checks.unreachable();
            }
        }
    }

    /**
     * Any failure makes the ClipPlaybackHost payload fall back.
     */
    @Override
    public final void onFailure(Throwable throwable) {
        ((ClipPlaybackHost) payload).fallback();
    }

    @Override
    public final void flush() {
    }

    /**
     * Stores the manifest, notifies the callback handler and updates the base URI. It then
     * schedules the next reload after the manifest's delay, or 300000 ms when the delay is the
     * sentinel, and dispatches a completed load event. Nothing happens once the tracker is
     * inactive.
     */
    @Override
    public final void onManifestLoaded(LoadTask loadable, long loadDurationMs, long bytesLoaded) {
        ManifestLoadable fa = (ManifestLoadable) loadable;
        if (!((SteeringTracker) payload).active) {
            return;
        }
        SteeringManifest manifest = (SteeringManifest) fa.result;
        Objects.requireNonNull(manifest);
        var tracker = ((SteeringTracker) payload);
        tracker.lastManifest = manifest;
        ((MessageDispatcher) tracker.callbackHandler).post(new TaskRunnable(this, manifest, (byte) 9));

        var current = ((SteeringTracker) payload);
        Uri baseUri = (Uri) current.baseUri;
        Objects.requireNonNull(baseUri);
        // A null server URI keeps the base. When the first index from `getUriIndices` is -1, the
        // server URI is resolved against the current base; otherwise it replaces the base as
        // given.
        current.baseUri = manifest.serverUri == null
                ? baseUri
                : (manifest.serverUri.toString() == null
                || UriResolver.getUriIndices(manifest.serverUri.toString())[0] == -1
                ? UriResolver.resolve(baseUri.toString(), manifest.serverUri.toString())
                : manifest.serverUri);
        long updateDelayMs;
        if ((updateDelayMs = manifest.reloadDelayMs) == -9223372036854775807L) {
            updateDelayMs = 300000L;
        }
        MessageDispatcher handler = (MessageDispatcher) ((SteeringTracker) payload).loadHandler;
        Objects.requireNonNull(handler);
        handler.postDelayed(
                new ReloadTask(
                        ((SteeringTracker) payload),
                        (byte) 0
                ),
                updateDelayMs);
        LoadInfo info = SteeringTracker.createLoadInfo(fa, loadDurationMs, bytesLoaded);
        LoadEventReporter reporter = (LoadEventReporter) (((SteeringTracker) payload).eventDispatcher);
        Objects.requireNonNull(reporter);
        reporter.dispatchCompleted(info, 8, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
    }

    /**
     * Every index returns the same payload.
     */
    @Override
    public final IndexedItem get(int index) {
        return ((IndexedItem) payload);
    }

    @Override
    public final String[] getFeatureList() {
        return ((WebViewProviderFactoryBoundaryInterface) payload).getSupportedFeatures();
    }

    /**
     * Builds a new EventStoreHelper on each call, using the context held in the payload's value
     * field and a fixed name.
     */
    @Override
    public final Object get() {
        Context context = (Context) ((v4) payload).value;
        byte mode = EventStoreHelper.DEFAULT_MODE;
        return new EventStoreHelper(mode, context, "com.google.android.datatransport.events");
    }

    /**
     * Kind 2 treats the result as clip timing for the ClipPlaybackHost payload; every other kind
     * treats it as a StatusResult and completes the TaskSource payload.
     */
    @Override
    public final void onSuccess(Object any) {
        switch (kind) {
            case (byte) 2 -> {
                var stuffProducer = ((TimingInfo) any);
                var handler = ((ClipPlaybackHost) payload);
                long durationUs = stuffProducer.durationUs;
                // A sentinel or zero duration cannot define a clip end, so playback falls back
                // instead.
                if (durationUs != -9223372036854775807L && durationUs != 0L) {
                    handler.timing = stuffProducer;
                    handler.mediaSource = new SourceBundle(Objects.requireNonNull(handler.host), handler.factory, handler.listener, 1, stuffProducer.config);
                    var mediaUri = handler.mediaUri;
                    var clipDurationUs = stuffProducer.durationUs;
                    var someBuilder = new ClipSettingsBuilder();
                    // The clip end is the timing's duration converted from microseconds to
                    // milliseconds and rounded, so the single media item plays only up to that
                    // duration.
                    someBuilder.setEndPosition(ThreadNames.roundPosition(ThreadNames.usToMs(clipDurationUs)));
                    ClipSettings dc1 = new ClipSettings(someBuilder);
                    var bouquetBuilder = new MediaItemBuilder();
                    bouquetBuilder.setUri(mediaUri);
                    bouquetBuilder.metadata = dc1.build();
                    MediaEntry music = bouquetBuilder.build();
                    var rockMusicBuilder = new EditedEntryBuilder(music);
                    rockMusicBuilder.enabled = true;
                    var stm = ItemList.of(new EditedEntry(rockMusicBuilder));
                    ListBase fleet = SequenceGroup.EMPTY;
                    Integer itemCount = 2;
                    int capacity = ListBase.CAPACITY;
                    var screenBuilder = new IntegerBox(itemCount);
                    var frame = new FrameProcessorConfig(screenBuilder);
                    ((ListAccumulator) frame.items).add(stm);
                    var filler = new SequenceGroup(frame);
                    var fillerBitmap = new SequenceGroup[0];
                    var adjusted = new GroupBuilder(filler, fillerBitmap).build();
                    var fillerBuilder = handler.mediaSource;
                    fillerBuilder.getClass();
                    // Playback starts at position 0 with the one-item sequence and the media
                    // source built just above.
                    handler.startPlayback(adjusted, fillerBuilder, 0L, true);
                } else {
                    handler.fallback();
                }
            }
            default -> {
                var tasksClient = (StatusResult) any;
                StatusKey pa = StatusDefaults.DEFAULT_KEY;
                // True only for a non-null result whose tracker state code is 1; a null result or
                // any other code gives false.
                boolean matched = true;
                if (tasksClient != null) {
                    StatusState state = tasksClient.tracker.state;
                    Collect.checkNotNull(state);
                    if (state.code != 1) {
                        matched = false;
                    }
                } else {
                    matched = false;
                }
                ((TaskSource) payload).trySetResult(matched);
            }
        }
    }
}
