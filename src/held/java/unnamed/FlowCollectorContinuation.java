/*
 * Continuation frame for MediaSyncClient.fetchUserList. On resume it stores the result, sets the
 * sign bit of stateBits and re-enters fetchUserList with itself so the call can continue.
 */
package unnamed;

public final class FlowCollectorContinuation extends Continuation2 {
    public Object result;
    public int stateBits;
    public final MediaSyncClient owner;

    public FlowCollectorContinuation(MediaSyncClient owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.fetchUserList(null, this);
    }
}
