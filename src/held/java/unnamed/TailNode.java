/*
 * Modifier node whose active field is true between onStart and onStop; it prints as <tail>.
 */
package unnamed;

public final class TailNode extends ModifierNode2 {
   public boolean active;

   @Override
   public final void onStart() {
      this.active = true;
   }

   @Override
   public final void onStop() {
      this.active = false;
   }

   @Override
   public final String toString() {
      return "<tail>";
   }
}
