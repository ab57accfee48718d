/*
 * Continuation for a suspended AnimeRemoteApi.fetchGenres call. When resumed, it records the
 * result, sets label's sign bit, and re-enters fetchGenres with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation5 extends ContinuationImpl {

    public final AnimeRemoteApi api;

    public Object result;

    public int label;

    public SuspendContinuation5(
            AnimeRemoteApi api,
            Continuation continuation2
    ) {
        super(continuation2);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;

        label |= Integer.MIN_VALUE;

        return api.fetchGenres(this);
    }
}
