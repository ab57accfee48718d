/*
 * Holds the coroutine Job given at construction as its session.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class MutationLock {
    public final Job session;
    public MutationLock(Job authSession) {
        this.session = authSession;
    }
}
