/*
 * Wraps a SourceStream as a closeable value whose close, equality, hash and text all defer to that
 * stream.
 */
package unnamed;

import java.io.IOException;

public final class SourceResponseBody implements AutoCloseable {
    public final SourceStream source;
    public SourceResponseBody(SourceStream sourceStream) {
        this.source = sourceStream;
    }
    @Override
    public void close() throws IOException {
        this.source.close();
    }
    @Override
    public boolean equals(java.lang.Object object) {
        // Two bodies are equal exactly when their sources are equal; a null source would throw
        // here.
        return (object instanceof SourceResponseBody) && this.source.equals(((SourceResponseBody) object).source);
    }
    @Override
    public int hashCode() {
        return this.source.hashCode();
    }
    @Override
    public java.lang.String toString() {
        return "SourceResponseBody(source=" + this.source + ")";
    }
}
