/*
 * KeyedElement subtype that adds nothing beyond forwarding its key to the superclass.
 */
package unnamed;

public final class WrappedResult extends KeyedElement {
    public WrappedResult(Key key) {
        super(key);
    }
}
