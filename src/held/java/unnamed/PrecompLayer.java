/*
 * Draws a layer's shapes through a ContainerContent built in the constructor, and may first run an
 * EffectAnimation to derive the bounds argument passed down. Drawing, bounds and key-path lookups
 * are delegated to that container. Shadow-property value callbacks go to the EffectAnimation when
 * one exists. When this layer's model has no layer effect, the parent composite layer's effect is
 * used.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PrecompLayer extends LayerBase {

    public final ContainerContent containerLayer;
    public final CompositeLayer parent;

    public EffectAnimation transform;

    @Override
    public final void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha, DrawEffect parentBounds) {
        EffectAnimation transformation = this.transform;
        if (transformation != null)
            parentBounds = transformation.evaluate(parentMatrix, parentAlpha);
        this.containerLayer.draw(canvas, parentMatrix, parentAlpha, parentBounds);
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // This runs after the base-class pass, so the container is measured against this layer's
        // boundsMatrix rather than the raw parentMatrix.
        this.containerLayer.getBounds(outBounds, this.boundsMatrix, applyParents);
    }

    @Override
    public final void addValueCallback(PropertyKey property, ValueCallback value) {
        super.addValueCallback(property, value);
        PointF point = LayerProperty.DEFAULT_POINT;
        Integer numb = 5;
        EffectAnimation transform = this.transform;
        // Each matched property returns right after routing, so a callback reaches at most one
        // target besides the base-class registration. With no transform, only that registration
        // happens.
        if (property == numb && transform != null) {
            transform.color.setValueCallback(value);
            return;
        }
        if (property == LayerProperty.SHADOW_OPACITY && transform != null) {
            transform.setOpacityCallback(value);
            return;
        }
        if (property == LayerProperty.SHADOW_DIRECTION && transform != null) {
            transform.direction.setValueCallback(value);
            return;
        }
        if (property == LayerProperty.SHADOW_DISTANCE && transform != null) {
            transform.distance.setValueCallback(value);
            return;
        }
        if (property == LayerProperty.SHADOW_RADIUS && transform != null) {
            transform.radius.setValueCallback(value);
        }
    }

    @Override
    public final LayerEffect getLayerEffect() {
        LayerEffect effect = this.layerModel.layerEffect;
        // For example, a layer whose model has no effect reports the parent composite's effect,
        // which may itself be null.
        return effect != null ? effect : this.parent.layerModel.layerEffect;
    }

    @Override
    public final void resolveChildKeyPath(KeyPathRef depthSearch, int depth, ArrayList accumulator,
            KeyPathRef currentPartialKeyPath) {
        this.containerLayer.resolveKeyPath(depthSearch, depth, accumulator, currentPartialKeyPath);
    }

    public PrecompLayer(AnimationHost lottieDrawable, Layer layer, CompositeLayer compositionLayer,
            LottieComposition composition) {
        super(lottieDrawable, layer);
        this.parent = compositionLayer;
        ContainerContent layer2 = new ContainerContent(lottieDrawable, this,
                new ContentGroupModel("__container", layer.shapes, false), composition);
        this.containerLayer = layer2;
        List emptyList = Collections.EMPTY_LIST;
        layer2.setContents(emptyList, emptyList);
        EffectSpec padding2 = this.layerModel.effectSpec;
        if (padding2 != null) {
            // transform stays null when the model has no effect spec, which is why drawLayer and
            // addValueCallback check it before use.
            this.transform = new EffectAnimation(this, this, padding2);
        }
    }
}
