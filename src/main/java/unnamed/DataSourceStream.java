/*
 * Adapts a media3 DataSource to an InputStream, opening it with the stored DataSpec on the first
 * read and closing it at most once. Reads pass straight to DataSource.read after that open; the
 * single-byte read reuses a one-byte array and returns 0..255, or -1 at the end of input.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import java.io.IOException;
import java.io.InputStream;

public final class DataSourceStream extends InputStream {
    public boolean opened = false;
    public boolean closed = false;
    public final DataSource source;
    public final DataSpec opener;
    public final byte[] singleByte;

    @Override
    public void close() throws IOException {
        if (!this.closed) {
            this.source.close();
            this.closed = true;
        }
    }

    public void open() throws IOException {
        if (!this.opened) {
            // opened is set only after open returns, so an open that throws is tried again on the
            // next read.
            this.source.open(this.opener);
            this.opened = true;
        }
    }

    public int read(byte[] b, int off, int len) throws IOException {
        // Reading after close fails this state check instead of reopening the source.
        Assertions.checkState(!this.closed);
        this.open();
        var bytesLeft = this.source.read(b, off, len);
        if (bytesLeft == -1) {
            return -1;
        } else {
            return bytesLeft;
        }
    }

    public int read(byte[] b) throws IOException {
        return this.read(b, 0, b.length);
    }

    public int read() throws IOException {
        byte[] singleByte = this.singleByte;
        if (this.read(singleByte, 0, singleByte.length) == -1) {
            return -1;
        } else {
            // Masking turns a byte such as 0xFF (-1) into 255, keeping it distinct from the
            // end-of-input -1.
            return singleByte[0] & 255;
        }
    }

    public DataSourceStream(DataSource source, DataSpec spec) {
        this.source = source;
        this.opener = spec;
        this.singleByte = new byte[1];
    }
}
