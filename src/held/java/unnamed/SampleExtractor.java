/*
 * Reads samples into a SampleBuffer per track, with seeking by track position or by time.
 */
package unnamed;

import java.io.IOException;

public interface SampleExtractor {
    void setTrackPosition(int track, long position);

    void seekToTime(long timeUs);

    boolean readSample(SampleBuffer packet, long trackId) throws IOException;
}
