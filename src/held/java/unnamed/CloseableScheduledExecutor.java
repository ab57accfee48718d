/*
 * Decorates a ScheduledExecutorService. Plain calls go through ForwardingScheduledExecutor. Each
 * schedule method wraps the task in a CallableScheduledTask or a RunnableScheduledTask, hands that
 * wrapper to the delegate, and returns a ScheduledFutureWrapper that pairs the wrapper with the
 * delegate's future. close() shuts the executor down and blocks until it has terminated.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class CloseableScheduledExecutor extends ForwardingScheduledExecutor implements ScheduledExecutorService {
    public final ScheduledExecutorService delegate;

    public CloseableScheduledExecutor(ScheduledExecutorService delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    /**
     * Shuts this executor down and waits until it has terminated. If the waiting thread is
     * interrupted, pending tasks are cancelled and the interrupt flag is restored afterwards.
     */
    @Override
    public final void close() {
        if (this == ForkJoinPool.commonPool()) {
            return;
        }
        boolean terminated = isTerminated();
        if (!terminated) {
            shutdown();
            boolean interrupted = false;
            // awaitTermination is retried in one-day waits until the executor reports termination.
            // Only the first interrupt triggers shutdownNow; later interrupts just continue the
            // wait.
            do {
                try {
                    terminated = awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        shutdownNow();
                        interrupted = true;
                    }
                }
            } while (!terminated);
            // The interrupt flag is restored only after termination. Setting it inside the loop
            // would make every later awaitTermination throw at once.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final ScheduledFuture<?> schedule(
            Runnable command, long delay, TimeUnit unit) {
        // The Runnable is turned into a Callable that yields null, so both one-shot schedule
        // overloads share CallableScheduledTask.
        CallableScheduledTask wrapper = new CallableScheduledTask(Executors.<Void>callable(command, null));
        return new ScheduledFutureWrapper(wrapper, delegate.schedule(wrapper, delay, unit));
    }

    @Override
    public final ScheduledFuture<?> scheduleAtFixedRate(
            Runnable command, long initialDelay, long period, TimeUnit unit) {
        // Periodic tasks are wrapped once as RunnableScheduledTask, and the delegate repeats that
        // wrapper rather than the raw command.
        RunnableScheduledTask wrapper = new RunnableScheduledTask(command);
        return new ScheduledFutureWrapper(wrapper, delegate.scheduleAtFixedRate(wrapper, initialDelay,
                period, unit));
    }

    @Override
    public final ScheduledFuture<?> scheduleWithFixedDelay(
            Runnable command, long initialDelay, long delay, TimeUnit unit) {
        RunnableScheduledTask wrapper = new RunnableScheduledTask(command);
        return new ScheduledFutureWrapper(wrapper, delegate.scheduleWithFixedDelay(wrapper,
                initialDelay, delay, unit));
    }

    @Override
    public final <V> ScheduledFuture<V> schedule(
            Callable<V> callable, long delay, TimeUnit unit) {
        CallableScheduledTask wrapper = new CallableScheduledTask(callable);
        return new ScheduledFutureWrapper(wrapper, delegate.schedule(wrapper, delay, unit));
    }
}
