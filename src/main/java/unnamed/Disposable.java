/*
 * Single-method interface: implementers provide a close call that takes no arguments and returns
 * nothing.
 */
package unnamed;

public interface Disposable {
    void close();
}
