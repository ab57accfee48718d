/*
 * Orders objects by comparing keys derived from them: compare runs keyExtractor on both arguments
 * and hands the two keys to the wrapped comparator. equals and hashCode are built from the same
 * two parts, so equal instances hash alike. toString prints the comparator followed by .onResultOf
 * and the extractor.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class ResultOfComparator extends ComparatorBase implements Serializable {
    public final KeyFunction keyExtractor;
    public final ComparatorBase comparator;

    public ResultOfComparator(KeyFunction keyExtractor, ComparatorBase comparator) {
        super(0);
        this.keyExtractor = keyExtractor;
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        Object key1 = keyExtractor.apply(a);
        Object key2 = keyExtractor.apply(b);
        return comparator.compare(key1, key2);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal without checking fields; otherwise both the extractor and
        // the comparator must be equal.
        if (obj != this) {
            if (!(obj instanceof ResultOfComparator)) {
                return false;
            } else {
                ResultOfComparator other = (ResultOfComparator) obj;
                if (!keyExtractor.equals(other.keyExtractor)) {
                    return false;
                }
                if (!comparator.equals(other.comparator)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object[] elements = {keyExtractor, comparator};
        return Arrays.hashCode(elements);
    }

    @Override
    public final String toString() {
        return comparator + ".onResultOf(" + keyExtractor + ")";
    }
}
