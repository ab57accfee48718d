/*
 * Holds the state of a suspended collect on the Flow given at construction; when resumed it
 * records the result, sets the label's top bit and re-invokes collect with a null collector and
 * itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

public final class SharedFlowCollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final Flow flow;

    public SharedFlowCollectContinuation(Flow sharedFlowAdapter, Continuation continuation) {
        super(continuation);
        this.flow = sharedFlowAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
}
