/*
 * Lite message class with three int fields and two list fields. Its static default instance is
 * built and registered with LiteMessage when the class loads. Both list fields start out holding
 * the same EmptyProtoList.EMPTY value, because the constructor copies zze into zzf.
 */
package unnamed;

public final class ProtoMessage4 extends LiteMessage {
    private static final ProtoMessage4 DEFAULT_INSTANCE;
    private int zzb;
    private int zzd;
    private int zzg;
    private ProtoList zze = EmptyProtoList.EMPTY;
    private ProtoList zzf;

    static {
        ProtoMessage4 protoMessage4 = new ProtoMessage4();
        DEFAULT_INSTANCE = protoMessage4;
        LiteMessage.registerDefault(ProtoMessage4.class, protoMessage4);
    }

    public ProtoMessage4() {
        this.zzf = this.zze;
    }

    @Override
    public final Object handleMethod(int i, LiteMessage liteMessage) {

        // Dispatches on i. A value of 1 returns the byte 1, 3 the schema info built over
        // DEFAULT_INSTANCE, 4 a new instance, 5 a builder over the default, and 6 the default
        // itself. Any other i, 2 included, ends in a thrown exception.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 == 5) {
                            return DEFAULT_INSTANCE;
                        }
                        throw null;
                    }
                    return new ProtoMessage4Builder(DEFAULT_INSTANCE);
                }
                return new ProtoMessage4();
            }
            Object[] objects = {"", "", EnumChecks.CHECKER, "", NestedProtoMessage.class, "", NestedProtoMessage.class, ""};
            ProtoMessage4 protoMessage4 = DEFAULT_INSTANCE;
            return new MessageSchemaInfo(protoMessage4, "", objects);
        }
        return (byte) 1;
    }
}
