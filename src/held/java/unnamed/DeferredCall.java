/*
 * Runnable that hands one long value to a timer later: built with a TimerService it calls
 * handleDelayed directly (mode 0); built with a ScheduledTask it takes the timer service from the
 * task's hub, checks it with ServiceHub.checkReady, calls handleScheduled and then clears the
 * task's pendingRun.
 */
package unnamed;

import java.util.Objects;

public final class DeferredCall implements Runnable {
    public final byte mode;

    public final long value;

    public final ScheduledTarget target;

    public DeferredCall(TimerService targetFragment, long value) {
        this.mode = 0;
        this.value = value;
        // A null target fails here at construction rather than later when run.
        Objects.requireNonNull(targetFragment);
        this.target = targetFragment;
    }

    public DeferredCall(ScheduledTask targetFragment, long value) {
        this.mode = 1;
        this.value = value;
        Objects.requireNonNull(targetFragment);
        this.target = targetFragment;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        long value = this.value;
        ScheduledTarget target = this.target;
        switch (mode) {
            case 0:
                ((TimerService) target).handleDelayed(value);
                return;
            default:
                ScheduledTask task = (ScheduledTask) target;
                TimerService timerService = ((ServiceHub) task.hub).timerService;
                ServiceHub.checkReady(timerService);
                timerService.handleScheduled(value);
                // Cleared only after handleScheduled returns, so the task still holds this
                // runnable while the call is in progress.
                task.pendingRun = null;
        }
    }
}
