/*
 * Passes its Key straight to the ImageSpec2 constructor and adds nothing.
 */
package unnamed;

public final class ForwardingWrapper extends ImageSpec2 {
   public ForwardingWrapper(Key key) {
      super(key);
   }
}
