/*
 * Bundles several callback roles into one final class whose byte kind, fixed at construction,
 * selects what get and toString do. get maps kinds 9 through 28 each to a single configuration
 * flag read: it first touches a config holder, supplier or static list, then reads the flag from a
 * static factory, returning a Boolean, String or Long, or an Integer for kind 17. Every other kind
 * reads the idle disconnect delay instead. accept writes a connect request into a parcel and
 * transacts it on a remote service before completing a task source, while getNotificationIntent
 * unwraps an Intent from a finished task's Bundle. Instances hold only their final kind, so the
 * only mutable shared state is the static cachedInstance field.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.tasks.Task;

import java.util.List;

// One class serves several callbacks; kind selects which one an instance implements.
public final class ToggleFlag implements
        ContextKeyInterface,
        Consumer,
        Marker,
        TaskResultParser {

    /**
     * Shared singletons, one per kind; TYPE_5, TYPE_7 and TYPE_29 have no case of their own in
     * get, so all three read the idle disconnect delay.
     */
    public static final ToggleFlag TYPE_5 = new ToggleFlag((byte) 5);
    public static final ToggleFlag TYPE_7 = new ToggleFlag((byte) 7);
    public static final ToggleFlag TYPE_9 = new ToggleFlag((byte) 9);
    public static final ToggleFlag TYPE_10 = new ToggleFlag((byte) 10);
    public static final ToggleFlag TYPE_11 = new ToggleFlag((byte) 11);
    public static final ToggleFlag TYPE_12 = new ToggleFlag((byte) 12);
    public static final ToggleFlag TYPE_13 = new ToggleFlag((byte) 13);
    public static final ToggleFlag TYPE_14 = new ToggleFlag((byte) 14);
    public static final ToggleFlag TYPE_15 = new ToggleFlag((byte) 15);
    public static final ToggleFlag TYPE_16 = new ToggleFlag((byte) 16);
    public static final ToggleFlag TYPE_17 = new ToggleFlag((byte) 17);
    public static final ToggleFlag TYPE_18 = new ToggleFlag((byte) 18);
    public static final ToggleFlag TYPE_19 = new ToggleFlag((byte) 19);
    public static final ToggleFlag TYPE_20 = new ToggleFlag((byte) 20);
    public static final ToggleFlag TYPE_21 = new ToggleFlag((byte) 21);
    public static final ToggleFlag TYPE_22 = new ToggleFlag((byte) 22);
    public static final ToggleFlag TYPE_23 = new ToggleFlag((byte) 23);
    public static final ToggleFlag TYPE_24 = new ToggleFlag((byte) 24);
    public static final ToggleFlag TYPE_25 = new ToggleFlag((byte) 25);
    public static final ToggleFlag TYPE_26 = new ToggleFlag((byte) 26);
    public static final ToggleFlag TYPE_27 = new ToggleFlag((byte) 27);
    public static final ToggleFlag TYPE_28 = new ToggleFlag((byte) 28);
    public static final ToggleFlag TYPE_29 = new ToggleFlag((byte) 29);

    public static ToggleFlag cachedInstance;

    /**
     * Read by the switches in get and toString; it is final, so an instance's behavior never
     * changes after construction.
     */
    public final byte kind;

    /**
     * Any byte is accepted without checks; a kind with no matching case simply takes the default
     * branch of each switch.
     */
    public ToggleFlag(byte kind) {
        this.kind = kind;
    }

    public static final boolean isMainThread() {
        // A thread that never prepared a Looper gets null from myLooper, so this returns false
        // there rather than throwing.
        return android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
    }

    /**
     * Null input throws at once instead of producing the text "null".
     */
    public static final CharSequence toCharSequence(Object value) {
        java.util.Objects.requireNonNull(value);
        // A CharSequence comes back as the same object, so a StringBuilder passed in stays shared
        // and mutable; anything else is converted once through its own toString.
        return value instanceof CharSequence ? (CharSequence) value : value.toString();
    }

    /**
     * Each kind reads one flag with the default shown in its call; any kind without its own case,
     * not only 29, falls through to the idle disconnect delay.
     */
    @Override
    public final Object get() {
        switch (kind) {
            case 9: {
                // The holder's get is called only for its effect and its return value is
                // discarded; the factory read follows it.
                ConfigHolderBridge.INSTANCE.get();
                // The flag value is cast and unboxed, so a null value would throw
                // NullPointerException and a non-Boolean would throw ClassCastException.
                boolean enabled = (Boolean) BridgeFlags.factory
                        .flagBoolean("45770616", 9, true)
                        .get();
                return Boolean.valueOf(enabled);
            }
            case 10: {
                ConfigHolderBridge.INSTANCE.get();
                boolean enabled = (Boolean) BridgeFlags.factory
                        .flagBoolean("45817380", 5, false)
                        .get();
                return Boolean.valueOf(enabled);
            }
            case 11: {
                ConfigHolderBridge.INSTANCE.get();
                boolean enabled = (Boolean) BridgeFlags.factory
                        .flagBoolean("45834224", 0, false)
                        .get();
                return Boolean.valueOf(enabled);
            }
            case 12: {
                ConfigHolderBridge.INSTANCE.get();
                boolean enabled = (Boolean) BridgeFlags.factory
                        .flagBoolean("45770773", 17, true)
                        .get();
                return Boolean.valueOf(enabled);
            }
            case 13: {
                ConfigHolderBridge.INSTANCE.get();
                boolean enabled = (Boolean) BridgeFlags.factory
                        .flagBoolean("45770443", 12, true)
                        .get();
                return Boolean.valueOf(enabled);
            }
            case 14: {
                // The cast runs before the flag is read, so a supplier value of another type
                // throws ClassCastException even though the local is not used afterwards.
                FlagRootAFlags flags = (FlagRootAFlags) FlagRootA.INSTANCE.supplier.value;
                boolean enabled = (Boolean) FlagRootAFlags.flag.get();
                return Boolean.valueOf(enabled);
            }
            case 15: {
                // Reading this static field forces FlagValues to be initialized if it is not
                // already; the list itself is not used.
                List list = FlagValues.values;
                RedactionConfigHolder.INSTANCE.get();
                return (Boolean) RedactionFlags.factory
                        .flagBoolean("measurement.rb.attribution.enable_trigger_redaction", 5, true)
                        .get();
            }
            case 16: {
                List list = FlagValues.values;
                ConfigHolderC.INSTANCE.get();
                return (String) MeasurementFlags.factory
                        .flagString(4, "measurement.gbraid_campaign.campaign_params_triggering_info_update",
                                "gclid,gbraid,gad_campaignid")
                        .get();
            }
            case 17: {
                List list = FlagValues.values;
                // With the default of 10000L the caller gets Integer 10000, not a Long like the
                // neighbouring kinds; a stored 4294977296, which is 2^32 + 10000, would also come
                // back as 10000.
                ConfigHolderC.INSTANCE.get();
                // The long flag is narrowed to int, so a value above the int range would wrap.
                return (int) ((Long) MeasurementFlags.factory
                        .flagLong(10000L, 73, "measurement.upload.max_conversions_per_day")
                        .get()).longValue();
            }
            case 18: {
                List list = FlagValues.values;
                ConfigHolderC.INSTANCE.get();
                return (String) MeasurementFlags.factory
                        .flagString(16, "measurement.sgtm.google_signal.url", "https://app-measurement.com/s/d")
                        .get();
            }
            case 19: {
                List list = FlagValues.values;
                ConfigHolderC.INSTANCE.get();
                // Per the flag name the default is in milliseconds, so 86400000 ms works out to 24
                // hours.
                return (Long) MeasurementFlags.factory
                        .flagLong(86400000L, 28, "measurement.monitoring.sample_period_millis")
                        .get();
            }
            case 20: {
                List list = FlagValues.values;
                ConfigHolderC.INSTANCE.get();
                return (Long) MeasurementFlags.factory
                        .flagLong(7200000L, 42, "measurement.sgtm.batch.retry_max_wait")
                        .get();
            }
            case 21: {
                List list = FlagValues.values;
                ConfigHolderC.INSTANCE.get();
                return (Long) MeasurementFlags.factory
                        .flagLong(20000L, 43, "45786130")
                        .get();
            }
            case 22: {
                List list = FlagValues.values;
                ConfigHolderC.INSTANCE.get();
                return (Long) MeasurementFlags.factory
                        .flagLong(1000L, 54, "measurement.sgtm.upload.min_delay_after_broadcast")
                        .get();
            }
            case 23: {
                List list = FlagValues.values;
                // As in kind 14, the supplier value is cast first, and a wrong type fails here
                // before the flag is read.
                ExperimentFlags flags = (ExperimentFlags) ExperimentConfigHolder.INSTANCE.supplier.value;
                return (Boolean) ExperimentFlags.factory
                        .flagBoolean("45829796", 3, false)
                        .get();
            }
            case 24: {
                List list = FlagValues.values;
                ConfigHolderC.INSTANCE.get();
                return (Long) MeasurementFlags.factory
                        .flagLong(300000L, 46, "45782767")
                        .get();
            }
            case 25: {
                List list = FlagValues.values;
                ConfigHolderC.INSTANCE.get();
                return (Long) MeasurementFlags.factory
                        .flagLong(3600000L, 84, "measurement.upload.window_interval")
                        .get();
            }
            case 26: {
                List list = FlagValues.values;
                ConfigHolderC.INSTANCE.get();
                return (Long) MeasurementFlags.factory
                        .flagLong(500L, 27, "measurement.upload.minimum_delay")
                        .get();
            }
            case 27: {
                List list = FlagValues.values;
                ConfigHolderC.INSTANCE.get();
                return (Long) MeasurementFlags.factory
                        .flagLong(15000L, 69, "measurement.upload.initial_upload_delay_time")
                        .get();
            }
            case 28: {
                List list = FlagValues.values;
                ConfigHolderC.INSTANCE.get();
                return (Long) MeasurementFlags.factory
                        .flagLong(518400000L, 78, "measurement.upload.max_queue_time")
                        .get();
            }
            default: {
                List list = FlagValues.values;
                ConfigHolderC.INSTANCE.get();
                // Per the flag name this default is in milliseconds, so 5000 gives a 5 second idle
                // disconnect delay.
                return (Long) MeasurementFlags.factory
                        .flagLong(5000L, 35, "measurement.service_client.idle_disconnect_millis")
                        .get();
            }
        }
    }

    /**
     * Sends the connect request as transaction code 19 and then completes the task with true; if
     * transact throws, the task is left without a result.
     */
    @Override
    public final void accept(Object client, Object task) {
        // Both arguments are cast before anything is sent, so wrong types throw ClassCastException
        // without any transaction taking place.
        TaskSource taskSource = (TaskSource) task;
        ClientHolder holder = (RemoteClient) client;
        ClientKey clientKey = CastSession.CLIENT_KEY;
        BinderBase service = (RemoteServiceProxy) holder.getService();
        ParcelData connectRequest = ComposerSetter.create();
        // The parcel must come from the same service that transacts it, and the request is written
        // into it before transact sends it.
        Parcel parcel = service.createParcel();
        ParcelWriter.writeParcelable(parcel, connectRequest);
        service.transact(parcel, 19);
        // Reached only after transact returns normally, so the true result means the call was sent
        // without throwing.
        taskSource.setResult(Boolean.TRUE);
    }

    @Override
    public final Object getNotificationIntent(Task task) {
        // Task.getResult throws if the task has not completed or failed, and a null Bundle would
        // throw NullPointerException here.
        Intent intent = (Intent) ((Bundle) task.getResult()).getParcelable("notification_data");
        // A Bundle without a notification_data entry yields null, so callers must handle a null
        // return rather than an empty NotificationData.
        return intent != null ? new NotificationData(intent) : null;
    }

    @Override
    public final String toString() {
        // Only kind 2 prints the key form with its hash in hex, e.g. hash 255 gives
        // "CreationExtras.Key@ff<String>".
        switch (kind) {
            case 2: {
                // This class does not override hashCode, so the identity hash from Object is used.
                int hashCode = hashCode();
                RadixChecks.checkRadix(16);
                // Integer.toString keeps the sign, so a hash of -1 prints as "-1", whereas the
                // default branch's unsigned form would show "ffffffff".
                String hex = Integer.toString(hashCode, 16);
                return StringHelpers.concat("CreationExtras.Key@", hex, "<",
                        ClassRefs.of(String.class).getSimpleName(), ">");
            }
            default:
                // Every kind other than 2 falls back to Object's class name followed by the
                // unsigned hex hash.
                return super.toString();
        }
    }
}
