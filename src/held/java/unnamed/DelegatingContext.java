/*
 * Adds nothing to ContextBase; its constructor only passes the key up.
 */
package unnamed;

public final class DelegatingContext extends ContextBase {

    public DelegatingContext(final Key key) {
        super(key);
    }
}
