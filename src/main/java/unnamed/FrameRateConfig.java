/*
 * media3 metadata entry pairing a capture frame rate with a temporal layer count. equals and
 * hashCode are based on both values, and toString starts with "smta:".
 */
package unnamed;

import androidx.media3.common.Metadata;

/// Frame rate and SVC temporal-layer metadata.
public final class FrameRateConfig implements Metadata.Entry {

    /// Capture frame rate in frames per second.
    public final float captureFrameRate;

    /// SVC temporal layer count.
    public final short temporalLayerCount;

    /**
     * The count comes first among the arguments, though it is stored second.
     */
    public FrameRateConfig(int temporalLayerCount, float captureFrameRate) {
        this.captureFrameRate = captureFrameRate;
        // Narrowed to a short, so 70000 becomes 4464.
        this.temporalLayerCount = (short) temporalLayerCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact same class, not just a Metadata.Entry.
        if (other == null || FrameRateConfig.class != other.getClass()) {
            return false;
        }
        FrameRateConfig that = (FrameRateConfig) other;
        // Floats are compared with ==, so a NaN frame rate is equal only to the same instance.
        return this.captureFrameRate == that.captureFrameRate && this.temporalLayerCount == that.temporalLayerCount;
    }

    @Override
    public int hashCode() {
        // For rate 30.0 and count 2: 17 * 31 = 527, plus Float.hashCode(30.0), which is
        // 1106247680, gives 1106248207. Times 31 wraps to -66043951, plus 2 gives -66043949.
        int result = 17;
        result = 31 * result + Float.valueOf(this.captureFrameRate).hashCode();
        result = 31 * result + this.temporalLayerCount;
        return result;
    }

    @Override
    public String toString() {
        return "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + this.temporalLayerCount;
    }
}
