/*
 * Message class in the pattern of protobuf-lite generated code that holds five integer settings.
 * The static block builds one default instance and registers it with the base class.
 * dynamicMethod, which the base class calls with a small operation code, hands back that default,
 * new instances or schema info.
 */
package unnamed;

public final class BackupSettingsMessage extends GeneratedMessageBase {
    private static final BackupSettingsMessage DEFAULT_INSTANCE;
    private int bitField;
    /**
     * Field initializers give every new instance, the default one included, these nonzero starting
     * values.
     */
    private int batchSize = 14;
    private int timeoutSeconds = 11;
    private int cacheDuration = 60;
    private int retryCount = 13;
    private int queueLimit = 11;

    static {
        BackupSettingsMessage defaultInstance = new BackupSettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration runs after DEFAULT_INSTANCE is assigned, so the base class can look the
        // default up by class.
        GeneratedMessageBase.registerDefaultInstance(BackupSettingsMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Codes are shifted down by one before matching: i = 4 gives ordinal 3 and a fresh
        // instance, i = 6 gives the shared default, and any code outside 3 to 7 returns null.
        int ordinal = i - 1;
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal != 5) {
                        if (ordinal != 6) {
                            return null;
                        }
                        return GeneratedMessageBase.newMessageInfo(BackupSettingsMessage.class);
                    }
                    return DEFAULT_INSTANCE;
                }
                return new WrappedResult(DEFAULT_INSTANCE);
            }
            return new BackupSettingsMessage();
        }
        // Ordinal 2 builds the schema info object from the default instance and a six-entry object
        // array.
        Object[] objects = {"", "", "", "", "", ""};
        BackupSettingsMessage defaultInstance = DEFAULT_INSTANCE;
        return new MessageInfoFactory(defaultInstance, "", objects);
    }
}
