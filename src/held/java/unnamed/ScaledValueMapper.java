/*
 * Maps a number through a ScaleRange in one of two directions chosen by kind, always returning a
 * Double.
 */
package unnamed;

public final class ScaledValueMapper extends Lambda2 implements SuspendFunction1 {
    public final byte kind;
    public final ScaleRange this$0;

    public ScaledValueMapper(ScaleRange scaleRange, byte b) {
        this.kind = b;
        this.this$0 = scaleRange;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kind 0 passes the input through MathUtil.clamp with min and max and then applies
            // forward; every other kind applies inverse first and clamps its output instead.
            case 0:
                double doubleValue = ((Number) obj).doubleValue();
                ScaleRange range = this.this$0;
                return Double.valueOf(range.forward.apply(MathUtil.clamp(doubleValue, range.min, range.max)));
            default:
                double doubleValue2 = ((Number) obj).doubleValue();
                ScaleRange range2 = this.this$0;
                return Double.valueOf(MathUtil.clamp(range2.inverse.apply(doubleValue2), range2.min, range2.max));
        }
    }
}
