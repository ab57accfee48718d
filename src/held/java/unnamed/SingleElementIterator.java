/*
 * Yields its value exactly once: hasNext stays true until next has returned the value, and any
 * further next call goes to SerializationUtils.throwNoSuchElement.
 */
package unnamed;

public final class SingleElementIterator extends IteratorBase {
    public final Object value;
    public boolean consumed;

    public SingleElementIterator(Object value) {
        super((byte) 3);
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (!this.consumed) {
            this.consumed = true;
            return this.value;
        }
        SerializationUtils.throwNoSuchElement();
        return null;
    }
}
