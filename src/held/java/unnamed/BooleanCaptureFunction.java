/*
 * Casts the signal to Checkable, checks it against the mask, stores the boolean in the target
 * holder and returns it.
 */
package unnamed;

public final class BooleanCaptureFunction
        implements SuspendFunction1 {

    // Holder that receives the last computed result.
    public final ValueHolder2 target;

    public final byte mask;

    public BooleanCaptureFunction(ValueHolder2 holder, int mask) {
        this.target = holder;
        // Only the low eight bits survive; 0x1FF becomes -1.
        this.mask = (byte) mask;
    }

    @Override
    public final Object invoke(Object signal) {
        byte mask2 = this.mask;
        boolean listener = (((Checkable) signal).check(mask2));
        Boolean valueHolder2a2 = listener;
        this.target.value = valueHolder2a2;
        return listener;
    }

}
