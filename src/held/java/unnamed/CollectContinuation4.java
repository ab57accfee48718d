/*
 * Continuation that stores the result it is resumed with, sets the sign bit of label, and then
 * calls the collector's emit again with a null value and itself.
 */
package unnamed;

public final class CollectContinuation4 extends ContinuationBase {
    public Object result;
    public int label;
    public final ValueCollector collector;

    public CollectContinuation4(ValueCollector collector, TaskContinuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= -2147483648;
        return this.collector.emit((Object)null, this);
    }
}
