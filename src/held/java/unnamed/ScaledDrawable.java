/*
 * Wraps another drawable and fits it into this drawable's bounds, using a scale factor and offset
 * chosen from a ScaleType. onBoundsChange computes the child's bounds, a translation and a scale,
 * and draw applies them to the canvas around the child's own draw. Alpha, tint, color filter,
 * state, level and bitmap filtering go straight to the child. The child's invalidation, scheduling
 * and animation are forwarded through this wrapper.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public final class ScaledDrawable extends Drawable implements Drawable.Callback, Animatable {
    public final Drawable drawable;
    public final ScaleType scaleType;
    public float translateX;
    public float translateY;
    /**
     * translateX, translateY and scale are written only by onBoundsChange and read by draw. They
     * start at 0, 0 and 1, which draws the child untransformed.
     */
    public float scale;

    public ScaledDrawable(Drawable drawable, ScaleType scaleType) {
        this.drawable = drawable;
        this.scaleType = scaleType;
        this.scale = 1.0f;
        // Registering as the child's callback routes its invalidate and schedule requests into the
        // three callback methods below.
        drawable.setCallback(this);
    }

    @Override
    public final void draw(Canvas canvas) {
        // restoreToCount in finally undoes the translation and scaling even if the child's draw
        // throws, so later drawing on the canvas is unaffected.
        int count = canvas.save();
        try {
            canvas.translate(this.translateX, this.translateY);
            float scale = this.scale;
            canvas.scale(scale, scale);
            this.drawable.draw(canvas);
        } finally {
            canvas.restoreToCount(count);
        }
    }

    @Override
    public final int getOpacity() {
        return this.drawable.getOpacity();
    }

    @Override
    public final int getAlpha() {
        return this.drawable.getAlpha();
    }

    @Override
    public final void setAlpha(int alpha) {
        this.drawable.setAlpha(alpha);
    }

    @Override
    public final ColorFilter getColorFilter() {
        return this.drawable.getColorFilter();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.drawable.setColorFilter(colorFilter);
    }

    @Override
    public final boolean isStateful() {
        return this.drawable.isStateful();
    }

    @Override
    public final boolean onStateChange(int[] stateSet) {
        // Returns the child's setState result, which tells the framework whether the appearance
        // changed.
        Drawable drawable = this.drawable;
        return drawable.setState(stateSet);
    }

    @Override
    public final boolean onLevelChange(int level) {
        return this.drawable.setLevel(level);
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        Drawable drawable = this.drawable;
        int iw = drawable.getIntrinsicWidth();
        int ih = drawable.getIntrinsicHeight();
        // Without a positive intrinsic width and height there is nothing to scale from, so the
        // child takes the full bounds and the transform resets to identity.
        if (iw <= 0 || ih <= 0) {
            drawable.setBounds(bounds);
            this.translateX = 0.0f;
            this.translateY = 0.0f;
            this.scale = 1.0f;
            return;
        }
        int boundsW = bounds.width();
        int boundsH = bounds.height();
        double scale2 = Checks.computeScale(iw, ih, boundsW, boundsH, this.scaleType, ScaleTypes.DEFAULT);
        // Half the space left over once the scaled child is subtracted, rounded. For example,
        // width 300, intrinsic width 100 and scale 2 give (300 - 200) / 2 = 50.
        int dw = NumberUtils.roundToInt((boundsW - ((double) iw * scale2)) / 2.0d);
        int dh = NumberUtils.roundToInt((boundsH - ((double) ih * scale2)) / 2.0d);
        drawable.setBounds(dw, dh, dw + iw, dh + ih);
        // draw translates to the bounds' top-left corner and then scales, so the child's bounds
        // set above are measured from that corner before scaling.
        this.translateX = bounds.left;
        this.translateY = bounds.top;
        this.scale = (float) scale2;
    }

    @Override
    public final void setTint(int tintColor) {
        this.drawable.setTint(tintColor);
    }

    @Override
    public final void setTintList(ColorStateList tint) {
        this.drawable.setTintList(tint);
    }

    @Override
    public final void setTintMode(PorterDuff.Mode tintMode) {
        this.drawable.setTintMode(tintMode);
    }

    @Override
    public final void setTintBlendMode(BlendMode blendMode) {
        this.drawable.setTintBlendMode(blendMode);
    }

    @Override
    public final void setFilterBitmap(boolean filter) {
        this.drawable.setFilterBitmap(filter);
    }

    @Override
    public final boolean isFilterBitmap() {
        return this.drawable.isFilterBitmap();
    }

    @Override
    public final void invalidateDrawable(Drawable who) {
        // Child invalidation is re-raised as this drawable's own, so its host redraws the wrapper.
        invalidateSelf();
    }

    @Override
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    @Override
    public final boolean isRunning() {
        Drawable drawable = this.drawable;
        // A child that is not Animatable reports not running, and start and stop do nothing for
        // it.
        return (drawable instanceof Animatable) && ((Animatable) drawable).isRunning();
    }

    @Override
    public final void start() {
        Drawable drawable = this.drawable;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public final void stop() {
        Drawable drawable = this.drawable;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
    }
}
