package unnamed;

public final class EmitterContinuation extends Continuation2 {

    public Object result;

    public int label;

    public final Emitter emitter;

    public EmitterContinuation(
            Emitter emitter,
            Continuation completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks this as a resumption for the re-entered call; the lower bits keep the
        // state.
        label |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
