/*
 * Adds header, end-of-stream and buffered-frame tracking to DecoderBase, plus one shared table of
 * four sample rates.
 */
package unnamed;

public final class AudioDecoderState extends DecoderBase {
    public static final int[] SAMPLE_RATES = {5512, 11025, 22050, 44100};
    public boolean headerRead;
    public boolean endOfStream;
    public int bufferedFrames;

    public AudioDecoderState(Object obj, byte b) {
        super(obj, b);
    }
}
