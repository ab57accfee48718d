/*
 * Lite message with a default instance registered once in the static block; handleMethod answers
 * framework requests by code.
 */
package unnamed;

public final class WatchProgressMessage extends LiteMessage {
    private static final WatchProgressMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private WatchProgressEntry watchProgress;
    private MessageList emptyList = EmptyLists.EMPTY;
    private MessageList items = emptyList;

    /**
     * Dispatches on i - 1: 0 returns byte 1, 2 the schema info, 3 a new empty message, 4 a builder
     * over the default instance, 5 the default instance; any other value throws a
     * NullPointerException. For example, i = 4 gives 3 and a new WatchProgressMessage.
     */
    @Override
    public final Object handleMethod(int i, LiteMessage message) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 == 5) {
                            return DEFAULT_INSTANCE;
                        }
                        throw null;
                    }
                    return new MessageBuilder(DEFAULT_INSTANCE);
                }
                return new WatchProgressMessage();
            }
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ProgressItem.class, "", ProgressRecord.class, ""});
        }
        return (byte) 1;
    }

    static {
        WatchProgressMessage watchProgressMessage = new WatchProgressMessage();
        DEFAULT_INSTANCE = watchProgressMessage;
        LiteMessage.registerDefaultInstance(WatchProgressMessage.class, watchProgressMessage);
    }
}
