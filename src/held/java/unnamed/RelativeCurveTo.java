/*
 * Holds one curve path command as six relative offsets, with value equality over all six.
 */
package unnamed;

public final class RelativeCurveTo extends PathCommand {
    public final float dx1;

    public final float dy1;

    public final float dx2;

    public final float dy2;

    public final float dx3;

    public final float dy3;

    public RelativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
        this.dx3 = dx3;
        this.dy3 = dy3;
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are compared with Float.compare rather than ==, so NaN matches NaN while 0.0f and
        // -0.0f differ. For example, a curve with dx1 = 0.0f is not equal to one with dx1 = -0.0f.
        if (this == other) return true;
        if (!(other instanceof RelativeCurveTo)) return false;
        RelativeCurveTo otherCurve = (RelativeCurveTo) other;
        if (Float.compare(this.dx1, otherCurve.dx1) != 0) return false;
        if (Float.compare(this.dy1, otherCurve.dy1) != 0) return false;
        if (Float.compare(this.dx2, otherCurve.dx2) != 0) return false;
        if (Float.compare(this.dy2, otherCurve.dy2) != 0) return false;
        if (Float.compare(this.dx3, otherCurve.dx3) != 0) return false;
        return Float.compare(this.dy3, otherCurve.dy3) == 0;
    }

    @Override
    public final int hashCode() {
        // dx1 seeds the hash, the middle four offsets pass through BuilderUtils.mixHash, and dy3's
        // Float.hashCode is added last.
        int hash = Float.hashCode(this.dx1);
        hash = BuilderUtils.mixHash(this.dy1, hash * 31, 31);
        hash = BuilderUtils.mixHash(this.dx2, hash, 31);
        hash = BuilderUtils.mixHash(this.dy2, hash, 31);
        hash = BuilderUtils.mixHash(this.dx3, hash, 31);
        return Float.hashCode(this.dy3) + hash;
    }

    @Override
    public final String toString() {
        // Output starts with the class name and dx1, lists all six offsets in field order and
        // closes with a parenthesis.
        StringBuilder sb = BuilderUtils.startBuilder("RelativeCurveTo(dx1=", this.dx1, "", this.dy1, "");
        StringFormatter.appendPair(sb, this.dx2, "", this.dy2, "");
        return sb.append(this.dx3).append("").append(this.dy3).append(")").toString();
    }
}
