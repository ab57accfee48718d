/*
 * Immutable result of an export: the URI string and file name, how many items were exported and
 * how many were skipped. Equality, hash and text form cover all four fields.
 */
package unnamed;

public final class ExportResult {
    public final String uriString;
    public final String fileName;
    public final int exportedCount;
    public final int skippedNoMalIdCount;

    /**
     * This constructor takes the counts first, but the fields are declared with the URI first, so
     * callers must pass arguments in this constructor's order.
     */
    public ExportResult(int exportedCount, int skippedNoMalIdCount, String uriString, String fileName) {
        this.uriString = uriString;
        this.fileName = fileName;
        this.exportedCount = exportedCount;
        this.skippedNoMalIdCount = skippedNoMalIdCount;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ExportResult) {
                ExportResult other = (ExportResult) obj;
                if (this.uriString.equals(other.uriString) && this.fileName.equals(other.fileName) &&
                    this.exportedCount == other.exportedCount && this.skippedNoMalIdCount == other.skippedNoMalIdCount) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash folds uriString, fileName and exportedCount through HashCombiner with factor
        // 31. It then adds the hash of skippedNoMalIdCount without a final multiply.
        int URI_result = this.uriString.hashCode();
        int result = URI_result * 31;
        result = HashCombiner.combine(this.fileName, result, 31);
        result = HashCombiner.combineInt(this.exportedCount, result, 31);
        return result + Integer.hashCode(this.skippedNoMalIdCount);
    }

    public final String toString() {
        StringBuilder e = BuilderUtils.concat("ExportResult(uriString=", this.uriString, ", fileName=", this.fileName, ", exportedCount=");
        e.append(this.exportedCount);
        e.append(", skippedNoMalIdCount=");
        e.append(this.skippedNoMalIdCount);
        e.append(")");
        return e.toString();
    }
}
