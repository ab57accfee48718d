/*
 * Continuation for UseCase.a that keeps saved values and label. On resumption it calls owner.a
 * again with null, 0 and itself, so a must recover its state from these fields.
 */
package unnamed;

public final class ContinuationState3 extends Continuation2 {

    public TaggedHandler handler;

    public ErrorBody errorBody;

    public StateHolder stateHolder;

    public RequestInput requestInput;

    public boolean savedFlag;

    public Object result;

    public int label;

    public final UseCase owner;

    public ContinuationState3(UseCase useCase, Continuation2 continuation) {
        super(continuation);
        this.owner = useCase;
    }

    // Stores the resumed value, flags the resumption and re-enters the suspended call.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, 0, this);
    }
}
