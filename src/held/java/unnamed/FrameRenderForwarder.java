/*
 * Forwards MediaCodec frame-rendered callbacks to a FrameRenderCallback, and both switch branches
 * do the same thing. Below API level 30 the 64-bit presentation time is split into two ints and
 * posted at the front of the callback's handler queue. From API 30 on, renderFrame is called
 * directly on the thread that delivered the callback. The nanoTime argument is ignored.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

public final class FrameRenderForwarder implements MediaCodec.OnFrameRenderedListener {
    public final byte kind;
    public final FrameRenderCallback callback;

    /**
     * renderOwner is accepted but not stored.
     */
    public FrameRenderForwarder(RenderOwner renderOwner, FrameRenderCallback callback, byte kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        byte kind = this.kind;
        FrameRenderCallback frameRenderCallback = callback;
        switch (kind) {
            case 0:
                Handler handler = frameRenderCallback.handler;
                if (Build.VERSION.SDK_INT < 30) {
                    // arg1 carries the high 32 bits and arg2 the low 32 bits, and the receiver
                    // must recombine them. For example, a time of 4294967297 is sent as arg1 1 and
                    // arg2 1.
                    handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                    return;
                } else {
                    frameRenderCallback.renderFrame(presentationTimeUs);
                    return;
                }
            default:
                Handler defaultHandler = frameRenderCallback.handler;
                if (Build.VERSION.SDK_INT < 30) {
                    defaultHandler.sendMessageAtFrontOfQueue(Message.obtain(defaultHandler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                    return;
                } else {
                    frameRenderCallback.renderFrame(presentationTimeUs);
                    return;
                }
        }
    }
}
