/*
 * Stores a Source and a byte index, both fixed at construction.
 */
package unnamed;

public final class IndexedHolder implements ModifierNode {
   public final byte index;
   public final Source source;

   public IndexedHolder(Source source, byte index) {
      this.index = index;
      this.source = source;
   }
}
