/*
 * Raises or lowers a depth counter on one of two target types chosen by kind: kind 0 uses
 * NestingTracker and any other value uses NestingState. Calls must be paired for the depth to
 * return to its starting value.
 */
package unnamed;

public final class CounterHandle {
    public final byte kind;
    public final Object target;

    public CounterHandle(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    public final void decrement() {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                ((NestingTracker) obj).depth--;
                return;
            default:
                ((NestingState) obj).depth--;
                return;
        }
    }

    public final void increment() {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                ((NestingTracker) obj).depth++;
                return;
            default:
                ((NestingState) obj).depth++;
                return;
        }
    }
}
