/*
 * One lambda class whose dispatch byte selects among thirteen numbered cases and a default, all of
 * which use a single captured long called color. Cases 0 to 3 configure a TextStyleBuilder's
 * blurred shadow and color. Cases 4, 5, 11 and 12 draw gradients or shadows sized from the
 * target's packed size. The rest pass the long to a frame awaiter, a result callback, a time sink,
 * a byte buffer, a property writer or a database query. Each case casts the argument to the type
 * it expects, so the dispatch byte must match the type of the argument passed.
 */
package unnamed;

import androidx.work.impl.model.WorkSpecDao_Impl;

import java.util.List;

public final class StyleDispatchLambda implements Lambda {
    /**
     * Any value outside 0 to 12, negative ones included, falls through to the default database
     * branch.
     */
    public final byte $dispatch;
    public final long $capturedColor;

    public StyleDispatchLambda(byte dispatch, long color) {
        this.$dispatch = dispatch;
        this.$capturedColor = color;
    }

    @Override
    public final Object invoke(Object obj) {
        // top stays 0 unless case 5 raises it; case 12 also reads it, as its fallback coordinate
        // of 0.
        float top = 0.0f;
        Unit unit = Unit.INSTANCE;
        long color = this.$capturedColor;
        switch (this.$dispatch) {
            case 0:
                TextStyleBuilder textStyleBuilder = (TextStyleBuilder) obj;
                // getClass() acts as a null check here, throwing NullPointerException when the
                // builder is null.
                textStyleBuilder.getClass();
                textStyleBuilder.setEnabled(true);
                textStyleBuilder.setBlurRadius(64.0f);
                textStyleBuilder.setOffsetX(0.0f);
                textStyleBuilder.setShadowColor(color);
                // The shadow color is color at alpha 0.5. If that result, or color itself, equals
                // 16, a "color must be specified" warning is logged and null is returned instead
                // of Unit.
                long shadowColor = ColorFormat.withAlpha(0.5f, color);
                if (shadowColor != 16) {
                    textStyleBuilder.setShadows(ArrayUtils.singletonListOf(new SolidColor(shadowColor)));
                    if (color != 16) {
                        textStyleBuilder.setColor(new SolidColor(color));
                        return unit;
                    }
                    Logger.warn("color must be specified");
                    return null;
                }
                Logger.warn("color must be specified");
                return null;
            // Same steps as case 0, but with a smaller blur radius of 40 and a shadow alpha of
            // 0.6.
            case 1:
                TextStyleBuilder textStyleBuilder2 = (TextStyleBuilder) obj;
                textStyleBuilder2.getClass();
                textStyleBuilder2.setEnabled(true);
                textStyleBuilder2.setBlurRadius(40.0f);
                textStyleBuilder2.setOffsetX(0.0f);
                textStyleBuilder2.setShadowColor(color);
                long shadowColor2 = ColorFormat.withAlpha(0.6f, color);
                if (shadowColor2 != 16) {
                    textStyleBuilder2.setShadows(ArrayUtils.singletonListOf(new SolidColor(shadowColor2)));
                    if (color != 16) {
                        textStyleBuilder2.setColor(new SolidColor(color));
                        return unit;
                    }
                    Logger.warn("color must be specified");
                    return null;
                }
                Logger.warn("color must be specified");
                return null;
            // Same steps as case 0, except that the shadow alpha is 0.6.
            case 2:
                TextStyleBuilder textStyleBuilder3 = (TextStyleBuilder) obj;
                textStyleBuilder3.getClass();
                textStyleBuilder3.setEnabled(true);
                textStyleBuilder3.setBlurRadius(64.0f);
                textStyleBuilder3.setOffsetX(0.0f);
                textStyleBuilder3.setShadowColor(color);
                long shadowColor3 = ColorFormat.withAlpha(0.6f, color);
                if (shadowColor3 != 16) {
                    textStyleBuilder3.setShadows(ArrayUtils.singletonListOf(new SolidColor(shadowColor3)));
                    if (color != 16) {
                        textStyleBuilder3.setColor(new SolidColor(color));
                        return unit;
                    }
                    Logger.warn("color must be specified");
                    return null;
                }
                Logger.warn("color must be specified");
                return null;
            // Unlike cases 0 to 2, this case does not call setEnabled. It uses a blur of 24 and an
            // unspecified shadow color, and sets two shadow layers: a solid layer of color, and a
            // gradient brush running from the surface color at alpha 0.04 to unspecified.
            case 3:
                TextStyleBuilder textStyleBuilder4 = (TextStyleBuilder) obj;
                textStyleBuilder4.getClass();
                textStyleBuilder4.setBlurRadius(24.0f);
                textStyleBuilder4.setOffsetX(0.0f);
                long unspecified = ColorFormat.Unspecified;
                textStyleBuilder4.setShadowColor(unspecified);
                if (color != 16) {
                    textStyleBuilder4.setShadows(ArrayUtils.listOfNonEmpty(new ShadowLayer[]{new SolidColor(color), new ShaderBrush(new LinearGradient(ArrayUtils.listOfNonEmpty(new ColorFormat[]{new ColorFormat(ColorFormat.withAlpha(0.04f, ColorFormat.SURFACE)), new ColorFormat(unspecified)}), null, 0L, 2139095040L))}));
                    if (color != 16) {
                        textStyleBuilder4.setColor(new SolidColor(color));
                        return unit;
                    }
                    Logger.warn("color must be specified");
                    return null;
                }
                Logger.warn("color must be specified");
                return null;
            case 4:
                DrawContext drawContext = (DrawContext) obj;
                // The upper 32 bits of the packed size hold a float, and halving it gives the
                // value passed to both the draw op and createPainter; 400f becomes 200f.
                float halfWidth = Float.intBitsToFloat((int) (drawContext.size.packedValue() >> 32)) / 2.0f;
                return drawContext.drawWith(new LinearDrawOp(halfWidth, LayoutHelper.createPainter(drawContext, halfWidth), new ColorMapper(color, 5), (byte) 0));
            case 5:
                DrawContext drawContext2 = (DrawContext) obj;
                drawContext2.getClass();
                // The band height is 150 times the density, so a density of 2 gives 300.
                float density = drawContext2.density() * 150.0f;
                // The lower 32 bits hold the second size float. A value of 1000 minus 300 puts the
                // band start at 700, while a value of 200 would give -100 and leave top at 0.
                float gradientTop = Float.intBitsToFloat((int) (drawContext2.size.packedValue() & 4294967295L)) - density;
                if (!(gradientTop < 0.0f)) {
                    top = gradientTop;
                }
                // Points pack two floats, with the first in the upper 32 bits and the second in
                // the lower, so these are (0, top) and (0, full lower size value). The colors run
                // from unspecified to color at alpha 0.48, then to color at alpha 0.68.
                return drawContext2.drawWith(new DrawOp(new RadialGradient(new LinearGradient(ArrayUtils.listOfNonEmpty(new ColorFormat[]{new ColorFormat(ColorFormat.Unspecified), new ColorFormat(ColorFormat.withAlpha(0.48f, color)), new ColorFormat(ColorFormat.withAlpha(0.68f, color))}), null, (Float.floatToRawIntBits(top) & 4294967295L) | (Float.floatToRawIntBits(0.0f) << 32), (Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawContext2.size.packedValue() & 4294967295L))) & 4294967295L) | (Float.floatToRawIntBits(0.0f) << 32)), top, density), (byte) 27));
            case 6:
                FrameAwaiter frameAwaiter = (FrameAwaiter) obj;
                Lambda block = frameAwaiter.block;
                // Nothing runs unless both the block and the continuation are set. The block's
                // result, or a Failure wrapping anything it threw, then resumes the continuation.
                if (block != null) {
                    Transaction transaction = frameAwaiter.continuation;
                    if (transaction != null) {
                        Object result;
                        try {
                            result = block.invoke(color);
                        } catch (Throwable th) {
                            result = new Failure(th);
                        }
                        transaction.resumeWith(result);
                    }
                }
                return unit;
            // The long goes into a new ResultRow alongside a fixed cursor type, the middle mouse
            // button and a true flag, and the row is reported with ResultSource.EMPTY.
            case 7:
                ((ResultCallback) obj).onResult(ResultSource.EMPTY, new ResultRow(CursorType.Cursor, color, MouseButton.Middle, true));
                return unit;
            case 8:
                ((TimeSink) obj).timestamp = color;
                return unit;
            case 9:
                SegmentedBuffer segmentedBuffer = (SegmentedBuffer) obj;
                segmentedBuffer.getClass();
                // Asks for a segment with room for 8 bytes and writes at its limit. Afterwards
                // both the segment limit and the buffer size have grown by 8; for example,
                // 0x0102030405060708 is stored as bytes 01 through 08.
                BufferSegment segment = segmentedBuffer.writableSegment(8);
                byte[] data = segment.data;
                int limit = segment.limit;
                // big-endian write of the 8 bytes
                data[limit] = (byte) (int) (color >>> 56 & 0xffL);
                data[limit + 1] = (byte) (int) (color >>> 48 & 0xffL);
                data[limit + 2] = (byte) (int) (color >>> 40 & 0xffL);
                data[limit + 3] = (byte) (int) (color >>> 32 & 0xffL);
                data[limit + 4] = (byte) (int) (color >>> 24 & 0xffL);
                data[limit + 5] = (byte) (int) (color >>> 16 & 0xffL);
                data[limit + 6] = (byte) (int) (color >>> 8 & 0xffL);
                data[limit + 7] = (byte) (int) (color & 0xffL);
                segment.limit = limit + 8;
                segmentedBuffer.size += 8L;
                return unit;
            // Writes the long under PropertyKeys.VALUE and, unlike the other non-failing cases,
            // returns null rather than Unit.
            case 10:
                ((LongPropertyWriter) obj).put(PropertyKeys.VALUE, color);
                return null;
            case 11:
                // Draws two blurred shadows, with w as the upper size float and h as the lower.
                // The first is centred at (w/2, h*0.01) with radius w*0.75 and fades from alpha
                // 0.25 through 0.1. The second is centred at (w*0.6, h*0.92) with radius w*0.65
                // and fades from 0.18 through 0.07. For example, a 1000 by 2000 size puts the
                // first centre at (500, 20) with radius 750.
                BrushedMetalLayer brushedMetalLayer = (BrushedMetalLayer) obj;
                brushedMetalLayer.getClass();
                List listOfNonEmpty = ArrayUtils.listOfNonEmpty(new ColorFormat[]{new ColorFormat(ColorFormat.withAlpha(0.25f, color)), new ColorFormat(ColorFormat.withAlpha(0.1f, color)), new ColorFormat(ColorFormat.Unspecified)});
                brushedMetalLayer.drawShadowPath(new BlurShadow(listOfNonEmpty, ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (brushedMetalLayer.getSize() >> 32)) / 2.0f) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (brushedMetalLayer.getSize() & 4294967295L)) * 0.01f) & 4294967295L), Float.intBitsToFloat((int) (brushedMetalLayer.getSize() >> 32)) * 0.75f), Float.intBitsToFloat((int) (brushedMetalLayer.getSize() >> 32)) * 0.75f, ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (brushedMetalLayer.getSize() >> 32)) / 2.0f) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (brushedMetalLayer.getSize() & 4294967295L)) * 0.01f) & 4294967295L));
                brushedMetalLayer.drawShadowPath(new BlurShadow(ArrayUtils.listOfNonEmpty(new ColorFormat[]{new ColorFormat(ColorFormat.withAlpha(0.18f, color)), new ColorFormat(ColorFormat.withAlpha(0.07f, color)), new ColorFormat(ColorFormat.Unspecified)}), ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (brushedMetalLayer.getSize() >> 32)) * 0.6f) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (brushedMetalLayer.getSize() & 4294967295L)) * 0.92f) & 4294967295L), Float.intBitsToFloat((int) (brushedMetalLayer.getSize() >> 32)) * 0.65f), Float.intBitsToFloat((int) (brushedMetalLayer.getSize() >> 32)) * 0.65f, ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (brushedMetalLayer.getSize() >> 32)) * 0.6f) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (brushedMetalLayer.getSize() & 4294967295L)) * 0.92f) & 4294967295L));
                return unit;
            case 12:
                BrushedMetalLayer brushedMetalLayer2 = (BrushedMetalLayer) obj;
                brushedMetalLayer2.getClass();
                // The fade band height is 150 converted by toPx, and fadeTop is the lower size
                // value minus that height.
                float fadeHeight = brushedMetalLayer2.toPx(150.0f);
                float fadeTop = Float.intBitsToFloat((int) (brushedMetalLayer2.getSize() & 4294967295L)) - fadeHeight;
                List fadeColors = ArrayUtils.listOfNonEmpty(new ColorFormat[]{new ColorFormat(ColorFormat.Unspecified), new ColorFormat(ColorFormat.withAlpha(0.38f, color)), new ColorFormat(ColorFormat.withAlpha(0.68f, color))});
                // When the band is taller than the target, fadeTop is negative and is clamped to
                // 0, both for the gradient start here and for the rect's second coordinate, where
                // top is still 0.
                float gradientStart = fadeTop < 0.0f ? 0.0f : fadeTop;
                float height = Float.intBitsToFloat((int) (brushedMetalLayer2.getSize() & 4294967295L));
                // The rect's size packs the full upper size value with the band height, so the
                // fade always spans the whole first dimension.
                BrushedMetalLayer.drawRect(brushedMetalLayer2, new LinearGradient(fadeColors, null, Float.floatToRawIntBits(gradientStart) & 4294967295L, Float.floatToRawIntBits(height) & 4294967295L), Float.floatToRawIntBits(!(fadeTop < 0.0f) ? fadeTop : top) & 4294967295L, ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (brushedMetalLayer2.getSize() >> 32))) << 32) | (Float.floatToRawIntBits(fadeHeight) & 4294967295L), 0.0f, null, 0, 120);
                return unit;
            // Any other dispatch value hands the long and a SQLiteConnection to WorkSpecDao_Impl.e
            // and returns its result.
            default:
                return WorkSpecDao_Impl.e(color, (SQLiteConnection) obj);
        }
    }
}
