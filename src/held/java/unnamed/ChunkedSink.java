/*
 * Frames bytes as HTTP chunked transfer coding on the owning stream's buffered sink. Each write
 * emits the length in hexadecimal, a CRLF, the bytes and another CRLF, and close emits the
 * terminating zero-length chunk. Writes after close, or while the buffered sink is closed, only
 * log an error.
 */
package unnamed;

public final class ChunkedSink implements RawSink {
    public final ChunkedTimeout sink;

    public final Http2Stream owner;
    public boolean closed;

    public ChunkedSink(Http2Stream owner) {
        this.owner = owner;
        this.sink = new ChunkedTimeout(owner.sink.sink.timeout());
    }

    @Override
    public final void write(long byteCount, Buffer2 source) {
    Sink bufferedSink = owner.sink;
    if(!closed) {
        // A zero count is dropped, because an empty chunk would end the body.
        if(byteCount != 0L) {
            if(!bufferedSink.closed) {
                bufferedSink.buffer.writeHexadecimalUnsignedLong(byteCount);
                bufferedSink.emitCompleteSegments();
                bufferedSink.writeUtf8("\r\n");
                bufferedSink.write(byteCount, source);
                bufferedSink.writeUtf8("\r\n");
            }
            else Logger.error("closed");
        }
    }
    else Logger.error("closed");
    }

    @Override
    public final Timeout timeout() {
    return sink;
    }

    @Override
    public final synchronized void close() {
        // Later calls return at once, so the final chunk is sent only once.
        if(closed) return;
        closed = true;
        owner.sink.writeUtf8("0\r\n\r\n");

        ChunkedTimeout forwarding = sink;
        Timeout delegate = forwarding.timeout;
        forwarding.timeout = Timeout.NONE;
        delegate.clearDeadline();
        delegate.clearTimeout();
        owner.state = 3;
    }

    @Override
    public final synchronized void flush() {
        if(closed) return;
        owner.sink.flush();
    }
}
