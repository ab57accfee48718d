/*
 * Represents a range between two comparable bounds and acts as a predicate that accepts the values
 * inside it. The constructor rejects a range whose lower bound compares after its upper bound, one
 * that starts above all values, or one that ends below all values. Its message and toString both
 * write each bound in its own notation, joined by "..".
 */
package unnamed;

import java.io.Serializable;

public final class ComparableRange implements ValuePredicate, Serializable {
    public static final int ZERO = 0;
    public final Bound lowerBound;
    public final Bound upperBound;

    static {
        // Builds the unbounded range when the class loads, which runs the constructor's checks on
        // those bounds; the instance is not kept.
        new ComparableRange(BoundImpl.BELOW_ALL, BoundImpl.ABOVE_ALL);
    }

    public ComparableRange(Bound lowerBound, Bound upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        if (lowerBound.compareBound(upperBound) <= 0 && lowerBound != BoundImpl.ABOVE_ALL && upperBound != BoundImpl.BELOW_ALL) {
            return;
        }

        StringBuilder description = new StringBuilder(16);
        lowerBound.describeAsLowerBound(description);
        description.append("..");
        upperBound.describeAsUpperBound(description);
        Failures.illegalArgument("Invalid range: ".concat(description.toString()));
        throw null;
    }

    public static ComparableRange closedOpen(Long lower, Long upper) {
        return new ComparableRange(new BoundImpl(lower, (byte) 2), new ValueBound(upper));
    }

    @Override
    public final boolean apply(Object object) {
        Comparable input = (Comparable) object;
        // Throws NullPointerException for a null input before either bound is consulted.
        input.getClass();
        // A value is inside when the lower bound is below it and the upper bound is not.
        return this.lowerBound.isLessThan(input) && !this.upperBound.isLessThan(input);
    }

    public final boolean equals(Object object) {
        if (object instanceof ComparableRange) {
            ComparableRange range = (ComparableRange) object;
            return this.lowerBound.equals(range.lowerBound) && this.upperBound.equals(range.upperBound);
        }
        return false;
    }

    public final int hashCode() {
        // Lower then upper are mixed with factor 31, so swapping the two bounds changes the hash.
        int result = lowerBound.hashCode();
        result = 31 * result;
        result += upperBound.hashCode();
        return result;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder(16);
        this.lowerBound.describeAsLowerBound(sb);
        sb.append('.').append('.');
        this.upperBound.describeAsUpperBound(sb);
        return sb.toString();
    }
}
