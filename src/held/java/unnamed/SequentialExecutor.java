package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

/**
 * An executor which serializes task execution.
 *
 * <p>Submitted tasks are queued and run one at a time, in submission order, by a single
 * worker that is handed to the delegate executor.
 */
public final class SequentialExecutor implements Executor
{
    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());

    /**
     * A list of pending tasks.
     *
     * <p>This queue also serves as the lock guarding the worker state.
     */
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    /**
     * The state of the worker.
     *
     * <p>1 when idle, 2 while the worker is being handed to the delegate, 3 once it has been
     * handed over. In state 3 or 4 new tasks are only added to the queue.
     */
    public int runState = 1;

    /**
     * A counter compared before and after handing the worker to the delegate, to tell whether
     * the worker has run in the meantime.
     */
    public long sequence = 0;

    /**
     * The underlying executor that runs the worker.
     */
    public final Executor delegate;

    /**
     * The worker itself.
     *
     * <p>This is this object's Runnable, but we create only one instance of it
     * rather than creating a new instance for each Runnable.
     */
    public final WorkerRunningState workerRunnableInstance = new WorkerRunningState(this);

    /**
     * Creates a SequentialExecutor.
     *
     * @param executor Executor to use for the worker.
     */
    public SequentialExecutor(final Executor executor)
    {
        Checks.checkNotNull(executor);
        delegate = executor;
    }

    /**
     * Runs a {@code Runnable} at some point in the future.
     *
     * @param task the Runnable to run
     * @throws NullPointerException      if the runnable is null
     * @throws RejectedExecutionException if this task cannot be accepted for execution
     */
    @Override
    public final void execute(final Runnable task)
    {
        Checks.checkNotNull(task);

        final long oldSequence;
        final QueuedRunnable startState;

        // The queue is also the lock for runState and sequence, so every state change below
        // happens while holding it.
        synchronized (queue)
        {
            // A worker has already been handed over, so the task only needs to be queued.
            if ((runState == 4) || (runState == 3))
            {
                queue.add(task);
                return;
            }

            // Snapshot taken before handing off; if sequence differs afterwards, the worker has
            // already run, and the state must not be moved to 3.
            oldSequence = sequence;
            // A fresh wrapper per submission makes this exact entry findable by
            // removeLastOccurrence if the hand-off fails.
            startState = new QueuedRunnable(task, (byte) 1);
            queue.add(startState);
            runState = 2;
        }

        try
        {
            // Called outside the lock so the delegate, or a worker it starts, is never blocked on
            // the queue during the hand-off.
            delegate.execute(workerRunnableInstance);
        } catch (final RuntimeException | Error e)
        {
            synchronized (queue)
            {
                // The entry can only be taken back while no worker owns the queue; a successful
                // removal means the task was not accepted.
                final boolean removed = ((runState == 1) || (runState == 2))
                        && queue.removeLastOccurrence(startState);
                // A rejection is ignored if the task could not be taken back out of the queue.
                if (!(e instanceof RejectedExecutionException) || removed)
                {
                    throw e;
                }
                return;
            }
        }

        if (runState == 2)
        {
            synchronized (queue)
            {
                // Only moves to 3 if no worker ran since the snapshot and no other path changed
                // the state.
                if ((sequence == oldSequence) && (runState == 2))
                {
                    runState = 3;
                }
            }
        }
    }

    @Override
    public final String toString()
    {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + delegate + "}";
    }
}
