package unnamed;

import kotlinx.coroutines.Job;

/**
 * Handle to a {@link Job}.
 */
public interface JobHandle
{

    /**
     * Whether the job is active.
     */
    public abstract boolean isActive();

    /**
     * Returns the job.
     */
    public abstract Job getJob();
}
