/*
 * Holds one shared prefetch request naming the fields "nm", "hd" and "it".
 */
package unnamed;

public abstract class FieldNames {
   public static final PrefetchRequest KEYS = PrefetchRequest.of("nm", "hd", "it");
}
