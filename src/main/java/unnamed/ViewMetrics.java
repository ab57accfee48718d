/*
 * Mutable holder for an integer width and height plus a float scale.
 */
package unnamed;

public final class ViewMetrics {
    public int width;
    public int height;
    public float scale;
}
