/*
 * Abstract CoroutineScope that stores a context object and leaves execute, result, create and
 * resume to subclasses, each step taking a Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public abstract class ChainBase implements CoroutineScope {
    public final Object context;

    public ChainBase(Object context) {
        this.context = context;
    }

    public abstract Object execute(Continuation input, Object result);

    public abstract Object result();

    public abstract Object create(Continuation input);

    public abstract Object resume(Continuation input, Object result);
}
