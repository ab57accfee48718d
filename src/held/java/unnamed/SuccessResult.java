/*
 * Immutable result of a successful request that carries the produced value, its request, its data
 * source and optional cache keys. equals, hashCode and toString all use the same seven fields, so
 * equal results hash alike.
 */
package unnamed;

public final class SuccessResult implements ApiResult {
    public final ErrorBody image;
    public final RequestInput request;
    public final DataSourceKind dataSource;
    public final MemoryCacheKey memoryCacheKey;
    public final String diskCacheKey;
    public final boolean isSampled;
    public final boolean isPlaceholderCached;

    public SuccessResult(ErrorBody image, RequestInput request, DataSourceKind dataSource, MemoryCacheKey memoryCacheKey, String diskCacheKey, boolean isSampled, boolean isPlaceholderCached) {
        this.image = image;
        this.request = request;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.isSampled = isSampled;
        this.isPlaceholderCached = isPlaceholderCached;
    }

    @Override // unnamed.ApiResult
    public final ErrorBody image() {
        return this.image;
    }

    @Override // unnamed.ApiResult
    public final RequestInput request() {
        return this.request;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SuccessResult) {
                SuccessResult successResult = (SuccessResult) obj;
                // image and request must be non-null here; the cache keys may be null and are
                // compared with areEqual, and dataSource is compared by identity.
                if (this.image.equals(successResult.image) && this.request.equals(successResult.request) && this.dataSource == successResult.dataSource && ObjectUtils2.areEqual(this.memoryCacheKey, successResult.memoryCacheKey) && ObjectUtils2.areEqual(this.diskCacheKey, successResult.diskCacheKey) && this.isSampled == successResult.isSampled && this.isPlaceholderCached == successResult.isPlaceholderCached) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are mixed in the same order that equals compares them, multiplying by 31 at each
        // step.
        int hashCode = this.image.hashCode() * 31;
        int hashCode2 = this.request.hashCode();
        int hashCode3 = this.dataSource.hashCode();
        MemoryCacheKey memoryCacheKey = this.memoryCacheKey;
        // A null memory key contributes 0, which keeps results with no memory key hashing alike.
        int hashCode4 = (((hashCode3 + ((hashCode2 + hashCode) * 31)) * 31) + (memoryCacheKey == null ? 0 : memoryCacheKey.hashCode())) * 31;
        String diskCacheKey = this.diskCacheKey;
        // isSampled is folded in through HashCombiner, then the hash of isPlaceholderCached is
        // added as the last term; a null disk key counts as 0.
        return Boolean.hashCode(this.isPlaceholderCached) + HashCombiner.combineBoolean((hashCode4 + (diskCacheKey != null ? diskCacheKey.hashCode() : 0)) * 31, 31, this.isSampled);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SuccessResult(image=");
        sb.append(this.image);
        sb.append(", request=");
        sb.append(this.request);
        sb.append(", dataSource=");
        sb.append(this.dataSource);
        sb.append(", memoryCacheKey=");
        sb.append(this.memoryCacheKey);
        sb.append(", diskCacheKey=");
        sb.append(this.diskCacheKey);
        sb.append(", isSampled=");
        sb.append(this.isSampled);
        sb.append(", isPlaceholderCached=");
        // The last flag and the closing parenthesis are appended by the helper, which returns the
        // finished string.
        return HashCombiner.appendBooleanAndClose(sb, this.isPlaceholderCached, ")");
    }
}
