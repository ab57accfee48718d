/*
 * Presents a LazyStringArrayList as a mutable List whose elements read and write as byte arrays
 * when kind is 0 and as ByteStrings otherwise. get reads through the list's matching getter. add
 * and set go through LazyStringArrayList's static access methods, and remove goes through the
 * list's own remove; set and remove turn the returned value back into the view's element form.
 * Each mutation increments modCount, which AbstractList's fail-fast iterators check.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.LazyStringArrayList;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class ByteListView extends AbstractList implements RandomAccess {

  /**
   * Backing store; every read and write goes straight to it, so changes through this view and
   * through the list are seen by both.
   */
  public final LazyStringArrayList list;
  // 0: elements are byte arrays; any other value: elements are ByteStrings
  public final byte kind;

  public ByteListView(LazyStringArrayList list, byte kind) {
    this.kind = kind;
    this.list = list;
  }

  @Override
  public final void add(int index, Object element) {
    switch (this.kind) {
      case 0:
        // The cast throws ClassCastException if the element is not a byte array, before the list
        // is touched.
        LazyStringArrayList.access$200(this.list, index, (byte[]) element);
        // Bumped after the write so iterators opened earlier fail fast on their next step.
        this.modCount++;
        return;
      default:
        LazyStringArrayList.access$500(this.list, index, (ByteString) element);
        this.modCount++;
        return;
    }
  }

  @Override
  public final Object get(int index) {
    switch (this.kind) {
      case 0:
        return this.list.getByteArray(index);
      default:
        return this.list.getByteString(index);
    }
  }

  @Override
  public final Object remove(int index) {
    switch (this.kind) {
      case 0:
        // The list returns the removed entry as a String; it is converted to the view's element
        // form before being returned.
        String remove = this.list.remove(index);
        this.modCount++;
        return LazyStringArrayList.asByteArray(remove);
      default:
        String remove2 = this.list.remove(index);
        this.modCount++;
        return LazyStringArrayList.asByteString(remove2);
    }
  }

  @Override
  public final Object set(int index, Object element) {
    switch (this.kind) {
      case 0:
        // The accessor returns the previous entry, which is converted so callers get the old value
        // in the same form they store.
        Object set = LazyStringArrayList.access$000(this.list, index, (byte[]) element);
        this.modCount++;
        return LazyStringArrayList.asByteArray(set);
      default:
        Object set2 = LazyStringArrayList.access$300(this.list, index, (ByteString) element);
        this.modCount++;
        return LazyStringArrayList.asByteString(set2);
    }
  }

  @Override
  public final int size() {
    // Both kinds report the backing list's size, since the view maps elements one to one.
    switch (this.kind) {
      case 0:
        return this.list.size();
      default:
        return this.list.size();
    }
  }
}
