/*
 * Base for operations anchored at an origin point that move values from a source writer to a
 * destination. Unless a subclass overrides them, process copies the first source value and
 * getDefaultValue supplies none.
 */
package unnamed;

public abstract class AbstractOperation {
    public final int originX;
    public final int originY;


    public AbstractOperation(int originX, int originY) {
        this.originX = originX;
        this.originY = originY;
    }

    /**
     * Ignores both ranges and the callback, and writes only the source value at index 0 to the
     * destination.
     */
    public void process(Writer src, SourceRange srcRange, Destination dest, DestinationRange destRange, OperationCallback callback) {
        dest.write(src.valueAt(0));
    }

    public OperationValue getDefaultValue(Writer writer) {
        return null;
    }

    @Override
    public final String toString() {
        String name;
        // KClass.simpleName is null for anonymous and local classes, so toString returns an empty
        // string for them rather than null.
        name = Reflection.getKotlinClass(getClass()).getSimpleName();
        if (name == null) {
            return "";
        }
        return name;
    }

    // bit 0 of mask resets originX to 0, bit 1 resets originY
    public AbstractOperation(int originX, int originY, int mask) {
        this((mask & 1) != 0 ? 0 : originX, (mask & 2) != 0 ? 0 : originY);
    }
}
