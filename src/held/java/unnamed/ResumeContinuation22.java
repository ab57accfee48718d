/*
 * Continuation for AnimeSettingsStore.write: invokeSuspend records the resumed value, sets the
 * label's top bit and calls write(null, this) again to continue.
 */
package unnamed;

public final class ResumeContinuation22 extends Continuation2 {
    public Object result;
    public int label;
    public final AnimeSettingsStore owner;

    public ResumeContinuation22(AnimeSettingsStore animeSettingsStore, Continuation2 continuation2) {
        this.owner = animeSettingsStore;
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.write(null, this);
    }
}
