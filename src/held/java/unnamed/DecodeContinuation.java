/*
 * Saves the state of a suspended CharsetDecoderCache.decodeStream call. Its public fields keep the
 * call's locals between suspension points, and invokeSuspend resumes the call by passing this
 * object back in.
 */
package unnamed;

import java.nio.charset.Charset;

public final class DecodeContinuation extends Continuation2 {
   public DecodeInput input;
   public DecodeOutput output;
   public Charset charset;
   public ByteSource source;
   public DecodeState state;
   public Object result;
   public int label;
   public final CharsetDecoderCache decoder;

   public DecodeContinuation(CharsetDecoderCache decoder, Continuation2 completion) {
      super(completion);
      this.decoder = decoder;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of label marks a resumed call, so decodeStream carries on from this object's
      // saved fields and its four null arguments are not needed.
      this.label |= Integer.MIN_VALUE;
      return this.decoder.decodeStream(null, null, null, null, this);
   }
}
