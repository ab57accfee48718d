/*
 * Yields the longs from first to last inclusive in ascending order, and nothing when first is
 * greater than last.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class LongRangeIterator implements Iterator, KMappedMarker {
    public final long last;
    public boolean hasMore;
    public long next;

    public LongRangeIterator(long first, long last) {
        this.last = last;
        this.hasMore = first <= last;
        // When the range is empty, next is set to last so that the first call to next() reaches
        // the throwing branch.
        this.next = !this.hasMore ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final Object next() {
        long it = this.next;
        // At last, hasMore is cleared instead of incrementing, so last is returned once and
        // nothing steps past Long.MAX_VALUE. For first 3 and last 4, the calls return 3, then 4,
        // and then hasNext is false.
        if (it != this.last) {
            this.next = 1L + it;
        } else if (this.hasMore) {
            this.hasMore = false;
        } else {
            SerializationUtils.throwNoSuchElement();
            return null;
        }
        return it;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
