/*
 * Contract for a single suspending operation: it takes the caller's continuation and returns its
 * result as an Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ResultProducer {
    Object execute(Continuation continuation);
}
