/*
 * Callback receiving an Event3 together with an integer priority.
 */
package unnamed;

public interface Callback4 {

	void onEvent (Event3 event, int priority);
}
