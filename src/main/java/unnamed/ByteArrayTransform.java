package unnamed;

/**
 * Transforms a range of a byte array.
 */
public interface ByteArrayTransform
{
    /**
     * Transforms the provided data and returns the result.
     */
    public abstract byte[] transform(final byte[] data, int startOffset, int length);
}
