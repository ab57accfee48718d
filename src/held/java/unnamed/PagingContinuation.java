/*
 * Continuation for PagingSource.fetchPage that, on resume, saves the result, flags label and calls
 * fetchPage again with itself.
 */
package unnamed;

import java.io.IOException;

public final class PagingContinuation extends Continuation2 {
    public final PagingSource outer;
    public Object result;
    public int label;
    public PagingContinuation(PagingSource pagingSource, Continuation2 continuation) {
        this.outer = pagingSource;
        super(continuation);
    }
    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // The sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null as the first argument, so no earlier argument is supplied again
        // here.
        return this.outer.fetchPage(null, this);
    }
}
