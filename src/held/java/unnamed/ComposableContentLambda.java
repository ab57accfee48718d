/*
 * Holds the arguments of one Fetcher.render call and replays them on invoke. The first argument is
 * cast to UiComposer and the second is ignored. 1 is ORed into the stored changed bits and passed
 * through ChangedFlags.update, every captured value goes to Fetcher.render, and UnitValue.INSTANCE
 * is returned.
 */
package unnamed;

public final class ComposableContentLambda implements Callback2 {
   public final int changedBits;
   public final LayoutModifier modifier;
   public final short flags;
   public final String title;
   public final StyleSpec style;
   public final ImageSpec shape;

   public final String subtitle;
   public final int itemCount;
   public final boolean expanded;
   public final boolean enabled;

   public ComposableContentLambda(String title, String subtitle, int itemCount, boolean expanded, StyleSpec style, ImageSpec shape, boolean enabled, LayoutModifier modifier, int changedBits, int flags) {
      this.title = title;
      this.subtitle = subtitle;
      this.itemCount = itemCount;
      this.expanded = expanded;
      this.style = style;
      this.shape = shape;
      this.enabled = enabled;
      this.modifier = modifier;
      this.changedBits = changedBits;
      // Narrowed to short, keeping only the low 16 bits: 0x10005 is stored as 5.
      this.flags = (short) flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      UiComposer composer = (UiComposer)composerArg;
      String title = this.title;
      int updatedBits = ChangedFlags.update(this.changedBits | 1);
      Fetcher.render(title, this.subtitle, this.itemCount, this.expanded, this.style, this.shape, this.enabled, this.modifier, composer, updatedBits, this.flags);
      return UnitValue.INSTANCE;
   }
}
