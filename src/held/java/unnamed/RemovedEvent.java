/*
 * Wraps the payload of a removal and prints it as Removed[payload].
 */
package unnamed;

public final class RemovedEvent {
    public final Payload payload;

    public RemovedEvent(Payload payload) {
        this.payload = payload;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.payload + "]";
    }
}
