/*
 * Supplies the current value of the source's animation, converted from Number to a float and boxed
 * as the Function0 result.
 */
package unnamed;

public final class FloatValueSupplier implements Function0 {
    public final byte kind;
    public final AnimatedFloatHolder source;

    public FloatValueSupplier(AnimatedFloatHolder source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Both branches run the same read, so kind does not change the result.
        switch (kind) {
            case 0 -> {
                
                return ((Number) source.animation.getCurrentValue()).floatValue();
            }
            default -> {
                
                return ((Number) source.animation.getCurrentValue()).floatValue();
            }
        }
    }
}
