/*
 * Kotlin ContinuationImpl frame for a Flow.collect call. On resume, invokeSuspend stores the value
 * in result, sets the sign bit of label to mark the resumption, and re-enters flow.collect with
 * this frame as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

public final class CollectContinuationTwo extends ContinuationImpl {
    public int label;
    public Object result;
    public final Flow flow;

    public CollectContinuationTwo(Flow flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
