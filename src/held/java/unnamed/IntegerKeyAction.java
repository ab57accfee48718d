/*
 * Binds one integer key to a dispatcher, so each event goes to the dispatcher with that key, its
 * sink and its request handle.
 */
package unnamed;

public final class IntegerKeyAction implements ActionListener {
    public final Dispatcher2 dispatcher;
    public final Integer key;

    public IntegerKeyAction(Dispatcher2 dispatcher, Integer num) {
        this.dispatcher = dispatcher;
        this.key = num;
    }

    @Override
    public final void onEvent(EventSink eventSink, RequestHandle result) {
        this.dispatcher.dispatch(this.key, eventSink, result);
    }
}
