/*
 * Holds the suspended state of SafeFlowCollector.emit so that the call can be resumed, storing the
 * value it is resumed with.
 */
package unnamed;

public final class EmitContinuation extends wd1 {
    public Object result;
    public int currentIndex;

    public final SafeFlowCollector collector;

    public EmitContinuation(SafeFlowCollector collector, ud1 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the call as a resumption, so emit carries on from its saved
        // state instead of starting fresh.
        this.currentIndex |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
