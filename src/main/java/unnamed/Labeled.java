/*
 * Contract for objects that produce a text description through describe().
 */
package unnamed;

public interface Labeled {
    String describe();
}
