/*
 * Callback taking a float array and a float amount, returning nothing.
 */
package unnamed;

public interface FloatArrayModifier {
    void apply(float[] values, float amount);
}
