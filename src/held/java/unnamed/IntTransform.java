/*
 * Contract that maps an int to another int given a z04 value.
 */
package unnamed;

public interface IntTransform {
    int transform(int value, z04 direction);
}
