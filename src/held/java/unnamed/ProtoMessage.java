/*
 * A lite message type whose fields are described to its base class through a schema rather than
 * accessor code. The static block creates and registers the shared default instance before
 * dynamicMethod can hand it out.
 */
package unnamed;

public final class ProtoMessage extends LiteMessageBase {
    private static final ProtoMessage defaultInstance;
    // Field names are resolved reflectively by the message schema.
    private int zzb;
    private int zzd;
    private int zze;
    private boolean zzf;
    private boolean zzg;
    private int zzh;
    private int zzi;
    private boolean zzj;

    static {
        ProtoMessage defaultInstance2 = new ProtoMessage();
        defaultInstance = defaultInstance2;
        LiteMessageBase.registerDefaultInstance(ProtoMessage.class, defaultInstance2);
    }

    @Override
    public final Object dynamicMethod(int what, LiteMessageBase o) {
        // Codes are shifted down by one. Code 1 returns the byte 1, 3 the schema info, 4 a fresh
        // message, 5 a builder over the default and 6 the default itself; any other code throws.
        int methodIndex = what - 1;
        if (methodIndex != 0) {
            if (methodIndex != 2) {
                if (methodIndex != 3) {
                    if (methodIndex != 4) {
                        if (methodIndex != 5) {
                            throw null;
                        }
                        return defaultInstance;
                    }
                    return new LiteMessageBuilder(defaultInstance);
                }
                return new ProtoMessage();
            }
            Object[] newArray = {"", "", "", PrimaryFieldEnum.VERIFIER, "", "", "", SecondaryFieldEnum.VERIFIER, "", ""};
            ProtoMessage protoMessage = defaultInstance;
            return new MessageSchemaInfo(protoMessage, "", newArray);
        }
        return (byte) 1;
    }
}
