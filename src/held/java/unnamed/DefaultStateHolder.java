/*
 * Offers one shared StateContainer built with 0, plus a fresh no-argument container on each
 * createDefaultState call.
 */
package unnamed;

public abstract class DefaultStateHolder {
   public static final StateContainer DEFAULT_STATE = new StateContainer(0);

   public static final StateContainer createDefaultState() {
      return new StateContainer();
   }
}
