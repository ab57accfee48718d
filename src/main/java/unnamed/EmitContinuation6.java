/*
 * Keeps the state of a suspended emit on a FlowCollector; on resume it stores the result, sets the
 * label's top bit and calls emit again with a null value and itself as the continuation, returning
 * what emit returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation6 extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final FlowCollector flow;

    public EmitContinuation6(FlowCollector danglingContinuation, Continuation continuation) {
        super(continuation);
        this.flow = danglingContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
