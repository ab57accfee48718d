/*
 * Resumes a suspended SessionFlow.fetch call. It stores the resumed value in result and sets
 * label's top bit to mark a resumption rather than a fresh call. Then it re-enters fetch, passing
 * itself.
 */
package unnamed;

public final class FetchSuspendContinuation extends BaseContinuation {
    public int label;

    public final SessionFlow owner;
    public DataSource response;
    public Object result;

    public FetchSuspendContinuation(SessionFlow owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(this);
    }
}
