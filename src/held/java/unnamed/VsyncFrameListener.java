/*
 * Tracks display refresh timing through Choreographer vsync callbacks. startListening registers
 * for display changes and posts a vsync callback. Each onVsync stores the frame time and derives
 * the frame interval from the first two frame timelines. A change to display 0 re-posts the vsync
 * callback. stopListening unregisters, cancels pending work and resets both timing fields to the
 * unset sentinel. Every re-post removes the callback first, so at most one is queued at a time.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Choreographer;

public final class VsyncFrameListener extends FrameTimingListener implements Choreographer.VsyncCallback {
    public final Handler handler;

    public VsyncFrameListener(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
        // This handler carries only the delayed task posted by onVsync. Clearing it therefore
        // cancels only that task.
        this.handler = ThreadNames.createHandler(null);
    }

    @Override
    public final void startListening() {
        this.displayManager.registerDisplayListener(this, ThreadNames.createHandler(null));
        // Removing before posting keeps a repeated start from queuing the callback twice.
        this.choreographer.removeVsyncCallback(this);
        this.choreographer.postVsyncCallback(this);
    }

    @Override
    public final void stopListening() {
        this.displayManager.unregisterDisplayListener(this);
        this.handler.removeCallbacksAndMessages(null);
        this.choreographer.removeVsyncCallback(this);
        // The same sentinel onVsync uses when no interval can be derived.
        this.frameTimeNanos = -9223372036854775807L;
        this.frameIntervalNanos = -9223372036854775807L;
    }

    @Override
    public final void onDisplayChanged(int i) {
        // Only changes to the default display restart vsync tracking.
        if (i != 0) {
            return;
        }
        this.handler.removeCallbacksAndMessages(null);
        this.choreographer.removeVsyncCallback(this);
        this.choreographer.postVsyncCallback(this);
    }

    @Override
    public final void onVsync(Choreographer.FrameData frameData) {
        this.frameTimeNanos = frameData.getFrameTimeNanos();
        Choreographer.FrameTimeline[] frameTimelines = frameData.getFrameTimelines();
        if (frameTimelines.length >= 2) {
            // The interval is the gap between the expected presentation times of the first two
            // timelines, about 16,666,667 ns at 60 Hz. A zero gap is treated as unknown.
            long expectedPresentationTimeNanos = frameTimelines[1].getExpectedPresentationTimeNanos() - frameTimelines[0].getExpectedPresentationTimeNanos();
            if (expectedPresentationTimeNanos == 0) {
                expectedPresentationTimeNanos = -9223372036854775807L;
            }
            this.frameIntervalNanos = expectedPresentationTimeNanos;
        } else {
            this.frameIntervalNanos = -9223372036854775807L;
        }
        // Each vsync cancels the task scheduled by the previous one and schedules a new one 500 ms
        // later, so at most one is pending.
        this.handler.removeCallbacksAndMessages(null);
        this.handler.postDelayed(new TaggedTask(this, (byte) 8), 500L);
    }
}
