/*
 * Writer with two sets of writes: by field descriptor, which returns the writer for chaining and
 * may throw IOException, and by int field number, which returns nothing.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.Closeable;
import java.io.IOException;

public interface ValueWriter extends Closeable {
    ValueWriter write(FieldDescriptor sink, Object value) throws IOException;

    ValueWriter writeInt(FieldDescriptor sink, int value) throws IOException;

    ValueWriter writeLong(FieldDescriptor sink, long value) throws IOException;

    /**
     * Writer of numbered fields; writeNull takes only the field number. Closing goes through Closeable.
     */
    void writeDouble(final int fieldNumber, final double value);

    /**
     * This overload differs from the descriptor-based writeLong only in the type of its first
     * parameter.
     */
    void writeLong(final int fieldNumber, final long value);

    void writeBytes(final int fieldNumber, final byte[] bytes);

    void writeNull(final int value);

    void writeString(final int fieldNumber, final String value);
}
