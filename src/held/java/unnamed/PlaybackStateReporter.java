/*
 * A Runnable that, when run, passes the playback state event it captured at construction to its
 * owner's reporter, so the report can be handed to any thread or executor.
 */
package unnamed;

import android.media.metrics.PlaybackStateEvent;

public final class PlaybackStateReporter implements Runnable {
    public final PlaybackStateEvent event;
    public final PlaybackOwner owner;

    public PlaybackStateReporter(PlaybackOwner playbackOwner, PlaybackStateEvent playbackStateEvent) {
        this.owner = playbackOwner;
        this.event = playbackStateEvent;
    }

    @Override
    public final void run() {
        PlaybackStateEvent playbackStateEvent = this.event;
        this.owner.reporter.reportPlaybackStateEvent(playbackStateEvent);
    }
}
