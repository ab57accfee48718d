/*
 * Continuation state for BackupManager.restoreFromCloud: each resume stores the result, sets the
 * sign bit of state, and calls restoreFromCloud again with this object.
 */
package unnamed;

public final class SuspendContinuation extends Continuation2 {
    public final BackupManager owner;
    public Object result;
    public int state;
    public String key;
    public DataSource source;

    public SuspendContinuation(BackupManager owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the low bits that track progress unchanged.
        this.state |= Integer.MIN_VALUE;
        return owner.restoreFromCloud(this);
    }
}
