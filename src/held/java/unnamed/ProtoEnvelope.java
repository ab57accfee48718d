/*
 * A protobuf-lite style message with a single default instance that is registered with
 * GeneratedMessageBase when the class loads; dynamicMethod answers the base class's per-operation
 * requests.
 */
package unnamed;

public final class ProtoEnvelope extends GeneratedMessageBase {
    /**
     * Created before the static block runs, so registration sees a non-null instance.
     */
    private static final ProtoEnvelope DEFAULT_INSTANCE = new ProtoEnvelope();
    // Field names are resolved by reflection from the message info.
    private int zzb;
    private PayloadMessage zzd;

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoEnvelope.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int operation, GeneratedMessageBase instance) {
        // Operations are shifted down by one: 1 returns byte 1, 3 returns message info, 4 a new
        // instance, 5 a builder and 6 the default instance; any other, including 2, throws
        // NullPointerException.
        switch (operation - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objArr = {"", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
            }
            case 3: {
                return new ProtoEnvelope();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
