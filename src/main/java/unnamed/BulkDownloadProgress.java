/*
 * Immutable value pair of downloaded and total counts, with value-based equality, hashing and a
 * readable string form.
 */
package unnamed;

public final class BulkDownloadProgress {
    public final int downloaded;
    public final int total;

    public BulkDownloadProgress(int downloaded, int total) {
        this.downloaded = downloaded;
        this.total = total;
    }

    /**
     * Two instances are equal only when both counts match, so (3, 10) differs from (3, 11).
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BulkDownloadProgress)) {
            return false;
        }
        BulkDownloadProgress bulkDownloadProgress = (BulkDownloadProgress) obj;
        if (this.downloaded != bulkDownloadProgress.downloaded) {
            return false;
        }
        return this.total == bulkDownloadProgress.total;
    }

    /**
     * Integer.hashCode returns the value itself, so (3, 10) hashes to 3 * 31 + 10 = 103.
     */
    @Override
    public final int hashCode() {
        int i = this.downloaded;
        int downloadedHash = Integer.hashCode(i);
        int i2 = this.total;
        return Integer.hashCode(i2) + (downloadedHash * 31);
    }

    @Override
    public final String toString() {
        return "BulkDownloadProgress(downloaded=" + this.downloaded + ", total=" + this.total + ")";
    }
}
