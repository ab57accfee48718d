/*
 * Message type whose single default instance is created and registered with MessageBase when the
 * class loads. dispatch answers numbered requests: 1 gives byte 1, 3 gives a RawInfo built from
 * the default, 4 a new instance, 5 a WrappedDefault and 6 the default itself. Request 2 and any
 * other number throw a NullPointerException.
 */
package unnamed;

public final class SettingsMessage2 extends MessageBase {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private int bitField0;
    private int heightValue;
    private int widthValue;

    static {
        SettingsMessage2 instance = new SettingsMessage2();
        DEFAULT_INSTANCE = instance;
        // Registration happens during class initialization, so the default is recorded before any
        // dispatch call.
        MessageBase.register(SettingsMessage2.class, instance);
    }

    @Override
    public final Object dispatch(int methodToInvoke, MessageBase arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = {"", "", ""};
                SettingsMessage2 instance = DEFAULT_INSTANCE;
                return new RawInfo(instance, "", objects);
            case 3:
                return new SettingsMessage2();
            case 4:
                return new WrappedDefault(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
