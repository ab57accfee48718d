/*
 * Wraps a stored ChainNode target as a one-argument callback: invoking it casts the argument to
 * ChainNode, calls Y on it with the target, and returns Unit.
 */
package unnamed;

public final class ActionInvoker implements SuspendFunction1 {
    public final byte kind;
    public final ChainNode target;

    public ActionInvoker(ChainNode target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public final Object invoke(Object arg) {
        byte kind = this.kind;
        Unit unit = Unit.a;
        ChainNode target = this.target;
        ChainNode node = (ChainNode) arg;
        // Throws NullPointerException when the argument is null, before Y is reached.
        node.getClass();
        switch (kind) {
            case 0:
                node.Y(target);
                return unit;
            default:
                node.Y(target);
                return unit;
        }
    }
}
