/*
 * Declares one no-argument, no-result method, dispose, for implementers.
 */
package unnamed;

public interface Disposable3 {
    void dispose();
}
