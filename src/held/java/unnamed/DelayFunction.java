/*
 * Packs many unrelated small callbacks and helpers into one class. Each instance keeps a single
 * role object in value and a byte code in type, both fixed by the constructor used. Each method
 * casts value to the class its role needs, so a method only works on an instance built with a
 * matching object; a mismatch throws ClassCastException. Only toString and onFailure branch on
 * type. The roles cover a one-way binder call, latch signalling, consent-source maps, HTTP and
 * protobuf output writing, and view focus and keyboard helpers.
 */
package unnamed;

import android.app.UiModeManager;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public class DelayFunction implements PayloadConsumer, BinderCall, ChannelSource, TaskCompleteListener, Marker, SuccessListener, TaskFailureListener, LatchSignal, ResultCallback2, PointSource {
    /**
     * Role object, and its class depends on the constructor. Examples are a CountDownLatch for
     * type 15, an EnumMap of consent sources for type 18, and an OutputBuffer for unlisted codes
     * in the byte-only constructor. It stays null after the (byte, boolean) constructor.
     */
    public Object value;
    public final byte type;

    @Override
    public final void handle(Payload payload) {
        ((PayloadHandler) value).handle(payload);
    }

    /**
     * Sends one request over binder without waiting. The task source is wrapped in a callback
     * binder so the remote side can complete it later. The callback is written before the argument
     * because the receiver reads parcel fields in write order. Transaction code 2 is sent one-way,
     * so this returns before any reply.
     */
    @Override
    public final void accept(Object o, Object o2) {
        SessionRequest request = (SessionRequest) value;
        RemoteClient client = (RemoteClient) o;
        TaskSource taskSource = (TaskSource) o2;
        ResultCallbackBinder callback = new ResultCallbackBinder(taskSource);
        BinderProxy proxy = ((RemoteServiceProxy) client.getService());
        String argument = request.argument;
        Parcel parcel = proxy.obtainParcel();
        int version = ParcelHelper.version;
        parcel.writeStrongBinder(callback);
        parcel.writeString(argument);
        proxy.transactOneway(parcel, 2);
    }

    @Override
    public final void signal() {
        ((CountDownLatch) value).countDown();
    }

    /**
     * Returns a zero-sized bounds object with a noOutputDevice flag added. The flag is true only
     * when the device category's switch-table entry is 1.
     */
    public final JSONObject getOutputDeviceInfo(View view) {
        boolean noOutputDevice = false;
        JSONObject object = JsonGeometry.createBounds(0, 0, 0, 0);
        UiModeManager uiModeManager = Platform.uiModeManager;
        int currentModeType;
        int category;
        // The TV category is picked only when a UiModeManager exists and reports mode type 4
        // (Configuration.UI_MODE_TYPE_TELEVISION). Otherwise category 2 is used.
        if (uiModeManager != null && (currentModeType = uiModeManager.getCurrentModeType()) != 1 && currentModeType == 4) {
            category = DeviceCategory.tvCategory;
        } else {
            category = 2;
        }
        switch (DeviceCategorySwitch.ordinalMap[StringFormatter.ordinal(category)]) {
            case 1:
                noOutputDevice = true;
                break;
            default:
                break;
        }
        // A JSONException is only logged, so the caller always gets the bounds object, possibly
        // without the flag.
        try {
            object.put("noOutputDevice", noOutputDevice);
            return object;
        } catch (JSONException e) {
            Log.e("OMIDLIB", "Error with setting output device status", e);
            return object;
        }
    }

    /**
     * ParcelFileDescriptor.getStatSize returns -1 when the descriptor is not a regular file. In
     * that case the descriptor is closed before FileChecks.fail so it is not left open, and null
     * is returned if fail returns. Otherwise the channel comes from an AutoCloseInputStream, so
     * closing the stream also closes the descriptor.
     */
    @Override
    public final FileChannel getChannel2() throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.value;
        if (parcelFileDescriptor.getStatSize() != -1) {
            return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).getChannel();
        }
        parcelFileDescriptor.close();
        FileChecks.fail(parcelFileDescriptor, "Not a file: ");
        return null;
    }

    /**
     * Wraps each of the first list.size ints in an IdEntry and adds it to the HashSet in value.
     * Entries equal to ones already present are not added twice.
     */
    public final void addItems(IntArrayList list) {
        for (int i = 0; i < list.size; i++) {
            IdEntry entry = new IdEntry(((Integer) list.get(i)).intValue());
            ((HashSet) value).add(entry);
        }
    }

    /**
     * Writes one header line "name: value" ended by CR (13) and LF (10). For example, "Accept" and
     * "text/plain" produce "Accept: text/plain\r\n".
     */
    public final void writeLabeled(String headerName, String headerValue) {
        OutputBuffer buffer = (OutputBuffer) value;
        BufferText.write(buffer, headerName);
        BufferText.write(buffer, ": ");
        BufferText.write(buffer, headerValue);
        buffer.writeByte((byte) 13);
        buffer.writeByte((byte) 10);
    }

    /**
     * Does nothing when value is null. Otherwise it asks the input method service to hide the soft
     * keyboard for the view's window, with flags 0.
     */
    public void hideKeyboard() {
        View view = (View) value;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method"))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The index is ignored, and every i returns the same FixedPointValue built in the (float,
     * float) constructor.
     */
    @Override
    public final PointValue get(int i) {
        return (FixedPointValue) value;
    }

    /**
     * Completes the command with a Status built from statusCode. If a result was already set, the
     * IllegalStateException is only logged, and the listeners are still told. Iterating the
     * CopyOnWriteArrayList walks a snapshot, so listeners added or removed during the loop do not
     * disturb it.
     */
    @Override
    public final void onRequestCompleted(String requestKey, long requestId, int statusCode, ThemeModeParser parser, long firstValue, long secondValue) {
        RemoteCommand remoteCommand = (RemoteCommand) value;
        try {
            CommandResult result = new CommandResult(new Status(statusCode, null, null, null));
            remoteCommand.setResult(result);
        } catch (IllegalStateException e) {
            TagLogger logger = MediaSessionHolder.logger;
            Object[] args = new Object[0];
            Log.e(logger.tag, logger.format("Result already set when calling onRequestCompleted", args), e);
        }
        for (ProgressListener listener : (CopyOnWriteArrayList<ProgressListener>) remoteCommand.owner.listeners) {
            listener.onRequestStatus(requestKey, requestId, statusCode, firstValue, secondValue);
        }
    }

    /**
     * Writes an HTTP-style request line: method, target and version separated by spaces (32) and
     * ended by CR LF. The getClass call makes a null httpMethod throw NullPointerException before
     * anything is written.
     */
    public final void writeLine(HttpMethod httpMethod, String target, String version) {
        httpMethod.getClass();
        OutputBuffer buffer = (OutputBuffer) value;
        Platform.writeUtf8(buffer, httpMethod.name, 0, 14);
        buffer.writeByte((byte) 32);
        Platform.writeUtf8(buffer, target, 0, 14);
        buffer.writeByte((byte) 32);
        Platform.writeUtf8(buffer, version, 0, 14);
        buffer.writeByte((byte) 13);
        buffer.writeByte((byte) 10);
    }

    /**
     * Same flow as onRequestCompleted, but with the fixed status 2103 for both the stored result
     * and every listener notification.
     */
    @Override
    public final void onRequestReplaced(String requestKey, long requestId, long firstValue, long secondValue) {
        RemoteCommand remoteCommand = (RemoteCommand) value;
        try {
            Status status = new Status(2103, null, null, null);
            CommandResult result = new CommandResult(remoteCommand, status);
            remoteCommand.setResult(result);
        } catch (IllegalStateException e) {
            TagLogger logger = MediaSessionHolder.logger;
            Object[] args = new Object[0];
            Log.e(logger.tag, logger.format("Result already set when calling onRequestReplaced", args), e);
        }
        for (ProgressListener listener : (CopyOnWriteArrayList<ProgressListener>) remoteCommand.owner.listeners) {
            listener.onRequestStatus(requestKey, requestId, 2103, firstValue, secondValue);
        }
    }

    /**
     * An editor view, or one in edit mode, takes focus itself. Any other view defers to whatever
     * already has focus in its root. If nothing is focused, the root's android.R.id.content view
     * is used. The ViewTask is posted only when the chosen view has window focus, so it runs on a
     * later pass of the view's message queue.
     */
    public void requestFocusOnView() {
        View view = (View) value;
        if (view != null) {
            View focusTarget;
            if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
                focusTarget = view.getRootView().findFocus();
            } else {
                view.requestFocus();
                focusTarget = view;
            }
            if (focusTarget == null) {
                focusTarget = view.getRootView().findViewById(android.R.id.content);
            }
            if (focusTarget != null && focusTarget.hasWindowFocus()) {
                focusTarget.post(new ViewTask(focusTarget, (byte) 1));
            }
        }
    }

    /**
     * The log is checked for initialization before its tag is read. Level 3 is Log.DEBUG.
     */
    public final boolean isDebugLoggable() {
        MeasurementLog log = ((c89) value).log;
        c89.checkInitialized(log);
        return Log.isLoggable(log.getLogTag(), 3);
    }

    /**
     * Maps a numeric origin to a consent source: -30 to TCF, -20 and 0 to API, -10 to MANIFEST, 30
     * to INITIALIZATION, and any other value to UNSET. A second call for the same consentType
     * replaces the earlier entry.
     */
    public final void setConsentStatus(ConsentType consentType, int i) {
        Object obj;
        if (i == -30) {
            obj = ConsentSource.TCF;
        } else if (i != -20) {
            obj = i != -10 ? i != 0 ? i != 30 ? ConsentSource.UNSET : ConsentSource.INITIALIZATION : ConsentSource.API : ConsentSource.MANIFEST;
        } else {
            obj = ConsentSource.API;
        }
        ((EnumMap) value).put(consentType, obj);
    }

    public final void setValue(ConsentType consentType, ConsentSource consentSource) {
        ((EnumMap) this.value).put(consentType, consentSource);
    }

    /**
     * Writes a length-delimited field: the tag with wire type 2, then the serialized size as a
     * varint, then the body. The size must be known before the body because it precedes it in the
     * output. The schema writes the body back through this object, which the (CodedWriter)
     * constructor installed as the writer's adapter.
     */
    public final void writeMessage(int i, Object obj, MessageSchema schema) throws EncodingException {
        CodedWriter writer = (CodedWriter) value;
        ProtoMessage message = (ProtoMessage) obj;
        writer.writeTag(i, 2);
        writer.writeVarint(message.getSerializedSize(schema));
        schema.writeTo(message, this);
    }

    @Override
    public final void onComplete(Task task) {
        ApplicationSession session = (ApplicationSession) this.value;
        ResultHandler handler = (ResultHandler) session.resultHandler;
        handler.onResult("joinApplication", task);
    }

    /**
     * For type 15, a failure releases the latch just as onSuccess does, so waiters never block
     * forever. Any other type reports the error and completes the task source with FALSE.
     * trySetResult does not throw if the task is already complete.
     */
    @Override
    public final void onFailure(Exception e) {
        switch (this.type) {
            case 15:
                ((CountDownLatch) this.value).countDown();
                return;
            default:
                TaskSource taskSource = (TaskSource) this.value;
                ErrorLog.instance.report(e, "get checkbox consent failed");
                taskSource.trySetResult(Boolean.FALSE);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.value).countDown();
    }

    /**
     * For type 18, builds "1" followed by one consent-source code per ConsentType, in enum
     * declaration order. Types without an entry contribute UNSET's code, so the length always
     * matches the number of consent types plus one.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            case 18:
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentSource consentSource = (ConsentSource) ((EnumMap) this.value).get(consentType);
                    if (consentSource == null) {
                        consentSource = ConsentSource.UNSET;
                    }
                    sb.append(consentSource.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public DelayFunction(Object obj, byte b) {
        this.type = b;
        this.value = obj;
    }

    public DelayFunction(MeasurementScope scope, c89 measurement) {
        this.value = measurement;
        type = 19;
    }

    /**
     * Registers this object as the writer's adapter so nested messages written through
     * writeMessage route back here.
     */
    public DelayFunction(CodedWriter writer) {
        type = 22;
        this.value = writer;
        Charset charset = ProtoCharsets.charset;
        writer.adapter = this;
    }

    /**
     * Copies the entries into a fresh EnumMap, so later changes to the argument map do not show up
     * here.
     */
    public DelayFunction(EnumMap enumMap) {
        this.type = 18;
        EnumMap<ConsentType, ConsentSource> enumMap2 = new EnumMap<>(ConsentType.class);
        this.value = enumMap2;
        enumMap2.putAll(enumMap);
    }

    public DelayFunction(byte b, boolean z) {
        this.type = b;
    }

    /**
     * Allocates the role object for codes 2, 5, 15 and 18. Every other code gets an OutputBuffer,
     * which the HTTP line writers expect.
     */
    public DelayFunction(byte b) {
        this.type = b;
        switch (b) {
            case 2:
                this.value = new HashSet();
                return;
            case 5:
                this.value = new ValueRegistry();
                return;
            case 15:
                this.value = new CountDownLatch(1);
                return;
            case 18:
                this.value = new EnumMap(ConsentType.class);
                return;
            default:
                this.value = new OutputBuffer();
                return;
        }
    }

    /**
     * Collections.unmodifiableList returns a read-only view, so later changes made through the
     * original arrayList are still visible.
     */
    public DelayFunction(ArrayList arrayList) {
        type = 4;
        this.value = Collections.unmodifiableList(arrayList);
    }

    public DelayFunction(float f, float f2) {
        this.type = 9;
        this.value = new FixedPointValue(f, f2);
    }

}
