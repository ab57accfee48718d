/*
 * Value holder that pairs an animation vector with an easing. Equality compares both fields
 * through ObjectUtils2.areEqual, and toString always reports an arc mode of 0.
 */
package unnamed;

public final class KeyframeSpecInfo {
    public final AnimationVector vector;
    public final Easing easing;

    public KeyframeSpecInfo(AnimationVector vectorValue, Easing easing) {
        this.vector = vectorValue;
        this.easing = easing;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KeyframeSpecInfo)) return false;
        return (ObjectUtils2.areEqual(this.vector, ((KeyframeSpecInfo) other).vector))
                && (ObjectUtils2.areEqual(this.easing, ((KeyframeSpecInfo) other).easing));
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on both fields directly, so a null vector or easing throws
        // NullPointerException here.
        var result = (this.vector).hashCode();
        result = result * 31 + (this.easing).hashCode();
        // For a vector hash of 1 and an easing hash of 2, the result is (1 * 31 + 2) * 31 = 1023.
        return result * 31;
    }

    @Override
    public final String toString() {
        return "VectorizedKeyframeSpecElementInfo(vectorValue=" + this.vector + ", easing=" + this.easing + ", arcMode=ArcMode(value=0))";
    }
}
