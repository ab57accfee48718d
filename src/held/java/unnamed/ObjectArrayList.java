/*
 * Array-backed random-access list of objects that can be made read-only. Each mutating method
 * calls ensureMutable first, and only the first size slots of elements hold entries. When the
 * array is full, growth goes through HashCombiner.newCapacity. Every add, remove and set bumps
 * modCount. The shared EMPTY instance is immutable and backed by a zero-length array.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends AbstractArrayList implements RandomAccess {
   public static final Object[] EMPTY_ARRAY = new Object[0];
   /**
    * Created with mutable set to false, so any change to EMPTY stops at ensureMutable.
    */
   public static final ObjectArrayList EMPTY = new ObjectArrayList(ObjectArrayList.EMPTY_ARRAY, 0, false);
   public Object[] elements;
   public int size;

   public ObjectArrayList(Object[] elements, int size, boolean mutable) {
      super(mutable);
      this.elements = elements;
      this.size = size;
   }

   @Override
   public final void add(int index, Object element) {
      ensureMutable();
      // An index equal to size appends at the end; a negative index or one past size falls through
      // to the index error.
      if (index >= 0) {
         int currentSize = this.size;
         if (index <= currentSize) {
            int next = index + 1;
            Object[] array = this.elements;
            int length = array.length;
            // With spare room, entries from index onward shift right by one in place. When full, a
            // larger array is built and the two halves are copied around the gap at index.
            if (currentSize < length) {
               System.arraycopy(array, index, array, next, currentSize - index);
            } else {
               Object[] grown = new Object[HashCombiner.newCapacity(length, 3, 2, 1, 10)];
               System.arraycopy(this.elements, 0, grown, 0, index);
               System.arraycopy(this.elements, index, grown, next, this.size - index);
               this.elements = grown;
            }
            this.elements[index] = element;
            this.size++;
            modCount++;
            return;
         }
      }

      Logger.throwIndexError(ReactionIconsKt.concatParts(this.size, index, (byte) 13, "Index:", ", Size:"));
   }

   /**
    * Indexes must satisfy 0 <= index < size. The backing array may be longer, so its length is not
    * what limits access.
    */
   public final void checkIndex(int index) {
      if (index >= 0 && index < this.size) {
         return;
      }

      Logger.throwIndexError(ReactionIconsKt.concatParts(this.size, index, (byte) 13, "Index:", ", Size:"));
   }

   @Override
   public final ObjectListBase mutableCopyWithCapacity(int capacity) {
      // A capacity below size is rejected. A capacity of 0, possible only when size is 0, reuses
      // EMPTY_ARRAY.
      if (capacity >= this.size) {
         Object[] copy = capacity == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.elements, capacity);
         return new ObjectArrayList(copy, this.size, true);
      }
      SwitchingHandler.throwIllegalArgument();
      return null;
   }

   @Override
   public final Object get(int index) {
      checkIndex(index);
      return this.elements[index];
   }

   @Override
   public final Object remove(int index) {
      ensureMutable();
      checkIndex(index);
      Object[] array = this.elements;
      Object removed = array[index];
      int currentSize = this.size;
      // Removing the last element needs no shift; otherwise the tail moves left by one.
      if (index < currentSize - 1) {
         System.arraycopy(array, index + 1, array, index, currentSize - index - 1);
      }

      this.size--;
      modCount++;
      return removed;
   }

   @Override
   public final Object set(int index, Object element) {
      ensureMutable();
      checkIndex(index);
      Object[] array = this.elements;
      Object previous = array[index];
      array[index] = element;
      // Replacing an element also counts as a modification.
      modCount++;
      return previous;
   }

   @Override
   public final int size() {
      return this.size;
   }

   @Override
   public final boolean add(Object element) {
      ensureMutable();
      int currentSize = this.size;
      Object[] array = this.elements;
      int length = array.length;
      // The array grows only when size has reached its length, and the element is then stored at
      // the old size.
      if (currentSize == length) {
         int capacity = HashCombiner.newCapacity(length, 3, 2, 1, 10);
         array = Arrays.copyOf(this.elements, capacity);
         this.elements = array;
      }

      array[this.size++] = element;
      modCount++;
      return true;
   }
}
