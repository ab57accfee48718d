/*
 * Acts as a bound method reference whose invoke routes its one argument by kind to a handler on
 * the receiver: an event handler, a chain step, a login action or episode playback. Every kind
 * returns Unit except a chain step that suspends.
 */
package unnamed;

public final class LoadEpisodeFunction extends BoundMethodReference implements SuspendFunction1 {

    public final byte kind;

    public LoadEpisodeFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);

        this.kind = kind;
    }

    public LoadEpisodeFunction(PlayerViewModel viewModel, byte kind) {
        // Binds a PlayerViewModel, so the chosen kind must be one whose cast accepts that
        // receiver; kinds 0 to 2 cast to other types and would throw ClassCastException.
        super(1, viewModel, PlayerViewModel.class, "loadEpisode", "loadEpisode(ILjava/lang/Long;)V", 0);

        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        Object unit = Unit.INSTANCE;
        switch (kind) {
        case 0:
            EventPayload payload = (EventPayload) arg;
            ((EventHandler) this.receiver).handle(payload);
            return unit;
        case 1:
            Object result = ((ChainBase) this.receiver).proceed((Continuation) arg);
            // Passing COROUTINE_SUSPENDED through tells the caller that the step has not finished
            // yet.
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
        case 2:
            int code = ((ActionCode) arg).value;
            ((LoginViewModel) this.receiver).onAction(code);
            return unit;
        case 3:
            int index = ((Number) arg).intValue();
            PlayerViewModel.playEpisode((PlayerViewModel) this.receiver, index);
            return unit;
        default:
            int episode = ((Number) arg).intValue();
            PlayerViewModel.playEpisode((PlayerViewModel) this.receiver, episode);
            return unit;
        }
    }
}
