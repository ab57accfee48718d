/*
 * Derives per-track flags from the input's type and format MIME type when constructed.
 */
package unnamed;

import java.util.Objects;

public final class TrackFormatHolder {
    public final bl7 input;
    public final jl7 reader;
    public final boolean isFlagged;
    public final boolean isItuT35;
    public final SampleSink writer;
    public final pr7 trueHdState;
    /**
     * index and outputFormat are not set by the constructor, so they start as 0 and null.
     */
    public int index;
    public FrameInfo outputFormat;

    public TrackFormatHolder(bl7 input, jl7 reader, SampleSink writer) {
        this.input = input;
        this.reader = reader;
        this.writer = writer;
        int trackType = input.b;
        FrameInfo format = input.g;
        // True only when the input's b equals 2.
        this.isFlagged = trackType == 2;
        // Objects.equals makes a null MIME type give false instead of throwing.
        this.isItuT35 = Objects.equals(format.mimeType, "application/x-itut-t35");
        // A TrueHD state object is created only for audio/true-hd; other formats, including a null
        // MIME type, leave it null.
        this.trueHdState = "audio/true-hd".equals(format.mimeType) ?
                new pr7() : null;
    }
}
