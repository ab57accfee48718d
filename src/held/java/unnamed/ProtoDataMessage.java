/*
 * A generated message class holding a long list and a timestamp, with a DEFAULT_INSTANCE
 * registered in the static block. dynamicMethod serves the base class's numbered requests for a
 * schema, an instance, a DataBuilder or the default.
 */
package unnamed;

public final class ProtoDataMessage extends GeneratedMessageBase {
    private static final ProtoDataMessage DEFAULT_INSTANCE;
    private int bitField0;
    private LongList items_ = EmptyList.EMPTY;
    /**
     * Field initializers run in order, so listCopy starts as the same list object as items_.
     */
    private LongList listCopy = items_;
    private long timestamp;

    static {
        ProtoDataMessage protoDataMessage = new ProtoDataMessage();
        DEFAULT_INSTANCE = protoDataMessage;
        GeneratedMessageBase.registerDefaultInstance(ProtoDataMessage.class, protoDataMessage);
    }

    @Override // unnamed.GeneratedMessageBase
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        // Uses the same numbering as ProtoConfigMessage: 1 returns the byte 1, 3 the schema, 4 a
        // new instance, 5 a DataBuilder and 6 the default; other values throw.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new ProtoDataMessage();
            }
            if (i2 == 4) {
                return new DataBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
        return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
    }
}
