/*
 * Stores one set of arguments and, each time it is invoked with a composer, passes them all with
 * that composer to LayoutHelper.compose, so the same call can be replayed on every invocation.
 */
package unnamed;

public final class ActionCallback implements TwoArgFunction {
  public final String label;
  public final ImageSpec style;
  public final float alpha;
  public final boolean enabled;
  public final boolean visible;
  public final int count;
  public final long timeoutMillis;
  public final int mode;
  public final byte priority;

  public ActionCallback(String label, ImageSpec style, float alpha, boolean enabled, boolean visible,
        int count, long timeoutMillis, int mode, int priority) {
    this.label = label;
    this.style = style;
    this.alpha = alpha;
    this.enabled = enabled;
    this.visible = visible;
    this.count = count;
    this.timeoutMillis = timeoutMillis;
    this.mode = mode;
    // Narrowed to a byte, so only the low 8 bits of the int argument are kept.
    this.priority = (byte) priority;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    UiComposer composer = (UiComposer) composerArg;
    // Setting bit 0 of mode before adjustFlags means the flag word passed on always has its lowest
    // bit set; the second invoke argument is ignored.
    int changed = RuntimeHelper.adjustFlags(this.mode | 1);
    LayoutHelper.compose(this.label, this.style, this.alpha, this.enabled, this.visible, this.count,
          this.timeoutMillis, composer, changed, this.priority);
    return UnitValue.INSTANCE;
  }
}
