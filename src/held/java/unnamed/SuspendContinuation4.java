/*
 * Holds the state of a suspending call into SuspendHandler.handle: saved locals, the last result
 * and a label, with the parent continuation passed to the superclass.
 */
package unnamed;

public final class SuspendContinuation4 extends Continuation2 {

    public Object result;

    public final SuspendHandler handler;

    public int label;

    public RequestInput state;

    public TaggedHandler scope;

    public Object value;

    public ValueHolder2 first;

    public ValueHolder2 second;

    public ValueHolder2 third;

    public ValueHolder2 fourth;

    public SuspendContinuation4(SuspendHandler suspendHandler, Continuation2 continuation2) {
        super(continuation2);
        this.handler = suspendHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits (label 3 becomes 3 | Integer.MIN_VALUE), then
        // re-enters handle with only this continuation and four null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.handler.handle(null, null, null, null, this);
    }
}
