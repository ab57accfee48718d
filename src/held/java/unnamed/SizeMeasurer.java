/*
 * Computes a measurement from a context and one float value.
 */
package unnamed;

public interface SizeMeasurer {
    Object measure(MeasureContext context, float f);
}
