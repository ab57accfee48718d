/*
 * A Registrar that also accepts MediaPeriod listeners through addListener.
 */
package unnamed;

public interface ListenerRegistrar extends Registrar {
    void addListener(MediaPeriod listener);
}
