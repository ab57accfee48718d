/*
 * Continuation whose invokeSuspend saves the resumed result, sets the top bit of resumeFlags and
 * re-enters ComposeContext.suspendCall with itself.
 */
package unnamed;

public final class SuspendingStateMachine extends Continuation2 {
    public ValueHolder2 callback;
    public StateMachineRef stateMachine;
    public Object result;
    public int resumeFlags;

    public SuspendingStateMachine(SuspendContinuation completion) {
        super(completion);
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeFlags |= 0x80000000;
        return ComposeContext.suspendCall(null, this);
    }
}
