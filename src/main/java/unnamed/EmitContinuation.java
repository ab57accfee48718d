/*
 * On resume, this continuation stores the result it is given, sets the sign bit of label, and
 * calls the held collector's emit again with null and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowCollector flow;

    public EmitContinuation(final FlowCollector flow, final Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override  // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.flow.emit(null, this);
    }
}
