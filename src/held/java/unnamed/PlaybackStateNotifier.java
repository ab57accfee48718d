/*
 * Passes the current state to a single callback on every start, stop, enter, exit and reset.
 * Start, stop and reset also run a follow-up action after the callback, so that action sees the
 * state already reported.
 */
package unnamed;

public final class PlaybackStateNotifier extends NotifierBase {
    public final StateCallback callback;
    public Function0 resetAction;
    public Function0 startAction;
    public Function0 stopAction;

    public PlaybackStateNotifier(NotifierHost owner, StateCallback callback) {
        super(owner, false);
        this.callback = callback;
        // The three actions are public and mutable, so they can be replaced after construction;
        // each one runs only after the callback.
        this.resetAction = new CodeAction((byte) 23);
        this.startAction = new CodeAction((byte) 25);
        this.stopAction = new CodeAction((byte) 26);
    }

    @Override
    public final void onStart() {
        this.callback.invoke(this.state);
        this.startAction.invoke();
    }

    @Override
    public final void onStop() {
        this.callback.invoke(this.state);
        this.stopAction.invoke();
    }

    @Override
    public final void onEnter(PlaybackEvent event) {
        this.callback.invoke(this.state);
    }

    @Override
    public final void onExit(PlaybackEvent event) {
        this.callback.invoke(this.state);
    }

    @Override
    public final void onReset() {
        this.callback.invoke(this.state);
        this.resetAction.invoke();
    }
}
