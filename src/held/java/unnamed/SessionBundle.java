/*
 * Groups a timer and listener with a SessionBuffer built from that same timer, that listener and
 * the given long value.
 */
package unnamed;

public final class SessionBundle {
    public final TimerSource timer;
    public final SessionBuffer buffer;
    public final SessionListener listener;
    public SessionBundle(long j, TimerSource timerSource, SessionListener sessionListener) {
        this.listener = sessionListener;
        this.timer = timerSource;
        this.buffer = new SessionBuffer(j, timerSource, sessionListener);
    }
}
