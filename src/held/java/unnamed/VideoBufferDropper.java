/*
 * Holds one codec output buffer index so that a caller can either render the buffer or drop it.
 */
package unnamed;

import android.os.Trace;

public final class VideoBufferDropper implements OutputBufferAction {
    public final CodecBufferQueue bufferHolder;
    public final int bufferIndex;
    public final VideoCodecRenderer renderer;

    public VideoBufferDropper(VideoCodecRenderer renderer, CodecBufferQueue bufferHolder, int bufferIndex, long scheduledReleaseTimeNs) {
        this.renderer = renderer;
        this.bufferHolder = bufferHolder;
        this.bufferIndex = bufferIndex;
    }

    /**
     * Renders the held buffer through the renderer at the given time.
     */
    @Override
    public final void renderFrame(long presentationTimeMs) {
        CodecBufferQueue bufferHolder = this.bufferHolder;
        int bufferIndex = this.bufferIndex;
        renderer.renderOutputBuffer(bufferHolder, bufferIndex, presentationTimeMs);
    }

    /**
     * Discards the buffer inside a dropVideoBuffer trace section, then updates the renderer's
     * dropped counters with the arguments 0 and 1.
     */
    @Override
    public final void dropOutputBuffer() {
        Trace.beginSection("dropVideoBuffer");
        bufferHolder.discardOutputBuffer(bufferIndex);
        Trace.endSection();
        renderer.updateDroppedCounters(0, 1);
    }
}
