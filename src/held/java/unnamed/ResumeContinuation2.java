/*
 * Continuation for AddonsStore.refresh: invokeSuspend records the resumed value, sets the label's
 * top bit and calls refresh(false, this) again to continue.
 */
package unnamed;

public final class ResumeContinuation2 extends Continuation2 {
    public Object result;
    public int label;
    public final AddonsStore owner;

    public ResumeContinuation2(AddonsStore addonsStore, Continuation2 continuation2) {
        this.owner = addonsStore;
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.refresh(false, this);
    }
}
