/*
 * Resumes a suspended LocaleEmitter.emit call: invokeSuspend stores the result, sets resumeState's
 * sign bit to mark a resumption, then re-enters emit with a null value and this continuation.
 */
package unnamed;

public final class EmitContinuation5 extends Continuation2 {
    public Object result;
    public int resumeState;
    public final LocaleEmitter owner;

    public EmitContinuation5(LocaleEmitter localeEmitter, ContinuationLink continuation) {
        super(continuation);
        this.owner = localeEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
