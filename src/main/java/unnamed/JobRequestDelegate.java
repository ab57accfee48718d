/*
 * Implements Coil's RequestDelegate by holding the coroutine Job for a request; equals, hashCode
 * and toString all derive from that job, so two delegates wrapping the same job compare equal.
 */
package unnamed;

import coil3.request.RequestDelegate;
import kotlinx.coroutines.Job;

public final class JobRequestDelegate implements RequestDelegate {
    public final Job job;

    public JobRequestDelegate(Job job) {
        
        this.job = job;
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof JobRequestDelegate && job.equals(((JobRequestDelegate)object).job);
    }

    @Override
    public final int hashCode() {
        return job.hashCode();
    }

    @Override
    public final String toString() {
        return "BaseRequestDelegate(job=" + job + ")";
    }
}
