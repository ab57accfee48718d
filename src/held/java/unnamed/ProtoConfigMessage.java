/*
 * A generated message class whose single DEFAULT_INSTANCE is created and registered with
 * GeneratedMessageBase in the static block. dynamicMethod answers the base class's numbered
 * requests with the default instance, a fresh instance, a ProtoBuilder or the MessageInfo field
 * schema.
 */
package unnamed;

public final class ProtoConfigMessage extends GeneratedMessageBase {
    private static final ProtoConfigMessage DEFAULT_INSTANCE;
    private int bitField0;
    private ProtoConfig config;
    private int count;
    private ExtrasMessage extras;
    private OptionsMessage options;
    private int flags_;
    private SessionData session;
    private String summary_ = "";
    private String title_ = "";

    static {
        ProtoConfigMessage protoConfigMessage = new ProtoConfigMessage();
        DEFAULT_INSTANCE = protoConfigMessage;
        GeneratedMessageBase.registerDefaultInstance(ProtoConfigMessage.class, protoConfigMessage);
    }

    @Override // unnamed.GeneratedMessageBase
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        // Requests map by i - 1: 1 returns the byte 1, 3 the MessageInfo schema, 4 a new message,
        // 5 a ProtoBuilder and 6 the default instance. The value 2 and any other value reach throw
        // null, which raises a NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new ProtoConfigMessage();
            }
            if (i2 == 4) {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
        return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", FieldTypes.TYPE_MESSAGE, "", "", "", "", "", EnumTypes.TYPE_ENUM, ""});
    }
}
