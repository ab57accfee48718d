/*
 * Joins PropertyAccessor and Function0 under one type and adds no members.
 */
package unnamed;

public interface PropertyGetter extends PropertyAccessor, Function0 {
}
