/*
 * Continuation object tied to one BackupManager, with public fields that writeBackup can read and
 * write across calls; invokeSuspend resumes by handing this object back to writeBackup.
 */
package unnamed;

public final class ContinuationState2 extends Continuation2 {
    public String spilledName;
    public BackupInput spilledInput;
    public BackupOutput spilledOutput;
    public BackupEncoder spilledEncoder;
    public Object spilledValue;
    public BackupProgress spilledProgress;
    public String spilledText;
    public long spilledStart;
    public long spilledEnd;
    public int spilledCount;
    public boolean spilledFlag;
    public Object data;
    public int step;
    public final BackupManager manager;

    public ContinuationState2(BackupManager manager, Continuation2 completion) {
        super(completion);
        this.manager = manager;
    }

    public final Object invokeSuspend(Object result) {
        this.data = result;
        // The top bit of step is set before re-entering writeBackup, which gets null and 0L plus
        // this object in place of its normal arguments.
        this.step |= 0x80000000;
        return this.manager.writeBackup(null, 0L, this);
    }
}
