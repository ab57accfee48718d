/*
 * Immutable value holding a decoded image, whether it was sampled, and the source its data came
 * from, with equality and hashing over all three.
 */
package unnamed;

public final class ImageFetchResult implements FetchOutcome {
    public final DecodedImage image;
    public final boolean isSampled;
    public final ImageDataSource dataSource;

    public ImageFetchResult(DecodedImage image, boolean isSampled, ImageDataSource dataSource) {
        this.image = image;
        this.isSampled = isSampled;
        this.dataSource = dataSource;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ImageFetchResult) {
                ImageFetchResult other = (ImageFetchResult) o;
                // The image is compared with equals, but dataSource must be the very same
                // instance.
                if (image.equals(other.image) && isSampled == other.isSampled && dataSource == other.dataSource) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The image hash is scaled by 31 and passed with the flag to HashCodes.mixBoolean, and the
        // dataSource hash is added last.
        int hash = HashCodes.mixBoolean(image.hashCode() * 31, 31, isSampled);
        return dataSource.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "ImageFetchResult(image=" + image + ", isSampled=" + isSampled + ", dataSource=" + dataSource + ")";
    }
}
