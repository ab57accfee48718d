/*
 * Exception for a failed decoder. Its message names the codec, and its errorCode is taken from a
 * MediaCodec.CodecException when the cause has that type.
 */
package unnamed;

import android.media.MediaCodec;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;

public class DecoderException extends AppException {
    public final int errorCode;

    public DecoderException(IllegalStateException illegalStateException, MediaCodecInfo codecInfo) {
        // A null codecInfo gives the message "Decoder failed: null".
        super(new StringBuilder("Decoder failed: ").append(codecInfo == null ? null : codecInfo.name).toString(), illegalStateException);
        // Stays 0 unless the cause is a CodecException.
        int i = 0;
        if (illegalStateException instanceof MediaCodec.CodecException) {
            MediaCodec.CodecException codecException = (MediaCodec.CodecException) illegalStateException;
            codecException.getDiagnosticInfo();
            i = codecException.getErrorCode();
        }
        this.errorCode = i;
    }
}
