/*
 * Callback with one method, run, which takes no arguments and returns nothing.
 */
package unnamed;

public interface Task4 {
    void run();
}
