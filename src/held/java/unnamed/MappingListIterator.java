/*
 * Adapts a ListIterator so that forward calls move the delegate backward and backward calls move
 * it forward, with positions reported through the owning IndexMapper. canRemove tracks whether
 * remove or set may follow.
 */
package unnamed;

import java.util.ListIterator;

// Walks the delegate in reverse order.
public final class MappingListIterator implements ListIterator {
    /**
     * True only after next or previous has returned an element; add and remove clear it, so remove
     * and set fail until the cursor moves again.
     */
    public boolean canRemove;
    public final ListIterator delegate;
    public final IndexMapper owner;

    public MappingListIterator(IndexMapper indexMapper, ListIterator listIterator) {
        this.delegate = listIterator;
        this.owner = indexMapper;
    }

    @Override
    public final void add(Object obj) {
        this.delegate.add(obj);
        // Stepping the delegate back leaves the new element after its cursor, which in this
        // reversed view is before the cursor, so a following previous() returns it as
        // ListIterator.add requires.
        this.delegate.previous();
        this.canRemove = false;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasPrevious();
    }

    @Override
    public final boolean hasPrevious() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.canRemove = true;
            return this.delegate.previous();
        }
        SerializationUtils.throwNoSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        // The delegate's forward index is passed through the owner, because positions run the
        // other way in this view.
        return this.owner.mapIndex(this.delegate.nextIndex());
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            this.canRemove = true;
            return this.delegate.next();
        }
        SerializationUtils.throwNoSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        // Derived from nextIndex, so it relies on the same owner mapping.
        return nextIndex() - 1;
    }

    @Override
    public final void remove() {
        Mapper.checkState("no calls to next() since the last call to remove()", this.canRemove);
        this.delegate.remove();
        this.canRemove = false;
    }

    @Override
    public final void set(Object obj) {
        // Unlike remove, set leaves canRemove true, so repeated set calls after a single move are
        // accepted.
        Mapper.checkState(this.canRemove);
        this.delegate.set(obj);
    }
}
