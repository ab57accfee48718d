package unnamed;

import java.util.Iterator;

public final class IterableWrapper implements ItemSequence {

    public final byte iterableType;
    public final Object value;

    public IterableWrapper(Object value, byte iterableType) {
        this.iterableType = iterableType;
        this.value = value;
    }

    /**
     * iterableType must match value's runtime type: 0 Object[], 1 Iterable, 2 this wrapper, 3
     * IteratorBlock, any other CharSequence. A mismatch throws ClassCastException.
     */
    @Override
    public final Iterator iterator() {
        switch (iterableType) {
            case 0:
                return new EnumIterator((Object[]) value);
            case 1:
                return ((Iterable) value).iterator();
            case 2:
                return new WrapperIterator(this);
            case 3:
                return SequenceBuilders.buildIterator((IteratorBlock) value);
            default:
                return new LineIterator((CharSequence) value);
        }
    }
}
