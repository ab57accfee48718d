/*
 * Suspension frame for one collector's emit call. invokeSuspend stores the resumed value, sets the
 * top bit of label, and calls emit again with null and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector collector;
    public CollectContinuation2(FlowCollector parent, Continuation dataStore) {
        super(dataStore);
        this.collector = parent;
    }

    @Override
    public final Object invokeSuspend(Object original) {
        this.result = original;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
