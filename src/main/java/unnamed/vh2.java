/*
 * Four named constants with no fields, constructors or methods of their own.
 */
package unnamed;

public enum vh2 {
    REPLACE,
    KEEP,
    UPDATE,
    CANCEL_AND_REENQUEUE;
}
