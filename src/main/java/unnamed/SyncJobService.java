/*
 * Abstract JobService base that adds nothing; subclasses still supply the job start and stop
 * callbacks.
 */
package unnamed;

import android.app.job.JobService;

public abstract class SyncJobService extends JobService {
}
