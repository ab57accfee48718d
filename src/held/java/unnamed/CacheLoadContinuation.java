/*
 * Holds the saved fields and resume label for a suspended CacheStore.load call. invokeSuspend
 * stores the resumed value and sets the sign bit of label, then calls load again on the outer
 * store with this continuation.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CacheLoadContinuation extends BaseContinuation {
    public final CacheStore outer;

    public CacheLoadContinuation(CacheStore outer, ContinuationHandle completion) {
        super(completion);
        this.outer = outer;
    }

    public ScopeHandle scope;
    public String key;
    public LinkedHashMap cache;
    public CacheStore owner;
    public Object result;
    public int label;

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.load(null, this);
    }
}
