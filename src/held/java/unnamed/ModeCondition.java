/*
 * Binds a checker, a value holder and a mode byte. Each isSatisfied call reads the holder's
 * current task and asks the checker about it, so later holder changes are seen.
 */
package unnamed;

public final class ModeCondition implements BooleanCheck {
    public final ConditionChecker host;
    public final ValueHolder2 holder;
    public final byte mode;

    public ModeCondition(ConditionChecker conditionChecker, ValueHolder2 valueHolder2, int mode) {
        this.host = conditionChecker;
        this.holder = valueHolder2;
        this.mode = (byte) mode;
    }

    @Override
    public final boolean isSatisfied() {
        Task3 task = (Task3) this.holder.value;
        byte mode = this.mode;
        return this.host.check(task, mode);
    }
}
