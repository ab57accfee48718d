/*
 * Wraps a suspend action and a FilterItem as a no-argument function: each invoke reads the item's
 * current value, passes it to the action and returns Unit.
 */
package unnamed;

public final class ActionInvoker2 implements Function0 {
    public final byte kind;
    public final SuspendFunction1 action;
    public final FilterItem source;

    public ActionInvoker2(final SuspendFunction1 action, final FilterItem source, final byte kind) {
        this.kind = kind;
        this.action = action;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        final FilterItem source = this.source;
        final SuspendFunction1 action = this.action;
        final Unit unit = Unit.INSTANCE;
        // Every kind, whether listed or not, takes the same path. getValue is read at call time
        // rather than at construction, so each invoke hands the action the value the item holds at
        // that moment.
        switch (kind) {
            default: {
                action.invoke(source.getValue());
                return unit;
            }
            case 2: {
                action.invoke(source.getValue());
                return unit;
            }
            case 1: {
                action.invoke(source.getValue());
                return unit;
            }
            case 0: {
                action.invoke(source.getValue());
                return unit;
            }
        }
    }
}
