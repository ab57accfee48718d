/*
 * Single-method callback whose onStateChanged receives one EventData argument when invoked.
 */
package unnamed;

public interface StateObserver {

    void onStateChanged(EventData eventData);
}
