package unnamed;

/**
 * Holds the auth session this lock is tied to.
 */
public final class MutationLock {
    public final AuthSession session;
    public MutationLock(AuthSession authSession) {
        this.session = authSession;
    }
}
