/*
 * Wraps a byte array with a PayloadReader built over this holder, plus a listener and a state that
 * can be set later.
 */
package unnamed;

public final class Payload2 {
    public static final String KEY_ZERO, KEY_ONE, KEY_TWO;
    public final byte[] data;
    public final PayloadReader reader;
    public BottomSheetHolder listener;
    public BundleableByteArray state;

    static {
        String str = ServiceAction.ACTION;
        KEY_ZERO = "0";
        KEY_ONE = "1";
        KEY_TWO = "2";
    }

    public Payload2(byte[] data) {
        this.data = data;
        // The reader receives this holder while the constructor is still running, so at that point
        // data is set but listener and state are still null.
        this.reader = new PayloadReader(this);
    }
}
