/*
 * Yields exactly one value. The NONE sentinel marks that value as taken, so a second call to next
 * fails.
 */
package unnamed;

public final class SingleValueIterator extends IteratorBase {
    /**
     * NONE is compared by identity, so a held null still counts as a value that has not been taken
     * yet.
     */
    public static final Object NONE = new Object();
    public Object value;

    public SingleValueIterator(Object value) {
        super((byte) 2);
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return this.value != NONE;
    }

    @Override
    public final Object next() {
        Object current = this.value;
        Object none = NONE;
        if (current != none) {
            // The value is cleared before it is returned, so hasNext turns false at once.
            this.value = none;
            return current;
        }
        SerializationUtils.throwNoSuchElement();
        return null;
    }
}
