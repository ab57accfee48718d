/*
 * Wraps one call to AboutScreenKt.PlainRow: the constructor captures every argument, and invoke,
 * given a UiComposer as its first argument, renders the row with them and ignores the second
 * argument.
 */
package unnamed;

public final class DelegatingAction implements Invoker2 {
   public final int index;
   public final String title;
   public final String subtitle;
   public final ImageSpec source;
   public final boolean enabled;
   public final short flags;
   public final byte level;

   public DelegatingAction(int index, String title, String subtitle, ImageSpec source, boolean enabled, int flags, int level) {
      this.index = index;
      this.title = title;
      this.subtitle = subtitle;
      this.source = source;
      this.enabled = enabled;
      // The ints are narrowed, so flags keeps only its low 16 bits and level only its low 8.
      this.flags = (short)flags;
      this.level = (byte)level;
   }

   @Override
   public final Object invoke(Object object, Object object2) {
      UiComposer composer = (UiComposer)object;
      // Bit 0 is set on the stored flags before RuntimeHelper.updateChangedFlags derives the value
      // that PlainRow receives.
      int changed = RuntimeHelper.updateChangedFlags(this.flags | 1);
      AboutScreenKt.PlainRow(this.index, this.title, this.subtitle, this.source, this.enabled, composer, changed, this.level);
      return UnitValue.INSTANCE;
   }
}
