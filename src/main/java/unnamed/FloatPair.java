package unnamed;

import androidx.compose.animation.core.Easing;
import kotlin.jvm.internal.Intrinsics;

/**
 * A value paired with an optional easing curve; only second can be reassigned after construction.
 */
public final class FloatPair {
    public final Float first;
    public Easing second;

    public FloatPair(Float f, Easing easing) {
        this.first = f;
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
        FloatPair fv = (FloatPair) other;
        // first must not be null here, but second may be, since it is compared null-tolerantly.
        return fv.first.equals(this.first) && Intrinsics.areEqual(fv.second, this.second);
    }

    @Override
    public int hashCode() {
        // 961 is 31 squared. Like equals, hashCode tolerates a null second.
        int x = this.first.hashCode() * 961;
        int x2 = this.second == null ? 0 : this.second.hashCode();
        return x2 + x;
    }
}
