/*
 * Immutable value holding a start string, an end string and a step count, with equality, hashing
 * and text form over all three fields.
 */
package unnamed;

public final class RollingNumberColumn {
    public final int steps;
    public final String start;
    public final String end;

    public RollingNumberColumn(int i, String str, String str2) {
        // getClass throws NullPointerException for a null receiver, so start and end are never
        // null, which start.hashCode in hashCode relies on.
        str.getClass();
        str2.getClass();
        this.start = str;
        this.end = str2;
        this.steps = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RollingNumberColumn)) {
            return false;
        }
        RollingNumberColumn rollingNumberColumn = (RollingNumberColumn) obj;
        if (!ObjectUtils2.areEqual(this.start, rollingNumberColumn.start)) {
            return false;
        }
        if (!ObjectUtils2.areEqual(this.end, rollingNumberColumn.end)) {
            return false;
        }
        return this.steps == rollingNumberColumn.steps;
    }

    public final int hashCode() {
        // start's hash seeds the combination, end is folded in by HashCombiner.addString, and
        // steps' hash is added last; instances equal under equals give equal results.
        return Integer.hashCode(this.steps) + HashCombiner.addString(this.end, this.start.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder builder = BuilderUtils.joinParts("RollingNumberColumn(start=", this.start, ", end=", this.end, ", steps=");
        return HashCombiner.appendIntAndClose(this.steps, ")", builder);
    }
}
