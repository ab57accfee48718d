package unnamed;

public final class ConnectErrorReporter {
    public static final ConnectErrorReporter INSTANCE = new ConnectErrorReporter();
    public static final EventChannel events = EventChannels.create(0, 1, null, 5);
    public static final EventState eventsState = Durations.toState(events);

    public static void emitEvent(String event) {
        events.emit(event);
    }
}
