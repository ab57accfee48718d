/*
 * Implements EffectScope by turning each setter call into one ImageEffect, tagged with the
 * matching EffectType, and adding it to the EffectList given at construction. Some values are
 * wrapped first: colours in ColorValue, edge shapes in EdgeTreatment, radii in Dp and colour
 * effect lists as arrays, while Progressive carries no value. Nothing here reads or removes
 * entries, so the caller inspects the effects through its own reference to the list.
 */
package unnamed;

import java.util.List;

// Records every configured effect as an ImageEffect in the effect list.
public final class BlurEffectBuilder implements EffectScope {
    /**
     * Shared with the caller, who reads the recorded effects from it; this builder only adds to
     * it.
     */
    public final EffectList effects;

    @Override
    public void setMask(ProgressCallback i) {
        Object progressCallback = i;
        ImageEffect imageEffect = new ImageEffect(EffectType.Mask, progressCallback);
        this.effects.add(imageEffect);
    }

    public BlurEffectBuilder(EffectList effects) {
        this.effects = effects;
    }

    @Override
    public void setBlurEnabled(boolean blurEnabled) {
        ImageEffect effect = new ImageEffect(EffectType.BlurEnabled, blurEnabled);
        this.effects.add(effect);
    }

    @Override
    public void setAlpha(float p) {
        float value = p;
        ImageEffect effect = new ImageEffect(EffectType.Alpha, value);
        this.effects.add(effect);
    }

    @Override
    public final void setFallbackColorEffect(ColorEffect i) {
        Object o = i;
        ImageEffect effect = new ImageEffect(EffectType.FallbackColorEffect, o);
        this.effects.add(effect);
    }

    @Override
    public final void setBackgroundColor(long c) {
        long value = c;
        // The colour long is boxed in ColorValue rather than stored as a plain Long.
        ColorValue box = new ColorValue(value);
        ImageEffect effect = new ImageEffect(EffectType.BackgroundColor, box);
        this.effects.add(effect);
    }

    @Override
    public final void setBlurredEdgeTreatment(EdgeShape i) {
        EdgeShape effect = i;
        EdgeTreatment edgeTreatment = new EdgeTreatment(effect);
        ImageEffect imageEffect = new ImageEffect(EffectType.BlurredEdgeTreatment, edgeTreatment);
        this.effects.add(imageEffect);
    }

    @Override
    public final void setBlurRadius(float p) {
        float blurRadius = p;
        Dp dp = new Dp(blurRadius);
        ImageEffect imageEffect = new ImageEffect(EffectType.BlurRadius, dp);
        this.effects.add(imageEffect);
    }

    @Override
    public final void setColorEffects(List effects) {
        List objects = effects;
        // The recorded payload is the array from CollectionContains.toArray, not the List itself.
        Object array = CollectionContains.toArray(objects);
        ImageEffect imageEffect = new ImageEffect(EffectType.ColorEffects, array);
        this.effects.add(imageEffect);
    }

    @Override
    public final void setNoiseFactor(float p) {
        float value = p;
        ImageEffect effect = new ImageEffect(EffectType.NoiseFactor, value);
        this.effects.add(effect);
    }

    @Override
    public final void setProgressive() {
        // Progressive is a flag with no value, so null is recorded as its payload.
        ImageEffect effect = new ImageEffect(EffectType.Progressive, null);
        this.effects.add(effect);
    }
}
