/*
 * Wraps a sequence so that it can be iterated only once, even when several threads ask for an
 * iterator at the same time.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsumeOnceSequence<T> implements LazySequence<T> {
    public final AtomicReference<LazySequence<T>> reference;

    public ConsumeOnceSequence(LazySequence<T> sequence) {
        this.reference = new AtomicReference<>(sequence);
    }

    @Override // unnamed.LazySequence
    public final Iterator<T> iterator() {
        AtomicReference<LazySequence<T>> atomicReference = this.reference;
        // getAndSet(null) gives the wrapped sequence to the first caller and leaves null for every
        // later one, which logs an error and gets null.
        LazySequence<T> andSet = atomicReference.getAndSet(null);
        if (andSet != null) {
            return andSet.iterator();
        }
        Logger.error("This sequence can be consumed only once.");
        return null;
    }
}
