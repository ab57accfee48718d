/*
 * A fixed-size List of boxed longs that views the half-open range from start to end of a long
 * array. Reads and set go straight to that array, so a change through one view shows in every view
 * sharing it. Equality and hashing follow the List contract, and subList yields further views over
 * the same array.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.primitives.Longs;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LongArrayView extends AbstractList implements RandomAccess, Serializable {
    public final long[] values;
    public final int start;
    public final int end;

    public LongArrayView(long[] values, int start, int end) {
        super();
        this.values = values;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean contains(Object element) {
        // Anything other than a Long, including null, is never contained.
        if(element instanceof Long) {
            long target = (Long) element;
            int index = this.start;
            while(true) {
                if(index >= this.end) {
                    index = -1;
                    break;
                }
                if(this.values[index] == target) {
                    break;
                }
                index++;
            }
            return index != -1;
        }

        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof LongArrayView)) {
            // Other kinds of list fall back to AbstractList's element-by-element comparison.
            return super.equals(other);
        }

        int size = this.size();
        if(((LongArrayView)other).size() != size) {
            return false;
        }

        int index = 0;
        while(index < size) {
            // Each view is indexed through its own start, so views at different offsets compare by
            // content.
            if(this.values[this.start + index] != ((LongArrayView)other).values[index + ((LongArrayView)other).start]) {
                return false;
            }

            ++index;
        }

        return true;
    }

    @Override
    public final Long get(int index) {
        // The index is checked against size, not the array length. So index 0 of a view starting
        // at 4 reads values[4].
        Preconditions.checkElementIndex(index, this.size());
        long value = this.values[this.start + index];
        return Long.valueOf(value);
    }

    @Override
    public final int hashCode() {
        long[] array = this.values;
        int index = this.start;
        int hash = 1;
        while(index < this.end) {
            // Longs.hashCode gives the same value as Long.hashCode, so this matches the hash of
            // any List holding the same Longs, as equals requires.
            hash = hash * 31 + Longs.hashCode(array[index]);
            ++index;
        }

        return hash;
    }

    @Override
    public final int indexOf(Object element) {
        if(!(element instanceof Long)) {
            return -1;
        }

        long target = (Long) element;
        int index = this.start;
        while(true) {
            if(index >= this.end) {
                index = -1;
                break;
            }
            if(this.values[index] == target) {
                break;
            }
            index++;
        }
        if(index >= 0) {
            // Converts the array index back to a view index: with start 2, a match at values[5]
            // returns 3.
            return index - this.start;
        }

        return -1;
    }

    @Override
    public final boolean isEmpty() {
        // Always false. subList never builds an empty view; it returns Collections.EMPTY_LIST
        // instead.
        return false;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if(!(element instanceof Long)) {
            return -1;
        }

        long[] array = this.values;
        for(int index = this.end - 1; index >= this.start; --index) {
            // Scans from end back to start, so with duplicates the highest view index is returned.
            if(array[index] == ((long)element)) {
                return index - this.start;
            }
        }

        return -1;
    }

    @Override
    public final Object set(int index, Object element) {
        // The cast runs before the index check, so a non-Long element fails with
        // ClassCastException even when the index is also bad.
        Long boxed = (Long) element;
        Preconditions.checkElementIndex(index, this.size());
        long previous = this.values[this.start + index];
        long newValue = boxed.longValue();
        this.values[this.start + index] = newValue;
        return Long.valueOf(previous);
    }

    @Override
    public final int size() {
        return this.end - this.start;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, this.size());
        // Indexes are relative to this view: with start 4, subList(1, 3) covers values[5] and
        // values[6].
        return fromIndex == toIndex ? Collections.EMPTY_LIST : new LongArrayView(this.values, this.start + fromIndex, toIndex + this.start);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(this.size() * 10);
        sb.append('[');
        // Like isEmpty, this relies on the view holding at least one element.
        sb.append(this.values[this.start]);
        for(int index = this.start + 1; index < this.end; ++index) {
            sb.append(", ");
            sb.append(this.values[index]);
        }

        sb.append(']');
        return sb.toString();
    }
}
