/*
 * Holds the TouchDispatcher given at construction and a TouchTarget that starts null and can be
 * reassigned.
 */
package unnamed;

public final class StateHolder implements StateObserver {
    public TouchTarget target;
    public final TouchDispatcher dispatcher;

    public StateHolder(TouchDispatcher touchDispatcher) {
        this.dispatcher = touchDispatcher;
        StateObservers.DEFAULT.getClass();
    }
}
