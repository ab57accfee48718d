/*
 * Message type with label, enabled, visible and count fields, plus a bit field that records which
 * of them were set. The static block registers a shared default instance with Key, and
 * dynamicMethod returns, by request number, a message info factory, a new message, a builder, the
 * default instance or Key.m's result.
 */
package unnamed;

import java.util.Objects;

public final class ProtoSettingsMessage extends Key {
    private static final ProtoSettingsMessage DEFAULT_INSTANCE = new ProtoSettingsMessage();
    private int bitField0;
    private int count_;
    private boolean enabled_;
    private String label_ = "";
    private boolean visible_;

    static {
        Key.o(ProtoSettingsMessage.class, DEFAULT_INSTANCE);
    }

    public final void setLabel(String labelStr) {
        Objects.requireNonNull(labelStr);
        // Bit 1 marks the label as set; bits 2, 4 and 8 are the ones read by hasEnabled,
        // hasVisible and hasCount.
        this.bitField0 |= 1;
        this.label_ = labelStr;
    }

    @Override
    public final Object dynamicMethod(int pos) {
        // The request number is shifted down by one, so pos 3 gives a MessageInfoFactory, 4 a new
        // empty message, 5 a builder over the default, 6 the default and 7 Key.m's result;
        // anything else gives null.
        int method = pos - 1;
        if (method != 2) {
            if (method != 3) {
                if (method != 4) {
                    if (method != 5) {
                        if (method != 6) {
                            return null;
                        }
                        return Key.m(ProtoSettingsMessage.class);
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ProtoSettingsMessageBuilder(DEFAULT_INSTANCE);
            }
            return new ProtoSettingsMessage();
        }
        return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
    }

    public final String getLabel() {
        return this.label_;
    }

    public final boolean hasEnabled() {
        return (this.bitField0 & 2) != 0;
    }

    public final boolean isEnabled() {
        return this.enabled_;
    }

    public final boolean hasVisible() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean isVisible() {
        return this.visible_;
    }

    public final boolean hasCount() {
        return (this.bitField0 & 8) != 0;
    }

    public final int getCount() {
        return this.count_;
    }
}
