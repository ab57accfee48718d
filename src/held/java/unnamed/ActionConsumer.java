/*
 * Delivers one fixed EventPayload either to a MediaItem through accept or to a HandlerListener
 * through invoke; each argument is cast, so an argument of another type throws ClassCastException.
 */
package unnamed;

public final class ActionConsumer implements Consumer2, ValueCallback {
    public final EventPayload handler;

    public ActionConsumer(
            EventPayload handler) {
        super();
        this.handler = handler;
    }

    @Override
    public final void accept(Object item) {
        ((MediaItem) item).dispatch(this.handler);
    }

    @Override
    public final void invoke(Object listener) {
        ((HandlerListener) listener).onEvent(this.handler);
    }
}
