/*
 * Range with a fixed size whose narrowing operations ignore their bounds and return this same
 * instance, so size() stays at count however it is narrowed.
 */
package unnamed;

import java.util.Comparator;

public final class FixedRange extends Range {
    /**
     * Not validated; zero or negative values pass straight through to size().
     */
    public final int count;

    public FixedRange(int count) {
        this.count = count;
    }

    @Override
    public final Range narrowed(int left, int right) {
        return this;
    }

    @Override
    public final Range narrowedLong(long left, long right) {
        return this;
    }

    @Override
    public final Range narrowedByComparator(Object left, Object right, Comparator comparator) {
        return this;
    }

    @Override
    public final Range narrowedBoolean(boolean left, boolean right) {
        return this;
    }

    @Override
    public final Range narrowedFlags(boolean left, boolean right) {
        return this;
    }

    @Override
    public final int size() {
        return this.count;
    }
}
