/*
 * Message type with four int fields whose dispatch answers requests by number; its default
 * instance is created and registered with GeneratedMessageBase when the class loads.
 */
package unnamed;

public final class ProtoMessage6 extends GeneratedMessageBase {
    private static final ProtoMessage6 DEFAULT_INSTANCE;
    private int bits;
    private int size;
    private int count;
    private int flags;

    @Override
    public final Object dispatch(int method, GeneratedMessageBase parent) {
        Object result;
        // Method numbers 1 to 6 map to cases 0 to 5; method 2 and any number outside 1 to 6 end in
        // throw null, which raises a NullPointerException.
        switch (method - 1) {
            case 0:
                result = (byte) 1;
                break;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                result = new RawMessage(DEFAULT_INSTANCE, "", objects);
                break;
            case 3:
                result = new ProtoMessage6();
                break;
            case 4:
                result = new MessageWrapper(DEFAULT_INSTANCE);
                break;
            case 5:
                result = DEFAULT_INSTANCE;
        }
        return result;
    }

    static {
        GeneratedMessageBase.register(ProtoMessage6.class, DEFAULT_INSTANCE = new ProtoMessage6());
    }
}
