/*
 * Protobuf-lite message with five int fields; dynamicMethod answers the runtime's hooks around one
 * shared default instance.
 */
package unnamed;

public final class SettingsProtoMessage extends GeneratedMessageLite {
    private static final SettingsProtoMessage DEFAULT_INSTANCE = new SettingsProtoMessage();
    private int zzb;
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;

    static {
        // Registering at class load lets the protobuf runtime find the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(SettingsProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite arg) {
        // The code is shifted down by one. The method then answers with an initialized flag of 1,
        // the message info, a new instance, a builder or the default, and any other code throws.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", SettingsEnumVerifier.INSTANCE, ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SettingsProtoMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
