/*
 * A message type with one default instance, which is created and registered with ProtoMessageBase
 * when the class loads. dispatch answers numbered requests from the base class. Code 1 returns
 * byte 1, code 3 returns schema info built on the default instance, code 4 returns a new empty
 * message, code 5 returns a builder seeded with the default instance, and code 6 returns the
 * default instance itself. Any other code throws NullPointerException.
 */
package unnamed;

public final class ProtoMessage3 extends ProtoMessageBase {
    /**
     * Shared by the schema info, the builder and request code 6, so all of them refer to one
     * object.
     */
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    // Fields below are filled in by the message schema.
    private int bitField;
    private int sizeValue;
    private boolean flagE;
    private boolean flagH;
    private ProtoDescriptor defaultDescriptor = ProtoDescriptors.EMPTY;
    /**
     * Field initializers run in order, so this takes the value EMPTY that was just assigned to
     * defaultDescriptor.
     */
    private ProtoDescriptor descriptor = this.defaultDescriptor;

    static {
        ProtoMessage3 defaultInstance = new ProtoMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration happens in the static initializer, so the base class knows this type as
        // soon as the class is loaded.
        ProtoMessageBase.register(ProtoMessage3.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int i, ProtoMessageBase other) {
        // Shifts the code down by one: for example i = 4 gives i2 = 3 and returns a new message,
        // while i = 2 gives i2 = 1 and falls through to throw null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objects = new Object[]{"", "", ProtoFieldTypes.VERIFIER, "", "", EnumFieldType.class, "", MessageFieldType.class, ""};
            return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
        } else if (i2 == 3) {
            return new ProtoMessage3();
        } else {
            if (i2 == 4) {
                Object builder = new ProtoMessageBuilder(DEFAULT_INSTANCE);
                return (ProtoMessageBuilder) builder;
            } else if (i2 != 5) {
                throw null;
            } else {
                return DEFAULT_INSTANCE;
            }
        }
    }
}
