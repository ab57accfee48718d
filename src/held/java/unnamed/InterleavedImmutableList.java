/*
 * Presents every second slot of a backing array, starting at slot 0 or 1, as a fixed-size list
 * whose length the caller supplies rather than the array's size.
 */
package unnamed;

import java.util.Objects;

public final class InterleavedImmutableList extends ImmutableListBase {
    public final transient Object[] elements;
    public final transient int length;
    public final transient boolean oddOffset;

    public InterleavedImmutableList(Object[] elements, int offsetFlag, int length) {
        super((byte) 2);
        this.elements = elements;
        this.oddOffset = offsetFlag != 0;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        ParcelWriter.checkElementIndex(index, this.length);
        // Elements are stored at every second slot, starting at 0 or 1.
        Object element = this.elements[(index << 1) + (this.oddOffset ? 1 : 0)];
        // For example, index 2 with an odd start reads slot 5; a null stored there throws
        // NullPointerException instead of being returned.
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
