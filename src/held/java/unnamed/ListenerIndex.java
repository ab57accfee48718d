/*
 * Pairs a RouteListener with an int index; both are fixed at construction.
 */
package unnamed;

public final class ListenerIndex {
    public final int index;
    public final RouteListener listener;

    public ListenerIndex(RouteListener routeListener, int i) {
        this.listener = routeListener;
        this.index = i;
    }
}
