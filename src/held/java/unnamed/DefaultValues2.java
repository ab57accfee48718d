/*
 * Holds four shared, never-reassigned default holders: a count of 4, the default locale, enabled
 * true and scale 1.0.
 */
package unnamed;

public abstract class DefaultValues2 {
   public static final ValueHolder8 defaultCount = new ValueHolder8(4);
   public static final ValueHolder8 defaultLocale = new ValueHolder8(DefaultLocale.INSTANCE);
   public static final ValueHolder8 defaultEnabled = new ValueHolder8(Boolean.TRUE);
   public static final ValueHolder8 defaultScale = new ValueHolder8(1.0);
}
