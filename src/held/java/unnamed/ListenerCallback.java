/*
 * Callback contract with one method that receives each ListenerEvent.
 */
package unnamed;

public interface ListenerCallback {
    void onEvent(ListenerEvent event);
}
