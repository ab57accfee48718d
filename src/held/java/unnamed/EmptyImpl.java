/*
 * Implements Marker2 with no fields or methods of its own.
 */
package unnamed;

public final class EmptyImpl implements Marker2 {
}
