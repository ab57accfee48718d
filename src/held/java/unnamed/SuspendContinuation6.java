/*
 * Resumption state for a suspended fetch call: it keeps the saved FetchState, the incoming result
 * and a label, then re-enters fetch with itself.
 */
package unnamed;

public final class SuspendContinuation6 extends Continuation2 {
    public FetchState L$0;
    public Object result;
    public int label;
    public final ImageDecodeFetcher this$0;

    public SuspendContinuation6(ImageDecodeFetcher imageDecodeFetcher, Continuation2 continuation) {
        super(continuation);
        this.this$0 = imageDecodeFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering fetch, so fetch receives this continuation
        // with the result stored and the label flagged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetch(this);
    }
}
