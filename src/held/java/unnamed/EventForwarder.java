/*
 * A modifier node that passes each received event to its onEvent callback.
 */
package unnamed;

public final class EventForwarder extends ModifierNodeElement2 implements EventNode {
    
    public Lambda1 onEvent;
    
    @Override
    public final void onEvent(NodeEvent event) {
        onEvent.invoke(event);
    }
}
