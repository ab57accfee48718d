/*
 * Intrinsic size queries: minimum and maximum width from density alone, with heights also taking a
 * layout orientation.
 */
package unnamed;

public interface IntrinsicMeasurable {
    int minIntrinsicWidth(DensityScope density);

    int minIntrinsicHeight(DensityScope density, LayoutOrientation orientation);

    int maxIntrinsicWidth(DensityScope density);

    int maxIntrinsicHeight(DensityScope density, LayoutOrientation orientation);
}
