/*
 * Growable byte buffer whose first size bytes of data are in use; toArray copies only those bytes.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayBuffer extends BufferBase {
    public byte[] data;
    public int size;

    @Override
    public final void ensureCapacity(int i) {
        if (this.data.length < i) {
            byte[] bArr = this.data;
            // Doubles the array, or takes i if that is bigger: a length-10 array asked for 15
            // grows to 20, and asked for 25 grows to 25.
            int length = bArr.length << 1;
            if (i >= length) {
                length = i;
            }
            this.data = Arrays.copyOf(bArr, length);
        }
    }

    @Override
    public final int length() {
        return this.size;
    }

    @Override
    public final Object toArray() {
        return Arrays.copyOf(this.data, this.size);
    }
}
