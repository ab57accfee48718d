/*
 * Holds the state of a suspended Fetcher.execute call; on resume it stores the result, sets the
 * label's top bit and calls execute again, passing itself and nulls for the other arguments.
 */
package unnamed;

import java.io.IOException;

public final class SuspendingContinuation extends Continuation2 {
    public ThrottledRequest cacheControl;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Fetcher.execute(null, null, null, this);
    }

    public SuspendingContinuation(ContinuationRef completion) {
        super(completion);
    }
}
