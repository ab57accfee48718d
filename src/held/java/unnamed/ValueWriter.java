package unnamed;

import java.io.IOException;

/**
 * Writes JSON values. Each method returns a writer so calls can be chained.
 */
public interface ValueWriter {
    ValueWriter write(JsonSink sink, Object value) throws IOException;

    ValueWriter writeInt(JsonSink sink, int value) throws IOException;

    ValueWriter writeLong(JsonSink sink, long value) throws IOException;
}
