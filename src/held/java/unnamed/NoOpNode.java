/*
 * Modifier node that accepts a state callback listener and ignores it.
 */
package unnamed;

public final class NoOpNode extends ModifierNode2 implements StateCallbackSource {
    @Override
    public final void setListener(ResultCallback listener) {
        
    }
}
