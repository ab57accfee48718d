/*
 * Draws an overlay over the whole drawing area, with an alpha taken from two values read on every
 * draw. When not reversed and the first value is 0, it also draws a solid strip at the top-left
 * origin.
 */
package unnamed;

public final class EdgeEffectDrawer implements Function1
{
    public final long color;
    public final boolean reverse;
    public final Function0 primary;
    public final Function0 secondary;
    public final float width;
    
    public EdgeEffectDrawer(final Function0 primary, final Function0 secondary, final long color, final boolean reverse, final float width) {
        this.primary = primary;
        this.secondary = secondary;
        this.color = color;
        this.reverse = reverse;
        this.width = width;
    }
    
    public final Object invoke(final Object o) {
        final ColorFormat colorFormat = (ColorFormat)o;
        colorFormat.getClass();
        final float floatValue = ((Number)this.primary.invoke()).floatValue();
        final float floatValue2 = ((Number)this.secondary.invoke()).floatValue();
        float n = 0.0f;
        if (floatValue > 0.0f || floatValue2 > 0.0f) {
            // Alpha is 0 unless either value is positive. Otherwise the primary value gives 1 up
            // to 0.3, falling linearly to 0 at 1.0, and the secondary value acts as a floor.
            // Example: primary 0.65 and secondary 0.2 give max(0.5, 0.2) = 0.5.
            n = Math.max(MathUtil.clamp(1.0f - (floatValue - 0.3f) / 0.7f, 0.0f, 1.0f), floatValue2);
        }
        final long color = this.color;
        if (n > 0.0f) {
            ColorFormat.fillRect(colorFormat, Colors.withAlpha(n, color), 0L, 0L, 0.0f, 0, 126);
        }
        // The strip is drawn only when width is positive. It spans the full area width, and its
        // height is width in pixels, capped at the area height.
        if (!this.reverse && floatValue == 0.0f && Dimensions.compare(this.width, 0.0f) > 0) {
            final float rectWidth = Float.intBitsToFloat((int)(colorFormat.getSize() >> 32));
            final float rectHeight = Math.min(Float.intBitsToFloat((int)(colorFormat.getSize() & 0xFFFFFFFFL)), colorFormat.toPx(this.width));
            // size is packed as two float bit patterns in one long
            ColorFormat.fillRect(colorFormat, color, 0L, (long)Float.floatToRawIntBits(rectWidth) << 32 | Float.floatToRawIntBits(rectHeight) & 0xFFFFFFFFL, 0.0f, 0, 122);
        }
        return Unit.INSTANCE;
    }
}
