package unnamed;

import android.os.SystemClock;
import androidx.media3.common.util.Clock;

/**
 * opened is read and written only under this object's monitor, which also serves wait and
 * notifyAll. Time always comes from SystemClock, and clock is only checked for null.
 */
public final class ConditionVariable {
    public final Clock clock;
    public boolean opened;

    /**
     * Creates a new condition variable.
     */
    public ConditionVariable() {
        this(Clock.DEFAULT);
    }

    /**
     * Creates a new condition variable that uses the given {@code clock}.
     */
    public ConditionVariable(Clock clock) {
        this.clock = clock;
    }

    /**
     * Opens the condition and releases all threads that are blocked.
     *
     * @return True if the condition was opened, false if it was already open.
     */
    public boolean open() {
        synchronized (this) {
            if (opened) {
                return false;
            }
            opened = true;
            notifyAll();
            return true;
        }
    }

    /**
     * Blocks until the condition is opened.
     *
     * @throws InterruptedException If the thread is interrupted.
     */
    public synchronized void block() throws InterruptedException {
        // Rechecked after every wake, so a spurious wakeup, or a close() before the thread regains
        // the monitor, keeps it waiting.
        while (!opened) {
            clock.getClass();
            wait();
        }
    }

    /**
     * Blocks until the condition is opened or until {@code timeoutMs} have passed.
     *
     * @param timeoutMs The maximum time to wait in milliseconds.
     * @return True if the condition was opened, false if the call returns because of the timeout.
     */
    public synchronized boolean block(long timeoutMs) {
        if (timeoutMs <= 0) {
            return opened;
        }
        clock.getClass();
        long now = SystemClock.elapsedRealtime();
        // With now = 1000 and timeoutMs = Long.MAX_VALUE, the sum wraps to a negative end.
        long end = now + timeoutMs;
        if (end < now) {
            // timeoutMs is large enough for (now + timeoutMs) to overflow.
            blockUninterruptibly();
        } else {
            boolean wasInterrupted = false;
            while (!opened && now < end) {
                try {
                    clock.getClass();
                    // Waits only for the time left, so repeated wakeups never stretch the total
                    // past end.
                    wait(end - now);
                } catch (InterruptedException e) {
                    // An interrupt does not end the wait; it is restored once the loop exits.
                    wasInterrupted = true;
                }
                clock.getClass();
                now = SystemClock.elapsedRealtime();
            }
            if (wasInterrupted) {
                Thread.currentThread().interrupt();
            }
        }
        return opened;
    }

    /**
     * Blocks until the condition is opened. Interrupts received while waiting are remembered and
     * the thread's interrupted status is restored before returning.
     */
    public synchronized void blockUninterruptibly() {
        boolean wasInterrupted = false;
        while (!opened) {
            try {
                clock.getClass();
                wait();
            } catch (InterruptedException e) {
                wasInterrupted = true;
            }
        }
        if (wasInterrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Returns true if the condition is open.
     */
    public synchronized boolean isOpen() {
        return opened;
    }

    /**
     * Closes the condition.
     */
    public synchronized void close() {
        // Wakes no one. Threads already waiting keep waiting.
        opened = false;
    }
}
