/*
 * Captures an owner and a playback error event, and on run passes the event to the owner's
 * reporter, so the report can be queued as a Runnable.
 */
package unnamed;

import android.media.metrics.PlaybackErrorEvent;

public final class PlaybackErrorReporter implements Runnable {
    public final PlaybackOwner owner;
    public final PlaybackErrorEvent event;

    public PlaybackErrorReporter(PlaybackOwner owner, PlaybackErrorEvent event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void run() {
        PlaybackErrorEvent logEvent = this.event;
        this.owner.reporter.reportPlaybackErrorEvent(logEvent);
    }
}
