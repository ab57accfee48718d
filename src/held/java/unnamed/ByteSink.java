package unnamed;

import java.nio.channels.WritableByteChannel;

public interface ByteSink extends RawSink, WritableByteChannel {
    ByteSink write(int i, byte[] bArr);

    ByteSink writeByte(int i);

    ByteSink writeUtf8(String str);

    @Override // unnamed.RawSink, java.io.Flushable
    void flush();
}
