/*
 * Message with duration and time fields, three flags, an int bit field and a repeated list of
 * RecordEntry records, registered under a shared default instance at class load; dispatch answers
 * numbered framework requests.
 */
package unnamed;

public final class RecordListMessage extends LiteMessage {
    private static final RecordListMessage DEFAULT_INSTANCE;
    private long duration;
    private long startTime;
    private long endTime;
    private boolean enabled;
    private boolean visible;
    private boolean pinned;
    private int bits;
    private ProtoList records = ProtoArrayList.EMPTY;

    static {
        var instance = new RecordListMessage();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefaultInstance(RecordListMessage.class, instance);
    }

    // operation codes start at 1
    public final Object dispatch(int i, LiteMessage message) {
        // Code 1 returns the byte 1, 3 the raw message info naming RecordEntry as the list element
        // type, 4 a new instance, 5 a builder, 6 the default instance; code 2 and any code outside
        // 1..6 throw a NullPointerException.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            throw null;
                        }
                        return RecordListMessage.DEFAULT_INSTANCE;
                    }
                    return new RecordListBuilder(RecordListMessage.DEFAULT_INSTANCE);
                }
                return new RecordListMessage();
            }
            Object[] objArr = {"", "", RecordEntry.class, "", "", "", "", "", ""};
            RecordListMessage defaultInstance = RecordListMessage.DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objArr);
        }
        return (byte) 1;
    }
}
