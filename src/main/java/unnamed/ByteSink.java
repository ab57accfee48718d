/*
 * A Sink that is also a WritableByteChannel, with write methods that return the sink so calls can
 * be chained.
 */
package unnamed;

import okio.Sink;

import java.nio.channels.WritableByteChannel;

public interface ByteSink extends Sink, WritableByteChannel {
    ByteSink write(int i, byte[] bArr);

    ByteSink writeByte(int i);

    ByteSink writeUtf8(String str);

    @Override // unnamed.RawSink, java.io.Flushable
    void flush();
}
