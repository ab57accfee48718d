/*
 * Abstract callback that receives a fraction, a downloaded-byte count and the pending Segments.
 */
package unnamed;

public abstract class ProgressCallback {
    public abstract void onProgress(float fraction, long downloadedBytes, Segments pendingSegments);
}
