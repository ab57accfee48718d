/*
 * Packages a density and a packed constraints value, and reports the maximum width and height
 * converted through the density, or positive infinity when a dimension has no bound. Alignment is
 * applied by chaining an eh0 onto a given modifier. Equality, hashing and text all use both
 * fields, with the constraints compared and printed through ob1.
 */
package unnamed;

public final class BoxWithConstraintsScopeImpl implements sh0 {

    public final i47 density;
    public final long constraints;

    public BoxWithConstraintsScopeImpl(i47 density, long constraints) {
        this.density = density;
        this.constraints = constraints;
    }

    @Override
    public final nt4 a(nt4 modifier, td0 alignment) {
        // The alignment is wrapped with a false flag and appended to the caller's modifier rather
        // than replacing it.
        return modifier.A(new eh0(alignment, false));
    }

    // Width bound converted with the density, or infinity when there is none
    public final float b() {
        long constraints = this.constraints;
        if (ob1.c(constraints)) {
            int maxWidth = ob1.g(constraints);
            return density.a0(maxWidth);
        }
        return Float.POSITIVE_INFINITY;
    }

    // Height bound converted with the density, or infinity when there is none
    public final float c() {
        long constraints = this.constraints;
        if (ob1.d(constraints)) {
            int maxHeight = ob1.h(constraints);
            return density.a0(maxHeight);
        }
        return Float.POSITIVE_INFINITY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BoxWithConstraintsScopeImpl) {
                BoxWithConstraintsScopeImpl that = (BoxWithConstraintsScopeImpl) other;
                if (us3.j(this.density, that.density) && ob1.b(this.constraints, that.constraints)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination of the two field hashes.
        int densityHash = this.density.hashCode() * 31;
        return Long.hashCode(this.constraints) + densityHash;
    }

    @Override
    public final String toString() {
        String constraintsString = ob1.l(this.constraints);
        return "BoxWithConstraintsScopeImpl(density=" + this.density + ", constraints=" + constraintsString + ")";
    }
}
