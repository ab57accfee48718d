/*
 * Single-method callback that receives a VideoSink, a frame time, a Format and a pending flag.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.video.VideoSink;

public interface FrameListener {
   void onFrame(VideoSink source, long frameTime, Format callback, boolean pending);
}
