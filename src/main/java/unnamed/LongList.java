/*
 * Growable list of primitive longs backed by an array whose first size slots hold the elements.
 * Appends grow capacity by half as needed. Index accessors check against size, not the array
 * length. Equality, hashing and printing look only at that live prefix.
 */
package unnamed;

import androidx.collection.LongSetKt;
import androidx.collection.internal.RuntimeHelpersKt;
import kotlin.collections.ArraysKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import java.util.Arrays;

public final class LongList {

    /**
     * May be longer than size; slots at or past size hold no list elements.
     */
    public long[] content;

    public int size;

    public LongList(int capacity) {
        // A zero capacity uses the shared empty array, and the first add grows it.
        this.content = capacity == 0 ? LongSetKt.getEmptyLongArray() : new long[capacity];
    }

    public final void add(long value) {
        // Capacity is ensured before writing, so the slot at size always exists.
        ensureCapacity(this.size + 1);
        long[] values = this.content;
        int i = this.size;
        values[i] = value;
        this.size = i + 1;
    }

    public final void ensureCapacity(int capacity) {
        long[] values = this.content;
        if (values.length < capacity) {
            // Grows to the larger of the request and 1.5 times the current length: length 16
            // needing 17 becomes 24, and length 0 needing 1 becomes 1 because 0 * 3 / 2 is 0.
            long[] grown = Arrays.copyOf(values, Math.max(capacity, (values.length * 3) / 2));
            this.content = grown;
        }
    }

    public final long get(int index) {
        if (index >= 0 && index < this.size) {
            return this.content[index];
        }
        RuntimeHelpersKt.throwIndexOutOfBoundsException("Index must be between 0 and size");
        return 0L;
    }

    /**
     * Removes indices from start inclusive to end exclusive; with size 5, removeRange(1, 3) moves
     * the elements at 3 and 4 down to 1 and 2, and size becomes 3.
     */
    public final void removeRange(int start, int end) {
        if (start >= 0) {
            int currentSize = this.size;
            if (start <= currentSize && end >= 0 && end <= currentSize) {
                if (end >= start) {
                    // An empty range changes nothing; when end equals size there is nothing to
                    // shift, so only size shrinks.
                    if (end != start) {
                        if (end < currentSize) {
                            long[] values = this.content;
                            ArraysKt.copyInto(values, values, start, end, currentSize);
                        }
                        this.size -= end - start;
                    }
                    return;
                }
                // Reached when end is before start.
                RuntimeHelpersKt.throwIllegalArgumentException("The end index must be < start index");
                return;
            }
        }
        RuntimeHelpersKt.throwIndexOutOfBoundsException("Index must be between 0 and size");
    }

    public LongList() {
        this(16);
    }

    public final void set(int index, long element) {
        if (index >= 0 && index < this.size) {
            long[] values = this.content;
            long previous = values[index];
            values[index] = element;
            return;
        }
        RuntimeHelpersKt.throwIndexOutOfBoundsException("Index must be between 0 and size");
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof LongList) {
            LongList longList = (LongList) other;
            if (longList.size == this.size) {
                long[] values = this.content;
                long[] otherValues = longList.content;
                // Compares only the first size elements, so lists with different capacities but
                // equal contents are equal, and two empty lists are equal.
                IntRange intRange = RangesKt.until(0, this.size);
                int i = intRange.getFirst();
                int last = intRange.getLast();
                if (i <= last) {
                    // Stops with false at the first mismatch and returns true once the last index
                    // has matched.
                    for (; values[i] == otherValues[i]; i++) {
                        if (i == last) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long[] values = this.content;
        int hash = 0;
        for (int i = 0; i < this.size; i++) {
            // Each element's hash is multiplied by 31 and summed, so the result does not depend on
            // order; [1, 2] and [2, 1] hash the same.
            hash += Long.hashCode(values[i]) * 31;
        }
        return hash;
    }

    @Override
    public final String toString() {
        // Produces text such as [1, 2, 3], or [] for an empty list.
        StringBuilder sb = new StringBuilder("[");
        long[] values = this.content;
        int count = this.size;
        int i = 0;
        while (i < count) {
            long value = values[i];
            if (i != 0) {
                sb.append((CharSequence) ", ");
            }
            if (i == -1) {
                sb.append((CharSequence) "...");
                sb.append((CharSequence) "]");
                return sb.toString();
            }
            sb.append(value);
            i++;
        }
        sb.append((CharSequence) "]");
        return sb.toString();
    }
}
