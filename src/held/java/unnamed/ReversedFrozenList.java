/*
 * Presents a FrozenList in reverse without copying: index i maps to size() - 1 - i in forward, and
 * reverse() hands back forward itself.
 */
package unnamed;

public final class ReversedFrozenList extends FrozenList {
  public final transient FrozenList forward;

  public ReversedFrozenList(FrozenList forward) {
    super((byte) 1);
    this.forward = forward;
  }

  @Override
  public final boolean contains(Object object) {
    return forward.contains(object);
  }

  @Override
  public final Object get(int i) {
    MediaTrackUtilsKt.checkIndexLegacy(i, size());
    return forward.get(size() - 1 - i);
  }

  @Override
  public final int indexOf(Object object) {
    int forwardIndex = forward.lastIndexOf(object);
    // The last occurrence in forward is the first in reversed order; with size 5 and forward index
    // 3, this returns 1.
    return (forwardIndex >= 0) ? (size() - 1 - forwardIndex) : -1;
  }

  @Override
  public final FrozenList reverse() {
    return forward;
  }

  @Override
  public final int lastIndexOf(Object object) {
    int forwardIndex = forward.indexOf(object);
    return (forwardIndex >= 0) ? (size() - 1 - forwardIndex) : -1;
  }

  @Override
  public final FrozenList subList(int fromIndex, int toIndex) {
    MediaTrackUtilsKt.checkPositionIndexesLegacy(fromIndex, toIndex, size());
    // The reversed range [from, to) is forward's [size - to, size - from), reversed again; with
    // size 5 and 1..3, that is forward 2..4.
    return forward.subList(size() - toIndex, size() - fromIndex).reverse();
  }

  @Override
  public final int size() {
    return forward.size();
  }
}
