/*
 * Broadcasts string events through a shared flow with no replay and one buffered slot. emitEvent
 * uses tryEmit, which never suspends, so an event is dropped when the slot is full.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class ConnectErrorReporter {
    public static final ConnectErrorReporter INSTANCE = new ConnectErrorReporter();
    public static final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
    public static final SharedFlow eventsState = FlowKt.asSharedFlow(events);

    public static void emitEvent(String event) {
        events.tryEmit(event);
    }
}
