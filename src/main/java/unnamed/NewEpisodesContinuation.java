/*
 * Holds the suspended state of NotificationTopicSettings.subscribeNewEpisodes between resumptions.
 * invokeSuspend stores the result, sets the sign bit of state and calls subscribeNewEpisodes again
 * with false and this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NewEpisodesContinuation extends ContinuationImpl
{
    public int state;
    public boolean reentrant;
    public Object result;
    public final NotificationTopicSettings owner;
    
    public NewEpisodesContinuation(final NotificationTopicSettings owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.subscribeNewEpisodes(false, this);
    }
}
