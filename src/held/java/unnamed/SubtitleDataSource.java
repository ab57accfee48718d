package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.charset.Charset;
import java.util.LinkedHashSet;
import java.util.Map;

public final class SubtitleDataSource implements DataSource2 {
    public byte[] subtitleData;
    public int readPosition;
    public final LinkedHashSet subtitleUris;
    public boolean useSubtitle;
    public boolean opened;
    public final DataSource2 upstream;
    public Map responseHeaders;
    public Uri subtitleUri;

    /**
     * Wraps the upstream source; URIs in the given set are served as subtitles even without an
     * .ass or .ssa suffix.
     */
    public SubtitleDataSource(DataSource2 dataSource, LinkedHashSet subtitleTracksFromIntent) {
        this.upstream = dataSource;
        this.subtitleUris = subtitleTracksFromIntent;
        this.responseHeaders = EmptyMap.INSTANCE;
    }

    // Minimal WebVTT content for VTT and SSA subtitles, empty content otherwise
    public static byte[] buildVttHeader(Uri uri) {
        byte[] header;
        String mimeType = SubtitleExtensionMapper.mimeTypeOf(uri.toString());
        // SSA is treated as VTT here, so both get the header and every other type gets zero bytes.
        if ((mimeType.equals("text/x-ssa") ? "text/vtt" : mimeType).equals("text/vtt")) {
            Charset charset = DefaultDispatcher.charset;
            byte[] bytes = "WEBVTT\n\n".getBytes(charset);
            header = bytes;
        } else {
            header = new byte[0];
        }
        return header;
    }

    @Override
    public final long open(DataSpec2 dataSpec) throws IOException {
        Uri uri = dataSpec.uri;
        // A second open without close is reported through Logger.fail and returns length 0.
        if (this.opened) {
            Logger.fail("Subtitle data source is already open");
            return 0;
        }
        this.subtitleUri = uri;
        String path = uri.getPath();
        // Subtitle mode is chosen by an .ass or .ssa path suffix, case-insensitive, or by
        // membership in the subtitle set.
        if (path != null && (BinaryOperator.endsWith(path, ".ass", true) || BinaryOperator.endsWith(path, ".ssa", true))
                || this.subtitleUris.contains(uri)) {
            this.useSubtitle = true;
            // The fetch always covers the whole resource; the requested offset is applied later to
            // the fetched bytes.
            DataSpecBuilder builder = dataSpec.buildUpon();
            builder.position = 0L;
            builder.length = -1L;
            DataSpec2 dataSpec2 = builder.build();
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
                                // An interrupted thread aborts the open; a timeout without
                                // interruption only uses up one attempt.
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
                        // Seeking past the end of the content fails with code 2008, for example
                        // position 10 into an 8-byte header.
                        if (dataSpec.position > ((long) vttHeader.length)) {
                            throw new ErrorCodeException(2008);
                        }
                        this.subtitleData = vttHeader;
                        this.readPosition = (int) dataSpec.position;
                        this.opened = true;
                        // Returns the bytes left after the seek, for example 8 bytes of content at
                        // position 3 gives 5.
                        available = vttHeader.length - this.readPosition;
                        break;
                    }
                } catch (Exception e) {
                    this.subtitleData = null;
                    this.readPosition = 0;
                    if (e instanceof ErrorCodeException) {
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
                    // Upstream is closed in all subtitle paths because all later reads come from
                    // the in-memory buffer.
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
                long open = this.upstream.open(dataSpec);
                this.opened = true;
                return open;
            } catch (Exception e) {
                // A failed upstream open still closes upstream before rethrowing so it is not left
                // half-open.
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
        // A zero-length request returns 0 before any end-of-data check, so it never reports -1.
        if (length == 0) {
            return 0;
        }
        if (!this.useSubtitle) {
            return this.upstream.read(buffer, offset, length);
        }
        byte[] data = this.subtitleData;
        // Returns -1 at end of data or when no buffer exists, for example after close.
        if (data == null || this.readPosition >= data.length) {
            return -1;
        }
        int min = Math.min(length, data.length - this.readPosition);
        int start = this.readPosition;
        ListUtils.copyInto(offset, start, start + min, data, buffer);
        this.readPosition += min;
        return min;
    }

    @Override
    public final void close() {
        // Subtitle mode holds only memory, so upstream was already closed in open and is not
        // closed again.
        if (this.useSubtitle) {
            this.subtitleData = null;
            this.readPosition = 0;
            this.subtitleUri = null;
            this.responseHeaders = EmptyMap.INSTANCE;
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
        this.upstream.addTransferListener(transferListener);
    }
}
