/*
 * Value object pairing a remaining countdown in seconds with an animation key. Two ticks are equal
 * only if both fields match, and the hash follows the same two fields.
 */
package unnamed;

public final class AiringCountdownTick {
    public final long secondsRemaining;
    public final int animationKey;

    public AiringCountdownTick(long secondsRemaining, int animationKey) {
        this.secondsRemaining = secondsRemaining;
        this.animationKey = animationKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiringCountdownTick)) {
            return false;
        }
        AiringCountdownTick airingCountdownTick = (AiringCountdownTick) obj;
        if (this.secondsRemaining != airingCountdownTick.secondsRemaining) {
            return false;
        }
        return this.animationKey == airingCountdownTick.animationKey;
    }

    @Override
    public final int hashCode() {
        // For example, seconds 5 and key 2 give 5 * 31 + 2 = 157.
        int hashCode = Long.hashCode(this.secondsRemaining) * 31;
        return Integer.hashCode(this.animationKey) + hashCode;
    }

    @Override
    public final String toString() {
        return "AiringCountdownTick(secondsRemaining=" + this.secondsRemaining + ", animationKey=" + this.animationKey + ")";
    }
}
