/*
 * FloatMapper that returns every input unchanged, NaN and infinities included.
 */
package unnamed;

public final class IdentityFloatMapper implements FloatMapper {
    @Override public final float map(float value) { return value; }
}
