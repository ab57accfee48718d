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

    public final byte kind;

    public ToggleFlag(byte kind) {
        this.kind = kind;
    }

    /**
     * Never returns null: a missing key or a value of another type gives a new empty array.
     */
    public static JsonArray getJsonArray(JsonObject obj, String key) {
        Object array = obj.get(key);
        JsonArray jsonArray = null;
        if (array instanceof JsonArray) {
            jsonArray = (JsonArray) array;
        }
        return jsonArray == null ? new JsonArray(EmptyList2.kind) : jsonArray;
    }

    /**
     * Returns the status to record for an entry, or null when it should be left unchanged; a
     * status already tracked on the entry always wins.
     */
    public static ListStatus resolveStatus(
            SyncEntry entry,
            String statusText,
            Integer progress,
            boolean force
    ) {
        ListStatus tracked = entry.status;
        if (tracked != null) {
            return tracked;
        }

        Integer total = entry.totalEpisodes;
        // Progress at or past the episode total completes the entry, e.g. total 12 and progress 12
        // or 13; a null total or null progress skips this rule.
        if (total != null && progress != null && progress >= total) {
            return ListStatus.COMPLETED;
        }

        // With force set, only a completed status text is turned into WATCHING; any other text
        // leaves the status unchanged.
        if (force) {
            if (ArrayUtils.asList(new String[]{"COMPLETED", "completed"}).contains(statusText)) return ListStatus.WATCHING;
            if (StringUtils.isCompleted(statusText)) return ListStatus.WATCHING;
            return null;
        }

        // Without force, completed or repeating text is left alone and every other text, including
        // null, becomes WATCHING.
        if (ArrayUtils.asList(new String[]{"COMPLETED", "completed", "REPEATING"}).contains(statusText)) {
            return null;
        }

        return ListStatus.WATCHING;
    }

    /**
     * Builds the sync error for an HTTP status, with the earliest time a retry may happen in
     * finalReloadMs as epoch milliseconds.
     */
    public static TaskException createSyncError(
            int statusCode,
            int retryAfterRaw,
            String retryAfterHeader,
            String reloadHeader
    ) {
        // bit 4 of retryAfterRaw means reloadHeader was not supplied
        String reloadAfterHeader = (retryAfterRaw & 4) != 0 ? null : reloadHeader;
        long now = System.currentTimeMillis();

        // A numeric Retry-After is taken as seconds and clamped to one year (31,536,000 s), so a
        // negative value becomes 0.
        Long headerSeconds = retryAfterHeader == null ? null : ConfigReader.parseLong(retryAfterHeader);
        Number retryAfterSeconds = headerSeconds == null
                ? null
                : MathUtil.clamp(headerSeconds, 0L, 31_536_000L);

        long httpDateMs = -1;
        // A non-numeric Retry-After is tried as an RFC 1123 date; a parse failure leaves
        // httpDateMs at -1 and the header is ignored.
        if (retryAfterSeconds == null && retryAfterHeader != null) {
            Object parsed;
            try {
                parsed = Long.valueOf(java.time.ZonedDateTime
                        .parse(retryAfterHeader, java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME)
                        .toInstant()
                        .toEpochMilli());
            } catch (Throwable t) {
                parsed = new Failure2(t);
            }
            if (!(parsed instanceof Failure2)) httpDateMs = ((Long) parsed).longValue();
        }

        // 403 waits 15 minutes (900,000 ms) at least, every other status 1 minute (60,000 ms).
        long reloadMs = statusCode == 403 ? 15 * 60 * 1000L : 60 * 1000L;
        long statusBasedMs = now + reloadMs;
        // Without any usable Retry-After this is 0, so it never wins the max below.
        long headerBasedMs = retryAfterSeconds == null
                ? (httpDateMs != -1 ? httpDateMs : 0)
                : (now + retryAfterSeconds.longValue() * 1000);

        Long resetLongString = reloadAfterHeader == null
                ? null
                : ConfigReader.parseLong(reloadAfterHeader);
        // only epoch seconds from 1 up to 2100-01-01T00:00:00Z are accepted
        Long resetLong = resetLongString != null && 1L <= resetLongString && resetLongString < 4_102_444_801L
                ? resetLongString
                : null;
        // Reset seconds become milliseconds, e.g. 1,700,000,000 becomes 1,700,000,000,000; an
        // absent or out-of-range value gives 0.
        long rateResetMs = resetLong == null ? 0 : (long) resetLong * 1000;
        // The latest of the three candidates is used, so a short header can never bring the retry
        // earlier than the status-based minimum.
        long finalReloadMs = Math.max(statusBasedMs, Math.max(headerBasedMs, rateResetMs));

        // Codes outside 500 to 599 that are not matched above get the "could not accept" message.
        String message = switch (statusCode) {
            case 401 -> "Your tracker session has expired. Reconnect to continue syncing.";
            case 403 -> "The tracker is temporarily unavailable or has restricted API access. Sync will retry later.";
            case 429 -> "The tracker request limit was reached. Sync will retry automatically.";
            case 404 -> "This anime is unavailable on the tracker. Other titles can still sync.";
            default -> (statusCode < 500 || statusCode >= 600)
                    ? "The tracker could not accept this update. Other titles can still sync."
                    : "The tracker is currently unavailable. Sync will retry automatically.";
        };

        // The boolean after the time is true only for 401; the last one is true for 403, 408, 429
        // and any code from 500 up, so 408 is retryable though it gets the generic message.
        return new TaskException(
                message,
                statusCode,
                finalReloadMs,
                statusCode == 401,
                statusCode == 403 || statusCode == 408 || statusCode == 429 || statusCode >= 500
        );
    }

    /**
     * Returns 0 when the key is missing, is not a primitive, cannot be read as a long, or lies
     * outside the int range, so 0 cannot be told apart from a failure.
     */
    public static int getInt(JsonObject obj, String key) {
        Object value = obj.get(key);
        JsonValue primitive = value instanceof JsonValue ? (JsonValue) value : null;
        if (primitive != null) {
            Long longValue;
            try {
                longValue = JsonParsing.asLong(primitive);
            } catch (JsonConversionException e) {
                longValue = null;
            }
            Long range = longValue;
            Integer result = null;
            if (range != null && -2147483648L <= range.longValue() && range.longValue() <= 2147483647L) {
                result = (int) range.longValue();
            }
            return result != null ? result : 0;
        }
        return 0;
    }

    /**
     * Never returns null: a missing key or a value of another type gives a new empty object.
     */
    public static JsonObject getJsonObject(JsonObject obj, String key) {
        Object object = obj.get(key);
        JsonObject nestedObject = null;
        if (object instanceof JsonObject) {
            nestedObject = (JsonObject) object;
        }
        return nestedObject == null ? new JsonObject(DrawMode.kind) : nestedObject;
    }

    /**
     * A missing key, a non-primitive value or JSON null all give the empty string.
     */
    public static String getString(JsonObject obj, String key) {
        Object value = obj.get(key);
        JsonValue primitive = value instanceof JsonValue ? (JsonValue) value : null;
        String content = null;
        if (primitive != null) {
            JsonConfig config = JsonParsing.config;
            if (!(primitive instanceof JsonNullValue)) {
                content = primitive.getAsString();
            }
        }
        String nonNullString = content == null ? "" : content;
        return nonNullString;
    }

    public static final boolean isMainThread() {
        return android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
    }

    /**
     * Null input throws at once instead of producing the text "null".
     */
    public static final CharSequence toCharSequence(Object value) {
        java.util.Objects.requireNonNull(value);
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
                ConfigHolderBridge.INSTANCE.get();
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
                FlagRootAFlags flags = (FlagRootAFlags) FlagRootA.INSTANCE.supplier.value;
                boolean enabled = (Boolean) FlagRootAFlags.flag.get();
                return Boolean.valueOf(enabled);
            }
            case 15: {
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
        TaskSource taskSource = (TaskSource) task;
        ClientHolder holder = (RemoteClient) client;
        ClientKey clientKey = CastSession.CLIENT_KEY;
        BinderBase service = (RemoteServiceProxy) holder.getService();
        ParcelData connectRequest = ComposerSetter.create();
        Parcel parcel = service.createParcel();
        ParcelWriter.writeParcelable(parcel, connectRequest);
        service.transact(parcel, 19);
        taskSource.setResult(Boolean.TRUE);
    }

    @Override
    public final Object getNotificationIntent(Task task) {
        Intent intent = (Intent) ((Bundle) task.getResult()).getParcelable("notification_data");
        return intent != null ? new NotificationData(intent) : null;
    }

    @Override
    public final String toString() {
        // Only kind 2 prints the key form with its hash in hex, e.g. hash 255 gives
        // "CreationExtras.Key@ff<String>".
        switch (kind) {
            case 2: {
                int hashCode = hashCode();
                RadixChecks.checkRadix(16);
                String hex = Integer.toString(hashCode, 16);
                return StringHelpers.concat("CreationExtras.Key@", hex, "<",
                        ClassRefs.of(String.class).getSimpleName(), ">");
            }
            default:
                return super.toString();
        }
    }
}
