/*
 * Adds itself to its host's registry on register and removes itself on unregister, so host must be
 * set before either call.
 */
package unnamed;

public final class RegisteredItem extends ModifierNode2 implements Registrable {
   public ScreenHost host;

   @Override
   public final void register() {
      this.host.registry.add(this);
   }

   @Override
   public final void unregister() {
      this.host.registry.remove(this);
   }
}
