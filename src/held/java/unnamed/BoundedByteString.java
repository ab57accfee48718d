/*
 * Exposes a window of a shared byte array as a ByteString. Every index is shifted by the stored
 * offset, so callers see positions 0 to length minus one.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class BoundedByteString extends ArrayByteString {
    public final int bytesLength;
    public final int bytesOffset;

    public BoundedByteString(byte[] bArr, int i, int i2) {
        super(bArr);
        // Rejects an offset and length that run past the array before any field is set; for
        // example, offset 4 with length 8 needs an array of at least 12 bytes.
        ByteString.checkRange(i, i + i2, bArr.length);
        this.bytesOffset = i;
        this.bytesLength = i2;
    }

    @Override
    public byte byteAt(int i) {
        ByteString.checkIndex(i, this.bytesLength);
        return this.bytes[this.bytesOffset + i];
    }

    @Override
    public int getOffsetIntoBytes() {
        return this.bytesOffset;
    }

    @Override
    public void copyToInternal(byte[] bArr, int i, int i2, int i3) {
        System.arraycopy(this.bytes, this.bytesOffset + i, bArr, i2, i3);
    }

    @Override
    public byte internalByteAt(int i) {
        // Unlike byteAt, this skips the bounds check, so callers must keep the index below size().
        return this.bytes[this.bytesOffset + i];
    }

    @Override
    public int size() {
        return this.bytesLength;
    }
}
