/*
 * Message type with three int and five boolean private fields. A shared default instance is built
 * and registered with LiteMessage when the class loads, and a dispatcher answers numbered runtime
 * requests from it.
 */
package unnamed;

public final class ConfigMessage extends LiteMessage {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int zzb;
    private boolean zzd;
    private boolean zze;
    private boolean zzf;
    private boolean zzg;
    private int zzh;
    private int zzi;
    private boolean zzj;

    // Answers the message runtime's numbered requests.
    @Override
    public final Object dynamicMethod(int method, LiteMessage message) {
        Object result;

        // Requests 1, 3, 4, 5 and 6 return, in order, the byte 1, the schema data, a fresh
        // instance, a builder and the default instance. Any other number, 2 included, reaches
        // throw null.
        switch (method - 1) {
            case 0:
                result = (byte) 1;
                return result;
            case 2:
                Object[] objects = {"", "", "", "", "", "", FieldType.VERIFIER, "", FieldType.VERIFIER, ""};
                result = new MessageSchemaData(DEFAULT_INSTANCE, "", objects);
                return result;
            case 3:
                return new ConfigMessage();
            case 4:
                result = new MessageBuilder(DEFAULT_INSTANCE);
                return result;
            case 5:
                return ConfigMessage.DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        // Registration happens before DEFAULT_INSTANCE is assigned, using the same object.
        ConfigMessage instance = new ConfigMessage();
        LiteMessage.registerDefaultInstance(ConfigMessage.class, instance);
        DEFAULT_INSTANCE = instance;
    }
}
