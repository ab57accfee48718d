/*
 * Keeps the state of a suspended collect on a Flow; on resume it stores the result, sets the
 * label's top bit and calls collect again with a null collector and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

public final class FlowCollectContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public final Flow flow;

    public FlowCollectContinuation2(Flow flowCore, Continuation continuation) {
        super(continuation);
        this.flow = flowCore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
}
