/*
 * Continuation frame for Duration3.awaitTimeout. On resume it stores the result, sets label's sign
 * bit, and re-enters awaitTimeout with this frame.
 */
package unnamed;

public final class SuspendContinuation3 extends Continuation2 {

    public SuspendOwner owner;
    public long startTime;
    public long timeout;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return Duration3.awaitTimeout(null, 0L, this);
    }

    public SuspendContinuation3(Continuation $completion) {
        super($completion);
    }
}
