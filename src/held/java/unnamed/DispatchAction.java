/*
 * Captures every argument of a text-field call so it can be run later with a composer: the
 * constructor stores them, and invoke forwards them, with the composer and a flags value, to one
 * of two TextFieldContent entry points. kind 0 reads tag as a String and calls stringField; any
 * other kind reads tag as a Placeholder and calls valueField. Both paths return the same cv7.a
 * value.
 */
package unnamed;

public final class DispatchAction implements jy2 {
   public final byte kind;
   public final Object tag;
   public final vx2 callback;
   public final ImageSpec config;
   public final boolean flag;
   public final TextStyleSpec state;
   public final InputOptions sink;
   public final NullableValueHolder source;
   public final boolean enabled;
   public final int count;
   public final boolean hasFlag;
   public final TextTransform target;
   public final vx2 onDone;
   public final InteractionState callbackHolder;
   public final ComposableLambda2 owner;

   /**
    * The unused parameter is not stored, and flagValue is kept only as a boolean.
    */
   public DispatchAction(Object tag, vx2 callback, ImageSpec config, boolean flag, TextStyleSpec state, InputOptions sink, NullableValueHolder source, boolean enabled, int count, int flagValue, TextTransform target, vx2 onDone, InteractionState callbackHolder, ComposableLambda2 owner, int unused, byte kind) {
      this.kind = kind;
      this.tag = tag;
      this.callback = callback;
      this.config = config;
      this.flag = flag;
      this.state = state;
      this.sink = sink;
      this.source = source;
      this.enabled = enabled;
      this.count = count;
      // Any nonzero flagValue, such as 4, becomes true and is forwarded later as 1, so the
      // original number is not kept.
      boolean hasFlag;
      if (flagValue != 0) {
         hasFlag = true;
      } else {
         hasFlag = false;
      }

      this.hasFlag = hasFlag;
      this.target = target;
      this.onDone = onDone;
      this.callbackHolder = callbackHolder;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte kind = this.kind;
      cv7 result = cv7.a;
      Object tag = this.tag;
      switch (kind) {
         case 0: {
            String text = (String)tag;
            // changedArg must be an Integer: the cast with getClass throws ClassCastException for
            // another type and NullPointerException for null, and its value is otherwise unused.
            lz2 composer = (lz2)composerArg;
            ((Integer)changedArg).getClass();
            int flags = RuntimeHelper.updateFlags(102236161);
            TextFieldContent.stringField(text, this.callback, this.config, this.flag, this.state, this.sink, this.source, this.enabled, this.count, this.hasFlag ? 1 : 0, this.target, this.onDone, this.callbackHolder, this.owner, composer, flags);
            return result;
         }
         default: {
            Placeholder value = (Placeholder)tag;
            lz2 composer = (lz2)composerArg;
            ((Integer)changedArg).getClass();
            int flags = RuntimeHelper.updateFlags(1);
            TextFieldContent.valueField(value, this.callback, this.config, this.flag, this.state, this.sink, this.source, this.enabled, this.count, this.hasFlag ? 1 : 0, this.target, this.onDone, this.callbackHolder, this.owner, composer, flags);
            return result;
         }
      }
   }
}
