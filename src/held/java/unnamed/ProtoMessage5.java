/*
 * Declares a message type whose single default instance is registered with the base class once, at
 * class load.
 */
package unnamed;

public final class ProtoMessage5 extends ProtoMessageBase {
    private static final ProtoMessage5 DEFAULT_INSTANCE = new ProtoMessage5();
    private int bitField0;
    private int count;

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoMessage5.class, ProtoMessage5.DEFAULT_INSTANCE);
    }

    /**
     * The argument is shifted down by one. Then 1 returns byte 1, 3 the message info built on the
     * default instance, 4 a new empty message, 5 a builder, and 6 the default instance. Both 2 and
     * any other value throw NullPointerException.
     */
    @Override
    public final Object dispatchMethod(int i, ProtoMessageBase other) {

        int i1 = i - 1;
        switch (i1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo(ProtoMessage5.DEFAULT_INSTANCE, "", new Object[] {"", "", FieldVerifiers.VERIFIER});
            case 3:
                return new ProtoMessage5();
            case 4:
                return new ProtoBuilder(ProtoMessage5.DEFAULT_INSTANCE);
            case 5:
                return ProtoMessage5.DEFAULT_INSTANCE;
        }
        throw new NullPointerException();
    }
}
