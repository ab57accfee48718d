package unnamed;

public final class Record extends sm9 {
    private static final Record DEFAULT_INSTANCE = new Record();

    static {
        // Registers the shared default instance with sm9 once, at class load, before i can return
        // it.
        sm9.g(Record.class, DEFAULT_INSTANCE);
    }

    // Returns the object requested by the given operation code.
    @Override
    public final Object i(int i, sm9 arg) {
        // The code is shifted down by one: 1 gives the byte 1, 3 a RawInfo, 4 a new Record, 5 a
        // Builder on the default instance, 6 the default instance.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            // Any other code, such as 2, lands here and throws.
                            throw null;
                        }
                        return Record.DEFAULT_INSTANCE;
                    }
                    return new Builder(Record.DEFAULT_INSTANCE);
                }
                return new Record();
            }
            Object[] objects = {"", "", "", "", ""};
            Record defaultInstance = Record.DEFAULT_INSTANCE;
            return new RawInfo(defaultInstance,
                    "",
                    objects);
        }
        return (byte) 1;
    }

    private int flags;

    private int count;

    private int size;

    private int offset;

    private int limit;
}
