/*
 * Zero-argument action that sends a label for an ItemKey to a callback. The label is the key
 * string if present, otherwise the id as text.
 */
package unnamed;

public final class TextValueCallback implements Function0 {
   public final byte mode;
   public final Function1 callback;
   public final ItemKey source;

   public TextValueCallback(Function1 callback, ItemKey source, byte mode) {
      this.mode = mode;
      this.callback = callback;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      Integer id = null;
      ItemKey source = this.source;
      Function1 callback = this.callback;
      String text;
      // In both modes the text is chosen by the same key-then-id rule.
      if (this.mode != 0) {
         if (source != null) {
            text = source.key;
            if (text == null) {
               id = source.id;
               text = String.valueOf(id);
            }
         } else {
            // String.valueOf on a null Integer uses the Object overload and yields the text
            // "null". So a null source, or a null id, still sends a string rather than throwing.
            text = String.valueOf(id);
         }
      } else {
         if (source != null) {
            text = source.key;
            if (text == null) {
               id = source.id;
               text = String.valueOf(id);
            }
         } else {
            text = String.valueOf(id);
         }
      }

      callback.invoke(text);
      return unit;
   }
}
