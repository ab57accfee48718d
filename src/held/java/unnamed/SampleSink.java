/*
 * Receives media sample data: bytes are appended or read in, and commitSample records a sample's
 * time, flags, size, offset and crypto data. The defaults send appendBuffer to appendBytes at
 * offset zero and readAndAppend to readInto, and ignore timestamps.
 */
package unnamed;

import java.io.IOException;

public interface SampleSink {
    void appendBytes(ParsableBytes data, int length, int offset);

    void commitSample(long timeUs, int flags, int size, int offset, SampleCryptoData cryptoData);

    default void appendBuffer(int length, ParsableBytes data) {
        appendBytes(data, length, 0);
    }

    default int readAndAppend(InputReader input, int length, boolean allowEndOfInput) throws IOException {
        return readInto(input, length, allowEndOfInput);
    }

    int readInto(InputReader input, int length, boolean allowEndOfInput) throws IOException;

    void setFormat(FrameInfo format);

    default void onTimestamp(long timeUs) {
    }
}
