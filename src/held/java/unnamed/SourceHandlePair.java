/*
 * Holds a composition local and a lifecycle observer adapter together, so both travel as one
 * value.
 */
package unnamed;

public final class SourceHandlePair {
    public final CompositionLocal handle;
    public final LifecycleObserverAdapter listener;

    public SourceHandlePair(CompositionLocal compositionLocal, LifecycleObserverAdapter lifecycleObserverAdapter) {
        this.handle = compositionLocal;
        this.listener = lifecycleObserverAdapter;
    }
}
