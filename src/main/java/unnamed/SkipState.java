/*
 * Holds an immutable skip action made of a direction, a number of seconds and a trigger time.
 * Equality, hashing and the text form all use the three fields.
 */
package unnamed;

public final class SkipState {
    public final boolean isForward;
    public final int seconds;
    public final long triggerTime;

    /**
     * The parameter order (seconds, triggerTime, isForward) differs from the field order used by
     * equals and toString.
     */
    public SkipState(int seconds, long triggerTime, boolean isForward) {
        this.isForward = isForward;
        this.seconds = seconds;
        this.triggerTime = triggerTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof SkipState)) {
            return false;
        }

        SkipState other = (SkipState) o;
        // Two states are equal only when all three fields match, so equal-length skips with
        // different trigger times differ.
        if (this.isForward != other.isForward || this.seconds != other.seconds || this.triggerTime != other.triggerTime) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from isForward, mixes in seconds through HashCombiner, and then adds the
        // hash of triggerTime.
        int result = Boolean.hashCode(this.isForward);
        result = HashCombiner.addInt(this.seconds, result * 31, 31);
        result = Long.hashCode(this.triggerTime) + result;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SkipState(isForward=");
        builder.append(this.isForward);
        builder.append(", seconds=");
        builder.append(this.seconds);
        builder.append(", triggerTime=");
        // For example, the text begins "SkipState(isForward=true, seconds=10, triggerTime=" before
        // finish appends the time and the closing ")".
        String text = BuilderUtils.finish(this.triggerTime, ")", builder);
        return text;
    }
}
