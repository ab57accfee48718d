package unnamed;

/**
 * Equality and hash follow the wrapped job.
 */
public final class JobRequestDelegate implements RequestDelegate {
    public final AuthSession job;

    public JobRequestDelegate(AuthSession job) {
        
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
