/*
 * Base for pluggable equality: subclasses supply areEqual and hashOf, and equalsSafe settles
 * identity and nulls first.
 */
package unnamed;

public abstract class EqualityComparator {
    public EqualityComparator() {}
    public abstract boolean areEqual(Object a, Object b);
    public abstract int hashOf(Object obj);
    public final boolean equalsSafe(Object a, Object b) {
        // Two nulls are equal, while a single null is unequal without areEqual being called.
        return (a == b) || (a != null && b != null && areEqual(a, b));
    }
    public EqualityComparator(int i) {}
}
