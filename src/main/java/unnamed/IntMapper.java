/*
 * Single-method interface mapping an arbitrary object to an int value.
 */
package unnamed;

public interface IntMapper {
    int toInt(Object obj);
}
