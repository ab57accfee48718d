/*
 * Contract for retry behaviour: a suspending runRetry, a shouldRetry decision on a thrown error,
 * and a transform applied to a value.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface RetryPolicy3 {
    Object runRetry(Continuation continuation, Object value);

    boolean shouldRetry(Throwable error);

    Object transform(Object value);
}
