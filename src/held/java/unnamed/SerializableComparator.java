/*
 * Serializable wrapper around a Comparator that passes compare, hashCode and toString straight to
 * it, and counts two wrappers equal when their wrapped comparators are equal. The constructor
 * calls ComparatorBase with 0 and rejects a null comparator through getClass(), which throws
 * NullPointerException.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class SerializableComparator extends ComparatorBase implements Serializable {

    public final Comparator comparator;

    public SerializableComparator(Comparator comparator) {
        super(0);
        comparator.getClass();
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object left, Object right) {
        return this.comparator.compare(left, right);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof SerializableComparator) {
            return this.comparator.equals(((SerializableComparator) object).comparator);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.comparator.hashCode();
    }

    @Override
    public final String toString() {
        return this.comparator.toString();
    }
}
