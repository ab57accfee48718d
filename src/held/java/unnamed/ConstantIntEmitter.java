/*
 * Writes the int at index 0 of the given transform straight to the output. The source, context and
 * options are ignored.
 */
package unnamed;

public final class ConstantIntEmitter extends AbstractOperation {
    public static final ConstantIntEmitter INSTANCE;

    @Override
    public final void emit(
        IntTransform transform,
        Source source,
        Output output,
        Context context,
        Options options
    ) {
        int value = transform.readInt(0);
        output.writeInt(value);
    }

    public ConstantIntEmitter(int intCount, int objectCount, int slotCount) {
        super(intCount, objectCount, slotCount);
    }

    static {
        // The shared instance passes the counts 0, 1 and 1 to the base class as its int, object
        // and slot arguments.
        ConstantIntEmitter constantIntEmitter = new ConstantIntEmitter(0, 1, 1);
        INSTANCE = constantIntEmitter;
    }
}
