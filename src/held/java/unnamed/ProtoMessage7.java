/*
 * A message type with three int fields and a presence bit field. Its default instance is
 * registered once when the class loads, and dispatch answers the message framework's requests by
 * code.
 */
package unnamed;

public final class ProtoMessage7 extends GeneratedMessageBase {
    private int bitField0;
    private int field1;
    private int field2;
    private int field3;
    private static final ProtoMessage7 DEFAULT_INSTANCE = new ProtoMessage7();

    static {
        registerDefaultInstance(ProtoMessage7.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method, GeneratedMessageBase arg1) {
        // After the shift by one, the codes map as follows: 1 returns byte 1, 3 returns schema
        // info over the default instance, 4 a new empty message, 5 a builder and 6 the default
        // instance.
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoMessage7();
            }
            Object[] objects = {"", "", "", FieldTypes.INT_FIELD, ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }
}
