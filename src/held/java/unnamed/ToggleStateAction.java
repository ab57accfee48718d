/*
 * A no-argument action that launches a coroutine task in the given scope and returns Unit. Which
 * task it launches, and whether it first toggles the state, depends on the constructor that built
 * it.
 */
package unnamed;

public final class ToggleStateAction
    implements Function0
{
    public final byte mode;
    public final CoroutineScope scope;
    public final MutableState2 state;
    public final ActionTarget callback;

    public ToggleStateAction(CoroutineScope scope, ActionTarget target, MutableState2 state) {
        this.mode = 1;
        this.scope = scope;
        this.callback = target;
        this.state = state;
    }

    /**
     * Argument order selects the mode: state before target gives mode 0, and target before state
     * (the constructor above) gives mode 1.
     */
    public ToggleStateAction(CoroutineScope scope, MutableState2 state, ActionTarget target) {
        this.mode = 0;
        this.scope = scope;
        this.state = state;
        this.callback = target;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState2 state = this.state;
        ActionTarget target = this.callback;
        CoroutineScope scope = this.scope;
        switch (this.mode) {
            case 0:
                // Mode 0 flips the Boolean state before the launch call, so the flip has happened
                // by the time the task is started. Mode 1 only launches.
                state.setValue(!((Boolean) state.getValue()));
                TowerRequest.launch(scope, null, null, new AppCoroutineTask(target, state, null, (byte) 29), 3);
                break;
            default:
                TowerRequest.launch(scope, null, null, new MultiTaskSuspendLambda(target, state, null, (byte) 12), 3);
                break;
        }
        return unit;
    }
}
