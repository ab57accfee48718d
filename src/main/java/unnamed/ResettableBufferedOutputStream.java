package unnamed;

import androidx.media3.common.util.Assertions;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

/**
 * {@link BufferedOutputStream} that allows the same instance to be reused by resetting
 * the underlying stream via {@link #reset}.
 */
public final class ResettableBufferedOutputStream extends BufferedOutputStream {

    /**
     * {@code true} when the stream has been closed, successfully or not.
     */
    public boolean closed;

    /**
     * Create a reusable buffered output stream.
     */
    public ResettableBufferedOutputStream(final OutputStream output) {
        super(output);
    }

    /**
     * Create a reusable buffered output stream.
     */
    public ResettableBufferedOutputStream(final OutputStream output, final int size) {
        super(output, size);
    }

    /**
     * Replace the underlying stream with {@code newOut}, assuming the current stream has been closed.
     */
    public final void reset(final OutputStream newOut) {
        // Reset is only allowed after close; the buffer count is cleared so bytes left from the
        // old stream are never written to the new one.
        Assertions.checkState(this.closed);
        this.out = newOut;
        this.count = 0;
        this.closed = false;
    }

    /**
     * Flushes buffered output and closes the wrapped stream, rethrowing the first failure.
     */
    @Override
    public final void close() {
        Throwable thrown = null;
        // Marked closed first, so reset is allowed even when flushing or closing fails.
        this.closed = true;
        try {
            this.flush();
        }
        catch (Throwable th) {
            thrown = th;
        }
        // The wrapped stream is closed even if the flush failed; the flush error is the one
        // rethrown.
        try {
            this.out.close();
        }
        catch (Throwable th) {
            if (thrown == null) {
                thrown = th;
            }
        }
        if (thrown != null) {
            String str = ThreadNames.NAME;
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final class ThreadNames {
        static final String NAME = "ResettableBufferedOutputStream";
    }
}
