/*
 * Continuation for DecodeOwner.b that keeps a parent continuation, fields for values carried
 * across a suspension, and label. On resumption it hands itself back to owner.b with the four
 * other arguments null, so b must take its inputs from this object.
 */
package unnamed;

import java.nio.charset.Charset;

public final class CharsetContinuation extends Continuation2 {

    public RequestInfo requestInfo;

    public Charset charset;

    public InputHolder input;

    public Object savedValue;

    public Object result;

    public int label;

    public final DecodeOwner owner;

    public CharsetContinuation(DecodeOwner decodeOwner, Continuation2 continuation) {
        super(continuation);
        this.owner = decodeOwner;
    }

    // Stores the resumed value, flags the resumption and re-enters the suspended call.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(null, null, null, null, this);
    }
}
