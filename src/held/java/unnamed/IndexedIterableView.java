/*
 * Exposes items by index from one of two sources, chosen by kind. Kind 1 wraps an ItemList and
 * returns its elements, sized by the list and starting at the given position. Kind 0 wraps an
 * IterableArrayHolder and returns a new iterator over the iterable at each index.
 */
package unnamed;

public final class IndexedIterableView extends ItemBase {
    public final byte kind;
    public final Iterable source;

    public IndexedIterableView(ItemList list, int position) {
        super(list.size(), position);
        this.kind = (byte) 1;
        this.source = list;
    }

    @Override
    public final Object itemAt(int index) {
        switch (this.kind) {
            case 0:
                // Each call creates a new iterator, so repeated calls with one index restart from
                // the beginning.
                return ((IterableArrayHolder) this.source).iterables[index].iterator();
            default:
                return ((ItemList) this.source).get(index);
        }
    }

    public IndexedIterableView(IterableArrayHolder iterableArrayHolder, int size) {
        super(size, 0);
        this.kind = (byte) 0;
        this.source = iterableArrayHolder;
    }
}
