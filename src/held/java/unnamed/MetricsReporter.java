package unnamed;

import android.media.metrics.PlaybackMetrics;

public final class MetricsReporter implements Runnable {
   public final MetricsOwner owner;
   public final PlaybackMetrics metrics;

   public MetricsReporter(MetricsOwner owner, PlaybackMetrics metrics) {
      this.owner = owner;
      this.metrics = metrics;
   }

   @Override
   public final void run() {
      PlaybackMetrics metrics = this.metrics;
      this.owner.manager.reportPlaybackMetrics(metrics);
   }
}
