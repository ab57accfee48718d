/*
 * CoroutineScopeBase subtype that passes its context and int argument to the superclass unchanged.
 */
package unnamed;

public final class ScopedCoroutine extends CoroutineScopeBase {
    public ScopedCoroutine(ScopeContext context, int i) {
        super(context, i);
    }
}
