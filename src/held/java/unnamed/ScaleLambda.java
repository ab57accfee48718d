/*
 * One-argument drawing and layer functions that share a single float amount, with a kind byte
 * choosing how it is used: capping a vertical gradient's height, scaling a vertical translation by
 * the layer height, scaling a layer uniformly with or without a centred origin, or converting the
 * amount to pixels.
 */
package unnamed;

public final class ScaleLambda implements OneArgFunction {
    public final byte kind;
    public final float amount;

    public ScaleLambda(float amount, byte kind) {
        this.kind = kind;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        float amount = this.amount;
        switch(kind) {
            case 0:
                {
                    CacheDrawContext context = (CacheDrawContext)value;
                    context.getClass();
                    EntryPair[] stops = new EntryPair[4];
                    long base = ColorFormat.BASE;
                    stops[0] = new EntryPair(Float.valueOf(0.0F), new ColorFormat(base));
                    long faded = ColorFormat.withAlpha(0.95F, base);
                    stops[1] = new EntryPair(Float.valueOf(0.15F), new ColorFormat(faded));
                    long fainter = ColorFormat.withAlpha(0.35F, base);
                    stops[2] = new EntryPair(Float.valueOf(0.6F), new ColorFormat(fainter));
                    long end = ColorFormat.END;
                    stops[3] = new EntryPair(Float.valueOf(1.0F), new ColorFormat(end));
                    // NaN means no cap. For example, a height of 800 px, density 2 and amount 100
                    // give min(800, 200) = 200; with NaN the gradient spans all 800.
                    boolean unlimited = Float.isNaN(amount);
                    SizeSource area = context.drawArea;
                    // Gradient height: the full area height, capped at amount * density when amount is set
                    GradientBrush brush = SentinelType.gradientBrush(stops,
                            !unlimited ? Math.min(Float.intBitsToFloat((int)(area.packedSize() & 4294967295L)), context.density() * amount)
                            : Float.intBitsToFloat((int)(area.packedSize() & 4294967295L)), 10);
                    return context.onDraw(new DrawLambda(brush, (byte)6));
                }
            case 1:
                LayerProps layer = (LayerProps)value;
                layer.getClass();
                // The translation is the height taken from the low 32 bits of size, times amount;
                // for example, height 400 and amount -0.5 give -200.
                layer.setTranslationY(Float.intBitsToFloat((int)(layer.size & 4294967295L)) * amount);
                return unit;
            case 2:
                LayerProps scaledLayer = (LayerProps)value;
                scaledLayer.getClass();
                scaledLayer.setScaleX(amount);
                scaledLayer.setScaleY(amount);
                return unit;
            case 3:
                ThemeSettings settings = (ThemeSettings)value;
                settings.getClass();
                // The rounded pixel count fills the low 32 bits and the high half stays zero;
                // because of the mask, a negative count such as -1 becomes 4294967295.
                long packed = (int)settings.roundToPx(amount) & 4294967295L;
                return new PackedIntPair(packed);
            default:
                LayerProps centeredLayer = (LayerProps)value;
                centeredLayer.getClass();
                // Centres the transform origin before scaling, so the layer grows or shrinks
                // around its middle rather than around whatever origin it had before.
                centeredLayer.setTransformOrigin(ParcelWriter.packFloatPair(0.5F, 0.5F));
                centeredLayer.setScaleX(amount);
                centeredLayer.setScaleY(amount);
                return unit;
        }
    }
}
