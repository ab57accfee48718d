/*
 * Continuation for SharedEmitter.emit, holding the resumed result, a label and a FlowCollector2
 * between calls.
 */
package unnamed;

public final class EmitContinuation2 extends Continuation2 {
    public Object result;
    public int label;
    public FlowCollector2 collector;
    public final SharedEmitter owner;

    public EmitContinuation2(SharedEmitter sharedEmitter, Continuation completion) {
        super(completion);
        this.owner = sharedEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps the low bits, then re-enters emit with a null first
        // argument and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
