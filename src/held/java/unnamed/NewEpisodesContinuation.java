package unnamed;

public final class NewEpisodesContinuation extends Continuation2
{
    public int state;
    public boolean reentrant;
    public Object result;
    public final NotificationTopicSettings owner;
    
    public NewEpisodesContinuation(final NotificationTopicSettings owner, final Continuation2 continuation) {
        this.owner = owner;
        super(continuation);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.subscribeNewEpisodes(false, this);
    }
}
