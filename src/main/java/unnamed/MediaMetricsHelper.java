/*
 * Static wrappers around Android platform calls: playback metrics builder fields, text selection
 * and network request options, log session id comparison, and RenderEffect creation and
 * assignment. Each method forwards to exactly one platform call.
 */
package unnamed;

import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackMetrics;
import android.net.NetworkRequest;
import android.view.textclassifier.TextSelection;

public abstract class MediaMetricsHelper {
    public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int audioUnderrunCount) {
        builder.setAudioUnderrunCount(audioUnderrunCount);
    }

    public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long networkBytesRead) {
        builder.setNetworkBytesRead(networkBytesRead);
    }

    public static void setNetworkTransferDurationMillis(PlaybackMetrics.Builder builder, long networkTransferDurationMillis) {
        builder.setNetworkTransferDurationMillis(networkTransferDurationMillis);
    }

    public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int videoFramesDropped) {
        builder.setVideoFramesDropped(videoFramesDropped);
    }

    public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int videoFramesPlayed) {
        builder.setVideoFramesPlayed(videoFramesPlayed);
    }

    /**
     * Always passes true, so this helper cannot turn the option off.
     */
    public static void setIncludeTextClassification(TextSelection.Request.Builder builder) {
        builder.setIncludeTextClassification(true);
    }

    /**
     * Always passes true, so the built request includes networks of other uids.
     */
    public static void setIncludeOtherUidNetworks(NetworkRequest.Builder builder) {
        builder.setIncludeOtherUidNetworks(true);
    }

    public static boolean isLogSessionIdNone(LogSessionId logSessionId) {
        // Compares with equals on the argument against LOG_SESSION_ID_NONE, so a null argument
        // throws a NullPointerException.
        return logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }

    public static void setRenderEffect(RenderNode renderNode, RenderEffect rnderEffct) {
        renderNode.setRenderEffect(rnderEffct);
    }

    public static RenderEffect createBlurEffect(float f, float f2, RenderEffect rnderEffct) {
        // Blurs with radii f and f2 over the input effect, using CLAMP so edge pixels extend
        // beyond the bounds.
        return RenderEffect.createBlurEffect(f, f2, rnderEffct, Shader.TileMode.CLAMP);
    }

    public static RenderEffect createEmptyRenderEffect() {
        // A zero offset yields an effect that leaves content where it is.
        return RenderEffect.createOffsetEffect(0.0f, 0.0f);
    }
}
