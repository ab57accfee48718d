/*
 * Continuation used when emitting into a FlowCollector. When resumed, it stores the result, sets
 * the sign bit of label, and calls emit(null, this) again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitterContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final FlowCollector emitter;

    public EmitterContinuation(
            FlowCollector emitter,
            Continuation completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the top bit of label and leaves the low bits
        // unchanged.
        label |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
