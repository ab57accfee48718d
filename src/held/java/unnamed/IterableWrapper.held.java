/*
 * Returns a WrapperIterator over this object when iterableType is 2. Every other type gets null
 * from iterator, and the constructor's value argument is not kept.
 */
package unnamed;

import java.util.Iterator;

// IterableWrapper's type 2, moved out of the first commit's merged file (src/main/java/unnamed/IterableWrapper.java keeps
// the array, iterable, sequence-builder and line sequences): an iterator over this wrapper itself, whose WrapperIterator
// has no file; it waits here as iterator's branch.
final class IterableWrapperHeldTypes {
    public final byte iterableType;

    public IterableWrapperHeldTypes(Object value, byte iterableType) {
        this.iterableType = iterableType;
    }

    public final Iterator iterator() {
        switch (iterableType) {
            case 2:
                return new WrapperIterator(this);
        }
        return null;
    }
}
