/*
 * Mutable shadow option set whose setters check input before storing: a background color of 16 and
 * a NaN or failing blur radius go to Logger.fail, NaN noise factor or alpha are rejected, and
 * valid noise factor and alpha pass through MathUtil.coerceIn with bounds 0 and 1. Shapes are
 * stored after conversion with CollectionContains.toList.
 */
package unnamed;

import java.util.List;

public final class ShadowBuilder implements ShadowOptions {
    public boolean enabled;

    public ProgressCallback colorFilter;

    public TilingMode tileMode;

    public long backgroundColor;

    public ClipShape shape;

    public float blurRadius;

    public List shapes;

    public float noiseFactor;

    public float alpha;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setColorFilter(ProgressCallback colorFilter) {
        this.colorFilter = colorFilter;
    }

    public void setTileMode(TilingMode tileMode) {
        this.tileMode = tileMode;
    }

    public void setBackgroundColor(long color) {
        // The value 16 is refused and reported through Logger.fail; the field is not written in
        // that case.
        if(color != 16) {
            this.backgroundColor = color;
            return;
        }

        Logger.fail("backgroundColor must be specified");
    }

    public void setShape(ClipShape shape) {
        this.shape = shape;
    }

    public void setBlurRadius(float radius) {
        // NaN is rejected before the comparison with zero, so only a number that compares at or
        // above 0 is stored.
        if(!Float.isNaN(radius) && ColorScheme3.compare(radius, 0f) >= 0) {
            this.blurRadius = radius;
            return;
        }

        Logger.fail("blurRadius must be specified and non-negative");
    }

    public void setShapes(List shapes) {
        this.shapes = CollectionContains.toList(shapes);
    }

    public void setNoiseFactor(float noiseFactor) {
        if(!Float.isNaN(noiseFactor)) {
            // The bounds 0 and 1 passed here also apply to alpha below.
            this.noiseFactor = MathUtil.coerceIn(noiseFactor, 0f, 1f);
            return;
        }

        Logger.fail("noiseFactor must not be NaN");
    }

    public void update() {
    }

    public void setAlpha(float alpha) {
        if(!Float.isNaN(alpha)) {
            this.alpha = MathUtil.coerceIn(alpha, 0f, 1f);
            return;
        }

        Logger.fail("alpha must not be NaN");
    }
}
