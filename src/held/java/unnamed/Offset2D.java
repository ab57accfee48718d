/*
 * Immutable path node holding a horizontal and a vertical float offset.
 */
package unnamed;

public final class Offset2D extends PathNode {
    public final float horizontal;
    public final float vertical;
    public Offset2D(float h, float v) { super(3); this.horizontal = h; this.vertical = v; }
    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Offset2D)) return false;
        Offset2D that = (Offset2D) o;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode so that equal objects hash alike.
        return Float.compare(horizontal, that.horizontal) == 0
                && Float.compare(vertical, that.vertical) == 0;
    }
    @Override public final int hashCode() {
        return Float.hashCode(vertical) + (Float.hashCode(horizontal) * 31);
    }
    @Override public final String toString() {
        return "" + horizontal + "" + vertical + ")";
    }
}
