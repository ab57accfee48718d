/*
 * Protocol-buffer message with three private int fields. A single default instance is created and
 * registered when the class loads, and handleMethod answers framework requests chosen by number.
 */
package unnamed;

public final class ProtoRecordA extends ProtoMessageBase {
    private static final ProtoRecordA DEFAULT_INSTANCE;
    private int count;
    private int flags;
    private int kind;

    static {
        // Registration happens in the static initializer, so the default instance can be looked up
        // by class before any other instance exists.
        ProtoRecordA protoRecordA = new ProtoRecordA();
        DEFAULT_INSTANCE = protoRecordA;
        ProtoMessageBase.registerDefaultInstance(ProtoRecordA.class, protoRecordA);
    }

    @Override
    public final Object handleMethod(int method, ProtoMessageBase message) {
        // Operations are selected by their one-based index.
        switch (method - 1) {
            // Method 1 answers byte 1, 3 the schema info, 4 a new empty message, 5 a builder
            // seeded with the default, and 6 the default itself. Method 2 and any other number
            // fall to default, where throw null raises NullPointerException.
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoRecordA();
            case 4:
                return new ProtoRecordABuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
