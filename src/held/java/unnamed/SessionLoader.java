/*
 * Runs session loads one at a time: restartLoad cancels the loader's current job, if any, then
 * launches a new SuspendTask for the session id in the given scope and stores it as the current
 * job.
 */
package unnamed;

public final class SessionLoader {
    public final MutableState lock = ParcelWriter.createSnapshotState(null);
    public CancellableJob currentJob;

    /**
     * Both arguments are null-checked through getClass before any job is touched, so a null
     * argument leaves the running job alone.
     */
    public static void restartLoad(SessionLoader loader, String sessionId, CoroutineScope scope) {
        sessionId.getClass();
        scope.getClass();
        ChannelSignal currentJob = loader.currentJob;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        loader.currentJob = CoroutineLauncher.launch(scope, null, null,
            new SuspendTask(loader, sessionId, (Continuation) null, (byte) 9), 3);
    }
}
