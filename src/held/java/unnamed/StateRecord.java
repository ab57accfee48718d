/*
 * Immutable record of an int code, a timestamp and a StateHolder payload, plus four string key
 * constants assigned once in the static initializer.
 */
package unnamed;

public final class StateRecord {
    public static final String KEY_ZERO;

    public static final String KEY_ONE;

    public static final String KEY_FOUR;

    public static final String KEY_FIVE;

    public final int code;

    public final StateHolder payload;

    public final long timestamp;

    static {
        String shared = CommonUtil.DEFAULT_STRING;
        KEY_ZERO = "0";
        KEY_ONE = "1";
        KEY_FOUR = "4";
        KEY_FIVE = "5";
    }

    /**
     * Arguments come as code, timestamp, payload, an order that differs from the field
     * declarations.
     */
    public StateRecord(int code, long timestamp, StateHolder payload) {
        super();
        this.code = code;
        this.timestamp = timestamp;
        this.payload = payload;
    }
}
