package unnamed;

/**
 * Continuation state for the suspending fetch; its fields keep values alive across suspension
 * points.
 */
public final class FetchContinuation extends Continuation2 {
    public ValueHolder2 result;
    public ValueHolder2 secondResult;
    public OffsetNode request;
    public Object rawResult;
    public UpdateCoroutine owner;
    public int signBits;
    public UserSettings source;
    public FetchContinuation(ud1 completion) {
        super(completion);
    }
    @Override
    public final Object invokeSuspend(Object value) {
        this.rawResult = value;
        // Sets the sign bit so the resumed call knows it is continuing, not starting.
        this.signBits |= Integer.MIN_VALUE;
        // The arguments are null because the resumed call takes its state from this continuation
        // instead.
        return UpdateCoroutine.fetch(null, null, null, null, null, 0L, this);
    }
}
