/*
 * Reads tracker JSON leniently and turns tracker responses into sync decisions. The get helpers
 * never throw on a missing or mistyped key; each falls back to an empty array, an empty object, an
 * empty string or 0. resolveStatus picks the list status to record for an entry. createSyncError
 * turns an HTTP status and its retry headers into a TaskException that carries the message, the
 * retry time and the reconnect and retryable flags.
 */
package unnamed;

import com.soltetor.model.animelist.WatchStatus;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/** The tracker-sync JSON and error statics that R8 merged into ToggleFlag. */
public final class TrackerJson {
    private TrackerJson() {}

    /**
     * Never returns null: a missing key or a value of another type gives a new empty array.
     */
    public static JsonArray getJsonArray(JsonObject obj, String key) {
        Object array = obj.get(key);
        JsonArray jsonArray = null;
        if (array instanceof JsonArray) {
            jsonArray = (JsonArray) array;
        }
        return jsonArray == null ? new JsonArray(CollectionsKt.emptyList()) : jsonArray;
    }

    /**
     * Returns the status to record for an entry, or null when it should be left unchanged; a
     * status already tracked on the entry always wins.
     */
    public static WatchStatus resolveStatus(
            SyncEntry entry,
            String statusText,
            Integer progress,
            boolean force
    ) {
        WatchStatus tracked = entry.getStatus();
        if (tracked != null) {
            return tracked;
        }

        Integer total = entry.getTotalEpisodes();
        // Progress at or past the episode total completes the entry, e.g. total 12 and progress 12
        // or 13; a null total or null progress skips this rule.
        if (total != null && progress != null && progress >= total) {
            return WatchStatus.COMPLETED;
        }

        // With force set, only a completed status text is turned into WATCHING; any other text
        // leaves the status unchanged.
        if (force) {
            // The list check is case-sensitive; the ignore-case equals after it also accepts forms
            // such as "Completed".
            if (CollectionsKt.listOf(new String[]{"COMPLETED", "completed"}).contains(statusText)) return WatchStatus.WATCHING;
            if (StringsKt.equals(statusText, "completed", true)) return WatchStatus.WATCHING;
            return null;
        }

        // Without force, completed or repeating text is left alone and every other text, including
        // null, becomes WATCHING.
        if (CollectionsKt.listOf(new String[]{"COMPLETED", "completed", "REPEATING"}).contains(statusText)) {
            // This list check is case-sensitive, so "repeating" or "Completed" is not in it and
            // becomes WATCHING. Example: no status, total 12, progress 5, text "PLANNING" and
            // force false give WATCHING.
            return null;
        }

        return WatchStatus.WATCHING;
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
        // now is read once, so every candidate time below is measured from the same instant.
        long now = System.currentTimeMillis();

        // A numeric Retry-After is taken as seconds and clamped to one year (31,536,000 s), so a
        // negative value becomes 0.
        Long headerSeconds = retryAfterHeader == null ? null : StringsKt.toLongOrNull(retryAfterHeader);
        Number retryAfterSeconds = headerSeconds == null
                ? null
                : RangesKt.coerceIn(headerSeconds.longValue(), 0L, 31_536_000L);

        long httpDateMs = -1;
        // A non-numeric Retry-After is tried as an RFC 1123 date; a parse failure leaves
        // httpDateMs at -1 and the header is ignored.
        if (retryAfterSeconds == null && retryAfterHeader != null) {
            Object parsed;
            try {
                // Any exception from parsing is caught and kept as a Result failure instead of
                // being thrown.
                parsed = Long.valueOf(java.time.ZonedDateTime
                        .parse(retryAfterHeader, java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME)
                        .toInstant()
                        .toEpochMilli());
            } catch (Throwable t) {
                parsed = ResultKt.createFailure(t);
            }
            if (!(parsed instanceof Result.Failure)) httpDateMs = ((Long) parsed).longValue();
        }

        // 403 waits 15 minutes (900,000 ms) at least, every other status 1 minute (60,000 ms).
        long reloadMs = statusCode == 403 ? 15 * 60 * 1000L : 60 * 1000L;
        // Example: 429 with Retry-After "30" and no reset header gives a status-based time of
        // now+60,000, a header-based time of now+30,000 and a reset time of 0, so the retry time
        // is now+60,000; with "120" the header's now+120,000 wins.
        long statusBasedMs = now + reloadMs;
        // Without any usable Retry-After this is 0, so it never wins the max below.
        long headerBasedMs = retryAfterSeconds == null
                ? (httpDateMs != -1 ? httpDateMs : 0)
                : (now + retryAfterSeconds.longValue() * 1000);

        // The reset header is read as whole epoch seconds; text that is not a long, such as "1.5",
        // gives null.
        Long resetLongString = reloadAfterHeader == null
                ? null
                : StringsKt.toLongOrNull(reloadAfterHeader);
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
            // Example: 502 gets the unavailable message, while 418 and 600 get the
            // could-not-accept one.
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
        JsonPrimitive primitive = value instanceof JsonPrimitive ? (JsonPrimitive) value : null;
        if (primitive != null) {
            Long longValue;
            try {
                // getLong throws NumberFormatException for content that is not a whole number,
                // such as "12.5", "abc" or a JSON null's text; that is caught and gives 0.
                longValue = JsonElementKt.getLong(primitive);
            } catch (NumberFormatException e) {
                longValue = null;
            }
            Long range = longValue;
            Integer result = null;
            // Example: 3000000000 reads as a long but exceeds the int maximum, so the result is 0.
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
        return nestedObject == null ? new JsonObject(MapsKt.emptyMap()) : nestedObject;
    }

    /**
     * A missing key, a non-primitive value or JSON null all give the empty string.
     */
    public static String getString(JsonObject obj, String key) {
        Object value = obj.get(key);
        JsonPrimitive primitive = value instanceof JsonPrimitive ? (JsonPrimitive) value : null;
        String content = null;
        if (primitive != null) {
            // JsonNull is itself a primitive whose content is the text "null", so it is excluded
            // here to give the empty string.
            if (!(primitive instanceof JsonNull)) {
                // Numbers and booleans come back as their text, e.g. 42 gives "42".
                content = primitive.getContent();
            }
        }
        String nonNullString = content == null ? "" : content;
        return nonNullString;
    }
}
