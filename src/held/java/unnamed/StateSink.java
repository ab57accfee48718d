package unnamed;

/**
 * Receives a StateVisitor through onState and events with their point and result through onEvent.
 */
public interface StateSink {
    void onState(StateVisitor visitor);
    void onEvent(SinkEvent event, EventPoint point, EventResult result);
}
