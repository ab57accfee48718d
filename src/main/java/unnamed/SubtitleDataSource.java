/*
 * Media3 DataSource that either passes requests to an upstream source or, for subtitle URIs,
 * serves an in-memory buffer fetched whole at open. open picks the mode: paths ending in .ass or
 * .ssa, or URIs in the given set, are fetched through the nested MultiActionTask with up to two
 * attempts, falling back to a bare WebVTT header or empty bytes, and the upstream is then closed.
 * read, getUri and getResponseHeaders then use the buffer or the upstream according to
 * useSubtitle. close clears whichever mode was active and resets both flags so the source can be
 * opened again.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.MimeTypes;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;
import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.charset.Charset;
import java.util.LinkedHashSet;
import java.util.Collections;
import java.util.Map;

public final class SubtitleDataSource implements DataSource {
    public byte[] subtitleData;
    /**
     * Next byte of subtitleData to hand out; starts at the requested DataSpec position.
     */
    public int readPosition;
    /**
     * URIs served from the buffer whatever their extension.
     */
    public final LinkedHashSet subtitleUris;
    /**
     * Set by open; selects buffer or upstream for read, getUri, getResponseHeaders and close.
     */
    public boolean useSubtitle;
    public boolean opened;
    public final DataSource upstream;
    /**
     * Only ever the empty map in this class; returned in subtitle mode.
     */
    public Map responseHeaders;
    public Uri subtitleUri;

    public SubtitleDataSource(DataSource dataSource, LinkedHashSet subtitleTracksFromIntent) {
        this.upstream = dataSource;
        this.subtitleUris = subtitleTracksFromIntent;
        this.responseHeaders = Collections.emptyMap();
    }

    // Minimal WebVTT content for VTT and SSA subtitles, empty content otherwise
    public static byte[] buildVttHeader(Uri uri) {
        byte[] header;
        // Example: a path ending in .srt maps to a subrip type and yields an empty array.
        String mimeType = SubtitleExtensionMapper.mimeTypeOf(uri.toString());
        // Folds text/x-ssa into text/vtt, so both SSA and VTT URIs get the header.
        if ((mimeType.equals("text/x-ssa") ? "text/vtt" : mimeType).equals("text/vtt")) {
            Charset charset = Charsets.UTF_8;
            byte[] bytes = "WEBVTT\n\n".getBytes(charset);
            header = bytes;
        } else {
            header = new byte[0];
        }
        return header;
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        Uri uri = dataSpec.uri;
        if (this.opened) {
            // Throws IllegalStateException, so the return below is never reached; a second open
            // needs a close first.
            Logger.fail("Subtitle data source is already open");
            return 0;
        }
        this.subtitleUri = uri;
        String path = uri.getPath();
        // Case-insensitive extension test, OR membership in subtitleUris; a null path can still
        // match through the set.
        if (path != null && (StringsKt.endsWith(path, ".ass", true) || StringsKt.endsWith(path, ".ssa", true))
                || this.subtitleUris.contains(uri)) {
            this.useSubtitle = true;
            DataSpec.Builder builder = dataSpec.buildUpon();
            // The fetch always reads from the start with no length limit; the requested position
            // is applied to the buffer afterwards.
            builder.setPosition(0L);
            builder.setLength(-1L);
            DataSpec dataSpec2 = builder.build();
            try {
                int available;
                try {
                    byte[] vttHeader = buildVttHeader(uri);
                    MultiActionTask multiActionTask = new MultiActionTask(this, dataSpec2, dataSpec, (byte) 22);
                    int i = 0;
                    // Up to two fetch attempts; after that the plain header is used
                    while (true) {
                        if (i < 2) {
                            try {
                                vttHeader = (byte[]) multiActionTask.invoke();
                            } catch (InterruptedIOException e) {
                                // Only a real thread interrupt aborts; other
                                // InterruptedIOExceptions count as a failed attempt.
                                if (Thread.currentThread().isInterrupted()) {
                                    throw e;
                                }
                                i++;
                                continue;
                            } catch (IOException e2) {
                                i++;
                                continue;
                            }
                        }
                        // Example: an 8-byte header and position 10 is rejected; position 8 opens
                        // with 0 bytes available.
                        if (dataSpec.position > ((long) vttHeader.length)) {
                            throw new DataSourceException(2008);
                        }
                        this.subtitleData = vttHeader;
                        this.readPosition = (int) dataSpec.position;
                        this.opened = true;
                        // Example: 100 bytes fetched, position 30, gives 70.
                        available = vttHeader.length - this.readPosition;
                        break;
                    }
                } catch (Exception e) {
                    this.subtitleData = null;
                    this.readPosition = 0;
                    if (e instanceof DataSourceException) {
                        throw e;
                    } else if (!(e instanceof InterruptedIOException) || !Thread.currentThread().isInterrupted()) {
                        byte[] fallbackHeader = buildVttHeader(uri);
                        this.subtitleData = fallbackHeader;
                        this.readPosition = 0;
                        this.opened = true;
                        available = fallbackHeader.length;
                    } else {
                        throw e;
                    }
                }
                try {
                    // Close errors are swallowed so they cannot replace the result or the original
                    // exception.
                    this.upstream.close();
                } catch (Throwable ignored) {
                }
                return (long) available;
            } catch (Throwable t) {
                try {
                    this.upstream.close();
                } catch (Throwable ignored) {
                }
                throw t;
            }
        } else {
            this.useSubtitle = false;
            try {
                // opened is set only after upstream open succeeds; on failure the upstream is
                // closed and opened stays false.
                long open = this.upstream.open(dataSpec);
                this.opened = true;
                return open;
            } catch (Exception e) {
                try {
                    this.upstream.close();
                } catch (Throwable ignored) {
                }
                throw e;
            }
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // A zero-length request returns 0 before any end-of-input check.
        if (length == 0) {
            return 0;
        }
        if (!this.useSubtitle) {
            return this.upstream.read(buffer, offset, length);
        }
        byte[] data = this.subtitleData;
        if (data == null || this.readPosition >= data.length) {
            // -1 marks end of input, also when no buffer is held.
            return -1;
        }
        // Example: 10 bytes left and length 4096 copies 10 and returns 10.
        int min = Math.min(length, data.length - this.readPosition);
        int start = this.readPosition;
        ArraysKt.copyInto(data, buffer, offset, start, start + min);
        this.readPosition += min;
        return min;
    }

    @Override
    public final void close() {
        // Subtitle mode never touches the upstream here, since open already closed it.
        if (this.useSubtitle) {
            this.subtitleData = null;
            this.readPosition = 0;
            this.subtitleUri = null;
            this.responseHeaders = Collections.emptyMap();
        } else if (this.opened) {
            try {
                this.upstream.close();
            } catch (Throwable ignored) {
            }
        }
        this.useSubtitle = false;
        this.opened = false;
    }

    @Override
    public final Uri getUri() {
        if (this.useSubtitle) {
            return this.subtitleUri;
        }
        return this.upstream.getUri();
    }

    @Override
    public final Map getResponseHeaders() {
        if (this.useSubtitle) {
            return this.responseHeaders;
        }
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        // Listeners go to the upstream in both modes; buffer reads in this class notify none of
        // them.
        this.upstream.addTransferListener(transferListener);
    }

    static final class Logger {
        /**
         * Always throws; never returns normally.
         */
        static void fail(String message) { throw new IllegalStateException(message); }
    }

    /** Subtitle MIME type from a URL's file extension. */
    static final class SubtitleExtensionMapper {
        static String mimeTypeOf(String url) {
            // Strips the fragment, then the query, then lowercases; example "sub/a.ASS?x=1#t"
            // becomes "sub/a.ass" and maps to SSA.
            String path = StringsKt.substringBefore(StringsKt.substringBefore(url, '#', url), '?', url).toLowerCase(java.util.Locale.ROOT);
            if (path.endsWith(".ass") || path.endsWith(".ssa")) return MimeTypes.TEXT_SSA;
            if (path.endsWith(".vtt")) return MimeTypes.TEXT_VTT;
            if (path.endsWith(".srt")) return MimeTypes.APPLICATION_SUBRIP;
            return MimeTypes.TEXT_UNKNOWN;
        }
    }

    /**
     * One fetch of the whole subtitle: the first commit's MultiActionTask case 22 (ASS/SSA text comes back as WebVTT
     * through SubtitleConverter, anything else as fetched), with its failures as the IOException open's attempts catch.
     */
    static final class MultiActionTask {
        final unnamed.MultiActionTask task;

        MultiActionTask(SubtitleDataSource dataSource, DataSpec fetchSpec, DataSpec requestSpec, byte type) {
            // Delegates to the top-level MultiActionTask with the same arguments.
            this.task = new unnamed.MultiActionTask(dataSource, fetchSpec, requestSpec, type);
        }

        public byte[] invoke() throws IOException {
            try {
                return (byte[]) task.invoke();
            } catch (IllegalStateException e) {
                // Rewrapped as IOException so open's retry loop counts it as a failed attempt
                // instead of leaving open.
                throw new IOException(e.getMessage(), e);
            }
        }
    }
}
