package unnamed;

import java.io.Closeable;

/**
 * Writer of numbered fields; writeInt alone takes no field number. Closing goes through Closeable.
 */
public interface ValueWriter extends Closeable {
    void writeDouble(final int fieldNumber, final double value);

    void writeLong(final int fieldNumber, final long value);

    void writeBytes(final int fieldNumber, final byte[] bytes);

    void writeInt(final int value);

    void writeString(final int fieldNumber, final String value);
}
