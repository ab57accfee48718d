/*
 * Shared empty sequence: iteration yields EmptyIterator.INSTANCE, and drop and take ignore n,
 * including negative values, and return the same INSTANCE, so no call allocates.
 */
package unnamed;

import java.util.Iterator;

public final class EmptySequence implements LazySequence, SkippableSequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override // unnamed.SkippableSequence
    public final LazySequence drop(int n) {
        return INSTANCE;
    }

    @Override // unnamed.LazySequence
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override // unnamed.SkippableSequence
    public final LazySequence take(int n) {
        return INSTANCE;
    }
}
