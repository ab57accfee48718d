/*
 * Continuation that records the result it is resumed with, sets the sign bit of its state, and
 * then hands itself to the owner's doResume.
 */
package unnamed;

public final class DelegatingContinuation2 extends Continuation2 {
    public Object result;
    public int state;
    public final SuspendOwner2 owner;

    public DelegatingContinuation2(SuspendOwner2 suspendOwner2, Continuation2 continuation) {
        super(continuation);
        this.owner = suspendOwner2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the low 31 bits; for example,
        // state 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return this.owner.doResume(this);
    }
}
