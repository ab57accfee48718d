/*
 * Captures the arguments for one layout draw so a later two-argument call can redraw the layout
 * with the composer passed to it.
 */
package unnamed;

public final class LayoutInvoker implements Function2 {
    public final ImageSpec style;
    public final float scale;
    public final long timestamp;
    public final ImageLayout layout;
    public final byte flags;

    /**
     * changed is accepted but not stored, and kind is narrowed to a byte and passed to draw as its
     * last argument.
     */
    public LayoutInvoker(ImageLayout layout, ImageSpec style, float scale, long timestamp, int changed, int kind) {
        this.layout = layout;
        this.style = style;
        this.scale = scale;
        this.timestamp = timestamp;
        this.flags = (byte) kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags are derived from the fixed value 0xC01 on every call; the second
        // argument is only checked for null by getClass.
        int flags = RuntimeHelper.updateChangedFlags(0xC01);
        layout.draw(this.style, this.scale, this.timestamp, composer, flags, this.flags);
        return Unit.INSTANCE;
    }
}
