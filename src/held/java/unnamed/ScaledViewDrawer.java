/*
 * Wraps a view: getPackedSize reports its pixel size as two packed floats, and draw scales the
 * canvas so that size maps onto the current draw area. The draw sends the scaled transform to the
 * view as its image. Canvas state is saved before the scale and restored afterwards.
 */
package unnamed;

// Draws the view scaled to fit the available draw size.
public final class ScaledViewDrawer extends NullableResult {
    public final ErrorBody view;

    public ScaledViewDrawer(final ErrorBody view) {
        this.view = view;
    }

    @Override
    public final long getPackedSize() {
        // Width goes in the high 32 bits and height in the low 32, as raw float bits; a dimension
        // of 0 or below becomes NaN. Example: width 200, height 0 packs 200.0f high and NaN low.
        float intBitsToFloat;
        int i = this.view.getWidth();
        if (i > 0) {
            intBitsToFloat = i;
        } else {
            intBitsToFloat = Float.NaN;
        }
        float heightValue;
        int i2 = this.view.getHeight();
        if (i2 > 0) {
            heightValue = i2;
        } else {
            heightValue = Float.NaN;
        }
        return ((long) Float.floatToRawIntBits(intBitsToFloat) << 32) | (Float.floatToRawIntBits(heightValue) & 0xFFFFFFFFL);
    }

    @Override
    public final void draw(final DrawScope scope) {
        float res;
        final Queue style = scope.queue;
        final int i = this.view.getWidth();
        if (i > 0) {
            // Draw width divided by view width; e.g. a draw width of 400 over a view width of 200
            // gives 2.0. A view width of 0 or below keeps a scale of 1.0.
            res = Float.intBitsToFloat((int) (style.getSize() >> 32)) / i;
        } else {
            res = 1.0F;
        }
        float scaleY = 1.0F;
        final int i2 = this.view.getHeight();
        if (i2 > 0) {
            scaleY = Float.intBitsToFloat((int) (style.getSize() & 0xFFFFFFFFL)) / i2;
        }
        final CanvasWrapper canvas = style.drawContext;
        // The save token is restored in the finally block, so the scale does not reach later
        // drawing even if setImage throws.
        final long l = canvas.save();
        canvas.getTransform().flush();
        try {
            ((ScaleTransform) canvas.canvas).scale(res, scaleY, 0L);
            this.view.setImage(ImageConverter.convert(style.drawContext.getTransform()));
        }
        finally {
            StringFormatter.restoreState(canvas, l);
        }
    }
}
