/*
 * Contract for a source that exposes a Flow of data and a suspending fetch taking a two-argument
 * function.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public interface SuspendingDataProvider {
    Object fetch(Function2 function2, Continuation continuation);

    Flow getData();
}
