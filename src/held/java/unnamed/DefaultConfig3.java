/*
 * Gives a shared DEFAULT configuration, built once at class load from a LoadControlBuilder that is
 * left at its own initial settings.
 */
package unnamed;

public final class DefaultConfig3 extends LoadControlBase {
   public static final DefaultConfig3 DEFAULT;

   public DefaultConfig3(LoadControlBuilder builder) {
      super(builder);
   }

   static {
      LoadControlBuilder builder = new LoadControlBuilder();
      DEFAULT = new DefaultConfig3(builder);
   }
}
