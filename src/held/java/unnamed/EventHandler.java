/*
 * Single-method callback that takes a ResultData and an accompanying Object argument.
 */
package unnamed;

public interface EventHandler {

    void handle(ResultData data, Object source);
}
