package unnamed;

/**
 * Receives the source owner together with each lifecycle event.
 */
public interface StateChangeListener extends LifecycleObserver {
   void onStateChanged(LifecycleOwner source, LifecycleEvent event);
}
