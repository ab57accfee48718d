/*
 * Growable list of objects kept in a plain array plus a count, where only elements[0, size) are
 * live. Every insert method first makes room through grow, then shifts the tail right with
 * System.arraycopy before writing. Removal shifts the tail left and nulls the freed slots so they
 * keep no stale references. asList creates one CueInfoView over this instance on first use and
 * caches it. Indexes are not range-checked here, so callers must keep index within 0..size for
 * inserts and below size for reads and removals.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class CueInfo implements RandomAccess {
    /**
     * Backing store; slots at or beyond size are spare capacity.
     */
    public Object[] elements;
    public int size;
    /**
     * Cached view returned by asList, null until the first call.
     */
    public CueInfoView view;

    public CueInfo(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    /**
     * Opens a one-slot gap at index by moving the tail right, then writes the element there. For
     * example, with size 3 and index 1, items 1..2 move to 2..3; when index equals size nothing
     * moves and this is an append.
     */
    public final void insert(int index, Object element) {
        int newSize = this.size + 1;
        if (this.elements.length < newSize) {
            grow(newSize);
        }
        Object[] items = this.elements;
        int oldSize = this.size;
        if (index != oldSize) {
            System.arraycopy(items, index, items, index + 1, oldSize - index);
        }
        items[index] = element;
        this.size++;
    }

    public final void add(Object element) {
        int newSize = this.size + 1;
        if (this.elements.length < newSize) {
            grow(newSize);
        }
        Object[] items = this.elements;
        int oldSize = this.size;
        items[oldSize] = element;
        this.size = oldSize + 1;
    }

    /**
     * Copies other's live elements into a gap of other.size slots opened at index. An empty other
     * returns before any growth or copying.
     */
    public final void insertArray(int index, CueInfo other) {
        int count = other.size;
        if (count == 0) {
            return;
        }
        int newSize = this.size + count;
        if (this.elements.length < newSize) {
            grow(newSize);
        }
        Object[] items = this.elements;
        int oldSize = this.size;
        if (index != oldSize) {
            System.arraycopy(items, index, items, index + count, oldSize - index);
        }
        System.arraycopy(other.elements, 0, items, index, count);
        this.size += count;
    }

    /**
     * The gap size comes from the first list.size() call, and the loop then fills it with list.get
     * in order. The list must not change size during the call.
     */
    public final void insertAll(int index, List list) {
        if (!list.isEmpty()) {
            int count = list.size();
            int newSize = this.size + count;
            if (this.elements.length < newSize) {
                grow(newSize);
            }
            Object[] items = this.elements;
            int oldSize = this.size;
            if (index != oldSize) {
                System.arraycopy(items, index, items, index + count, oldSize - index);
            }
            int listSize = list.size();
            for (int offset = 0; offset < listSize; offset++) {
                items[index + offset] = list.get(offset);
            }
            this.size += count;
        }
    }

    /**
     * Returns false and leaves this list untouched for an empty collection. Otherwise it fills the
     * gap in iteration order and returns true.
     */
    public final boolean insertCollection(int index, Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int count = collection.size();
        int newSize = this.size + count;
        if (this.elements.length < newSize) {
            grow(newSize);
        }
        Object[] items = this.elements;
        int oldSize = this.size;
        if (index != oldSize) {
            System.arraycopy(items, index, items, index + count, oldSize - index);
        }
        int offset = 0;
        for (Object element : collection) {
            int nextOffset = offset + 1;
            // The offset can only go negative if the counter overflows int. That case goes to
            // IndexErrors.throwIndexOverflow instead of writing to a wrong slot, and the throw
            // after it ends the branch only if that call returns.
            if (offset >= 0) {
                items[offset + index] = element;
                offset = nextOffset;
            } else {
                IndexErrors.throwIndexOverflow();
                throw null;
            }
        }
        this.size += count;
        return true;
    }

    /**
     * Every call after the first returns the same view object.
     */
    public final List asList() {
        CueInfoView cueInfoView = this.view;
        if (cueInfoView != null) {
            return cueInfoView;
        }
        CueInfoView createdView = new CueInfoView(this, (byte) 1);
        this.view = createdView;
        return createdView;
    }

    /**
     * Nulls each live slot so the objects can be collected; the array capacity is kept.
     */
    public final void clear() {
        Object[] items = this.elements;
        int count = this.size;
        for (int index = 0; index < count; index++) {
            items[index] = null;
        }
        this.size = 0;
    }

    /**
     * Scans from index 0 until EqualityChecks.areEqual matches. An empty list (lastIndex -1)
     * returns false without touching the array.
     */
    public final boolean contains(Object element) {
        int lastIndex = this.size - 1;
        if (lastIndex >= 0) {
            int index = 0;
            while (!EqualityChecks.areEqual(this.elements[index], element)) {
                if (index != lastIndex) {
                    index++;
                } else {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the first matching index, or -1 when nothing matches.
     */
    public final int indexOf(Object element) {
        Object[] items = this.elements;
        int count = this.size;
        for (int index = 0; index < count; index++) {
            if (EqualityChecks.areEqual(element, items[index])) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Removes only the first match, through indexOf and removeAt.
     */
    public final boolean remove(Object element) {
        int indexOf = indexOf(element);
        if (indexOf < 0) {
            return false;
        }
        removeAt(indexOf);
        return true;
    }

    /**
     * Moves the tail left over index unless index is the last live slot, then nulls the vacated
     * last slot. For example, with size 4 and index 1, items 2..3 move to 1..2 and slot 3 is
     * nulled.
     */
    public final Object removeAt(int index) {
        Object[] items = this.elements;
        Object removed = items[index];
        int oldSize = this.size;
        if (index != oldSize - 1) {
            int nextIndex = index + 1;
            System.arraycopy(items, nextIndex, items, index, oldSize - nextIndex);
        }
        int newSize = this.size - 1;
        this.size = newSize;
        items[newSize] = null;
        return removed;
    }

    /**
     * Removes the half-open range [fromIndex, toIndex); an empty or reversed range changes
     * nothing. For example, with size 5 and range [1, 3), items 3..4 move to 1..2, newSize becomes
     * 3, and slots 3 and 4 are nulled.
     */
    public final void removeRange(int fromIndex, int toIndex) {
        if (toIndex > fromIndex) {
            int currentSize = this.size;
            if (toIndex < currentSize) {
                Object[] items = this.elements;
                System.arraycopy(items, toIndex, items, fromIndex, currentSize - toIndex);
            }
            int oldSize = this.size;
            int newSize = oldSize - (toIndex - fromIndex);
            int lastIndex = oldSize - 1;
            if (newSize <= lastIndex) {
                int index = newSize;
                while (true) {
                    this.elements[index] = null;
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
            this.size = newSize;
        }
    }

    /**
     * New capacity is the larger of minCapacity and double the old length. So length 4 needing 5
     * becomes 8, and length 0 needing 1 becomes 1; if doubling overflows to a negative value,
     * minCapacity wins.
     */
    public final void grow(int minCapacity) {
        Object[] oldItems = this.elements;
        int length = oldItems.length;
        Object[] newItems = new Object[Math.max(minCapacity, length << 1)];
        System.arraycopy(oldItems, 0, newItems, 0, length);
        this.elements = newItems;
    }
}
