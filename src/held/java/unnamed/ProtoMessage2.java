/*
 * Defines a lite message whose dispatch method hands out its shared default instance, schema info,
 * fresh instances or builders, chosen by an index.
 */
package unnamed;

public final class ProtoMessage2 extends LiteMessage {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int bitField0_;
    private String name_ = "";
    private String value_ = "";
    private ProtoList entries_ = ProtoLists.EMPTY;

    static {
        ProtoMessage2 instance = new ProtoMessage2();
        DEFAULT_INSTANCE = instance;
        // The single default instance is registered with LiteMessage once, when the class loads.
        LiteMessage.registerDefault(ProtoMessage2.class, instance);
    }

    @Override
    public final Object dispatch(int i, LiteMessage message) {
        // The selector is offset by one, so i = 3 gives schema info. Both i = 2 and any unlisted
        // value reach throw null, which raises NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ValueVerifier.INSTANCE});
            case 3:
                return new ProtoMessage2();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
