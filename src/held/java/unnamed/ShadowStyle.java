/*
 * Mutable shadow settings (blur radius, offset and colour) that are applied to a paint. Opacity
 * scales the colour's alpha, and a matrix can transform the offset and radius.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;

public final class ShadowStyle {
    public float radius;
    public float dx;
    public float dy;
    public int color;
    public float[] scratch;


    /**
     * The copy constructor copies radius, offset and colour but not the scratch buffer, which each
     * copy allocates on demand.
     */
    public ShadowStyle(ShadowStyle shadowStyle) {
        this.radius = 0.0f;
        this.dx = 0.0f;
        this.dy = 0.0f;
        this.color = 0;
        this.radius = shadowStyle.radius;
        this.dx = shadowStyle.dx;
        this.dy = shadowStyle.dy;
        this.color = shadowStyle.color;
        this.scratch = null;
    }

    public final void applyTo(int i, LocaleAwarePaint paint) {
        int alpha = Color.alpha(this.color);
        int alpha2 = AlphaUtils.toAlpha(i);
        Matrix matrix = ScaleProvider.IDENTITY;
        // The two alphas multiply as fractions; for example, colour alpha 128 at full opacity 255
        // gives 128, while either one at 0 gives 0.
        int shadowAlpha = (int) (alpha / 255.0f * alpha2 / 255.0f * 255.0f);
        if (shadowAlpha > 0) {
            // Android removes the shadow when the radius is 0, so the radius is raised to the
            // smallest positive float to keep a sharp shadow.
            paint.setShadowLayer(Math.max(this.radius, Float.MIN_VALUE), this.dx, this.dy, Color.argb(shadowAlpha, Color.red(this.color), Color.green(this.color), Color.blue(this.color)));
        } else {
            paint.clearShadowLayer();
        }
    }

    public final void setOpacity(int i) {
        int alpha = Color.alpha(this.color);
        // The stored alpha is scaled for good; for example, 200 at 50% (about 128) rounds to 100,
        // and repeated calls keep compounding.
        this.color = Color.argb(Math.round(AlphaUtils.toAlpha(i) * alpha / 255.0f), Color.red(this.color), Color.green(this.color), Color.blue(this.color));
    }

    /**
     * mapVectors ignores translation, so the offset only rotates and scales; the radius is scaled
     * separately by mapRadius.
     */
    public final void transform(Matrix matrix) {
        float[] vector = this.scratch;
        if (vector == null) {
            vector = new float[2];
            this.scratch = vector;
        }
        vector[0] = this.dx;
        vector[1] = this.dy;
        matrix.mapVectors(vector);
        float[] mapped = this.scratch;
        this.dx = mapped[0];
        this.dy = mapped[1];
        this.radius = matrix.mapRadius(this.radius);
    }

    public ShadowStyle() {
    }
}
