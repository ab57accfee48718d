/*
 * Saves the locals of a suspended PlaybackStateUpdater2.update call in L$0 to L$8 and its resume
 * point in label.
 */
package unnamed;

/** Continuation state for {@link PlaybackStateUpdater2#update}. */
public final class SuspendStateMachine2 extends ContinuationBase {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public StateEmitter L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Object result;
    public int label;

    public SuspendStateMachine2(Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this call as a resume, so update reuses this object; its null
        // arguments are restored from the saved fields.
        this.label |= Integer.MIN_VALUE;
        return PlaybackStateUpdater2.update(null, null, null, null, null, this);
    }
}
