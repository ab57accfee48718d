/*
 * A continuation step for AnchoredDragController.animateTo that stores the resume result and calls
 * animateTo again with itself.
 */
package unnamed;

public final class ResumeContinuation extends Continuation2 {

    public final AnchoredDragController owner;
    public Object result;
    public int label;

    public ResumeContinuation(AnchoredDragController owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, leaving its low bits as they were, before animateTo is
        // re-entered with null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.animateTo(null, null, this);
    }
}
