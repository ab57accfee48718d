/*
 * Carries one track change event and, when run, reports it to the playback session held by its
 * owner. Both the owner and the event are fixed at construction.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeRunnable implements Runnable {
    public final  TrackEventOwner         owner;
    public final TrackChangeEvent         event;

    public TrackChangeRunnable(TrackEventOwner metricsEventOwner, TrackChangeEvent changeEvent) {
         this.owner = metricsEventOwner;
         this.event = changeEvent;
       }

      @Override
      public final void run() {
         TrackChangeEvent changeEvent = this.event;
         this.owner.playbackSession.reportTrackChangeEvent(changeEvent);
       }
}
