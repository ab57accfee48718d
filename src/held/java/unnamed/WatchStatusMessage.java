/*
 * Message class whose default instance is registered with Key at class load. Depending on its
 * argument, dispatch returns the message info, a fresh instance, a builder, the default instance
 * or the parser. bitField0_ records which optional fields have been set.
 */
package unnamed;

public final class WatchStatusMessage extends Key {
    private static final WatchStatusMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int count_;
    private DetailsMessage details_;
    private boolean enabled_;
    private boolean hidden_;
    private boolean pinned_;
    private String text_ = "";

    static {
        WatchStatusMessage watchStatusMessage = new WatchStatusMessage();
        DEFAULT_INSTANCE = watchStatusMessage;
        // Registration runs in the static initializer, so DEFAULT_INSTANCE exists before
        // newBuilder or dispatch can read it.
        Key.registerDefaultInstance(WatchStatusMessage.class, watchStatusMessage);
    }

    public static DelegatingContext newBuilder() {
        return (DelegatingContext) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean isPinned() {
        return this.pinned_;
    }

    public final void setText(String str) {
        // Bit 2 marks text as set; bit 1 backs hasCount and bit 32 backs hasPinned.
        this.bitField0_ |= 2;
        this.text_ = str;
    }

    @Override
    public final Object dispatch(int i) {
        // The argument is shifted down by one, so dispatch(3) returns the message info and
        // dispatch(7) the parser; any value outside 3 to 7 returns null.
        int method = i - 1;
        if (method == 2) {
            return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
        }
        if (method == 3) {
            return new WatchStatusMessage();
        }
        if (method == 4) {
            return new DelegatingContext(DEFAULT_INSTANCE);
        }
        if (method == 5) {
            return DEFAULT_INSTANCE;
        }
        if (method != 6) {
            return null;
        }
        return Key.parserFor(WatchStatusMessage.class);
    }

    public final boolean hasCount() {
        return (this.bitField0_ & 1) != 0;
    }

    public final int getCount() {
        return this.count_;
    }

    public final String getText() {
        return this.text_;
    }

    public final DetailsMessage getDetails() {
        // A null details_ yields DetailsMessage's default instance rather than null.
        DetailsMessage details = this.details_;
        DetailsMessage result = details;
        if (details == null) {
            result = DetailsMessage.getDefaultInstance();
        }
        return result;
    }

    public final boolean isEnabled() {
        return this.enabled_;
    }

    public final boolean isHidden() {
        return this.hidden_;
    }

    public final boolean hasPinned() {
        return (this.bitField0_ & 32) != 0;
    }
}
