/*
 * Protocol-buffer message with five scalar fields, a repeated int field and a repeated message
 * field. It shares ProtoRecordA's layout: a default instance registered at class load, and a
 * numbered handleMethod switch.
 */
package unnamed;

public final class ProtoRecordB extends ProtoMessageBase {
    private static final ProtoRecordB DEFAULT_INSTANCE;
    private int count;
    private int flags;
    private int kind;
    private int level;
    private long timestamp;
    /**
     * Both repeated fields start as shared empty list instances rather than null, so reads on a
     * fresh message see empty lists.
     */
    private ProtoIntList items = IntListImpl.EMPTY;
    private ProtoList values = ProtoListImpl.EMPTY;

    static {
        ProtoRecordB protoRecordB = new ProtoRecordB();
        DEFAULT_INSTANCE = protoRecordB;
        ProtoMessageBase.registerDefaultInstance(ProtoRecordB.class, protoRecordB);
    }

    @Override
    public final Object handleMethod(int method, ProtoMessageBase message) {
        // Operations are selected by their one-based index.
        switch (method - 1) {
            // The numbering matches ProtoRecordA: 1 gives byte 1, 3 the schema, 4 a new message, 5
            // a builder, 6 the default. 2 and unknown numbers throw NullPointerException.
            case 0:
                return (byte) 1;
            case 2:
                // The schema object array interleaves field entries with the enum verifiers for
                // flags, kind, items and level and with the ProtoRecordEntry class. Its order is
                // what the schema reads, so reordering it mismatches fields.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldEnumVerifiers.FLAGS_VERIFIER, "", FieldEnumVerifiers.KIND_VERIFIER, "", ItemEnumVerifiers.ITEM_VERIFIER, "", LevelEnumVerifiers.LEVEL_VERIFIER, "", ProtoRecordEntry.class, ""});
            case 3:
                return new ProtoRecordB();
            case 4:
                return new ProtoRecordBBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
