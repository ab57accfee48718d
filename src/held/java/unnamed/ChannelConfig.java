package unnamed;

public final class ChannelConfig {
    public static final ChannelConfig INSTANCE = new ChannelConfig();
    /**
     * The property value is clamped to the range 1 to 2147483646 and defaults to 64 when it is
     * unset.
     */
    public static final int defaultBuffer = (int) SystemProps.getLongProperty("kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L);
}
