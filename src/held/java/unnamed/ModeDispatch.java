package unnamed;

/**
 * Every mode calls target.accepts with the same value, so mode never changes the result.
 */
public final class ModeDispatch implements Function1 {
    public final byte mode;
    public final byte value;

    /**
     * Both ints are narrowed to byte, so values above 127 wrap, e.g. 200 becomes -56.
     */
    public ModeDispatch(int value, byte mode) {
        this.mode = (byte) mode;
        this.value = (byte) value;
    }

    @Override
    public final Object invoke(Object o) {
        boolean accepts;

        byte mode = this.mode;
        byte value = this.value;
        Target target = (Target) o;

        switch (mode) {
            case 0:
                accepts = target.accepts(value);
                break;
            case 1:
                accepts = target.accepts(value);
                break;
            case 2:
                accepts = target.accepts(value);
                break;
            default:
                accepts = target.accepts(value);
                break;
        }
        return accepts;
    }
}
