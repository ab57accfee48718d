/*
 * Holds a density, a font scale and a converter, and implements ThemeSettings by converting
 * between packed text-unit values and pixels through the converter. toPx accepts only values whose
 * packed type equals 4294967296L, and toSp tags its result with that same type. equals and
 * hashCode cover all three fields.
 */
package unnamed;

public final class DensityWithConverter implements ThemeSettings {
    public final float density;
    public final float fontScale;
    public final Converter converter;

    public DensityWithConverter(float f, float f2, Converter converter) {
        this.density = f;
        this.fontScale = f2;
        this.converter = converter;
    }

    @Override
    public final float toPx(long j) {
        // Any other unit type is logged and yields 0 px instead of throwing, so the return value
        // alone can't tell this case apart from a real zero.
        if (TextUnitType.isEqual(TextUnitAccessor.getType(j), 4294967296L)) {
            return this.converter.spToPx(TextUnitAccessor.getValue(j));
        }
        Logger.error("Only Sp can convert to Px");
        return 0.0f;
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DensityWithConverter) {
                DensityWithConverter densityWithConverter = (DensityWithConverter) obj;
                if (Float.compare(this.density, densityWithConverter.density) != 0 || Float.compare(this.fontScale, densityWithConverter.fontScale) != 0 || !this.converter.equals(densityWithConverter.converter)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final int hashCode() {
        return this.converter.hashCode() + BuilderUtils.hashCombine(this.fontScale, Float.hashCode(this.density) * 31, 31);
    }

    @Override
    public final String toString() {
        return BuilderUtils.startBuilder("DensityWithConverter(density=", this.density, ", fontScale=", this.fontScale, ", converter=").append(this.converter).append(")").toString();
    }

    @Override
    public final long toSp(float f) {
        // Uses the same type tag that toPx checks, so toPx(toSp(x)) passes the check and goes back
        // through the converter.
        return MathUtil.createUnit(this.converter.pxToSp(f), 4294967296L);
    }
}
