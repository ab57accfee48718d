/*
 * Continuation state for a suspending call that emits null into a FlowCollector.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation7 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector flow;

    public EmitContinuation7(FlowCollector flow, Continuation continuationArg) {
        super(continuationArg);
        this.flow = flow;
    }

    /**
     * Stores the resumed result, sets the sign bit of label, and calls flow.emit again with this
     * continuation.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = label | Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
