/*
 * Keeps ints in a primitive array plus a count and serves them through boxed List methods, while
 * getInt and addInt avoid boxing. Elements occupy array[0..size), and later slots are spare
 * capacity. That capacity is enlarged through CapacityMath.grow when an insert finds the array
 * full. Mutators call the inherited ensureMutable before touching the array. EMPTY_LIST shares one
 * zero-length array and passes false to the base constructor, whereas copies from
 * mutableCopyWithCapacity pass true.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class GrowableIntList extends MutableListBase implements RandomAccess, CopyableList, ListInterface {
    public static final GrowableIntList EMPTY_LIST;
    public static final int[] EMPTY_ARRAY;
    public int[] array;
    public int size;

    @Override
    public GrowableIntList mutableCopyWithCapacity(int n) {
        // Requires n >= size. Size 3 with n 5 gives a 5-slot copy with two zeroed spare slots; n 0
        // only passes when the list is empty, and then it reuses EMPTY_ARRAY.
        if (n < this.size) {
            ArgumentChecks.throwIllegalArgument();
            return null;
        }
        return new GrowableIntList(n == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.array, n), this.size, true);
    }

    @Override
    public Object get(int n) {
        return this.getInt(n);
    }

    public void addInt(int n) {
        this.ensureMutable();
        // Grows only when every slot is used, and copies just the size live elements into the
        // larger array.
        if (this.size == this.array.length) {
            int n2 = CapacityMath.grow(this.array.length, 3, 2, 1, 10);
            int[] nArray = new int[n2];
            System.arraycopy(this.array, 0, nArray, 0, this.size);
            this.array = nArray;
        }
        this.array[this.size++] = n;
    }

    /**
     * Checks against size rather than capacity, so spare slots stay unreachable through getInt,
     * set and remove.
     */
    public void checkIndexInRange(int n) {
        if (n < 0 || n >= this.size) {
            Failures.fail(Callback3.buildMessage(this.size, n, (byte)13, "Index:", ", Size:"));
            return;
        }
    }

    @Override
    public int hashCode() {
        // Matches List.hashCode for boxed Integers, whose hash is the value itself: [1, 2] gives
        // 31*(31*1+1)+2 = 994.
        int n = 1;
        for (int i = 0; i < this.size; ++i) {
            n = 31 * n + this.array[i];
        }
        return n;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public int indexOf(Object object) {
        int n;
        // null and non-Integer values can never match.
        if (!(object instanceof Integer)) {
            return -1;
        }
        int n2 = (Integer)object;
        int n3 = this.size;
        for (n = 0; n < n3; ++n) {
            if (this.array[n] != n2) continue;
            return n;
        }
        return -1;
    }

    @Override
    public boolean addAll(Collection collection) {
        this.ensureMutable();
        // getClass() throws NullPointerException for a null collection before anything changes.
        collection.getClass();
        if (!(collection instanceof GrowableIntList)) {
            return super.addAll(collection);
        }
        GrowableIntList intList = (GrowableIntList)collection;
        int n = intList.size;
        if (n == 0) {
            return false;
        }
        int n2 = this.size;
        if (Integer.MAX_VALUE - n2 < n) {
            throw new OutOfMemoryError();
        }
        int n3 = n2 + n;
        if (n3 > this.array.length) {
            // An empty list gets exactly n3 slots; otherwise it gets at least the normal growth
            // step. For example, 4 full slots plus 10 new elements give at least 14.
            this.array = n2 == 0 ? new int[n3] : Arrays.copyOf(this.array, Math.max(n3, CapacityMath.grow(this.array.length, 3, 2, 1, 10)));
        }
        // intList.array is read after any reallocation, and both sizes were captured earlier, so
        // adding the list to itself copies its original elements once.
        System.arraycopy(intList.array, 0, this.array, this.size, intList.size);
        this.size = n3;
        ++this.modCount;
        return true;
    }

    @Override
    public void add(int n, Object object) {
        // Unboxing comes first, so a null value throws before the mutability check. n may equal
        // size, which appends.
        int n2 = (Integer)object;
        this.ensureMutable();
        if (n < 0 || n > this.size) {
            Failures.fail(Callback3.buildMessage(this.size, n, (byte)13, "Index:", ", Size:"));
            return;
        }
        if (this.size < this.array.length) {
            // Shifts in place: [a,b,c] with n 1 becomes [a,b,b,c], and then slot 1 is overwritten.
            System.arraycopy(this.array, n, this.array, n + 1, this.size - n);
        } else {
            int[] nArray = new int[CapacityMath.grow(this.array.length, 3, 2, 1, 10)];
            System.arraycopy(this.array, 0, nArray, 0, n);
            System.arraycopy(this.array, n, nArray, n + 1, this.size - n);
            this.array = nArray;
        }
        this.array[n] = n2;
        ++this.size;
        ++this.modCount;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GrowableIntList)) {
            return super.equals(object);
        }
        // Only the first size values are compared, so differing capacities don't matter.
        GrowableIntList intList = (GrowableIntList)object;
        if (this.size != intList.size) {
            return false;
        }
        int[] nArray = intList.array;
        int n = 0;
        while (n < this.size) {
            if (this.array[n] != nArray[n]) {
                return false;
            }
            ++n;
        }
        return true;
    }

    @Override
    public boolean add(Object object) {
        this.addInt((Integer)object);
        return true;
    }

    static {
        EMPTY_ARRAY = new int[0];
        EMPTY_LIST = new GrowableIntList(EMPTY_ARRAY, 0, false);
    }

    @Override
    public void removeRange(int n, int n2) {
        this.ensureMutable();
        // Callers must also keep toIndex <= size. [a,b,c,d,e] with (1,3) moves d and e to slots 1
        // and 2, and size becomes 3.
        if (n2 < n) {
            Failures.fail("toIndex < fromIndex");
            return;
        }
        System.arraycopy(this.array, n2, this.array, n, this.size - n2);
        this.size -= n2 - n;
        ++this.modCount;
    }

    @Override
    public Object remove(int n) {
        this.ensureMutable();
        this.checkIndexInRange(n);
        // Read before the shift overwrites it; removing the last element needs no shift.
        int n2 = this.array[n];
        if (n < this.size - 1) {
            System.arraycopy(this.array, n + 1, this.array, n, this.size - n - 1);
        }
        --this.size;
        ++this.modCount;
        return n2;
    }

    public int getInt(int n) {
        this.checkIndexInRange(n);
        return this.array[n];
    }

    public GrowableIntList(int[] nArray, int n, boolean bl) {
        super(bl);
        // The array is stored, not copied, and n must not exceed its length.
        this.array = nArray;
        this.size = n;
    }

    @Override
    public Object set(int n, Object object) {
        int n2 = (Integer)object;
        this.ensureMutable();
        this.checkIndexInRange(n);
        int n3 = this.array[n];
        this.array[n] = n2;
        return n3;
    }

    @Override
    public boolean contains(Object object) {
        return this.indexOf(object) != -1;
    }
}
