/*
 * Pairs a Float with an optional easing, and both equality and hashing combine the two while
 * accepting a null easing. The easing field is mutable, so changing it while the pair is used as a
 * hash key changes its hash.
 */
package unnamed;

import androidx.compose.animation.core.Easing;
import kotlin.jvm.internal.Intrinsics;

public final class FloatPair {
    public final Float first;
    public Easing second;

    public FloatPair(Float first, Easing easing) {
        this.first = first;
        this.second = easing;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FloatPair)) {
            return false;
        }
        FloatPair that = (FloatPair) other;
        // Calls equals on the other pair's first value, so a null first there throws
        // NullPointerException; a null second on either side is handled.
        return that.first.equals(this.first) && Intrinsics.areEqual(that.second, this.second);
    }

    @Override
    public int hashCode() {
        // 961 is 31 squared. Like equals, hashCode tolerates a null second.
        int firstHash = this.first.hashCode() * 961;
        int secondHash = this.second == null ? 0 : this.second.hashCode();
        return secondHash + firstHash;
    }
}
