/*
 * Accumulates bytes from progress chunks and reports the known total, the running byte count and a
 * fraction to a ProgressReporter after each chunk.
 */
package unnamed;

public final class ProgressTracker implements ProgressListener {
    public final ProgressReporter listener;
    public final long totalBytes;
    public final int totalCount;
    public long bytesRead;
    public int countRead;

    public ProgressTracker(ProgressReporter listener, long totalBytes, int totalCount, long bytesRead, int countRead) {
        this.listener = listener;
        this.totalBytes = totalBytes;
        this.totalCount = totalCount;
        this.bytesRead = bytesRead;
        this.countRead = countRead;
    }

    /**
     * Only chunkBytes is used; the durationMs and totalBytes parameters are ignored, and report
     * receives the totalBytes field instead.
     */
    @Override
    public final void onProgress(long durationMs, long totalBytes, long chunkBytes) {
        this.bytesRead += chunkBytes;
        listener.report(this.totalBytes, bytesRead, getFraction());
    }

    /**
     * Prefers a byte ratio when totalBytes is known (neither -1 nor 0), falls back to countRead
     * over totalCount when totalCount is nonzero, and returns -1.0 when neither total is
     * available, for example when totalBytes is -1 and totalCount is 0.
     */
    public final float getFraction() {
        long totalBytes = this.totalBytes;
        if (totalBytes != -1L && totalBytes != 0L) {
            return ThreadNames.ratio(bytesRead, totalBytes);
        }
        if (this.totalCount != 0) {
            return ThreadNames.ratio(countRead, totalCount);
        }
        return -1.0f;
    }
}
