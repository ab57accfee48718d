/*
 * Holds two empty sets built once at class load: an Integer set and its union with another empty
 * set.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class EmptySets {
    public static final Set emptyIntSet = ListUtils.asSet(new Integer[0]);
    public static final LinkedHashSet emptyLinkedSet = SetOps.union(emptyIntSet, (Iterable) ListUtils.asSet(new Integer[0]));
}
